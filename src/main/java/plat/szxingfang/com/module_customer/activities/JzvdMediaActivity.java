/*
 * Full-screen player for a single video URL passed by start. The status bar and system UI are
 * hidden before the content is set, and playback starts as soon as the view is set up. Playback is
 * paused when the activity pauses, and all players are released on the back icon and on destroy.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.jzvd.JZUtils;

import plat.szxingfang.com.module_customer.R;

/**
 * 视频播放界面
 */
@Route(path = "/customer/jzvdMediaActivity")
public class JzvdMediaActivity extends AppCompatActivity {

    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, JzvdMediaActivity.class);
        intent.putExtra("url", videoUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JZUtils.hideStatusBar(this);
        JZUtils.hideSystemUI(this);
        setContentView(R.layout.activity_jzvd_media);
        initView();
    }

    public final void initView() {
        String videoUrl = getIntent().getStringExtra("url");
        JzvdStd jzvdStd = findViewById(R.id.jz_video);
        jzvdStd.setVisibility(View.VISIBLE);
        // Passed an empty title. A missing "url" extra reaches setUp as null.
        jzvdStd.setUp(videoUrl, "");
        jzvdStd.startVideo();
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            // Releases playback before finishing so the video stops before the screen closes.
            Jzvd.releaseAllVideos();
            finish();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current player when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so no player outlives the screen.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
