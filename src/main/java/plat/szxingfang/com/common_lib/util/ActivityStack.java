/*
 * Keeps a process-wide list of Activity instances so code can check whether one is open, finish
 * one, or finish them all. getInstance creates the singleton and the backing Stack together, so it
 * must run before any other method, because they all read the static activityStack directly.
 * Entries are added and removed by whoever calls pushActivity and removeActivity. The finish
 * methods call Activity.finish and drop the entry themselves.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;
    public static Stack<Activity> activityStack;

    /**
     * Synchronized so that two first callers cannot each create a Stack and lose the entries
     * pushed into the other one.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            activityStack = new Stack<>();
        }
        return instance;
    }

    // 将Activity添加到堆栈
    public synchronized void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    // 从堆栈中移除Activity
    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    // 判断Activity是否已經打開
    public boolean isActivityOpened(Class<?> activityClass) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(activityClass)) {
                return true; // 找到与指定类名匹配的Activity，返回true
            }
        }
        return false; // 未找到与指定类名匹配的Activity，返回false
    }

    // 关闭指定的Activity
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    // 关闭指定类名的Activity
    public void finishActivityByClass(Class<?> activityClass) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(activityClass)) {
                finishActivity(activity);
                // Leaving the loop right after finishActivity removed an element keeps the
                // iterator from touching the changed Stack; continuing would throw
                // ConcurrentModificationException.
                break; // 只关闭第一个匹配的Activity
            }
        }
    }

    // 关闭所有的Activity
    public void finishAllActivities() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Clearing after the loop, not inside it, avoids changing the Stack while it is being
        // iterated.
        activityStack.clear();
    }
}
