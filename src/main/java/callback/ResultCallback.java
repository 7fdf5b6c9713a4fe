package callback;

import plat.szxingfang.com.common_base.lifecycle.BaseObserver;

/**
 * The callback that view models hand to addDisposable: onSuccess(T) for a successful answer,
 * onError(String) with the message otherwise (see BaseObserver). The IM calls of
 * views/OrderPresenter report a failure as onError(code, message) instead.
 */
public abstract class ResultCallback<T> extends BaseObserver<T> {

    @Override
    public void onError(String msg) {
        onError(0, msg);
    }

    public void onError(int code, String msg) {
    }
}
