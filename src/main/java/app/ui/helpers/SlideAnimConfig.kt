package app.ui.helpers

import androidx.navigation.AnimBuilder
import button.craft.ideas.R

// Helper function to configure navigation animations
internal val SlideAnimConfig: (AnimBuilder) -> Unit
    get() = {
    it.enter = R.anim.slide_in_left
    it.exit = R.anim.slide_out_right
    it.popEnter = R.anim.slide_in_right
    it.popExit = R.anim.slide_out_left
}
