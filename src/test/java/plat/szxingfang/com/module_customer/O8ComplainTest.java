/*
 * Drives the complaint screen end to end: a consumer session is set up and the screen is opened
 * from the user page. Text is typed, and two album photos are delivered through PhotoPickSupport
 * before submit is tapped. After the toast appears, the newest row of the backend's feedback table
 * is read while holding the Backend's monitor. The test checks the row's text and that its
 * imageList holds exactly two upload URLs whose name suffixes are p1.png and p2.png, in either
 * order.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.ComplainActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** O8: a complaint from the user page with two photos from the album is stored with both uploaded photos' URLs. */
@RunWith(RobolectricTestRunner.class)
public class O8ComplainTest {

    @Test
    public void complaintKeepsItsPhotos() throws Exception {
        Backend b = AccountTestSupport.consumer();
        ComplainActivity screen = AccountTestSupport.fromUserPage(R.id.tvComplain, ComplainActivity.class);

        ((EditText) screen.findViewById(R.id.editComplain)).setText("店员态度不好");
        PhotoPickSupport.pickFromAlbum(screen, screen.findViewById(R.id.rvImages),
                PhotoPickSupport.photo(screen, "p1.png"), PhotoPickSupport.photo(screen, "p2.png"));
        ScreenCheck.shows(screen);
        // The counter shows the typed length against a 100 limit: the complaint text has 6
        // characters, so it reads "6/100".
        assertEquals("6/100", ((TextView) screen.findViewById(R.id.tvTextNum)).getText().toString());
        // The grid keeps its add tile as the last item, which pickFromAlbum taps at getItemCount()
        // - 1. Two photos therefore make 3 items.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvImages)).getAdapter().getItemCount());
        screen.findViewById(R.id.btnSubmit).performClick();

        LoginTestSupport.waitFor(() -> "提交成功".equals(LoginTestSupport.lastToast()));
        JsonObject stored;
        // The table is read while holding the Backend's monitor, as OrderTestSupport.rows does, so
        // the read cannot interleave with code that synchronizes on it.
        synchronized (b) {
            JsonArray feedback = b.table("feedback");
            // The row just submitted is taken to be the table's last element.
            stored = feedback.get(feedback.size() - 1).getAsJsonObject();
        }
        assertEquals("店员态度不好", stored.get("context").getAsString());
        JsonArray urls = stored.getAsJsonArray("imageList");
        assertEquals(2, urls.size());
        // the uploads answer in any order
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            String url = urls.get(i).getAsString();
            assertTrue(url, url.startsWith(b.root() + "resource/upload-"));
            // Keeps the text after the last '-'. For example, a URL ending "upload-p1.png" yields
            // "p1.png". A file name that had its own '-' would be cut short.
            names.add(url.substring(url.lastIndexOf('-') + 1));
        }
        assertEquals(new HashSet<>(Arrays.asList("p1.png", "p2.png")), names);
    }
}
