/*
 * Lifecycle owner that also exposes a savedStateRegistry of type TrackedFragment.
 */
package app.lifecycle.observer

import androidx.lifecycle.LifecycleOwner

interface SavedStateOwner: LifecycleOwner{
    val savedStateRegistry: TrackedFragment
}
