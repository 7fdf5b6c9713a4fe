package app.dortetor;

import java.util.Objects;
import java.util.concurrent.Callable;

import rx.ExecutorWrapper;

import rxfunctions.Mapper;

public final class SchedulerHooks {

    public static volatile Mapper<Callable<ExecutorWrapper>, ExecutorWrapper> initSchedulerHandler;

    public static volatile Mapper<ExecutorWrapper, ExecutorWrapper> schedulerHandler;

    /**
     * Any failure from the hook is passed to a_2.a and the result is thrown, so callers see no
     * checked exceptions.
     */
    public static <T, R> R applyHandler(Mapper<T, R> handler, T param) {
        try {
            return handler.apply(param);
        } catch (Throwable e) {
            throw io.reactivex.exceptions.a_2.a(e);
        }
    }

    public static ExecutorWrapper applyInitHandler(Mapper<Callable<ExecutorWrapper>, ExecutorWrapper> handler, Callable<ExecutorWrapper> f) {
        return (ExecutorWrapper) Objects.requireNonNull(applyHandler(handler, f), "Scheduler Callable returned null");
    }

    public static ExecutorWrapper callInitScheduler(Callable<ExecutorWrapper> callable) {
        try {
            return (ExecutorWrapper) Objects.requireNonNull(callable.call(), "Scheduler Callable returned null");
        } catch (Throwable e) {
            throw io.reactivex.exceptions.a_2.a(e);
        }
    }

    /**
     * Reads the volatile hook into a local once, so a concurrent reset cannot change it between
     * the null check and the call. Without a hook the callable runs directly. Both paths reject a
     * null result.
     */
    public static ExecutorWrapper initScheduler(Callable<ExecutorWrapper> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        Mapper<Callable<ExecutorWrapper>, ExecutorWrapper> handler = initSchedulerHandler;
        if (handler == null) {
            return callInitScheduler(callable);
        }
        return applyInitHandler(handler, callable);
    }

    /**
     * A null scheduler fails even when no hook is set. With no hook the same instance is returned
     * unchanged.
     */
    public static ExecutorWrapper wrapScheduler(ExecutorWrapper scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Mapper<ExecutorWrapper, ExecutorWrapper> handler = schedulerHandler;
        if (handler == null) {
            return scheduler;
        }
        return (ExecutorWrapper) applyHandler(handler, scheduler);
    }
}
