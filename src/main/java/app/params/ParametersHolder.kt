package app.params

import te.m_2

/**
 * The default list is a fresh ArrayList for each holder, never shared.
 */
class ParametersHolder(val values: List<Any> = ArrayList()) {
    override fun toString(): String =
        "DefinitionParameters" + m_2.u0(values)
}
