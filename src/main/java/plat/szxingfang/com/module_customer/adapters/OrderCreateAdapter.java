/*
 * Renders each store in a checkout as a card listing its goods and a delivery choice, and records
 * what the user enters. recordArray maps an adapter position to an OrderCustomerBean that is
 * created only when a radio button is first chosen; time and phone edits then write into that same
 * bean. setMUserAddressBean supplies the address shown on every card and copies it into each
 * record set to express. Changing the radio choice calls notifyItemChanged, so convert redraws the
 * row from the record.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import plat.szxingfang.com.common_lib.beans.OrderCustomerBean;
import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.common_lib.beans.UserAddressBean;
import plat.szxingfang.com.common_lib.views.SimpleTextWatcher;
import plat.szxingfang.com.module_customer.R;

/**
 * One row per store of a checkout: its goods and the chosen way to get them, express to the
 * user's address (takeGoodsType 1) or pickup at the store (2, time and phone). The choice of each
 * row is kept in recordArray under the row's position.
 */
public class OrderCreateAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    /**
     * Public so the caller can read the choices back; keyed by adapter position, so the store
     * list's order must stay fixed while choices are made.
     */
    public final SparseArray<OrderCustomerBean> recordArray = new SparseArray<>();
    private UserAddressBean mUserAddressBean;

    public OrderCreateAdapter(@Nullable List<StoreBean> data) {
        super(R.layout.item_order_create, data);
    }

    /**
     * Applies the new address to records already set to express; pickup records and rows with no
     * choice yet are left alone and pick it up later through fillAddress when their radio changes.
     */
    public void setMUserAddressBean(UserAddressBean userAddressBean) {
        mUserAddressBean = userAddressBean;
        for (int i = 0; i < recordArray.size(); i++) {
            fillAddress(recordArray.valueAt(i));
        }
    }

    /**
     * Copies the receiver name, phone and joined address only for express records and only once an
     * address is known; pickup records keep whatever they already had.
     */
    private void fillAddress(OrderCustomerBean bean) {
        if (mUserAddressBean != null && bean.getTakeGoodsType() == 1) {
            bean.setDetailAddress(fullAddress(mUserAddressBean));
            bean.setReceiverName(mUserAddressBean.getReceiverName());
            bean.setReceiverTel(mUserAddressBean.getReceiverTel());
        }
    }

    /**
     * Joins province, city, county and detail with no separator and skips nulls, so A, null, C, D
     * gives ACD.
     */
    private static String fullAddress(UserAddressBean a) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{a.getProvince(), a.getCity(), a.getCounty(), a.getDetailAddress()}) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StoreBean item) {
        // The position is looked up from the item on each bind, so records follow list positions
        // rather than the StoreBean objects.
        int position = getItemPosition(item);
        helper.setText(R.id.tvStoreName, item.getStoreName());
        helper.setText(R.id.tvAppointAddress, item.getAddress());
        RecyclerView rvGoods = helper.getView(R.id.rvGoods);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(new OrderItemAdapter(item.getSkus(), false));

        // bean stays null until the user first picks a delivery option for this row.
        OrderCustomerBean bean = recordArray.get(position);
        if (mUserAddressBean != null) {
            helper.setText(R.id.tvName, mUserAddressBean.getReceiverName());
            helper.setText(R.id.tvPhone, mUserAddressBean.getReceiverTel());
            helper.setText(R.id.tvAddress, fullAddress(mUserAddressBean));
        }
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        // The listener is cleared before check() so restoring a recycled row's state does not fire
        // the old listener and create or change a record.
        radioGroup.setOnCheckedChangeListener(null);
        // With no record, NO_ID clears the selection, and both detail blocks below are hidden.
        radioGroup.check(bean == null ? View.NO_ID : bean.getTakeGoodsType() == 1 ? R.id.rbMail : R.id.rbToStore);
        helper.getView(R.id.clMail).setVisibility(bean != null && bean.getTakeGoodsType() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.clAppoint).setVisibility(bean != null && bean.getTakeGoodsType() == 2 ? View.VISIBLE : View.GONE);
        // The listener captures this bind's position; its notifyItemChanged makes convert run
        // again and rebind the radio state and block visibility from the updated record.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            OrderCustomerBean record = recordArray.get(position);
            if (record == null) {
                record = new OrderCustomerBean();
                recordArray.put(position, record);
            }
            // Any id other than rbMail counts as pickup (2).
            record.setTakeGoodsType(checkedId == R.id.rbMail ? 1 : 2);
            fillAddress(record);
            notifyItemChanged(position);
        });

        TextView tvTime = helper.getView(R.id.tvAppointTime);
        tvTime.setText(bean == null ? null : bean.getStartTime());
        tvTime.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // The picker opens at the current time; the chosen hour and minute are set on today's
            // date with seconds zeroed, and the end is one hour later, so 14:30 gives 14:30:00 to
            // 15:30:00, and 23:30 gives an end of 00:30 on the next day.
            new TimePickerDialog(getContext(), (view, hour, minute) -> {
                OrderCustomerBean record = recordArray.get(position);
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                c.set(Calendar.SECOND, 0);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                record.setStartTime(format.format(c.getTime()));
                c.add(Calendar.HOUR_OF_DAY, 1);
                record.setEndTime(format.format(c.getTime()));
                tvTime.setText(record.getStartTime());
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        });
        EditText editPhone = helper.getView(R.id.editPhone);
        // A recycled view keeps the watcher from its previous bind in its tag; removing it first
        // stops setText below, and later typing, from writing into another row's record.
        if (editPhone.getTag() instanceof TextWatcher) {
            editPhone.removeTextChangedListener((TextWatcher) editPhone.getTag());
        }
        editPhone.setText(bean == null ? null : bean.getCustomerTel());
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                OrderCustomerBean record = recordArray.get(position);
                // Anything typed before a delivery option is chosen is not stored, because no
                // record exists yet.
                if (record != null) {
                    record.setCustomerTel(s.toString());
                }
            }
        };
        editPhone.setTag(watcher);
        editPhone.addTextChangedListener(watcher);
    }
}
