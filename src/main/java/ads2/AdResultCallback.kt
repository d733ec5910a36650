/*
 * Reports an ad load outcome: the ad on success, an exception otherwise.
 */
package ads2

interface AdResultCallback<T> {
    fun onSuccess(ad: T)
    fun onFailure(exception: Exception)
}
