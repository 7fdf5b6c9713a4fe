/*
 * A start method resets the counter and stores the one shared interval subscription, whose ticks
 * reach the main thread. Each tick resolves the weak reference and decrements the counter. While
 * the counter stays positive, the tick shows the loading dialog if it is hidden and asks the view
 * model for a status. Reaching zero only stops the requests: ticks keep arriving, and the counter
 * keeps dropping below zero, until cancelTimer disposes the subscription.
 */
package app.feature;

import android.app.Activity;
import android.util.Log;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import plat.szxingfang.com.module_customer.activities.AiCreatePictureActivity;
import plat.szxingfang.com.module_customer.activities.AiDetailActivity;
import plat.szxingfang.com.module_customer.activities.AiEditActivity;
import plat.szxingfang.com.module_customer.activities.AiPictureDetailActivity;
import plat.szxingfang.com.module_customer.fragments.AiPictureFragment;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Polls for a result every 2 seconds while a loading dialog is shown. Fragment and activity timers
 * share one static subscription and one counter, so only one timer runs at a time. Each start
 * gives the counter its full 15 ticks again.
 */
public class LoadingDialogTimer {
    /**
     * Shared by both start methods; null or disposed means no timer is running.
     */
    public static Disposable timerSubscription;
    /**
     * The first tick fires at once and leaves 14, so requests go out at 0, 2, ... 26 seconds,
     * which is 14 in all.
     */
    public static int remainingTicks = 15; // 剩余轮询次数，每 2 秒一次

    public static void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
            // Cleared as well as disposed so the next start sees null and can arm a new timer.
            timerSubscription = null;
        }
    }

    public static void startFragmentTimer(AiPictureFragment fragment) {
        // A live timer makes this call a no-op, even for a different fragment, which keeps its old
        // target.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            return;
        }

        // Weak so the timer does not keep a closed fragment in memory.
        WeakReference<AiPictureFragment> fragmentWeakReference = new WeakReference<>(fragment);
        remainingTicks = 15;
        // interval with initial delay 0 polls immediately instead of waiting 2 seconds.
        timerSubscription = Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> tickFragment(fragmentWeakReference, tick));
    }


    public static void startActivityTimer(Activity activity) {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            return; // 定时器已经在运行，避免重复启动
        }

        // 创建 Weak Reference 来持有 Activity
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        remainingTicks = 15;
        timerSubscription = Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> tickActivity(activityWeakReference, tick));
    }

    public static void tickFragment(WeakReference<AiPictureFragment> fragmentWeakReference, Long tick) throws Exception {
        AiPictureFragment fragment = fragmentWeakReference.get();
        // A skipped tick does not decrement, so ticks while the fragment is detached or its
        // activity is finishing use up none of the budget.
        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return; // 如果 Fragment 为空或者其所在的 Activity 正在销毁，跳过本次请求
        }

        // Runs on the main thread because of observeOn, as remainingTicks is a plain static int.
        remainingTicks--;
        Log.i("dbg", "count =========== " + remainingTicks);
        if (remainingTicks > 0) {
            // Shows the dialog only if hidden, so repeated ticks do not stack dialogs.
            if (!fragment.getAiPictureViewModel().isShowLoadingDialog()) {
                fragment.getAiPictureViewModel().showLoadingDialog();
                Log.i("dbg", "showLoadingDialog ++++++++++++++++++ ");
            }
            // 请求数据
            fragment.getAiPictureViewModel().queryPaymentStatus(fragment.getOrderId());
        }
    }


    /**
     * Same flow as tickFragment, but the branch taken depends on the activity's runtime type.
     */
    public static void tickActivity(WeakReference<Activity> activityWeakReference, Long tick) throws Exception {
        Activity activity = activityWeakReference.get();
        if (activity == null || activity.isFinishing()) {
            return; // 如果 Activity 为空或者正在销毁，跳过本次请求
        }

        remainingTicks--;
        Log.i("dbg", "count =========== " + remainingTicks);
        if (remainingTicks > 0) {
            // Only these four activity types are polled, yet any other live activity still uses
            // up a tick. AiDetailActivity and AiPictureDetailActivity call checkAiStatus instead of
            // queryPaymentStatus.
            if (activity instanceof AiCreatePictureActivity) {
                AiCreatePictureActivity the_act = (AiCreatePictureActivity) activity;
                if (!the_act.getPictureViewModel().isShowLoadingDialog()) {
                    the_act.getPictureViewModel().showLoadingDialog();
                    Log.i("dbg", "showLoadingDialog ++++++++++++++++++ ");
                }
                // 请求数据
                the_act.getPictureViewModel().queryPaymentStatus(the_act.getOrderId());
            } else if (activity instanceof AiEditActivity) {
                AiEditActivity the_act = (AiEditActivity) activity;
                if (!the_act.getViewModel().isShowLoadingDialog()) {
                    the_act.getViewModel().showLoadingDialog();
                    Log.i("dbg", "showLoadingDialog ++++++++++++++++++ ");
                }
                // 请求数据
                the_act.getViewModel().queryPaymentStatus(the_act.getOrderId());
            } else if (activity instanceof AiDetailActivity) {
                AiDetailActivity the_act = (AiDetailActivity) activity;
                if (!the_act.getAiViewModel().isShowLoadingDialog()) {
                    the_act.getAiViewModel().showLoadingDialog();
                    Log.i("dbg", "showLoadingDialog ++++++++++++++++++ ");
                }
                // 请求数据
                the_act.getAiViewModel().checkAiStatus(the_act.getOrderId());
            } else if (activity instanceof AiPictureDetailActivity) {
                AiPictureDetailActivity the_act = (AiPictureDetailActivity) activity;
                if (!the_act.getAiViewModel().isShowLoadingDialog()) {
                    the_act.getAiViewModel().showLoadingDialog();
                }
                // Reads the orderId field directly and logs nothing, unlike the other three
                // branches.
                the_act.getAiViewModel().checkAiStatus(the_act.orderId);
            }
        }
    }
}
