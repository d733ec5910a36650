/*
 * Handles a category tap by requesting the "full_other" interstitial, handing it a TaskRunner
 * built from the fragment, the category and 8.
 */
package button.craft.ideas.ui.fragment

import button.craft.ideas.data.model.Category
import app.core.TaskRunner
import app.ui.helpers.showInterstitialAd

class CategorySelectAction(private val fragment: ChooseCategoriesFragment) : (Category) -> Unit {
    override fun invoke(category: Category) {
        fragment.showInterstitialAd("full_other", TaskRunner(fragment, category, 8))
    }
}
