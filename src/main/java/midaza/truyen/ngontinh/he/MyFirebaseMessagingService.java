/*
 * Turns each incoming push that carries a notification payload into a system notification whose
 * tap opens SplashActivity. It builds the notification with the default notification sound and
 * creates the channel on Android 8.0 and later. It then posts the notification under a fixed id.
 */
package midaza.truyen.ngontinh.he;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Nothing is posted when remoteMessage.getNotification() is null.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            // Create an intent for the activity to be launched when the notification is clicked
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with the same intent yields one shared PendingIntent for every
            // message. CLEAR_TOP removes activities stacked above an existing SplashActivity when
            // it opens.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // Create the notification
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            // Sound and audio fields are set directly on the built object. On Android 8.0 and
            // later, the channel's own settings decide the sound instead.
            notification.sound = defaultSound;
            // The default stream type leaves the audio attributes below to decide the stream.
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notification.contentIntent = pendingIntent;
            // Posting always uses id 0, so a new message replaces a notification still on screen
            // instead of adding a second one.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Create the notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id doubles as its visible name. Creating a channel that already
                // exists does not change its importance, so repeating the call for each message
                // keeps the first settings.
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }

            // Show the notification
            notificationManager.notify(0, notification);
        }
    }
}
