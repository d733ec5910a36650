/*
 * On a home features load error, posts an empty list so observers still get a value, then prints
 * the trace.
 */
package ui.viewmodel
import io.reactivex.functions.Consumer

class HomeFeaturesErrorHandler(private val viewModel: MainViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.homeFeatures.postValue(emptyList())
        t.printStackTrace()
    }
}
