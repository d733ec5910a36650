/*
 * Unwraps a QuasaTorResponse into its full screens list, unfiltered, as an RxJava map step.
 */
package app.quasator

import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.QuasaTorResponse
import io.reactivex.functions.Function

object ScreensMapper : Function<QuasaTorResponse, List<QuasaTor>> {
    override fun apply(response: QuasaTorResponse): List<QuasaTor> {
        return response.screens
    }
}
