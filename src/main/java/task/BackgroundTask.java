/*
 * Runs on its own thread so the network call stays off the main thread, then posts the parsed
 * config back through the activity's handler. Saving and the timer update therefore happen only on
 * the main thread. Start it with start(), not run(), or the request blocks the caller.
 */
package task;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONObject;

import midaza.truyen.ngontinh.he.MainActivity;
import midaza.truyen.ngontinh.he.R;

/**
 * Fetches the remote config, a JSON object at "<base>/<firebase_root>.json" of the Firebase
 * Realtime Database REST API, and stores each entry in "appconfig" on the main thread. A failed
 * fetch stores nothing and leaves the interval timer due.
 */
public final class BackgroundTask extends Thread {
    public final MainActivity activity;

    public BackgroundTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // A base URL saved earlier in "appconfig" overrides the one built into resources.
            String base = activity.getSharedPreferences("appconfig", Context.MODE_PRIVATE)
                    .getString("firebase_database_url", activity.getString(R.string.firebase_database_url));
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + activity.firebaseRoot + ".json").openConnection();
            // Ten-second limits on connecting and reading keep an unresponsive server from holding
            // the thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            } finally {
                // Disconnects even when reading the body throws.
                connection.disconnect();
            }
            // A body that is not a JSON object makes this throw, and the catch below ends the task
            // with nothing saved.
            JSONObject config = new JSONObject(body.toString("UTF-8"));
            activity.handler.post(() -> {
                for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    activity.saveAppConfig(key, config.optString(key));
                }
                // Runs after the loop, so the interval restarts only once every key has been
                // written.
                activity.firebaseIntervalTimer.update();
            });
        } catch (Exception e) {
            // Any failure, from building the URL to parsing JSON, is only logged and leaves the
            // preferences as they were.
            Log.w("BackgroundTask", "Remote config not fetched", e);
        }
    }
}
