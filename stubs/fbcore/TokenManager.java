// Stand-in name for Facebook's AccessTokenManager as TaskDispatcher 6 calls it; delegates to the served manager.
package fbcore;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;

public final class TokenManager {
    public void refreshToken(AccessToken.AccessTokenRefreshCallback callback) {
        AccessTokenManager.Companion.getInstance().refreshCurrentAccessToken(callback);
    }
}
