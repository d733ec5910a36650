/*
 * Maps each supported ad network to the lowercase key used in configs.
 */
package ads2

enum class AdNetwork(val key: String) {
    ADMOB("admob"),
    AD_MANAGER("adx"),
    MINTEGRAL("mintegral"),
    IRONSOURCE("ironsource"),
    VELTELIX("veltelix")
}
