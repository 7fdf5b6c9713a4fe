/*
 * Holds appointment data, a message string and payment info as LiveData for a screen to observe;
 * the class itself makes no requests.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.AppointBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

public class AppointViewModel extends BaseViewModel {
    public MutableLiveData<AppointBean> appoint = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<WechatPayBean> payInfo = new MutableLiveData<>();
}
