/*
 * Holds the about-screen text as observable LiveData; nothing in this class loads or sets it.
 */
package plat.szxingfang.com.module_customer.viewmodels;

import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

public class AboutViewModel extends BaseViewModel {
    public MutableLiveData<String> aboutContent = new MutableLiveData<>();
}
