// Stand-in for a Google sign-in account.
package com.google.android.gms.auth.api.signin;

/**
 * Constructible here; real accounts come only from sign-in.
 */
public class GoogleSignInAccount {
    private final String name;
    private final String email;
    private final String idToken;

    public GoogleSignInAccount(String name, String email, String idToken) {
        this.name = name;
        this.email = email;
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return name;
    }
}
