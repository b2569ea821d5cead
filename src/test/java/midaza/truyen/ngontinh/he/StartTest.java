/*
 * Launches the app through AppStart with a local config address and checks that the splash hands
 * over to MainActivity, whose RecyclerView must hold 86 story rows headed by "1. Bà Xã Của Tôi Ai
 * Dám Theo Đuổi".
 */
package midaza.truyen.ngontinh.he;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsToTheStoryList() throws Exception {
        AppStart.useLocalConfig("http://127.0.0.1:9");
        Activity shown = AppStart.launch();
        assertEquals(MainActivity.class, shown.getClass());
        RecyclerView list = shown.findViewById(R.id.recyclerview);
        assertEquals(86, list.getAdapter().getItemCount());
        assertEquals("1. Bà Xã Của Tôi Ai Dám Theo Đuổi", AppStart.rowTitles(list).iterator().next());
    }
}
