/*
 * View model for the booked-appointments tab, exposing one observable role value.
 */
package plat.szxingfang.com.module_customer.viewmodels.frgs;

import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.RoleBean;

/**
 * 预约->已预约
 */
public class FrgAppointHasAppointViewModel extends BaseViewModel {
    /**
     * Starts empty; observers get a value only once something sets it.
     */
    public MutableLiveData<RoleBean> mRoleBeanLiveData=new MutableLiveData<>();
}
