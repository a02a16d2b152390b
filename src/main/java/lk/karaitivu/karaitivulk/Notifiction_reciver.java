/*
 * Posts one fixed local notification each time a broadcast reaches this receiver.
 */
package lk.karaitivu.karaitivulk;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class Notifiction_reciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(context).setSmallIcon(android.R.drawable.arrow_up_float).
                setContentTitle("Today Words").setContentText("This is Notification").setAutoCancel(true).build();
        // The id is always 100, so a later broadcast replaces the notification already shown
        // instead of adding a second one.
        notificationManager.notify(100,notification);

    }
}
