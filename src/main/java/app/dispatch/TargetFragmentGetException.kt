/*
 * Reports reading the target fragment from a fragment.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class TargetFragmentGetException(fragment: Fragment) :
    TargetFragmentException(fragment, "Attempting to get target fragment from fragment $fragment")
