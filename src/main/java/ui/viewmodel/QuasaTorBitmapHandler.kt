package ui.viewmodel

import android.graphics.Bitmap
import button.craft.ideas.data.model.QuasaTor
import extensions.pipCloseAtClear
import java.util.concurrent.Callable

class QuasaTorBitmapHandler(
    private val viewModel: MainViewModel,
    private val quasaTor: QuasaTor
) : (Bitmap) -> Unit
{
    // Errors go to MainViewModel.ErrorPrinter. The observer is tied to viewModel with
    // pipCloseAtClear, not to this handler.
    override fun invoke(bitmap: Bitmap) {
        val single = le.d_2(Callable { bitmap })
            .f(qe.a_2.a)
            .d(ce.a_2.a())
        val observer = ke.d_2<Bitmap>(ge.b_2<Bitmap> { }, MainViewModel.ErrorPrinter)
        single.a(observer)
        observer.pipCloseAtClear(viewModel)
    }
}
