// Stand-in for the Facebook SDK's token tracker: every live tracker hears each change of the current token.
package com.facebook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AccessTokenTracker {
    private static final Set<AccessTokenTracker> trackers =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<AccessTokenTracker, Boolean>()));

    protected AccessTokenTracker() {
        trackers.add(this);
    }

    public void stopTracking() {
        trackers.remove(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    static void changed(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        // Trackers are called at once, on the thread that sets the token. The SDK delivers changes
        // by local broadcast instead.
        for (AccessTokenTracker tracker : new ArrayList<>(trackers)) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
        }
    }
}
