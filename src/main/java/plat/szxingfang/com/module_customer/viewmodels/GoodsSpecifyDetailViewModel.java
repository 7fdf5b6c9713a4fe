/*
 * Holds one String LiveData, specifyInfo, which this class never writes itself.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

public class GoodsSpecifyDetailViewModel extends BaseViewModel {

    public MutableLiveData<String> specifyInfo = new MutableLiveData<>();

}
