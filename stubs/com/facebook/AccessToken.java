// Stand-in for Facebook sign-in (a sign-in service, not rebuilt here): the signed-in user's token.
// Nobody is signed in until a sign-in succeeds or a test's own call sets one.
package com.facebook;

public class AccessToken {

    /**
     * Held in memory only; the SDK persists it.
     */
    private static AccessToken current;

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
