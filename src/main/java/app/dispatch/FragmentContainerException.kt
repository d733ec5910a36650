/*
 * Thrown when a fragment is reused under an earlier ID, or when it is placed in a container that
 * is not a FragmentContainerView.
 */
package app.dispatch

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerException : FragmentException {

    /**
     * Set only by the container constructor; it stays null otherwise.
     */
    var container : ViewGroup? = null

    constructor(fragment: Fragment, previousFragmentId : String) :
            super(fragment,  "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")

    constructor(fragment: Fragment, container: ViewGroup) :
            super(fragment,  "Attempting to add fragment $fragment to container $container which is not a FragmentContainerView") {
        this.container = container
    }
}
