/*
 * Exposes the suspending TopicsManager call to Java callers as a ListenableFuture: the private
 * implementation starts the call in a coroutine on the main dispatcher and converts the resulting
 * Deferred.
 */
package app.topics

import futures.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {
    private class Api33Ext4JavaImpl(private val mTopicsManager: TopicsManager) : TopicsManagerFutures() {
        fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call creates a fresh scope that nothing else holds.
            return CoroutineScope(Dispatchers.Main).async {
                // The request is forwarded as-is to the topics manager; no validation happens here.
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
