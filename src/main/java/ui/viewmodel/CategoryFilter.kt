package ui.viewmodel

import button.craft.ideas.data.model.Category

class CategoryFilter(private val viewModel: SoundViewModel) : ge.b_2<List<Category>> {
    override fun accept(t: List<Category>) {
        // The default is taken from the unfiltered list, so it can be a category with empty
        // itemsCategory. An empty list passes null.
        if (viewModel.selectedCategory.d() == null) {
            viewModel.selectedCategory.j(t?.lastOrNull())
        }
        viewModel.categories.j(t?.filter { !it.itemsCategory.isEmpty() })
    }

}
