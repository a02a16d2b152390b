/*
 * Answers whether the device has a connected active network by asking the system
 * ConnectivityManager on each call; it holds no state, so callers may poll it at any time.
 */
package lk.karaitivu.karaitivulk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {

    /**
     * True when the active network is connected; false when there is none or it is not connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
