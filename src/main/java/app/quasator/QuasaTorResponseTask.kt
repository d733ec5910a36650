/*
 * Wraps a remote-config read in a Callable, so the caller decides when and on which thread the
 * parse runs.
 */
package app.quasator

import app.config.RemoteConfigManager
import button.craft.ideas.data.model.QuasaTorResponse
import com.google.gson.Gson
import java.util.concurrent.Callable

/**
 * Reads the broken-screen list from remote config ("broken_screens_config"). With the key unset
 * Gson yields null and the Single fails, as the other remote lists do.
 */
@Suppress("UNUSED_PARAMETER")
fun quasaTorResponseTask(source: LocalAppDataSource) = Callable<QuasaTorResponse> {
    // Config is read each time call() runs, not when the Callable is built, so every run sees
    // current values.
    Gson().fromJson(RemoteConfigManager().getString("broken_screens_config"), QuasaTorResponse::class.java)
}
