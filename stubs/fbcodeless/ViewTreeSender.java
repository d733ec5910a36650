// Stand-in for Facebook's codeless ViewIndexer upload (TaskDispatcher 13): builds the tree request and sends it.
package fbcodeless;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

public final class ViewTreeSender {
    public static final RequestFactory requestFactory = new RequestFactory();
    public String lastTreeHash;

    public static final class RequestFactory {
        public GraphRequest buildRequest(String tree, AccessToken token, String applicationId) {
            Bundle parameters = new Bundle();
            // Only the tree is sent here, while ViewIndexer also adds app version, platform and
            // request type.
            parameters.putString("tree", tree);
            return new GraphRequest(token, applicationId + "/app_indexing", parameters, HttpMethod.POST, null);
        }
    }

    public void sendRequest(GraphRequest request, String treeHash) {
        if (request != null && request.executeAndWait().getError() == null) {
            lastTreeHash = treeHash;
        }
    }
}
