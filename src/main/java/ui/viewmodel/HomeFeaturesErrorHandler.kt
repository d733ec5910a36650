package ui.viewmodel

class HomeFeaturesErrorHandler(private val viewModel: MainViewModel) : ge.b_2<Throwable> {
    /**
     * Sends an empty list so homeFeatures still gets a value when loading fails.
     */
    override fun accept(t: Throwable) {
        viewModel.homeFeatures.j(emptyList())
        t.printStackTrace()
    }
}
