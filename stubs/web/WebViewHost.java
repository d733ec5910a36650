// Stand-in for an unknown SDK's web view host (TaskRunner default): adopts the web view.
package web;

import android.webkit.WebView;

public class WebViewHost {
    public WebView webView;

    public static void attach(WebViewHost host, WebView webView) {
        host.webView = webView;
    }
}
