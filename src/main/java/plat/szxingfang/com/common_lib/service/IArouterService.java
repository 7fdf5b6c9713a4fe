/*
 * ARouter provider contract whose single method supplies an Android Context.
 */
package plat.szxingfang.com.common_lib.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IArouterService extends IProvider {
    Context getContext();
}
