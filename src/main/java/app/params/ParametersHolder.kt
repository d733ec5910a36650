/*
 * Carries a list of values; toString shows a copy of them under the DefinitionParameters label.
 */
package app.params

class ParametersHolder(val values: List<Any> = ArrayList()) {
    override fun toString(): String =
        "DefinitionParameters" + values.toList()
}
