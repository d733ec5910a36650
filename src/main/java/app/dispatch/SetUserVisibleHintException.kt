/*
 * Reports setting a fragment's user-visible hint; the requested value appears in the message.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class SetUserVisibleHintException(fragment: Fragment, userVisibleHint: Boolean) :
    FragmentException(fragment,
        "Attempting to set user visible hint to $userVisibleHint for " +
                "fragment $fragment")
