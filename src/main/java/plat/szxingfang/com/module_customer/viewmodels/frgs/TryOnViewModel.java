/*
 * Loads try-on screen data from the Api singleton and publishes each result into a public LiveData
 * field that the view observes. Each loader builds its request, may show a loading dialog, and
 * registers a BaseObserver through addDisposable; onSuccess writes the matching field, and most
 * onError paths write the inherited error holder instead. Two loaders, one for B users and one for
 * C users, both write mShopName, so whichever answer arrives last is what the view shows. The wear
 * and type-list loaders pick a B or C endpoint from an isBList flag.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.lifecycle.BaseObserver;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_base.retrofit.Api;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.CarouselBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.util.SpUtils;

public class TryOnViewModel extends BaseViewModel {

    public MutableLiveData<CarouselBean> mCarouselData=new MutableLiveData<>();
    public MutableLiveData<List<WearBean>> mWearList=new MutableLiveData<>();
    public MutableLiveData<List<MetalBean>> mMetalList=new MutableLiveData<>();
    /**
     * Stone and jewelry type lists reuse MetalBean; getMetalTypeList routes each result here by
     * its type argument.
     */
    public MutableLiveData<List<MetalBean>> mStoneList=new MutableLiveData<>();
    public MutableLiveData<List<MetalBean>> mJewelryList=new MutableLiveData<>();

    /**
     * Shared by getShopName and getUserDetailToC; a failed or empty answer leaves the previous
     * name in place.
     */
    public MutableLiveData<String> mShopName=new MutableLiveData<>();

    //获取轮播列表
    public void getCarouselList(boolean showDialog){
        Map<String,Object> map=new HashMap<>();
        // Always asks for page 1 with six items; callers cannot page the carousel.
        map.put("page",1);
        map.put("size",6);
        if(showDialog){
            showLoadingDialog();
        }
        addDisposable(Api.getInstance().getCarouselList(map), new BaseObserver<BaseModel<CarouselBean>>() {
            @Override
            public void onSuccess(BaseModel<CarouselBean> model) {
                // Closes the dialog only when this call opened it, matching the showDialog check
                // above.
                if(showDialog)
                    closeLoadingDialog();
                CarouselBean data=model.getData();
                // The data is posted as is, so observers may receive null when the body has no
                // data.
                mCarouselData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                if(showDialog)
                    closeLoadingDialog();
                // On failure mCarouselData keeps its old value and the message goes to the
                // inherited error holder.
                error.setValue(msg);
            }
        });
    }

    //获取店铺名称，对B用户
    public void getShopName(){
        addDisposable(Api.getInstance().getMyUserInfo(), new BaseObserver<BaseModel<RoleBean>>() {
            @Override
            public void onSuccess(BaseModel<RoleBean> model) {
                RoleBean data=model.getData();
                // A missing body returns early, so the name shown before stays unchanged.
                if(data==null)
                    return;
                mShopName.setValue(data.getCompany());
            }
            @Override
            public void onError(String msg) {}
        });
    }

    //获取店铺名称，对C用户
    public void getUserDetailToC(){
        addDisposable(Api.getInstance().getUserDetailToC(), new BaseObserver<BaseModel<UserBean>>() {
            @Override
            public void onSuccess(BaseModel<UserBean> model) {
                // Also guards a null model; a null or empty latelyShopName leaves the current name
                // unchanged.
                if(model==null)
                    return;
                UserBean data=model.getData();
                if(data==null)
                    return;
                String latelyShopName=data.getLatelyShopName();
                if(TextUtils.isEmpty(latelyShopName))
                    return;
                mShopName.setValue(latelyShopName);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //获取款式列表
    public void getWearList(boolean isBList, int currentPage, int pageSize, String material, String stone, String jewelryType){
        // Read before the branch but only sent with the C-user request.
        String UnionId=SpUtils.getInstance().getString("unionId");
        Map<String,Object>map=new HashMap<>();
        // Shown unconditionally, so both callbacks below must close it on every path.
        showLoadingDialog();
        map.put("page",currentPage);
        map.put("size",pageSize);
        // Null filters become empty strings, so all three filter keys are present in every
        // request.
        map.put("material",material==null?"":material);
        map.put("stone",stone==null?"":stone);
        map.put("jewelryType",jewelryType==null?"":jewelryType);
        Observable<BaseModel<BaseContentsBean<List<WearBean>>>> observable=null;
        // The B list is requested without unionId; the C list adds it to the map first.
        if(isBList) {
            observable= Api.getInstance().getWearBList(map);
        }
        else{
            map.put("unionId",UnionId);
            observable= Api.getInstance().getWearCList(map);
        }
        addDisposable(observable, new BaseObserver<BaseModel<BaseContentsBean<List<WearBean>>>>() {
            @Override
            public void onSuccess(BaseModel<BaseContentsBean<List<WearBean>>> model) {
                BaseContentsBean<List<WearBean>> data=model.getData();
                if(data==null){
                    // Null data still posts null, replacing any list the view held from an earlier
                    // page.
                    mWearList.setValue(null);
                    closeLoadingDialog();
                    return;
                }
                List<WearBean> contents=data.getContents();
                mWearList.setValue(contents);
                closeLoadingDialog();
            }
            @Override
            public void onError(String msg) {
                Log.e("dev","msg = "+msg);
                closeLoadingDialog();
                // Failure also posts null to mWearList, so the view receives an empty result
                // alongside the error message.
                mWearList.setValue(null);
                error.setValue(msg);
            }
        });
    }
    //获取金属类型列表,可以是金属，石头，首饰类型
    public void getMetalTypeList(boolean isBList, String type){
        showLoadingDialog();
        Observable<List<MetalBean>> observable=null;
        // The flag picks the B or C endpoint; both return a bare list with no BaseModel wrapper.
        if(isBList)
            observable= Api.getInstance().getMetalTypeList(type);
        else
            observable= Api.getInstance().getMetalTypeListForC(type);
        addDisposable(observable, new BaseObserver<List<MetalBean>>() {
            @Override
            public void onSuccess(List<MetalBean> list) {
                // Closed before routing, so the dialog ends even if no list observer reacts.
                closeLoadingDialog();
                // Type must not be null here; "metal" and "stone" go to their own lists and any
                // other string goes to mJewelryList.
                if(type.equals("metal")){
                    mMetalList.setValue(list);
                }
                else if(type.equals("stone")){
                    mStoneList.setValue(list);
                }
                else{
                    mJewelryList.setValue(list);
                }
            }
            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                // No list field is cleared on failure; each keeps its earlier value.
                error.setValue(msg);
            }
        });
    }
}
