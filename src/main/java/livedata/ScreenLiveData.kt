package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A screen's state holder that may be written from any thread.
 */
class ScreenLiveData<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)

    /** Sets the value at once; main thread only. */
    fun j(value: T) = setValue(value)
}
