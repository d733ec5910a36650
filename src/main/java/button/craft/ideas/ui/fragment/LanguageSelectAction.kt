/*
 * Maps a tapped language to its index in the adapter's current list and hands that index to the
 * view model's selectLanguage.
 */
package button.craft.ideas.ui.fragment

import button.craft.ideas.data.model.LanguageSelector

class LanguageSelectAction(private val fragment: LanguageFragment) : (LanguageSelector) -> Unit {
    override fun invoke(selector: LanguageSelector) {
        val index = fragment.languageAdapter.currentList.indexOf(selector)
        fragment.languageViewModel.selectLanguage(index)
    }
}
