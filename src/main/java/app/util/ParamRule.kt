/*
 * Parses named rules from a JSON object into a shared set and exposes each rule's name and keys.
 * Parser.parse reads every top-level entry whose value is an object with a non-empty k string,
 * splits k on commas and adds a rule carrying the v string. For example, a rule named email with k
 * mail,e_mail gets the keys mail and e_mail. The accessors return null when CrashShieldHandler
 * flags the class.
 */
package app.util

import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class ParamRule private constructor(
	private val name: String,
	private val keys: List<String>,
	private val value: String
) {
	fun getName(): String? {
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return null
		}
		try {
			return name
		} catch (e: Throwable) {
			CrashShieldHandler.handleThrowable(e, this)
			return null
		}
	}
	fun getKeys(): List<String>? {
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return null
		}
		try {
			// Returns a copy, so callers cannot change the rule's own keys.
			return ArrayList(keys)
		} catch (e: Throwable) {
			CrashShieldHandler.handleThrowable(e, this)
			return null
		}
	}
	class Parser {
		fun parse(jsonObject: JSONObject) {
			for (ruleName in jsonObject.keys()) {
				// Entries whose value is not an object are skipped. A missing k or v reads as an
				// empty string, and an empty k skips the entry.
				val rule = jsonObject.optJSONObject(ruleName) ?: continue
				val rawKeys = rule.optString("k")
				val value = rule.optString("v")
				if (rawKeys.isEmpty()) {
					continue
				}
				val registry = getRegistry()
				val keys = rawKeys.split(",")
				val pr = ParamRule(ruleName, keys, value)
				(registry as CopyOnWriteArraySet<ParamRule>).add(pr)
			}
		}

	}
	companion object {
		@JvmField
		val registry: MutableSet<ParamRule> = CopyOnWriteArraySet()
		@JvmField
		val parser = Parser()
		@JvmStatic
		fun getRegistry(): Set<ParamRule>? {
			if (CrashShieldHandler.isObjectCrashing(ParamRule::class.java)) {
				return null
			}
			try {
				return registry
			} catch (e: Throwable) {
				CrashShieldHandler.handleThrowable(e, ParamRule::class.java)
				return null
			}
		}

	}
}
