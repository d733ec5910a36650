// Shrunk name of RxJava's Consumer as SdkUtils implements it.
package ge

typealias b_2 = io.reactivex.functions.Consumer<Any>
