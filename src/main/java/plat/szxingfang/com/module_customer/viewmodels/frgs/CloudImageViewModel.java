/*
 * Backs the cloud album screen: it reports an uploaded picture, creates an IM group and loads
 * album pages. loadGallery picks one of two endpoints from the is_plat_b flag in SpUtils. The
 * B-side branch posts a JSON body and unwraps a BaseModel; the other branch sends a query map with
 * the stored unionId and receives a bare GalleryBean. Both branches feed galleryLiveData, so
 * observers see one type whichever side is logged in. createIMGroup and loadGallery open a loading
 * dialog that each of their callbacks closes, while cloudImageReport only logs its outcome.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import log.LogUtils;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.CustomerBean;
import plat.szxingfang.com.common_lib.beans.GalleryBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.util.SpUtils;

import okhttp3.ResponseBody;

/**
 * 云相册
 */
public class CloudImageViewModel extends BaseViewModel {
    public MutableLiveData<GalleryBean> galleryLiveData = new MutableLiveData<>();
    public MutableLiveData<CustomerBean> customerLiveData = new MutableLiveData<>();
    public MutableLiveData<ImCommonBean> imGroupLiveData = new MutableLiveData<>();


    /**
     * 上云报告
     * @param cloudId
     * @param picId
     */
    public void cloudImageReport(String cloudId, String picId) {
        // Falls back to an empty string when no unionId is stored, so the report always carries
        // the key.
        String unionId = SpUtils.getInstance().getString("unionId", "");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cloudId", cloudId);
        paramsMap.put("picId", picId);
        paramsMap.put("unionId", unionId);

        // Neither callback touches LiveData or the dialog, so the screen gets no signal of whether
        // the report went through.
        addDisposable(ApiServices.getApiService().recordingError(paramsMap),
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        LogUtils.log("上传成功");
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.log("上传失败");
                    }
                });
    }

    /**
     * 创建IM群组
     */
    public void createIMGroup() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createGroup(),
                new ResultCallback<BaseModel<ImCommonBean>>() {
                    @Override
                    public void onError(String msg) {
                        error.setValue(msg);

                        closeLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseModel<ImCommonBean> bean) {
                        // The dialog is closed before the group is posted, so observers reacting
                        // to the new group run with no dialog showing.
                        closeLoadingDialog();

                        imGroupLiveData.setValue(bean.getData());
                    }
                });
    }

    /**
     * 云相册列表，B端与C端分别查询
     * @param page
     * @param keyword
     */
    public void loadGallery(int page, String keyword) {
        boolean platb = SpUtils.getInstance().getBoolean("is_plat_b");
        // One dialog is opened for both branches; every callback in each branch closes it first,
        // so each path ends with it dismissed.
        showLoadingDialog();
        LogUtils.log("---->"+platb);
        LogUtils.log("---->"+keyword);

        if (platb) {
            //B端登录了
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page", page);
                jsonObject.put("size", 10);
                // On this side the search text goes out as operator; a null keyword makes
                // JSONObject drop the key rather than send a null.
                jsonObject.put("operator", keyword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addDisposable(ApiServices.getApiService().cloudList(getRequestBody(jsonObject.toString())),
                    new ResultCallback<BaseModel<GalleryBean>>() {
                        @Override
                        public void onError(String msg) {
                            closeLoadingDialog();

                            error.setValue(msg);
                        }

                        @Override
                        public void onSuccess(BaseModel<GalleryBean> bean) {
                            closeLoadingDialog();

                            // A null reply closes the dialog but posts nothing, so the album keeps
                            // showing its previous page.
                            if (bean == null) {
                                return;
                            }
                            galleryLiveData.setValue(bean.getData());
                        }
                    });

        } else {
            // Unlike cloudImageReport, no default is passed here, so what a missing unionId yields
            // is left to SpUtils.
            String unionId =SpUtils.getInstance().getString("unionId");
            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put("page", page);
            paramMap.put("size", 10);
            paramMap.put("keyword", keyword);
            paramMap.put("unionId", unionId);

            // This endpoint returns GalleryBean directly rather than inside a BaseModel, so there
            // is no code or data block to unwrap.
            addDisposable(ApiServices.getApiService().getH5List(paramMap),
                    new ResultCallback<GalleryBean>() {
                        @Override
                        public void onSuccess(GalleryBean bean) {
                            closeLoadingDialog();

                            galleryLiveData.setValue(bean);
                        }

                        @Override
                        public void onError(String msg) {
                            closeLoadingDialog();

                            error.setValue(msg);
                        }
                    });
        }
    }

}
