/*
 * Lets global hooks replace schedulers. initScheduler builds one from a Callable, through
 * initSchedulerHandler when it is set. wrapScheduler passes an existing scheduler through
 * schedulerHandler, or returns it unchanged when that field is null.
 */
package app.dortetor;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.functions.Function;

public final class SchedulerHooks {

    /**
     * Volatile, so a hook set on one thread is seen by later initScheduler calls on other threads;
     * null means the Callable is called directly.
     */
    public static volatile Function<Callable<Scheduler>, Scheduler> initSchedulerHandler;

    public static volatile Function<Scheduler, Scheduler> schedulerHandler;

    /**
     * Any failure from the hook is passed to Exceptions.propagate, which throws it unchecked, so
     * callers see no checked exceptions.
     */
    public static <T, R> R applyHandler(Function<T, R> handler, T param) {
        try {
            return handler.apply(param);
        } catch (Throwable e) {
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }

    public static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> f) {
        return (Scheduler) Objects.requireNonNull(applyHandler(handler, f), "Scheduler Callable returned null");
    }

    public static Scheduler callInitScheduler(Callable<Scheduler> callable) {
        try {
            // A null result throws NullPointerException inside the try; propagate rethrows it as
            // is, since it is already unchecked.
            return (Scheduler) Objects.requireNonNull(callable.call(), "Scheduler Callable returned null");
        } catch (Throwable e) {
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        // Read once into a local so the null test and the call use the same handler even if the
        // field is reassigned in between.
        Function<Callable<Scheduler>, Scheduler> handler = initSchedulerHandler;
        if (handler == null) {
            return callInitScheduler(callable);
        }
        return applyInitHandler(handler, callable);
    }

    public static Scheduler wrapScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Function<Scheduler, Scheduler> handler = schedulerHandler;
        if (handler == null) {
            return scheduler;
        }
        // Unlike the init path, whatever the hook returns, null included, is passed straight back.
        return (Scheduler) applyHandler(handler, scheduler);
    }
}
