/*
 * Logs each refreshed Firebase instance ID token under the tag below and hands it to
 * sendRegistrationToServer; onTokenRefresh is called by Firebase whenever the token changes, so
 * this is the only path by which the token reaches that method.
 */
package lk.karaitivu.karaitivulk;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FirebaseinIDService";


    @Override
    public void onTokenRefresh() {
        //get updated token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        //display it in the logcat.
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
    }

}
