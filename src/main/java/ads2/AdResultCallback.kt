package ads2

/**
 * onSuccess may receive null, so callers must handle a missing ad.
 */
interface AdResultCallback<T> {
    fun onSuccess(ad: T?)
    fun onFailure(exception: Exception)
}
