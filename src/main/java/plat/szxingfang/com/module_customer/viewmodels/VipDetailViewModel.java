/*
 * Holds a single observable text, detailText, for a detail screen; nothing here loads or sets it.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

public class VipDetailViewModel extends BaseViewModel {

    public MutableLiveData<String> detailText = new MutableLiveData<>();

}
