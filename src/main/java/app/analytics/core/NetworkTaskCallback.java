/*
 * RequestHost that keeps a reference to the NetworkTask whose run created it.
 */
package app.analytics.core;

public final class NetworkTaskCallback implements HttpRequestTask.RequestHost
{
    public final NetworkTask task;

    public NetworkTaskCallback(final NetworkTask task) {
        this.task = task;
    }
}
