package ui.viewmodel

import button.craft.ideas.data.model.Category
import io.reactivex.functions.Consumer

class CategoryFilter(private val viewModel: SoundViewModel) : Consumer<List<Category>> {
    override fun accept(t: List<Category>) {
        // The default is the last category with items, one of the filtered list. An empty list
        // passes null.
        if (viewModel.selectedCategory.value == null) {
            viewModel.selectedCategory.postValue(t?.lastOrNull { !it.itemsCategory.isEmpty() })
        }
        viewModel.categories.postValue(t?.filter { !it.itemsCategory.isEmpty() })
    }

}
