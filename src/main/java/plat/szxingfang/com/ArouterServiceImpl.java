package plat.szxingfang.com;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import plat.szxingfang.com.common_lib.service.IArouterService;

/**
 * The app's IArouterService: hands out the application context it was initialised with.
 */
@Route(path = "/app/arouterServiceImpl")
public class ArouterServiceImpl implements IArouterService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
