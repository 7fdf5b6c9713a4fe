/*
 * RxJava observer base that reduces every outcome to two abstract callbacks, onSuccess(T) and
 * onError(String). onNext unwraps BaseModel results by their success flag. onError(Throwable)
 * sorts failures by exception type, and HTTP errors by status and error body. Each kind is mapped
 * through onException to a fixed user-facing message. An HTTP 401 instead shows a toast and opens
 * the login route, and on arrival closes all activities and clears the stored login values.
 */
package plat.szxingfang.com.common_base.lifecycle;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.managers.ServiceManager;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;

import retrofit2.HttpException;

/**
 * http请求基类
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    // 解析异常
    public static final int PARSE_ERROR = 1001;
    // 请求异常
    public static final int BAD_NETWORK = 1002;
    // 连接错误
    public static final int CONNECT_ERROR = 1003;
    // 连接超时
    public static final int CONNECT_TIMEOUT = 1004;

    /**
     * No-op here; subclasses may override it to act before the first event.
     */
    @Override
    protected void onStart() {

    }

    /**
     * A BaseModel whose isSuccess is false goes to onError with its own msg. Any other value,
     * including types that are not BaseModel, goes to onSuccess unchanged.
     */
    @Override
    public void onNext(T t) {
        // 多一层外面预设的数据
        if (t instanceof BaseModel) {
            BaseModel result = (BaseModel) t;
            if (result.isSuccess()) {
                onSuccess(t);
            } else {
                onError(result.getMsg());
            }
        } else {
            // 没有外面预设的数据
            onSuccess(t);
        }
    }

    /**
     * 有可能是下面4种结果的其中一种
     * 1.逻辑服务器返回msg
     * 2.网络连接异常
     * 3.Json解析异常
     * 4.程序逻辑错误
     */
    @Override
    public void onError(Throwable e) {
        Logger.e(e.toString());
        // Checks run in order: HTTP errors first, then connection failures, then interrupted I/O
        // (which includes socket timeouts), then parse errors. The first match wins.
        if (e instanceof HttpException) {
            // 网络异常
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            ResponseBody body = httpException.response().errorBody();
            // Without an error body no server message can be read, so the generic network message
            // is used.
            if (body == null) {
                onException(BAD_NETWORK);
            } else {
                try {
                    // The error body is read before the status is checked, so it is consumed even
                    // for 401.
                    String errorMessage = body.string();
                    // On 401 neither callback is called; the subclass gets no onError, only the
                    // toast and the navigation.
                    if (code == 401) {
                        ToastUtil2.showLongToast("该账号在另一处登录或登录过期");
                        Context context = ServiceManager.getApplicationContext();
                        // Navigation uses the application context. The cleanup is done in
                        // onArrival, after the login page is reached, not before navigating.
                        ARouter.getInstance().build("/login/loginActivity").navigation(context, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                // 结束所有页面
                                ActivityStack.getInstance().finishAllActivities();
                                // 清除登录数据
                                SpUtils.getInstance().putString("x-session", "");
                                SpUtils.getInstance().putBoolean("is_plat_b", false);
                                SpUtils.getInstance().putBoolean("isLogin", false);
                            }
                        });
                    } else {
                        // Other statuses expect a JSON body with a msg field. A body that is not
                        // JSON or lacks msg throws JSONException and ends as BAD_NETWORK, and an
                        // empty msg also falls back to it.
                        JSONObject jsonObject = new JSONObject(errorMessage);
                        String msg = jsonObject.getString("msg");
                        if (TextUtils.isEmpty(msg)) {
                            onException(BAD_NETWORK);
                        } else {
                            onError(msg);
                        }
                    }
                } catch (IOException | JSONException ex) {
                    ex.printStackTrace();
                    onException(BAD_NETWORK);
                }
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // 链接异常
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            // 连接超时
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            // 解析异常
            onException(PARSE_ERROR);
        } else {
            // Any other throwable, including programming errors, gets the same text as BAD_NETWORK
            // but does not pass through onException.
            Logger.e(e.getMessage());
            onError("您的网络开小差");
        }
    }

    /**
     * 错误回调
     */
    public abstract void onError(String msg);

    /**
     * 按错误码回调提示信息
     */
    private void onException(int unknownError) {
        // Turns each of the four codes into its fixed message and hands it to onError(String). A
        // code outside them gets a generic unknown-error message.
        switch (unknownError) {
            case PARSE_ERROR:
                Log.e("xiaox", "PARSE_ERROR = ");
                onError("暂无数据");
                break;
            case BAD_NETWORK:
                onError("您的网络开小差");
                break;
            case CONNECT_ERROR:
                onError("网络连接异常");
                break;
            case CONNECT_TIMEOUT:
                onError("服务器繁忙，请稍后再试");
                break;
            default:
                onError("未知错误");
                break;
        }
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T t);

    /**
     * No-op; results arrive through onNext, so completion needs no handling here.
     */
    @Override
    public void onComplete() {

    }
}
