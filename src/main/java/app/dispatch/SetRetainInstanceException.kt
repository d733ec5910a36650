/*
 * Reports setting the retain-instance state of a fragment.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class SetRetainInstanceException(fragment: Fragment) :
    RetainInstanceException(fragment, "Attempting to set retain instance for fragment $fragment")
