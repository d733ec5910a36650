package ui.viewmodel

import button.craft.ideas.data.model.Category
import io.reactivex.functions.Consumer

class CategoryFilter(private val viewModel: SoundViewModel) : Consumer<List<Category>> {
    override fun accept(t: List<Category>) {
        // The default is taken from the unfiltered list, so it can be a category with empty
        // itemsCategory. An empty list passes null.
        if (viewModel.selectedCategory.value == null) {
            viewModel.selectedCategory.postValue(t?.lastOrNull())
        }
        viewModel.categories.postValue(t?.filter { !it.itemsCategory.isEmpty() })
    }

}
