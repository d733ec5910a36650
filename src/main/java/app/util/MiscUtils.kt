/*
 * Static helpers shared across the app, most of them reached through the companion object.
 * getSiblingTexts and getViewHints gather text from a view's surroundings and labels, handing
 * recursive text collection to collectTexts on the shared instance. containsAnyIndicator does
 * substring matching through containsAnyIndicatorImpl. These view and matching methods first ask
 * CrashShieldHandler whether the class is flagged, and they turn any throwable into a null or
 * false result. The remaining helpers stand alone: error parameter flattening, object tags, date
 * formats, binary search, array sizing and constants.
 */
package app.util

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.TextView
import button.craft.ideas.R
import com.facebook.FacebookRequestError
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class MiscUtils {

	companion object {
		/**
		 * Companion methods use this instance to reach collectTexts and containsAnyIndicatorImpl,
		 * which are instance members.
		 */
		@JvmField
		val instance = MiscUtils()
		@JvmField
		val secondaryInstance = MiscUtils()
		@JvmField
		val CARD_VIEW_ATTRS = intArrayOf( android.R.attr.minWidth, android.R.attr.minHeight,
			R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation,
			R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
			R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
			R.attr.contentPaddingRight, R.attr.contentPaddingTop)
		@JvmField
		val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
		/**
		 * Flattens key/value pairs into one array of alternating keys and values. The pairs are
		 * exception_name, description (null when the exception has no message), stack_trace when
		 * printStackTrace produced text, and error_code only when facebookError is given. An
		 * exception with a message and no facebookError gives six entries.
		 */
		@JvmStatic
		fun buildErrorParams(exception: Throwable, facebookError: FacebookRequestError?): Array<Any?> {
			val pairs: MutableList<Pair<String, Any?>> = ArrayList(3)
			pairs.add(Pair("exception_name", exception.javaClass.simpleName))
			pairs.add(Pair("description", exception.message))
			val sw = StringWriter()
			val pw = PrintWriter(sw)
			exception.printStackTrace(pw)
			val stackString = sw.buffer.toString()
			if (!TextUtils.isEmpty(stackString)) {
				pairs.add(Pair("stack_trace", stackString))
			}
			if (facebookError != null) {
				pairs.add(Pair("error_code", facebookError.errorCode))
			}
			// Pair i lands at slots 2i and 2i+1, so the stack trace pair at index 2 fills slots 4
			// and 5.
			val array = arrayOfNulls<Any>(pairs.size * 2)
			for (index in pairs.indices) {
				val pair = pairs[index]
				array[index * 2] = pair.first
				array[index * 2 + 1] = pair.second
			}
			return array
		}
		/**
		 * Appends the simple class name, an opening brace and the identity hash in hex, such as
		 * Foo{1a2b3c. No closing brace is appended here, and a null object writes the word null.
		 */
		@JvmStatic
		fun appendObjectTag(`object`: Any?, into: StringBuilder) {
			if (`object` == null) {
				into.append("null")
				return
			}
			var tag = `object`.javaClass.simpleName
			// Anonymous classes have an empty simple name, so the part of the binary name after
			// the last dot is used instead, for example Outer$1 from app.Outer$1.
			if (tag.isEmpty()) {
				tag = `object`.javaClass.name
				val mid = tag.lastIndexOf('.')
				if (mid > 0) {
					tag = tag.substring(mid + 1)
				}
			}
			into.append(tag)
			into.append('{')
			into.append(Integer.toHexString(System.identityHashCode(`object`)))
		}
		@JvmStatic
		fun getSiblingTexts(view: View): List<String>? {
			// Returns null when CrashShieldHandler.isObjectCrashing reports this class; any throwable is passed to handleThrowable
			// and also yields null.
			if (CrashShieldHandler.isObjectCrashing(MiscUtils::class.java)) {
				return null
			}
			try {
				val texts: MutableList<String> = ArrayList()
				val rootView = ViewHierarchy.getParentOfView(view)
				if (rootView != null) {
					for (siblingView in ViewHierarchy.getChildrenOfView(rootView)) {
						// The identity comparison skips only the view itself, so all other
						// children of the parent are searched. A null from collectTexts fails the
						// !! assertion.
						if (view !== siblingView) {
							texts.addAll(instance.collectTexts(siblingView)!!)
						}
					}
				}
				return texts
			} catch (e: Throwable) {
				CrashShieldHandler.handleThrowable(e, MiscUtils::class.java)
				return null
			}
		}

		/**
		 * Gathers the view's hint, tag, content description and resource entry name. Only entries
		 * of 1 to 100 characters are kept, lowercased in the default locale. Returns null when
		 * CrashShieldHandler flags the class or when any other throwable escapes.
		 */
		@JvmStatic
		fun getViewHints(view: View): List<String>? {
			if (CrashShieldHandler.isObjectCrashing(MiscUtils::class.java)) {
				return null
			}
			try {
				val hints: MutableList<String> = ArrayList()
				hints.add(ViewHierarchy.getHintOfView(view))
				val tag = view.tag
				if (tag != null) {
					hints.add(tag.toString())
				}
				val description = view.contentDescription
				if (description != null) {
					hints.add(description.toString())
				}
				// A missing resource name is caught here, so the hints gathered so far still come
				// back.
				try {
					if (view.id != View.NO_ID) {
						val entryName = view.resources.getResourceName(view.id)
						// Keeps the part after the slash, for example login_button from
						// app:id/login_button. Names with no slash, or with more than one, add
						// nothing.
						val splitName = Regex("/").split(entryName).toTypedArray()
						if (splitName.size == 2) {
							hints.add(splitName[1])
						}
					}
				} catch (e: Resources.NotFoundException) {
					// No id assigned for the resource
				}
				val normalizedHints: MutableList<String> = ArrayList()
				for (hint in hints) {
					if (hint.isNotEmpty() && hint.length <= 100) {
						normalizedHints.add(hint.lowercase(Locale.getDefault()))
					}
				}
				return normalizedHints
			} catch (e: Throwable) {
				CrashShieldHandler.handleThrowable(e, MiscUtils::class.java)
				return null
			}
		}

		/**
		 * Builds a US-locale pattern from fixed date and time parts; a LONG date with a SHORT time
		 * gives MMMM d, yyyy h:mm a. FULL and LONG time share one pattern. A style outside the
		 * four DateFormat constants throws IllegalArgumentException.
		 */
		@JvmStatic
		fun createDateFormat(date_style: Int, time_style: Int): DateFormat {
			val date_format_string = when (date_style) {
				DateFormat.FULL -> "EEEE, MMMM d, yyyy"
				DateFormat.LONG -> "MMMM d, yyyy"
				DateFormat.MEDIUM -> "MMM d, yyyy"
				DateFormat.SHORT -> "M/d/yy"
				else -> throw IllegalArgumentException(
					"Unknown DateFormat style: $date_style"
				)
			}
			val time_format_string = when (time_style) {
				DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
				DateFormat.MEDIUM -> "h:mm:ss a"
				DateFormat.SHORT -> "h:mm a"
				else -> throw IllegalArgumentException(
					"Unknown DateFormat style: $time_style"
				)
			}

			val date_time_format_string =
				"$date_format_string $time_format_string"
			return SimpleDateFormat(date_time_format_string, Locale.US)
		}

		@JvmStatic
		fun isMediaStoreUri(uri: Uri?): Boolean {
			return (uri != null) && ("content" == uri.scheme) && "media" == uri.authority
		}

		/**
		 * True when any string in indicators contains any string in elementIndicators as a
		 * substring; for example email_input matches the element indicator email. Empty lists give
		 * false, and so do a flagged class and a thrown error.
		 */
		@JvmStatic
		fun containsAnyIndicator(indicators: List<String>,
								 elementIndicators: List<String>): Boolean {
			if (CrashShieldHandler.isObjectCrashing(MiscUtils::class.java)) {
				return false
			}
			try {
				for (indicator in indicators) {
					if (instance.containsAnyIndicatorImpl(indicator, elementIndicators)) {
						return true
					}
				}
				return false
			} catch (e: Throwable) {
				CrashShieldHandler.handleThrowable(e, MiscUtils::class.java)
				return false
			}
		}

		@JvmStatic
		fun hexDigitValue(ch: Char): Int {
			if (ch in '0'..'9') {
				return ch - '0'
			} else if (ch in 'a'..'f') {
				return ch - 'a' + 10
			} else if (ch in 'A'..'F') {
				return ch - 'A' + 10
			} else {
				throw IllegalArgumentException("Unexpected hex digit: $ch")
			}
		}

		/**
		 * Searches only the first size entries, which must be sorted ascending. A hit returns its
		 * index and a miss returns the inverted insertion point. For the array 1, 3, 5 and value
		 * 4, lo ends at 2 and the result is -3.
		 */
		@JvmStatic
		fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
			var lo = 0
			var hi = size - 1
			while (lo <= hi) {
				// Infix ushr binds looser than plus, so the whole sum is shifted. The unsigned
				// shift also keeps the midpoint non-negative if the sum overflows.
				val mid = lo + hi ushr 1
				val midVal = array[mid]
				if (midVal < value) {
					lo = mid + 1
				} else if (midVal > value) {
					hi = mid - 1
				} else {
					return mid
				}
			}
			return lo.inv()
		}
		@JvmStatic
		fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
			var lo = 0
			var hi = size - 1
			while (lo <= hi) {
				val mid = lo + hi ushr 1
				val midVal = array[mid]
				if (midVal < value) {
					lo = mid + 1
				} else if (midVal > value) {
					hi = mid - 1
				} else {
					return mid
				}
			}
			return lo.inv()
		}
		@JvmStatic
		fun objectsEqual(a: Any?, b: Any?): Boolean {
			return a === b || a != null && a == b
		}
		@JvmStatic
		fun idealIntArraySize(need: Int): Int {
			var size = need * 4
			for (i in 4 until 32) {
				if (size <= (1 shl i) - 12) {
					size = (1 shl i) - 12
					break
				}
			}
			return size / 4
		}
		@JvmStatic
		fun idealObjectArraySize(need: Int): Int {
			var size = need * 8
			for (i in 4 until 32) {
				if (size <= (1 shl i) - 12) {
					size = (1 shl i) - 12
					break
				}
			}
			return size / 8
		}
		@JvmStatic
		fun putParcelableExtra(intent: Intent, name: String?, value: Parcelable) {
			intent.putExtra(name, value)
		}
		@JvmField
		val EMPTY_INTS = IntArray(0)
		@JvmField
		val EMPTY_LONGS = LongArray(0)
		/**
		 * Lowercase digits whose index equals their value, the reverse of hexDigitValue.
		 */
		@JvmField
		val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
			'c', 'd', 'e', 'f')

	}

	/**
	 * Walks the view tree depth first and gathers the lowercased text of TextViews with 1 to 99
	 * characters. The EditText check must come first, because an EditText is also a TextView, so
	 * typed input is never collected. Any other view contributes the texts of all its children.
	 */
	fun collectTexts(view: View): List<String>? {
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return null
		}
		try {
			val result: MutableList<String> = ArrayList()
			if (view is EditText) { // Omit EditText
				return result
			}
			if (view is TextView) {
				val text = view.text.toString()
				if (text.isNotEmpty() && text.length < 100) {
					result.add(text.lowercase(Locale.getDefault()))
				}
				return result
			}
			val descendants = ViewHierarchy.getChildrenOfView(view)
			for (descendant in descendants) {
				result.addAll(collectTexts(descendant)!!)
			}
			return result
		} catch (e: Throwable) {
			CrashShieldHandler.handleThrowable(e, this)
			return null
		}
	}
	/**
	 * Searches item for each element indicator, not the other way round.
	 */
	private fun containsAnyIndicatorImpl(
		item: String,
		elementIndicators: List<String>): Boolean {
		if (CrashShieldHandler.isObjectCrashing(this)) {
			return false
		}
		try {
			for (indicator in elementIndicators) {
				if (item.contains(indicator)) return true
			}
			return false
		} catch (e: Throwable) {
			CrashShieldHandler.handleThrowable(e, this)
			return false
		}
	}
}
