/*
 * Runs RxJava requests off the main thread and keeps their subscriptions so they end with the view
 * model. It exposes success, error and loading-dialog state as LiveData. Subclasses post to
 * success or error and toggle the dialog, and a screen subscribes through the three get methods.
 */
package plat.szxingfang.com.common_base.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import plat.szxingfang.com.common_lib.beans.DialogBean;

/**
 * ViewModel基类: requests run on the IO scheduler and report on the main thread.
 */
public class BaseViewModel extends ViewModel {

    public MutableLiveData<Object> success = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();

    private final DialogLiveData<DialogBean> showDialog = new DialogLiveData<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subscribes on the IO scheduler and delivers to observer on the main thread; the disposable
     * is kept so onCleared can cancel it.
     */
    public <T> void addDisposable(Observable<T> observable, DisposableObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public void showLoadingDialog() {
        showDialog.postDialog(true);
    }

    public void closeLoadingDialog() {
        showDialog.postDialog(false);
    }

    public boolean isShowLoadingDialog() {
        return showDialog.isShowing();
    }

    /**
     * An observer added here follows owner's lifecycle: it gets updates only while owner is active
     * and is removed when owner is destroyed.
     */
    public void getShowDialog(LifecycleOwner owner, Observer<DialogBean> observer) {
        showDialog.observe(owner, observer);
    }

    public void getError(LifecycleOwner owner, Observer<String> observer) {
        error.observe(owner, observer);
    }

    public void getSuccess(LifecycleOwner owner, Observer<Object> observer) {
        success.observe(owner, observer);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing pending subscriptions keeps observers from running after the view model is
        // gone.
        compositeDisposable.clear();
    }
}
