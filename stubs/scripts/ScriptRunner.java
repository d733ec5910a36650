// Stand-in for an unknown SDK's script runner (TaskRunner 26): evaluates the script in its web view.
package scripts;

import android.webkit.WebView;

public class ScriptRunner {
    public WebView webView;

    public static void evaluate(ScriptRunner runner, String script) {
        if (runner.webView != null) {
            runner.webView.evaluateJavascript(script, null);
        }
    }
}
