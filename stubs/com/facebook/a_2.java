// Stand-in for the Facebook SDK's internal callback that turns the Graph "me" reply into the current Profile (InitTask 1).
package com.facebook;

import android.net.Uri;
import android.util.Log;

import com.facebook.internal.Utility;

import org.json.JSONObject;

public final class a_2 implements Utility.GraphMeRequestWithCacheCallback {

  @Override
  public void onSuccess(JSONObject userInfo) {
    String id = userInfo == null ? null : userInfo.optString("id");
    if (id == null || id.isEmpty()) {
      return;
    }
    String link = userInfo.optString("link", null);
    Profile.setCurrentProfile(new Profile(id, userInfo.optString("first_name", null), userInfo.optString("middle_name", null),
        userInfo.optString("last_name", null), userInfo.optString("name", null), link == null ? null : Uri.parse(link), null));
  }

  @Override
  public void onFailure(FacebookException error) {
    Log.e("Profile", "Got unexpected exception: " + error);
  }
}
