/*
 * Binds the views of the refund detail layout into one object of typed, non-null fields. Callers
 * get an instance from inflate, which builds R.layout.activity_refund_detail and passes its root
 * to bind, or from bind directly on a view that is already inflated. bind looks up each of the
 * thirty child views by id in a fixed order and constructs the binding only when every one is
 * found. The first absent id stops the lookups and is reported by name in a NullPointerException.
 * The fields are final and set once in the constructor, so a binding keeps the same view objects
 * for its lifetime.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.MultiImageView;

/**
 * View binding for the refund detail layout.
 */
public final class ActivityRefundDetailBinding implements ViewBinding {
    /**
     * The layout's root view, which bind obtains by casting the view it receives to LinearLayout;
     * getRoot hands back this same reference.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout conRefundInfo;

    @NonNull
    public final ConstraintLayout conStatus;

    /**
     * Looked up under R.id.iv_pictures, so the field name and the layout id differ; a rename on
     * either side needs the matching change in bind.
     */
    @NonNull
    public final MultiImageView pictures;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final RecyclerView rvOrders;

    @NonNull
    public final NestedScrollView scrollPay;

    @NonNull
    public final TextView tvCancelRefund;

    @NonNull
    public final TextView tvImagesDesc;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInputDetailInfo;

    @NonNull
    public final TextView tvProof;

    @NonNull
    public final TextView tvRealPayMoney;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvReasonDesc;

    @NonNull
    public final TextView tvReasonType;

    @NonNull
    public final TextView tvReasonTypeTips;

    @NonNull
    public final TextView tvRefundCode;

    @NonNull
    public final TextView tvRefundCodeDesc;

    @NonNull
    public final TextView tvRefundDesc;

    @NonNull
    public final TextView tvRefundDesc2;

    @NonNull
    public final TextView tvRefundTips;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusTime;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeDesc;

    @NonNull
    public final TextView tvTotalNum;

    /**
     * Found under R.id.view1 rather than an id spelled like the field; divider2 below likewise
     * comes from R.id.view2.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Stores each reference as given without checking it; the non-null contract is kept by bind,
     * which reaches this constructor only after all thirty lookups succeeded. Argument order
     * matters because many neighbouring parameters share a type, such as the twenty-one TextView
     * parameters, so a swap would still compile and bind the wrong view to a field.
     */
    public ActivityRefundDetailBinding(@NonNull LinearLayout root,
                                        @NonNull ConstraintLayout conRefundInfo,
                                        @NonNull ConstraintLayout conStatus,
                                        @NonNull MultiImageView pictures,
                                        @NonNull View line,
                                        @NonNull View line2,
                                        @NonNull RecyclerView rvOrders,
                                        @NonNull NestedScrollView scrollPay,
                                        @NonNull TextView tvCancelRefund,
                                        @NonNull TextView tvImagesDesc,
                                        @NonNull TextView tvInfo,
                                        @NonNull TextView tvInputDetailInfo,
                                        @NonNull TextView tvProof,
                                        @NonNull TextView tvRealPayMoney,
                                        @NonNull TextView tvReason,
                                        @NonNull TextView tvReasonDesc,
                                        @NonNull TextView tvReasonType,
                                        @NonNull TextView tvReasonTypeTips,
                                        @NonNull TextView tvRefundCode,
                                        @NonNull TextView tvRefundCodeDesc,
                                        @NonNull TextView tvRefundDesc,
                                        @NonNull TextView tvRefundDesc2,
                                        @NonNull TextView tvRefundTips,
                                        @NonNull TextView tvStatus,
                                        @NonNull TextView tvStatusTime,
                                        @NonNull TextView tvStoreName,
                                        @NonNull TextView tvTime,
                                        @NonNull TextView tvTimeDesc,
                                        @NonNull TextView tvTotalNum,
                                        @NonNull View divider1,
                                        @NonNull View divider2) {
        this.root = root;
        this.conRefundInfo = conRefundInfo;
        this.conStatus = conStatus;
        this.pictures = pictures;
        this.line = line;
        this.line2 = line2;
        this.rvOrders = rvOrders;
        this.scrollPay = scrollPay;
        this.tvCancelRefund = tvCancelRefund;
        this.tvImagesDesc = tvImagesDesc;
        this.tvInfo = tvInfo;
        this.tvInputDetailInfo = tvInputDetailInfo;
        this.tvProof = tvProof;
        this.tvRealPayMoney = tvRealPayMoney;
        this.tvReason = tvReason;
        this.tvReasonDesc = tvReasonDesc;
        this.tvReasonType = tvReasonType;
        this.tvReasonTypeTips = tvReasonTypeTips;
        this.tvRefundCode = tvRefundCode;
        this.tvRefundCodeDesc = tvRefundCodeDesc;
        this.tvRefundDesc = tvRefundDesc;
        this.tvRefundDesc2 = tvRefundDesc2;
        this.tvRefundTips = tvRefundTips;
        this.tvStatus = tvStatus;
        this.tvStatusTime = tvStatusTime;
        this.tvStoreName = tvStoreName;
        this.tvTime = tvTime;
        this.tvTimeDesc = tvTimeDesc;
        this.tvTotalNum = tvTotalNum;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    /**
     * Satisfies ViewBinding by returning the root stored by the constructor, with no lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload that inflates without a parent, so the root gets no layout parameters
     * from a container and nothing is attached.
     */
    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root to the parent when asked. The
     * parent still supplies layout parameters during inflation, and inflate keeps returning the
     * layout root rather than the parent. Passing attachToParent true with a null parent throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Checks and binds an existing view tree; rootView must be the LinearLayout root of this
     * layout, or the cast at construction throws ClassCastException after all lookups pass.
     */
    @NonNull
    public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after an early exit from the block it still
        // names the view that was not found, and the error message below reads it.
        int id;
        ConstraintLayout conRefundInfo;
        ConstraintLayout conStatus;
        MultiImageView pictures;
        View line;
        View line2;
        RecyclerView rvOrders;
        NestedScrollView scrollPay;
        TextView tvCancelRefund;
        TextView tvImagesDesc;
        TextView tvInfo;
        TextView tvInputDetailInfo;
        TextView tvProof;
        TextView tvRealPayMoney;
        TextView tvReason;
        TextView tvReasonDesc;
        TextView tvReasonType;
        TextView tvReasonTypeTips;
        TextView tvRefundCode;
        TextView tvRefundCodeDesc;
        TextView tvRefundDesc;
        TextView tvRefundDesc2;
        TextView tvRefundTips;
        TextView tvStatus;
        TextView tvStatusTime;
        TextView tvStoreName;
        TextView tvTime;
        TextView tvTimeDesc;
        TextView tvTotalNum;
        View divider1;
        View divider2;

        // Each step assigns id before searching. For example, if tvStatus is absent, the sequence
        // stops at R.id.tv_status with the earlier views already found, the exception names that
        // id, and the views after it are never searched. The order therefore decides which id is
        // reported when several are missing.
        missing: {
            id = R.id.con_refund_info;
            // ViewBindings.findChildViewById searches the children of rootView and returns null
            // when none carries the id, which is what each following null check tests.
            conRefundInfo = ViewBindings.findChildViewById(rootView, id);
            if (conRefundInfo == null) break missing;

            id = R.id.con_status;
            conStatus = ViewBindings.findChildViewById(rootView, id);
            if (conStatus == null) break missing;

            // The generic return type of findChildViewById lets the result be assigned straight to
            // MultiImageView without a cast.
            id = R.id.iv_pictures;
            pictures = ViewBindings.findChildViewById(rootView, id);
            if (pictures == null) break missing;

            id = R.id.line;
            line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) break missing;

            id = R.id.line2;
            line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) break missing;

            id = R.id.rvOrders;
            rvOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvOrders == null) break missing;

            id = R.id.scroll_pay;
            scrollPay = ViewBindings.findChildViewById(rootView, id);
            if (scrollPay == null) break missing;

            id = R.id.tv_cancel_refund;
            tvCancelRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelRefund == null) break missing;

            id = R.id.tv_images_desc;
            tvImagesDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvImagesDesc == null) break missing;

            id = R.id.tvInfo;
            tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) break missing;

            id = R.id.tv_input_detail_info;
            tvInputDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInputDetailInfo == null) break missing;

            id = R.id.tvProof;
            tvProof = ViewBindings.findChildViewById(rootView, id);
            if (tvProof == null) break missing;

            id = R.id.tvRealPayMoney;
            tvRealPayMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRealPayMoney == null) break missing;

            id = R.id.tv_reason;
            tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) break missing;

            id = R.id.tv_reason_desc;
            tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonDesc == null) break missing;

            id = R.id.tv_reason_type;
            tvReasonType = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonType == null) break missing;

            id = R.id.tv_reason_type_tips;
            tvReasonTypeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonTypeTips == null) break missing;

            id = R.id.tv_refund_code;
            tvRefundCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundCode == null) break missing;

            id = R.id.tv_refund_code_desc;
            tvRefundCodeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundCodeDesc == null) break missing;

            id = R.id.tv_refund_desc;
            tvRefundDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundDesc == null) break missing;

            id = R.id.tv_refund_desc2;
            tvRefundDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundDesc2 == null) break missing;

            id = R.id.tvRefundTips;
            tvRefundTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundTips == null) break missing;

            id = R.id.tv_status;
            tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break missing;

            id = R.id.tv_status_time;
            tvStatusTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTime == null) break missing;

            id = R.id.tv_store_name;
            tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) break missing;

            id = R.id.tv_time;
            tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) break missing;

            id = R.id.tv_time_desc;
            tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDesc == null) break missing;

            id = R.id.tvTotalNum;
            tvTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNum == null) break missing;

            // The ids view1 and view2 fill the divider1 and divider2 fields.
            id = R.id.view1;
            divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) break missing;

            id = R.id.view2;
            divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) break missing;

            // Reached only when none of the thirty checks broke out, so every argument here is
            // non-null; the lookups do not check the root's type, so the cast fails if rootView is
            // not a LinearLayout.
            return new ActivityRefundDetailBinding((LinearLayout) rootView, conRefundInfo, conStatus, pictures, line, line2, rvOrders, scrollPay, tvCancelRefund, tvImagesDesc, tvInfo, tvInputDetailInfo, tvProof, tvRealPayMoney, tvReason, tvReasonDesc, tvReasonType, tvReasonTypeTips, tvRefundCode, tvRefundCodeDesc, tvRefundDesc, tvRefundDesc2, tvRefundTips, tvStatus, tvStatusTime, tvStoreName, tvTime, tvTimeDesc, tvTotalNum, divider1, divider2);
        }

        // Only reached through a break; getResourceName turns the numeric id into its full name of
        // the form package:id/tv_status, so the message identifies the view directly.
        final String idName = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers of inflate and bind never receive
        // a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
