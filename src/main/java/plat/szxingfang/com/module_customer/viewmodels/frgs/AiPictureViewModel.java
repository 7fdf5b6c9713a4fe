/*
 * Drives the AI design screen. It uploads a reference photo, loads the two category lists, starts
 * text or image generation, fetches or checks the generated result, stops or regenerates it, and
 * creates and checks a pay order. Each public method sends one request through addDisposable and
 * reports through its own LiveData field, while failures go to the inherited error LiveData.
 * Several methods wrap the request in the loading dialog. updateAiStatus, loadAiDetail,
 * loadAiDetailById and submitAiTask never open it, and queryPaymentStatus only closes it, and only
 * on a completed status.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiServices;

import com.google.gson.Gson;

import callback.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.CommonBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.UploadBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class AiPictureViewModel extends BaseViewModel {

    /**
     * Receives the upload outcome on both paths. A failure posts a new bean with success false, so
     * observers get a value whether the upload worked or not.
     */
    public MutableLiveData<UploadBean> uploadBean = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> wechatPayBean = new MutableLiveData<>();
    public MutableLiveData<List<AIMetalBean>> gemstonesList = new MutableLiveData<>();
    public MutableLiveData<List<AIMetalBean>> jewelriesList = new MutableLiveData<>();

    /**
     * Filled by generateTextAi, whatever its code; set to null when that request fails.
     */
    public MutableLiveData<AiBean> textAiBean = new MutableLiveData<>();
    /**
     * Filled by generateImageAi; set to null when that request fails.
     */
    public MutableLiveData<AiBean> imageAiBean = new MutableLiveData<>();
    /**
     * Set true or false by updateAiStatus, so a failed stop shows up here as false as well as
     * through error.
     */
    public MutableLiveData<Boolean> textUpdateSuccess = new MutableLiveData<>();
    /**
     * Shared by both detail paths, aiStatus and fetchPainting; either failure resets it to null.
     */
    public MutableLiveData<AiBean> aiBean = new MutableLiveData<>();
    /**
     * Receives the regenerated result from modifyAiContent, kept apart from textAiBean.
     */
    public MutableLiveData<AiBean> submitBean = new MutableLiveData<>();
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();

    public MutableLiveData<ImCommonBean> imDataBean = new MutableLiveData<>();
    public MutableLiveData<AiVerifyBean> aiVerifyBean = new MutableLiveData<>();

    /**
     * Sends the edited content together with the item id as a JSON body to the regenerate
     * endpoint; the result arrives in submitBean.
     */
    public void modifyAiContent(String timId, String content) {
        JSONObject jsonObject = new JSONObject();
        // The keys are literals and the values are strings, so a failed put here only prints the
        // trace, and the body is still built from whatever was added.
        try {
            jsonObject.put("content", content);
            jsonObject.put("id", timId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("dev", "jsonObject.toString() = " + jsonObject.toString());
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().aiRegenerate(getRequestBody(jsonObject.toString())), new ResultCallback<BaseModel<AiBean>>() {
            @Override
            public void onError(String errorMessage) {
                error.setValue(errorMessage);
                dismissLoadingOnModifyError();
            }

            @Override
            public void onSuccess(BaseModel<AiBean> bean) {
                submitBean.setValue(bean.getData());
                dismissLoadingOnModifySuccess();
            }
        });
    }

    private void dismissLoadingOnModifySuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnModifyError() {
        closeLoadingDialog();
    }

    /**
     * Requests a one-time model order, paid in-app by the WX_PAY type. The returned pay data is
     * posted to wechatPayBean. queryPaymentStatus separately checks an order by its trade number.
     */
    public void createWechatPayOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kind", "ONE_TIME_MODEL");
            jsonObject.put("payScene", "APP");
            jsonObject.put("payType", "WX_PAY");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().payOrder(getRequestBody(jsonObject.toString())), new ResultCallback<BaseModel<WechatPayBean>>() {
            @Override
            public void onError(String errorMessage) {
                error.setValue(errorMessage);
                dismissLoadingOnPayError();
            }

            @Override
            public void onSuccess(BaseModel<WechatPayBean> bean) {
                // A success with null data closes the dialog and posts nothing.
                WechatPayBean data = bean.getData();
                if (data == null) {
                    dismissLoadingOnPaySuccess();
                    return;
                }
                wechatPayBean.setValue(data);
                dismissLoadingOnPaySuccess();
            }
        });
    }

    private void dismissLoadingOnPaySuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnPayError() {
        closeLoadingDialog();
    }


    /**
     * status 1 stops a text generation through aiStop; any other value stops a painting through
     * stopPainting. No loading dialog is shown, and textUpdateSuccess reports the result either
     * way.
     */
    public void updateAiStatus(int status, String timId) {
        addDisposable(status == 1 ? ApiServices.getApiService().aiStop(timId) : ApiServices.getApiService().stopPainting(timId), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String errorMessage) {
                textUpdateSuccess.setValue(false);
                error.setValue(errorMessage);
            }

            @Override
            public void onSuccess(ResponseBody bean) {
                textUpdateSuccess.setValue(true);
            }
        });

    }

    /**
     * code 1 sends the four fields plus type text to aiGeneration. Any other code sends the same
     * fields, without a type, to createPainting. Both paths report to textAiBean.
     */
    public void generateTextAi(String gemstone, String jewelry, String content, String refImgUrl, int code) {
        Map<String, Object> map = new HashMap<>();
        map.put("gemstone", gemstone);
        map.put("jewelry", jewelry);
        map.put("content", content);
        map.put("refImgUrl", refImgUrl);
        Log.e("dev", "refImgUrl = " + refImgUrl);
        if (code == 1) {
            map.put("type", "text");
        }


        String json = new Gson().toJson(map);
        Log.i("dev", "json.toString() = " + json);

        showLoadingDialog();
        addDisposable(code == 1 ? ApiServices.getApiService().aiGeneration(getRequestBody(json)) : ApiServices.getApiService().createPainting(getRequestBody(json)),
                new ResultCallback<BaseModel<AiBean>>() {
            @Override
            public void onError(String errorMessage) {
                // The error here goes through postValue, unlike the setValue used elsewhere, so it
                // is delivered on the main thread in a later pass rather than at once.
                textAiBean.setValue(null);
                dismissLoadingOnTextError();
                error.postValue(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<AiBean> bean) {
                dismissLoadingOnTextSuccess();
                textAiBean.setValue(bean.getData());
            }
        });
    }

    private void dismissLoadingOnTextSuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnTextError() {
        closeLoadingDialog();
    }

    /**
     * Always calls aiGeneration with type image. The parameter named refImgUrl is sent under the
     * imgUrl key, and aiSegmentationURL under the refImgUrl key.
     */
    public void generateImageAi(String gemstone, String jewelry, String content, String refImgUrl, String aiSegmentationURL) {
        Map<String, Object> map = new HashMap<>();
        map.put("gemstone", gemstone);
        map.put("jewelry", jewelry);
        map.put("content", content);
        map.put("imgUrl", refImgUrl);
        map.put("refImgUrl", aiSegmentationURL);
        map.put("type", "image");


        String json = new Gson().toJson(map);
        Log.i("dev", "json.toString() = " + json);

        showLoadingDialog();
        addDisposable(ApiServices.getApiService().aiGeneration(getRequestBody(json)), new ResultCallback<BaseModel<AiBean>>() {
            @Override
            public void onError(String errorMessage) {
                imageAiBean.setValue(null);
                dismissLoadingOnImageError();
                // As in generateTextAi, the error is delivered with postValue.
                error.postValue(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<AiBean> bean) {
                dismissLoadingOnImageSuccess();
                imageAiBean.setValue(bean.getData());
            }
        });
    }

    private void dismissLoadingOnImageSuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnImageError() {
        closeLoadingDialog();
    }


    /**
     * Loads the entries of one named category. The same name selects which list receives the
     * result, and a null response closes the dialog and posts nothing.
     */
    public void loadMetalsByCategory(String category) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("categoryName", category);
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().categoryList(request), new ResultCallback<BaseModel<List<AIMetalBean>>>() {
            @Override
            public void onError(String errorMessage) {
                dismissLoadingOnCategoryError();
                error.setValue(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<List<AIMetalBean>> bean) {
                dismissLoadingOnCategorySuccess();

                if (bean == null) {
                    return;
                }
                // Only this exact category string fills gemstonesList. Any other name, including
                // one spelled slightly differently, fills jewelriesList.
                if (category.equals("宝石类型")) {
                    gemstonesList.setValue(bean.getData());
                } else {
                    jewelriesList.setValue(bean.getData());
                }
            }
        });
    }

    private void dismissLoadingOnCategorySuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnCategoryError() {
        closeLoadingDialog();
    }

    /**
     * code 0 fetches a stored item by id through loadAiDetailById. Any other code asks aiStatus
     * and passes isAICompleted along. Both paths report to aiBean, so observers cannot tell which
     * endpoint answered.
     */
    public void loadAiDetail(int code, String id, boolean isAICompleted) {
        if (code == 0) {
            loadAiDetailById(id);
        } else {
            addDisposable(ApiServices.getApiService().aiStatus(id, isAICompleted), new ResultCallback<BaseModel<AiBean>>() {
                @Override
                public void onError(String errorMessage) {
                    aiBean.setValue(null);
                    error.setValue(errorMessage);
                }

                @Override
                public void onSuccess(BaseModel<AiBean> bean) {
                    if (bean == null) {
                        return;
                    }
                    aiBean.setValue(bean.getData());
                }
            });
        }
    }

    /**
     * Fetches the verification result and posts its data to aiVerifyBean; the dialog is closed
     * after the value is set.
     */
    public void loadVerifyResult() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().aiVerify(), new ResultCallback<BaseModel<AiVerifyBean>>() {
            @Override
            public void onError(String errorMessage) {
                error.setValue(errorMessage);
                dismissLoadingOnVerifyError();
            }

            @Override
            public void onSuccess(BaseModel<AiVerifyBean> bean) {
                aiVerifyBean.setValue(bean.getData());
                dismissLoadingOnVerifySuccess();
            }
        });
    }

    private void dismissLoadingOnVerifySuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnVerifyError() {
        closeLoadingDialog();
    }


    /**
     * Creates a chat group and posts the returned data to imDataBean.
     */
    public void createIMGroup() {
        showLoadingDialog();
        addDisposable(ApiServices.getApiService().createGroup(), new ResultCallback<BaseModel<ImCommonBean>>() {
            @Override
            public void onError(String errorMessage) {
                error.setValue(errorMessage);
                dismissLoadingOnImError();
            }

            @Override
            public void onSuccess(BaseModel<ImCommonBean> bean) {
                dismissLoadingOnImSuccess();
                imDataBean.setValue(bean.getData());
            }
        });
    }

    private void dismissLoadingOnImSuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnImError() {
        closeLoadingDialog();
    }

    public void uploadFile(File file) {
        showLoadingDialog();
        // The file is sent as the multipart part named file, under its own file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        addDisposable(ApiServices.getApiService().shootingUpload(filePart), new ResultCallback<UploadBean>() {
            @Override
            public void onError(String errorMessage) {
                error.setValue(errorMessage);
                UploadBean uploadBeanValue = new UploadBean();
                uploadBeanValue.setSuccess(false);
                uploadBean.setValue(uploadBeanValue);
                dismissLoadingOnUploadError();
            }

            @Override
            public void onSuccess(UploadBean bean) {
                dismissLoadingOnUploadSuccess();
                // A response that reaches onSuccess still counts as failed unless its code is 200.
                // For example, a body with code 500 is posted with success false.
                bean.setSuccess(bean.getCode() == 200);
                uploadBean.setValue(bean);
            }
        });
    }

    private void dismissLoadingOnUploadSuccess() {
        closeLoadingDialog();
    }

    private void dismissLoadingOnUploadError() {
        closeLoadingDialog();
    }

    /**
     * 查询支付结果
     */
    public void queryPaymentStatus(String outTradeNo) {
        // Only a status equal to COMPLETED, in any letter case, sets paySuccess and closes the
        // dialog. Null data, an empty status or any other status posts nothing and leaves the
        // dialog as it was.
        addDisposable(ApiServices.getApiService().customerOrder(outTradeNo), new ResultCallback<BaseModel<CommonBean>>() {
            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onSuccess(BaseModel<CommonBean> bean) {
                CommonBean data = bean.getData();
                if (data == null) {
                    return;
                }

                String tradeState = data.getStatus();

                if (TextUtils.isEmpty(tradeState)) {
                    return;
                }

                if (tradeState.equalsIgnoreCase("COMPLETED")) {

                    paySuccess.setValue(true);
                    dismissLoadingOnQuerySuccess();
                }
            }
        });
    }

    private void dismissLoadingOnQuerySuccess() {
        closeLoadingDialog();
    }

    public void submitAiTask(String timId) {
        // Collects the generated image by its id. Success posts nothing, and failure goes to
        // error.
        addDisposable(ApiServices.getApiService().collectImage(timId), new ResultCallback<ResponseBody>() {
            @Override
            public void onError(String errorMessage) {
                error.setValue(errorMessage);
            }

            @Override
            public void onSuccess(ResponseBody bean) {

            }
        });
    }

    /**
     * 根据id获取AI详情
     */
    public void loadAiDetailById(String timId) {
        // Fetches a painting by id into aiBean. A null response leaves aiBean unchanged, while a
        // failure resets it to null.
        addDisposable(ApiServices.getApiService().fetchPainting(timId), new ResultCallback<BaseModel<AiBean>>() {
            @Override
            public void onError(String errorMessage) {
                aiBean.setValue(null);
                error.setValue(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<AiBean> bean) {
                if (bean == null) {
                    return;
                }

                aiBean.setValue(bean.getData());
            }
        });
    }
}
