/*
 * Manages a paged list of designs in two families chosen by an int type: type 2 uses the video
 * endpoints and any other value uses the poster endpoints, where 0 means NORMAL posters and other
 * values mean JIGSAW. Listing fills designList, and deletion emits the removed id through
 * deletedPicId. Renaming signals through the inherited success LiveData, and getMyUserInfo fills
 * userInfo. Delete and rename give feedback only by toast and do not show the loading dialog.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.beans.WireDesignBean;
import plat.szxingfang.com.common_lib.util.ToastUtil2;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class PosterDesignViewModel extends BaseViewModel {

    public MutableLiveData<List<WireDesignBean>> designList = new MutableLiveData<>();
    /**
     * Carries the id of the last successfully deleted item, so the screen can drop it from its
     * list without reloading.
     */
    public MutableLiveData<String> deletedPicId = new MutableLiveData<>();
    public MutableLiveData<RoleBean> userInfo = new MutableLiveData<>();

    public void deletePoster(String picId, int type) {
        Observable<ResponseBody> apiCall;
        // Videos are deleted by passing the id directly, while posters need a JSON body of the
        // form {"picId": id}.
        if (type == 2) {
            apiCall = ApiServices.getApiService().videoDelete(picId);
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("picId", picId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiCall = ApiServices.getApiService().deleteWisdom(getRequestBody(object.toString()));
        }


        addDisposable(apiCall, new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody t) {
                // A null body is treated as failure; only a non-null body toasts success and
                // publishes the id.
                if (t != null) {
                    ToastUtil2.showLongToast("删除成功");
                    deletedPicId.setValue(picId);
                } else {
                    ToastUtil2.showLongToast("编辑失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil2.showLongToast("编辑失败");
            }
        });
    }

    public void loadPosters(int page, int pageSize, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        showLoadingDialog();

        // The two branches differ in response shape: the video list arrives wrapped in BaseModel
        // and is unwrapped with getData, while the poster list arrives as BaseContentsBean
        // directly.
        if (type == 2) {
            addDisposable(ApiServices.getApiService().videoList(params), new ResultCallback<BaseModel<BaseContentsBean<List<WireDesignBean>>>>() {

                @Override
                public void onSuccess(BaseModel<BaseContentsBean<List<WireDesignBean>>> t) {
                    closeLoadingDialog();
                    BaseContentsBean<List<WireDesignBean>> bean = t.getData();
                    if (bean == null) {
                        return;
                    }
                    designList.setValue(bean.getContents());
                }

                @Override
                public void onError(String msg) {
                    // After reporting the error, designList is set to null so observers can tell a
                    // failed load from an empty page.
                    error.setValue(msg);
                    designList.setValue(null);
                    closeLoadingDialog();
                }
            });
        } else {
            // Type 0 maps to NORMAL and every other non-video type to JIGSAW; e.g. type 1 sends
            // posterType=JIGSAW alongside page and size.
            params.put("posterType", type == 0 ? "NORMAL" : "JIGSAW");
            addDisposable(ApiServices.getApiService().getWireActiveList(params), new ResultCallback<BaseContentsBean<List<WireDesignBean>>>() {

                @Override
                public void onSuccess(BaseContentsBean<List<WireDesignBean>> t) {
                    closeLoadingDialog();
                    designList.setValue(t.getContents());
                }

                @Override
                public void onError(String msg) {
                    error.setValue(msg);
                    designList.setValue(null);
                    closeLoadingDialog();
                }
            });
        }
    }

    public void renamePoster(String picId, String name, int type) {
        JSONObject object = new JSONObject();
        try {
            // The id key differs by family: videos expect "id" and posters expect "picId", and
            // both are sent alongside "name".
            object.put(type == 2 ? "id" : "picId", picId);
            object.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A raw Observable lets either endpoint's call be held in one variable and passed to the
        // same ResponseBody callback.
        Observable apiCall;
        if (type == 2) {
            apiCall = ApiServices.getApiService().updateVideoName(getRequestBody(object.toString()));
        } else {
            apiCall = ApiServices.getApiService().modifyWisdom(getRequestBody(object.toString()));
        }
        addDisposable(apiCall, new ResultCallback<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody t) {
                if (t != null) {
                    ToastUtil2.showLongToast("编辑成功");
                    // The fixed string modifyNameSuccess on the shared success LiveData is how the
                    // screen recognises a completed rename.
                    PosterDesignViewModel.this.success.setValue("modifyNameSuccess");
                } else {
                    ToastUtil2.showLongToast("编辑失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil2.showLongToast("编辑失败");
            }
        });
    }

    /**
     * Same request as in the merchant screen's model; a response without data leaves userInfo
     * unchanged.
     */
    public void getMyUserInfo(){
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().myDetail(), new ResultCallback<BaseModel<RoleBean>>() {
            @Override
            public void onError(String error) {
                closeLoadingDialog();
                PosterDesignViewModel.this.error.setValue(error);
            }

            @Override
            public void onSuccess(BaseModel<RoleBean> t) {
                closeLoadingDialog();
                RoleBean userBean = t.getData();
                if(userBean==null){
                    return;
                }
                userInfo.setValue(userBean);
            }
        });
    }
}
