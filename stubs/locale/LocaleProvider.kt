// Stand-in for the library's locale source that locale/DefaultLocaleProvider implements.
package locale

interface LocaleProvider {
    fun getLanguage(): String
    fun getTimeZoneId(): String
}
