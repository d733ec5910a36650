/*
 * Filters a QuasaTorResponse's screens as an RxJava map step.
 */
package app.quasator

import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.QuasaTorResponse
import io.reactivex.functions.Function

object ValidScreensMapper : Function<QuasaTorResponse, List<QuasaTor>> {
    // Leaves out the screens whose id is 0
    override fun apply(response: QuasaTorResponse): List<QuasaTor> {
        val screens = ArrayList<QuasaTor>()
        for (it in response.screens) {
            val id = it.id
            // Null ids are kept; only id 0 is dropped, so ids null, 0, 5 keep the first and last.
            if (id == null || id != 0) {
                screens.add(it)
            }
        }
        return screens
    }
}
