/*
 * Puts the fixed prefix in front of each line, building a new string on every call.
 */
package text

class LinePrefixer : (String) -> String {
    private val prefix = ""
    override fun invoke(line: String): String {
        return StringBuilder().append(prefix).append(line).toString()
    }
}
