package plat.szxingfang.com;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.kwai.magic.platform.android.utils.AppContextHolder;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

import plat.szxingfang.com.common_lib.util.WeChatHelper;

/**
 * The app's start: the context holder, the route tables, the WeChat app id.
 */
public class XingFangApplication extends Application {

    /**
     * Every route table of the app and of ARouter itself.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$customer",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$login",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$EngineDemo",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$EngineDemo",
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContextHolder.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerRouteTables();
        ARouter.init(this);
        WXAPIFactory.createWXAPI(this, WeChatHelper.WECHAT_APP_ID, false).registerApp(WeChatHelper.WECHAT_APP_ID);
    }

    /**
     * ARouter finds its tables by scanning the app's dex files, or through the calls to
     * LogisticsCenter.register that its register plugin writes into the build. Neither is at hand
     * in this build, so the tables are registered here the plugin's way, before init (with the
     * logger init would set, which reports a table that is not in the build).
     */
    private static void registerRouteTables() {
        ARouter.logger = new DefaultLogger();
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
