/*
 * Shared parent type for errors about a fragment's retain-instance setting.
 */
package app.dispatch

import androidx.fragment.app.Fragment

abstract class RetainInstanceException(fragment: Fragment, message: String) :
    FragmentException(fragment, message )
