package app.ui.helpers

import androidx.navigation.NavOptionsBuilder
import button.craft.ideas.R

// Navigation options with slide animations for forward navigation
internal val NavOptionsSetup: (NavOptionsBuilder) -> Unit
    get() = {
        it.anim {
            // Forward moves slide in from the right; popping back reverses the motion.
            enter = R.anim.slide_in_right
            exit = R.anim.slide_out_left
            popEnter = R.anim.slide_in_left
            popExit = R.anim.slide_out_right
        }
    }
