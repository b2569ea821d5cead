package midaza.truyen.ngontinh.he;

import a0.t_2;
import a0.z_2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import e8.s_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void c(s_2 remoteMessage) {
        // Nothing is posted when remoteMessage.i() is null.
        if (remoteMessage.i() != null) {
            String title = remoteMessage.i().a;
            String body = remoteMessage.i().b;

            // Create an intent for the activity to be launched when the notification is clicked
            Intent intent = new Intent(this, SplashActivity.class);
            // An existing SplashActivity in the task is brought forward and activities above it
            // are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; request code
            // 0 means every notification shares one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // Create the notification
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            t_2 builder = new t_2(this, channelId);
            builder.s.icon = R.drawable.ic_notification;
            builder.e = t_2.b(title);
            builder.f = t_2.b(body);
            builder.c(true);
            Notification notification = builder.s;
            notification.sound = defaultSound;
            // -1 is the default stream type, leaving the audio attributes below to decide the
            // stream.
            notification.audioStreamType = -1;
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            builder.g = pendingIntent;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Create the notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(z_2.f(channelId));
            }

            // Show the notification
            notificationManager.notify(0, builder.a());
        }
    }
}
