/*
 * Only id 0 filters a screen out: a null id is kept, and the kept screens stay in input order.
 */
package app.quasator

import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.QuasaTorResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidScreensMapperTest {
    @Test
    fun onlyTheScreenWithIdZeroIsDropped() {
        val screens = listOf(QuasaTor(0, "none"), QuasaTor(null, "unnamed"), QuasaTor(2, "cracked"))
        val kept = ValidScreensMapper.apply(QuasaTorResponse(screens))
        assertEquals(listOf("unnamed", "cracked"), kept.map { it.name })
    }
}
