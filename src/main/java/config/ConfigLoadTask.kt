/*
 * Links a fetch's completion to the store and a UI callback. The task's result is never read, so
 * the store loads whatever fetcher returns for key at that moment.
 */
package config

import android.app.Activity
import adconfig.AdConfigStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import remoteconfig.RemoteConfigFetcher

/**
 * After a fetch, whether it succeeded or not, reads the JSON under key into the store and runs
 * onDone on the activity's UI thread.
 */
class ConfigLoadTask(
    private val fetcher: RemoteConfigFetcher,
    private val key: String,
    private val store: AdConfigStore,
    private val activity: Activity,
    private val onDone: Runnable,
    private val kind: Int
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        store.load(fetcher.getString(key))
        // runOnUiThread runs onDone at once when already on the UI thread, and otherwise posts it
        // there.
        activity.runOnUiThread(onDone)
    }
}
