/*
 * Holds a single observable code string for an appeal screen; nothing in this class writes it.
 */
package plat.szxingfang.com.module_login.viewmodels;

import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

public class AppealCodeViewModel extends BaseViewModel {

    public MutableLiveData<String> code = new MutableLiveData<>();

}
