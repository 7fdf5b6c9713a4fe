package callback;

import plat.szxingfang.com.common_base.lifecycle.BaseObserver;

/**
 * The callback that view models hand to addDisposable: onSuccess(T) for a successful answer,
 * onError(String) with the message otherwise (see BaseObserver).
 */
public abstract class ResultCallback<T> extends BaseObserver<T> {
}
