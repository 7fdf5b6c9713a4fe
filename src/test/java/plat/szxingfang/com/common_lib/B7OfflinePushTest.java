/*
 * Sends the broadcast a tapped offline push would deliver to OfflinePushLocalReceiver, with its
 * JSON in an "ext" extra. It then reads back, through TUICore's record of its last launch, which
 * chat screen and chat id the receiver opened.
 */
package plat.szxingfang.com.common_lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUICore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.im.push.OfflinePushLocalReceiver;

/** B7: a tapped offline push reaches the receiver declared in the manifest, which opens the sender's chat. */
@RunWith(RobolectricTestRunner.class)
public class B7OfflinePushTest {

    @Test
    public void pushClickOpensTheSendersChat() {
        Context context = RuntimeEnvironment.getApplication();
        String ext = "{\"entity\":{\"chatType\":1,\"sender\":\"201\",\"nickname\":\"王店长\"}}";
        context.sendBroadcast(new Intent(context, OfflinePushLocalReceiver.class).putExtra("ext", ext));
        // Broadcasts are delivered on the main looper, so it is idled before the receiver has run
        // and anything is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        // chatType 1 in the extra must lead to the one-to-one chat activity, and the "sender"
        // field must become its chatId parameter.
        assertEquals("TUIC2CChatActivity", TUICore.getLastStartedActivity());
        assertEquals("201", TUICore.getLastStartedParam().getString("chatId"));
    }
}
