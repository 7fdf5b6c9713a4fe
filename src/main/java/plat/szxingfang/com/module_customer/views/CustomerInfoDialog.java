/*
 * Inflates a dialog layout and fills its name and phone rows from a CustomerBean, and a close icon
 * dismisses it. setBean must run before onCreateView, because the bean is read only once, when the
 * view is built.
 */
package plat.szxingfang.com.module_customer.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import plat.szxingfang.com.common_lib.beans.CustomerBean;
import plat.szxingfang.com.module_customer.R;

/**
 * Shows the name and phone number of a gallery post's service provider.
 */
public class CustomerInfoDialog extends DialogFragment {
    /**
     * This is a plain field and is not saved in a Bundle, so after the system recreates the
     * fragment it is null and the rows keep their layout text.
     */
    public CustomerBean bean;

    public void setBean(CustomerBean bean) {
        this.bean = bean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_info_dailog, container, false);
        // With a null bean, both text views stay as inflated.
        if (bean != null) {
            ((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.customer_name, bean.getName()));
            ((TextView) view.findViewById(R.id.tv_tel)).setText(getString(R.string.customer_tel, bean.getTel()));
        }
        // The close listener is wired even when no bean was set.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
