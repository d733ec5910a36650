/*
 * Abstracts where the current BrokenMode is read from, so callers need only getBrokenMode.
 */
package app.quasator

import button.craft.ideas.data.model.BrokenMode

interface BrokenModeSource {
    fun getBrokenMode(): BrokenMode
}
