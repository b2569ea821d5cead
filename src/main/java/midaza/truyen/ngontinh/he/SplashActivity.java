/*
 * Shows the splash layout, then starts an ActivityTimer given this activity, 2*1000 and the code
 * 1, which decides what follows the splash.
 */
package midaza.truyen.ngontinh.he;

import app.ads.ActivityTimer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView text = (TextView) this.findViewById(R.id.timer);
        ActivityTimer timer = new ActivityTimer(this, 2*1000, 1);
        timer.start();
    }
}
