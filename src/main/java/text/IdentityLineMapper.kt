/*
 * A shared singleton line mapper that returns each line unchanged.
 */
package text

object IdentityLineMapper : (String) -> String {
    override fun invoke(line: String): String = line
}
