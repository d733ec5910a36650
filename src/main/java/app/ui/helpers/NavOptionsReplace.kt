/*
 * Applies SlideAnimConfig to navigation options, giving its left-entering slide animations.
 */
package app.ui.helpers

import androidx.navigation.NavOptionsBuilder

internal val NavOptionsReplace: (NavOptionsBuilder) -> Unit
    get() = { it.anim(SlideAnimConfig) }
