// Stand-in for Facebook sign-in (a sign-in service, not rebuilt here): the three outcomes of a sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
