/*
 * Binds the merchant order detail layout to typed, final references: the layout root plus 43 views
 * found by id. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up every id in
 * one fixed order and stops at the first id it cannot find, throwing a NullPointerException that
 * names it. Otherwise it passes all references to the constructor in that same order. The fields
 * never change after construction, so a binding simply holds these views for as long as the caller
 * keeps it.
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

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

/**
 * Implements the androidx ViewBinding contract, whose one required method is getRoot; callers are
 * expected to use the static inflate and bind factories rather than the constructor.
 */
public final class ActivityMerchantOrderDetailBinding implements ViewBinding {
    /**
     * The layout's top-level view, which bind receives as its argument and casts to
     * ConstraintLayout; getRoot hands back this same reference, and it is the view a caller shows
     * or attaches.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound from the id RefundInfoTips, whose first letter is upper case unlike this field's; if
     * the layout id changes spelling or case, the R.id reference in bind must change with it or
     * the build fails.
     */
    @NonNull
    public final TextView refundInfoTips;
    @NonNull
    public final TextView applyTimeTips;
    @NonNull
    public final TextView btnAgreeRefund;
    /**
     * Field name and id are both spelled btnRefuseRebund; the layout must keep that exact id for
     * bind to find the view.
     */
    @NonNull
    public final TextView btnRefuseRebund;
    @NonNull
    public final ConstraintLayout clBottom;
    /**
     * Bound from the snake_case id cl_order_info, not from an id matching the field name; several
     * fields below work the same way, so trace a view by the R.id used in bind, not by the field
     * name.
     */
    @NonNull
    public final ConstraintLayout clOrderInfo;
    /**
     * clRefundInfo, unlike clOrderInfo, is bound from an id spelled exactly like the field.
     */
    @NonNull
    public final ConstraintLayout clRefundInfo;
    @NonNull
    public final TextView clientNameTips;
    @NonNull
    public final TextView clientPhoneTips;
    /**
     * Bound from con_order_client_info; it must be a ConstraintLayout, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout conOrderClientInfo;
    /**
     * Declared as LinearLayout, so the view with id con_status must be a LinearLayout or a
     * subclass of it, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout conStatus;
    @NonNull
    public final TextView descriptionTips;
    /**
     * Typed as plain View, so bind accepts any widget class under id line2 without a cast; the
     * same holds for lineStore, view1, view4 and view5.
     */
    @NonNull
    public final View line2;
    /**
     * Bound from id line_store.
     */
    @NonNull
    public final View lineStore;
    @NonNull
    public final TextView proofTips;
    @NonNull
    public final TextView refundMoneyTips;
    @NonNull
    public final TextView refundNumberTips;
    @NonNull
    public final TextView refundReasonTips;
    @NonNull
    public final TextView refundStatusTips;
    /**
     * rv and rvProof are two separate RecyclerViews found under distinct ids; bind sets no adapter
     * or layout manager on either, so both arrive empty and unconfigured.
     */
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView rvProof;
    /**
     * Bound from id scroll_pay and cast to the androidx NestedScrollView, so a framework
     * ScrollView under that id would fail the cast.
     */
    @NonNull
    public final NestedScrollView scrollPay;
    /**
     * TitleBar comes from the common library module; the view under R.id.titleBar must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvApplyTime;
    @NonNull
    public final TextView tvClientName;
    @NonNull
    public final TextView tvClientPhone;
    @NonNull
    public final TextView tvDescription;
    /**
     * Bound from id tv_express.
     */
    @NonNull
    public final TextView tvExpress;
    @NonNull
    public final TextView tvOrderClientInfo;
    @NonNull
    public final TextView tvOrderClientInfoTips;
    @NonNull
    public final TextView tvProof;
    @NonNull
    public final TextView tvRealPrice;
    @NonNull
    public final TextView tvRefundMoney;
    @NonNull
    public final TextView tvRefundNumber;
    @NonNull
    public final TextView tvRefundReason;
    @NonNull
    public final TextView tvRefundStatus;
    /**
     * tvStatus and tvStatusDesc come from ids tv_status and tv_status_desc; both are required even
     * if the caller leaves one of them blank.
     */
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStatusDesc;
    @NonNull
    public final TextView tvStore;
    /**
     * Bound from id tv_total_price, a different view from tvRealPrice, which comes from
     * tv_real_price.
     */
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final View view1;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;

    public ActivityMerchantOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView RefundInfoTips, @NonNull TextView applyTimeTips, @NonNull TextView btnAgreeRefund, @NonNull TextView btnRefuseRebund, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clOrderInfo, @NonNull ConstraintLayout clRefundInfo, @NonNull TextView clientNameTips, @NonNull TextView clientPhoneTips, @NonNull ConstraintLayout conOrderClientInfo, @NonNull LinearLayout conStatus, @NonNull TextView descriptionTips, @NonNull View line2, @NonNull View lineStore, @NonNull TextView proofTips, @NonNull TextView refundMoneyTips, @NonNull TextView refundNumberTips, @NonNull TextView refundReasonTips, @NonNull TextView refundStatusTips, @NonNull RecyclerView rv, @NonNull RecyclerView rvProof, @NonNull NestedScrollView scrollPay, @NonNull TitleBar titleBar, @NonNull TextView tvApplyTime, @NonNull TextView tvClientName, @NonNull TextView tvClientPhone, @NonNull TextView tvDescription, @NonNull TextView tvExpress, @NonNull TextView tvOrderClientInfo, @NonNull TextView tvOrderClientInfoTips, @NonNull TextView tvProof, @NonNull TextView tvRealPrice, @NonNull TextView tvRefundMoney, @NonNull TextView tvRefundNumber, @NonNull TextView tvRefundReason, @NonNull TextView tvRefundStatus, @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc, @NonNull TextView tvStore, @NonNull TextView tvTotalPrice, @NonNull View view1, @NonNull View view4, @NonNull View view5) {
        this.rootView = rootView;
        // The parameter is written RefundInfoTips with a capital R, matching the layout id, and is
        // stored in the lower-case field refundInfoTips.
        this.refundInfoTips = RefundInfoTips;
        this.applyTimeTips = applyTimeTips;
        this.btnAgreeRefund = btnAgreeRefund;
        this.btnRefuseRebund = btnRefuseRebund;
        this.clBottom = clBottom;
        this.clOrderInfo = clOrderInfo;
        this.clRefundInfo = clRefundInfo;
        this.clientNameTips = clientNameTips;
        this.clientPhoneTips = clientPhoneTips;
        this.conOrderClientInfo = conOrderClientInfo;
        this.conStatus = conStatus;
        this.descriptionTips = descriptionTips;
        this.line2 = line2;
        this.lineStore = lineStore;
        this.proofTips = proofTips;
        this.refundMoneyTips = refundMoneyTips;
        this.refundNumberTips = refundNumberTips;
        this.refundReasonTips = refundReasonTips;
        this.refundStatusTips = refundStatusTips;
        this.rv = rv;
        this.rvProof = rvProof;
        this.scrollPay = scrollPay;
        this.titleBar = titleBar;
        this.tvApplyTime = tvApplyTime;
        this.tvClientName = tvClientName;
        this.tvClientPhone = tvClientPhone;
        this.tvDescription = tvDescription;
        this.tvExpress = tvExpress;
        this.tvOrderClientInfo = tvOrderClientInfo;
        this.tvOrderClientInfoTips = tvOrderClientInfoTips;
        this.tvProof = tvProof;
        this.tvRealPrice = tvRealPrice;
        this.tvRefundMoney = tvRefundMoney;
        this.tvRefundNumber = tvRefundNumber;
        this.tvRefundReason = tvRefundReason;
        this.tvRefundStatus = tvRefundStatus;
        this.tvStatus = tvStatus;
        this.tvStatusDesc = tvStatusDesc;
        this.tvStore = tvStore;
        this.tvTotalPrice = tvTotalPrice;
        this.view1 = view1;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers get the concrete root
     * type without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same rootView instance on every call; nothing is created or looked up here.
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static ActivityMerchantOrderDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so layout_
        // attributes on the XML root are not applied; use the three-argument form with a parent to
        // keep them.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies the layout params used while inflating and, when attachToParent is true,
     * becomes the parent. Passing attachToParent as true with a null viewGroup fails with a
     * NullPointerException at addView.
     */
    @NonNull
    public static ActivityMerchantOrderDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false here, even when the caller asked to attach: with true,
        // LayoutInflater would return the parent instead of the inflated root, and bind would then
        // cast and search the wrong view. Attaching is done by hand in the next step.
        View inflate = layoutInflater.inflate(R.layout.activity_merchant_order_detail, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if an id is missing the exception is thrown
            // after the inflated tree is already a child of viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Use directly when a view tree from this layout already exists; the argument must be that
     * layout's root, not a parent or child of it, because the root is cast and the lookups run
     * only beneath it.
     */
    @NonNull
    public static ActivityMerchantOrderDetailBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up; it is reassigned before each lookup so
        // that, on any failure, the throw at the end reports exactly the first missing id.
        // Example: if RefundInfoTips and applyTimeTips are found but btnAgreeRefund is not, i
        // equals R.id.btnAgreeRefund when control falls out of the nest.
        int i = R.id.RefundInfoTips;
        // findChildViewById searches only the root's descendants, not the root itself, and returns
        // null when nothing matches. The cast runs before the null check, so a view of another
        // class under this id raises ClassCastException instead of the missing-view error.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.applyTimeTips;
            // Each nested level adds one more required view; any null skips every deeper level and
            // jumps to the throw, so later ids are never looked up once one is missing.
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.btnAgreeRefund;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.btnRefuseRebund;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.clBottom;
                        // clBottom must be a ConstraintLayout; a different ViewGroup under this id
                        // fails on the cast, not on the null check.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.cl_order_info;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout2 != null) {
                                i = R.id.clRefundInfo;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout3 != null) {
                                    i = R.id.client_name_tips;
                                    // The id client_name_tips maps to the field clientNameTips;
                                    // bind is the only place where the underscored ids and the
                                    // camelCase fields are paired.
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = R.id.client_phone_tips;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView6 != null) {
                                            i = R.id.con_order_client_info;
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout4 != null) {
                                                i = R.id.con_status;
                                                // The lookups run in the constructor's parameter
                                                // order, so when several ids are missing only the
                                                // earliest one in this sequence is reported; once
                                                // that one is added, the next run reports the next
                                                // one.
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout != null) {
                                                    i = R.id.descriptionTips;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView7 != null) {
                                                        i = R.id.line2;
                                                        // No cast for line2: findChildViewById already
                                                        // returns View, so any widget class is accepted.
                                                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                        if (findChildViewById != null) {
                                                            i = R.id.line_store;
                                                            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                                            if (findChildViewById2 != null) {
                                                                i = R.id.proofTips;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView8 != null) {
                                                                    i = R.id.refundMoneyTips;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView9 != null) {
                                                                        i = R.id.refundNumberTips;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView10 != null) {
                                                                            i = R.id.refundReasonTips;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView11 != null) {
                                                                                i = R.id.refundStatusTips;
                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView12 != null) {
                                                                                    i = R.id.rv;
                                                                                    // If two descendants share an id, the depth-first
                                                                                    // search returns whichever it reaches first; bind
                                                                                    // does not detect the duplicate.
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                    if (recyclerView != null) {
                                                                                        i = R.id.rvProof;
                                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                        if (recyclerView2 != null) {
                                                                                            i = R.id.scroll_pay;
                                                                                            // scroll_pay is required like every other id, even
                                                                                            // though the fields inside it are found by searching
                                                                                            // from the root, not from this scroll view.
                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                                                                            if (nestedScrollView != null) {
                                                                                                i = R.id.titleBar;
                                                                                                // The view under titleBar must be inflated as the
                                                                                                // library's TitleBar class or a subclass, otherwise
                                                                                                // the cast fails.
                                                                                                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                                                                                                if (titleBar != null) {
                                                                                                    i = R.id.tvApplyTime;
                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView13 != null) {
                                                                                                        i = R.id.tv_client_name;
                                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView14 != null) {
                                                                                                            i = R.id.tv_client_phone;
                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView15 != null) {
                                                                                                                i = R.id.tvDescription;
                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView16 != null) {
                                                                                                                    i = R.id.tv_express;
                                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView17 != null) {
                                                                                                                        i = R.id.tvOrderClientInfo;
                                                                                                                        // tvOrderClientInfo and tvOrderClientInfoTips are
                                                                                                                        // separate ids, and each is required on its own.
                                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView18 != null) {
                                                                                                                            i = R.id.tvOrderClientInfoTips;
                                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView19 != null) {
                                                                                                                                i = R.id.tvProof;
                                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView20 != null) {
                                                                                                                                    i = R.id.tv_real_price;
                                                                                                                                    // bind only locates tv_real_price and
                                                                                                                                    // tv_total_price; it neither reads nor compares
                                                                                                                                    // their text.
                                                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView21 != null) {
                                                                                                                                        i = R.id.tvRefundMoney;
                                                                                                                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textView22 != null) {
                                                                                                                                            i = R.id.tvRefundNumber;
                                                                                                                                            TextView textView23 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView23 != null) {
                                                                                                                                                i = R.id.tvRefundReason;
                                                                                                                                                TextView textView24 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (textView24 != null) {
                                                                                                                                                    i = R.id.tvRefundStatus;
                                                                                                                                                    TextView textView25 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                        i = R.id.tv_status;
                                                                                                                                                        TextView textView26 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (textView26 != null) {
                                                                                                                                                            i = R.id.tv_status_desc;
                                                                                                                                                            TextView textView27 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (textView27 != null) {
                                                                                                                                                                i = R.id.tvStore;
                                                                                                                                                                TextView textView28 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (textView28 != null) {
                                                                                                                                                                    i = R.id.tv_total_price;
                                                                                                                                                                    TextView textView29 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (textView29 != null) {
                                                                                                                                                                        i = R.id.view1;
                                                                                                                                                                        // view1, view4 and view5 are plain Views like line2
                                                                                                                                                                        // and line_store, so these lookups need no cast.
                                                                                                                                                                        View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (findChildViewById3 != null) {
                                                                                                                                                                            i = R.id.view4;
                                                                                                                                                                            View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (findChildViewById4 != null) {
                                                                                                                                                                                i = R.id.view5;
                                                                                                                                                                                View findChildViewById5 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                // Reached only when all 43 lookups have succeeded;
                                                                                                                                                                                // this is the single success exit of bind.
                                                                                                                                                                                if (findChildViewById5 != null) {
                                                                                                                                                                                    // The root itself is cast to ConstraintLayout with
                                                                                                                                                                                    // no prior check, so a root of another class throws
                                                                                                                                                                                    // ClassCastException even after every child was
                                                                                                                                                                                    // found. The argument order must match the
                                                                                                                                                                                    // constructor exactly.
                                                                                                                                                                                    return new ActivityMerchantOrderDetailBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, constraintLayout, constraintLayout2, constraintLayout3, textView5, textView6, constraintLayout4, linearLayout, textView7, findChildViewById, findChildViewById2, textView8, textView9, textView10, textView11, textView12, recyclerView, recyclerView2, nestedScrollView, titleBar, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, findChildViewById3, findChildViewById4, findChildViewById5);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup with i still set to that id; getResourceName turns it
        // into the package:type/entry form, so the message names the missing view instead of a raw
        // number. Throwing instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
