// Stand-in for Facebook login (a sign-in service, not rebuilt): signs in locally and reports through the fragment's onActivityResult.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.Profile;

import java.util.Collection;
import java.util.UUID;

/**
 * Signs in at once with a random token, ignoring permissions, and calls onActivityResult directly.
 */
public class LoginManager {
    public static final int REQUEST_CODE = 0xFB;
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString()));
        Profile.setCurrentProfile(new Profile(System.getProperty("user.name", ""), ""));
        fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, new Intent());
    }
}
