package plat.szxingfang.com.common_lib;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/** WorkManager for a test: on a device the manifest's startup provider makes it (Robolectric creates no providers); one per test's application. */
public final class WorkTestSupport {

    private WorkTestSupport() {
    }

    public static void startWorkManager(Context context) {
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context.getApplicationContext(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }
}
