/*
 * Serves as a Gson object constructor that produces empty TreeMaps and as an RxJava error consumer
 * that prints stack traces, alongside static helpers. recordFeaturesFromStack maps a throwable's
 * stack frames to SDK feature names by package prefix. It records each matched feature in shared
 * preferences and, when auto logging is enabled, saves the names as instrument data. The other
 * helpers turn e_2 values into sets and arrays, resume a continuation with a computed result,
 * raise a missing-serializer error and check a mode.
 */
package app.util

import android.content.Context.MODE_PRIVATE
import com.facebook.internal.l_2
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.google.gson.internal.ObjectConstructor
import io.reactivex.functions.Consumer
import kf.c_2
import kf.i_2
import of.j0_2
import of.q1_2
import of.v_2
import org.json.JSONArray
import sf.f_2
import sf.t_2
import kotlinx.serialization.SerializationException
import we.d_2
import wf.e_2
import app.buffer.m_2
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap

class SdkUtils: Consumer<Any>, ObjectConstructor<Any> {
	/**
	 * Because of the cast, any argument that is not a Throwable ends in ClassCastException.
	 */
	override fun accept(e: Any){
		(e as Throwable).printStackTrace()
	}
	/**
	 * Each call returns a new empty TreeMap, so keys later put in it must be mutually comparable.
	 */
	override fun construct(): Any {
		val dict = TreeMap<Any, Any>()
		return dict
	}
	companion object {

		@JvmField
		val instance = SdkUtils()
		@JvmField
		val secondaryInstance = SdkUtils()
		@JvmField
		var debugFlag = false
		@JvmField
		var loggingEnabled = false
		@JvmField
		val emptyDescriptors = arrayOf<e_2>()
		/**
		 * An m_2 supplies its own set through a(). Any other value is read by index from 0 to d()
		 * minus 1, and duplicates collapse in the HashSet.
		 */
		@JvmStatic
		fun toSet(descriptor: e_2): Set<Any>
		{
			if (descriptor is m_2)
			{
				return (descriptor as m_2).a()
			}
			val s = HashSet<Any>(descriptor.d())
			for (i in 0 until descriptor.d())
			{
				s.add(descriptor.e(i))
			}
			return s
		}
		/**
		 * Null or empty input returns the shared emptyDescriptors array, so all such callers get
		 * the same zero-length instance.
		 */
		@JvmStatic
		public fun toDescriptorArray(list: List<e_2>?): Array<e_2>
		{
			return if (list != null && list.isNotEmpty()) list.toTypedArray<e_2>() else emptyDescriptors
		}

		/**
		 * Does nothing unless loggingEnabled is true and exception is non-null. Each frame is
		 * matched on its own and feature is reset after it, so a frame with no matching prefix
		 * never inherits the previous frame's feature. Several frames of one feature add its name
		 * to the set only once.
		 */
		@JvmStatic
		fun recordFeaturesFromStack(exception: Throwable?) {
			var feature: l_2.b_2 = l_2.b_2.Unknown
			if (!loggingEnabled) {
				return
			}
			if (exception != null) {
				val features: MutableSet<String> = HashSet()
				val stackElements: Array<StackTraceElement> = exception.stackTrace
				for (element in stackElements) {
					// The prefix map in l_2.b is filled under a lock on l_2.a only when it is
					// found empty; later calls reuse the filled map.
					val mapping = synchronized(l_2.a) {
						val MAPPING: HashMap<l_2.b_2, Array<String>> = l_2.b
						if (MAPPING.isEmpty()) {
							MAPPING.put(
								l_2.b_2.AAM,
								arrayOf("com.facebook.appevents.aam.")
							)
							MAPPING.put(
								l_2.b_2.CodelessEvents,
								arrayOf("com.facebook.appevents.codeless.")
							)
							MAPPING.put(
								l_2.b_2.ErrorReport,
								arrayOf("com.facebook.internal.instrument.errorreport.")
							)
							MAPPING.put(
								l_2.b_2.AnrReport,
								arrayOf("com.facebook.internal.instrument.anrreport.")
							)
							MAPPING.put(
								l_2.b_2.PrivacyProtection,
								arrayOf("com.facebook.appevents.ml.")
							)
							MAPPING.put(
								l_2.b_2.SuggestedEvents,
								arrayOf("com.facebook.appevents.suggestedevents.")
							)
							MAPPING.put(
								l_2.b_2.RestrictiveDataFiltering,
								arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
							)
							MAPPING.put(
								l_2.b_2.IntelligentIntegrity,
								arrayOf("com.facebook.appevents.integrity.IntegrityManager")
							)
							MAPPING.put(
								l_2.b_2.EventDeactivation,
								arrayOf("com.facebook.appevents.eventdeactivation.")
							)
							MAPPING.put(
								l_2.b_2.OnDeviceEventProcessing,
								arrayOf("com.facebook.appevents.ondeviceprocessing.")
							)
							MAPPING.put(
								l_2.b_2.IapLogging,
								arrayOf("com.facebook.appevents.iap.")
							)
							MAPPING.put(
								l_2.b_2.Monitoring,
								arrayOf("com.facebook.internal.logging.monitor")
							)
						}
						MAPPING
					}
					// The first feature with a matching class name prefix is taken
					for (entry in mapping) {
						if (entry.value.any { prefix ->
								element.className.startsWith(prefix, false)
							}) {
							feature = entry.key
							break
						}
					}
					if (feature != l_2.b_2.Unknown) {
						// Writes under the key from feature.e() in the FEATURE_MANAGER
						// preferences; apply() saves asynchronously.
						FacebookSdk.getApplicationContext()
							.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", MODE_PRIVATE)
							.edit()
							.putString(feature.e(), "13.1.0")
							.apply()
						features.add(feature.toString())
					}
					feature = l_2.b_2.Unknown
				}
				// The JSON array is sent only when getAutoLogAppEventsEnabled() holds and at least one frame
				// matched.
				if (FacebookSdk.getAutoLogAppEventsEnabled() && features.isNotEmpty()) {
					val resultJSONArray = JSONArray(features)
					InstrumentData.Builder.build(resultJSONArray).save()
				}
			}
		}

		/**
		 * Returns type.c() when it is a c_2, and throws IllegalStateException for any other
		 * classifier.
		 */
		@JvmStatic
		fun asKClass(type: i_2): c_2<*> {
			return when (val klass = type.c()) {
			is c_2<*> -> klass
			else -> throw IllegalStateException("Only KClass supported as classifier, got $klass")
			}
		}

		/**
		 * Passes the value from j0.h() to j0.e. It resumes with t6.d_2.h of a non-null result, or
		 * otherwise with j0.f of the same value. With useMode the continuation is cast unchecked
		 * to f_2, and the value from t_2.c goes to v_2.b only when it is not t_2.a_5. Without
		 * useMode the result goes straight to continuation.d.
		 */
		@JvmStatic
		fun dispatchResume(j0: j0_2<*>, continuation: d_2<Any?>, useMode: Boolean) {
			val dispatcherExecute = j0.h()
			val exception = j0.e(dispatcherExecute)
			val exceptionResult: Any? = if (exception != null) t6.d_2.h(exception) else j0.f(dispatcherExecute)
			if (useMode) {
				val dc = continuation as f_2<Any?>
				val f = dc.f
				val h = dc.h
				val context = f.getContext()
				val oldValue: Any? = t_2.c(context, h)
				val undispatchedCoroutine: q1_2<*>? =
					if(oldValue !== t_2.a_5)  v_2.b(f, context, oldValue)
					else null
				try {
					dc.f.d(exceptionResult)
				} finally {
					if (undispatchedCoroutine != null) {
						undispatchedCoroutine.d0()
						throw NullPointerException()
					}
					t_2.a(context, oldValue)
				}
			} else {
				continuation.d(exceptionResult)
			}
		}
		/**
		 * The message names the class through c.e(). The Nothing return type lets callers use the
		 * call as an expression.
		 */
		@JvmStatic
		fun throwMissingSerializer(c: c_2<*>): Nothing {
			throw SerializationException(
				"Serializer for class '${c.e()}' is not found.\n" +
					"Mark the class as @Serializable or provide the serializer explicitly."
			)
		}
		/**
		 * True only for 1 and 2; every other value, including 0, gives false.
		 */
		@JvmStatic
		fun isAcceptedMode(mode: Int): Boolean {
			return mode == 1 || mode == 2
		}
	}
}
