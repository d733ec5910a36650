package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A screen's state holder that may be written from any thread (postValue).
 */
class ScreenLiveData<T> : MutableLiveData<T>()
