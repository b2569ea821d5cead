/*
 * Checks the app's push handling under Robolectric by finding the one service in this package that
 * answers the Firebase messaging action, creating it and handing it a RemoteMessage built from a
 * Bundle. receive returns the shadow notification manager, so each test can inspect what the
 * service posted. The first test sends a notification payload and checks the title, text, icon,
 * auto-cancel flag, channel and tap intent. The second sends data-only keys and expects nothing to
 * be posted.
 */
package midaza.truyen.ngontinh.he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager receive(Bundle data) throws Exception {
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one service must answer the messaging action, because with zero or several there
        // would be no single class to drive, so the test stops here.
        assertEquals(1, found.size());
        // The class is resolved by name from the manifest entry, so renaming the service needs no
        // change in this test.
        Class<? extends Service> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class);
        ((FirebaseMessagingService) Robolectric.buildService(type).create().get()).onMessageReceived(new RemoteMessage(data));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void notificationMessageIsShownAndOpensTheApp() throws Exception {
        Bundle data = new Bundle();
        // gcm.n.e set to "1" is the key Firebase uses to mark a notification message, so
        // RemoteMessage.getNotification() reads title and body from the gcm.n.* keys.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Chương mới");
        data.putString("gcm.n.body", "Truyện đã có chương 12");
        ShadowNotificationManager manager = receive(data);
        assertEquals(1, manager.getAllNotifications().size());
        Notification shown = manager.getAllNotifications().get(0);
        assertEquals("Chương mới", shadowOf(shown).getContentTitle());
        assertEquals("Truyện đã có chương 12", shadowOf(shown).getContentText());
        assertEquals(R.drawable.ic_notification, shown.getSmallIcon().getResId());
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("truyen_ngon_tinh_channel", shown.getChannelId());
        // The test creates no channel itself, so the single channel must come from the push path,
        // with the id the notification uses.
        assertEquals(1, manager.getNotificationChannels().size());
        assertEquals("truyen_ngon_tinh_channel", ((NotificationChannel) manager.getNotificationChannels().get(0)).getId());
        // The content intent is read through its shadow: it must start an activity, and that
        // activity must be SplashActivity, so a tap opens the app at its splash.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertTrue(shadowOf(shown.contentIntent).isActivityIntent());
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() throws Exception {
        Bundle data = new Bundle();
        // Only a custom key and no gcm.n.e, so getNotification() yields nothing and the service
        // must post no notification.
        data.putString("story", "12");
        assertEquals(0, receive(data).getAllNotifications().size());
    }
}
