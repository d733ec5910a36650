/*
 * Holds one process-wide, mutable ad configuration that stays null until a caller assigns it.
 */
package ads2

import adconfig.AdConfig

object AdConfigHolder {
    var config: AdConfig? = null
}
