/*
 * Looks up an IArouterService implementation once, through an ARouter path, and returns its
 * Context as the application context.
 */
package plat.szxingfang.com.common_lib.managers;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import plat.szxingfang.com.common_lib.service.IArouterService;

/**
 * 通过对象持有 当前类的任何方法都是对指定对象方法的调用
 * service 实现类通过 ARouter 获取
 */
public class ServiceManager {
    /**
     * Runs when the class is first initialized, so ARouter must already be set up by then.
     */
    private static final IArouterService service = (IArouterService) ARouter.getInstance()
            .build("/app/arouterServiceImpl").navigation();

    public static Context getApplicationContext() {
        return service.getContext();
    }
}
