package app.quasator

import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.QuasaTorResponse

/**
 * Passes the response's screens through unchanged, including those with id 0.
 */
object ScreensMapper : ge.c_2<QuasaTorResponse, List<QuasaTor>> {
    override fun apply(response: QuasaTorResponse): List<QuasaTor> {
        return response.screens
    }
}
