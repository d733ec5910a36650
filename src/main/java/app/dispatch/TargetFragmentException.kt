/*
 * Shared parent type for errors about a fragment's target fragment.
 */
package app.dispatch

import androidx.fragment.app.Fragment

abstract class TargetFragmentException(fragment: Fragment, message: String) :
    FragmentException(fragment, message )
