/*
 * Reports reading the retain-instance state of a fragment.
 */
package app.dispatch

import androidx.fragment.app.Fragment

class RetainInstanceGetException(fragment: Fragment) :
    RetainInstanceException(fragment, "Attempting to get retain instance for fragment $fragment")
