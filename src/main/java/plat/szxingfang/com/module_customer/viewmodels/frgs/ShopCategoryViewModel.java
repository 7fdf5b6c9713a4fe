/*
 * Holds one fixed placeholder string in LiveData, set in the constructor, for a fragment to
 * observe.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

public class ShopCategoryViewModel extends BaseViewModel {

    private final MutableLiveData<String> mText;

    public ShopCategoryViewModel(){
        mText=new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    /**
     * Exposed as read-only LiveData, so only this class can change the text.
     */
    public LiveData<String> getText(){
        return mText;
    }

}
