/*
 * Reports reading the target request code from a fragment.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class TargetRequestCodeGetException(fragment: Fragment) :
    TargetFragmentException(fragment, "Attempting to get target request code from fragment $fragment")
