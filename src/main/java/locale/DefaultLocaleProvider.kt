/*
 * Reads the JVM default locale's language and the default time zone ID on every call.
 */
package locale

import java.util.Locale
import java.util.TimeZone

class DefaultLocaleProvider : LocaleProvider {
    override fun getLanguage(): String = Locale.getDefault().language
    override fun getTimeZoneId(): String = TimeZone.getDefault().id
}
