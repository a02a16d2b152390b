// Stand-in for Facebook sign-in (a sign-in service, not rebuilt here): what a successful sign-in hands on.
package com.facebook.login;

/**
 * Empty, unlike the SDK's, which holds the token.
 */
public class LoginResult {
}
