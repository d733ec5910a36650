/*
 * Gives dialog fragments a view-binding setup: onCreateView builds the binding through
 * createBinding and returns its root, and onViewCreated then calls setupViews, so subclasses can
 * use binding there.
 */
package button.craft.ideas.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog showing the binding from createBinding(); setupViews() runs once the view exists.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {
    /**
     * Set in onCreateView; since it is lateinit, reading it before then throws.
     */
    lateinit var binding: VB

    abstract fun createBinding(): VB
    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
