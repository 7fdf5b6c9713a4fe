/*
 * Wraps the activity_portb_appoint layout, whose root must be a ConstraintLayout, in one object
 * holding a typed reference to each required child: the pay button, agreement check box, text
 * inputs, divider views, image list, scroll view, title bar and many text labels. Callers get an
 * instance only through inflate or bind; inflate builds the view tree and passes its root to bind.
 * bind looks up every child by ID in one fixed order, stops at the first one that is missing, and
 * throws with that ID's resource name. When all are found, it passes them to the constructor in
 * the same order as its parameter list.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_base.view.ClearEditText;
import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

/**
 * All fields are public and final, and each is set exactly once in the constructor, so code that
 * reads them can rely on the references not changing for the life of this binding.
 */
public final class ActivityPortbAppointBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts the view it receives to ConstraintLayout, so
     * a layout with any other root type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.btnPayNow; the local in bind is typed Button, so a view of another class
     * under that ID fails the cast at assignment.
     */
    @NonNull
    public final Button btnPayNow;

    /**
     * Bound from R.id.ck_agreement, so the field name does not match the ID; renaming the field
     * does not change which view is looked up.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    /**
     * The three ConstraintLayout fields are containers inside the root; they are matched by their
     * own IDs, not by their position in the tree.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final ConstraintLayout clDetailTips;

    /**
     * Filled from the view with ID R.id.editAppointNumber1 through the constructor parameter
     * editAppointNumber1, so this field alone among the ClearEditText inputs has a name unlike its
     * ID.
     */
    @NonNull
    public final ClearEditText appointNumber1Input;

    /**
     * These remaining ClearEditText fields each share their name with their resource ID and
     * constructor parameter.
     */
    @NonNull
    public final ClearEditText editAppointNumber2;

    @NonNull
    public final ClearEditText editAppointNumber3;

    @NonNull
    public final ClearEditText editAppointNumber4;

    @NonNull
    public final ClearEditText editEnterPriseName;

    @NonNull
    public final ClearEditText editPeopleName;

    @NonNull
    public final ClearEditText editPhone;

    @NonNull
    public final ClearEditText editVerifiCode;

    @NonNull
    public final AppCompatImageView imgClear;

    /**
     * The seven line fields are typed as plain View, so any view class under those IDs is
     * accepted; no narrower cast is applied.
     */
    @NonNull
    public final View lineFive;

    @NonNull
    public final View lineFour;

    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineSeven;

    @NonNull
    public final View lineSix;

    @NonNull
    public final View lineThree;

    @NonNull
    public final View lineTwo;

    /**
     * Bound from R.id.rv_images, whose underscore form differs from the field name.
     */
    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final ScrollView scrollView;

    /**
     * TitleBar comes from the project's common library; like the other fields it is only required
     * to exist under its ID.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAmountDetailTips;

    @NonNull
    public final TextView tvAppointInfoTips;

    @NonNull
    public final TextView tvAppointNumber1;

    @NonNull
    public final TextView tvAppointNumber2;

    @NonNull
    public final TextView tvAppointNumber3;

    @NonNull
    public final TextView tvAppointNumber4;

    @NonNull
    public final TextView tvBusinessLicenseTips;

    @NonNull
    public final TextView tvCheckDetail;

    @NonNull
    public final TextView tvConfirmDiscount;

    @NonNull
    public final TextView tvConfirmProductName1;

    @NonNull
    public final TextView tvConfirmProductName2;

    @NonNull
    public final TextView tvConfirmProductName3;

    @NonNull
    public final TextView tvConfirmServicePrice;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvDiscountTotal;

    @NonNull
    public final TextView tvEnterPriseInfo;

    @NonNull
    public final TextView tvEnterPriseNameTips;

    /**
     * Holds the view found under R.id.tvGetCode, passed in as constructor parameter tvGetCode; the
     * field name keeps neither the tv prefix nor the ID's form.
     */
    @NonNull
    public final TextView getCode;

    @NonNull
    public final TextView tvPeopleNameTips;

    @NonNull
    public final TextView tvPhoneTips;

    @NonNull
    public final TextView tvPurchaseInstruction;

    @NonNull
    public final TextView tvServicePrice;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvToatalMoney;

    @NonNull
    public final TextView tvTotalDiscount;

    /**
     * Holds the view found under R.id.tvTotalNum through parameter tvTotalNum, another field whose
     * name differs from its ID.
     */
    @NonNull
    public final TextView totalNum;

    @NonNull
    public final TextView tvTotalPrice1;

    @NonNull
    public final TextView tvTotalPrice2;

    @NonNull
    public final TextView tvTotalPrice3;

    @NonNull
    public final TextView tvVerifiCodeTips;

    @NonNull
    public final TextView tvWarningTips;

    /**
     * The last field in declaration, constructor and lookup order; the three lists match position
     * by position.
     */
    @NonNull
    public final TextView uploadImgTips;

    /**
     * The parameters are positional: bind passes its locals in exactly this order, and because
     * most parameters share a type, swapping two TextView or ClearEditText parameters would
     * compile yet store a view in the wrong field.
     */
    public ActivityPortbAppointBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPayNow,
            @NonNull CheckBox agreementCheckBox, @NonNull ConstraintLayout clBottom,
            @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clDetailTips,
            @NonNull ClearEditText editAppointNumber1, @NonNull ClearEditText editAppointNumber2,
            @NonNull ClearEditText editAppointNumber3, @NonNull ClearEditText editAppointNumber4,
            @NonNull ClearEditText editEnterPriseName, @NonNull ClearEditText editPeopleName,
            @NonNull ClearEditText editPhone, @NonNull ClearEditText editVerifiCode,
            @NonNull AppCompatImageView imgClear, @NonNull View lineFive, @NonNull View lineFour,
            @NonNull View lineOne, @NonNull View lineSeven, @NonNull View lineSix,
            @NonNull View lineThree, @NonNull View lineTwo, @NonNull RecyclerView rvImages,
            @NonNull ScrollView scrollView, @NonNull TitleBar titleBar,
            @NonNull TextView tvAmountDetailTips, @NonNull TextView tvAppointInfoTips,
            @NonNull TextView tvAppointNumber1, @NonNull TextView tvAppointNumber2,
            @NonNull TextView tvAppointNumber3, @NonNull TextView tvAppointNumber4,
            @NonNull TextView tvBusinessLicenseTips, @NonNull TextView tvCheckDetail,
            @NonNull TextView tvConfirmDiscount, @NonNull TextView tvConfirmProductName1,
            @NonNull TextView tvConfirmProductName2, @NonNull TextView tvConfirmProductName3,
            @NonNull TextView tvConfirmServicePrice, @NonNull TextView tvDiscountPrice,
            @NonNull TextView tvDiscountTotal, @NonNull TextView tvEnterPriseInfo,
            @NonNull TextView tvEnterPriseNameTips, @NonNull TextView tvGetCode,
            @NonNull TextView tvPeopleNameTips, @NonNull TextView tvPhoneTips,
            @NonNull TextView tvPurchaseInstruction, @NonNull TextView tvServicePrice,
            @NonNull TextView tvTips, @NonNull TextView tvToatalMoney,
            @NonNull TextView tvTotalDiscount, @NonNull TextView tvTotalNum,
            @NonNull TextView tvTotalPrice1, @NonNull TextView tvTotalPrice2,
            @NonNull TextView tvTotalPrice3, @NonNull TextView tvVerifiCodeTips,
            @NonNull TextView tvWarningTips, @NonNull TextView uploadImgTips) {
        // The constructor performs no null checks of its own; the NonNull guarantee holds because
        // bind refuses to call it while any lookup returned null.
        this.rootView = rootView;
        this.btnPayNow = btnPayNow;
        this.agreementCheckBox = agreementCheckBox;
        this.clBottom = clBottom;
        this.clDetail = clDetail;
        this.clDetailTips = clDetailTips;
        // The parameter editAppointNumber1 is stored in appointNumber1Input, the only
        // ClearEditText assignment whose names differ.
        this.appointNumber1Input = editAppointNumber1;
        this.editAppointNumber2 = editAppointNumber2;
        this.editAppointNumber3 = editAppointNumber3;
        this.editAppointNumber4 = editAppointNumber4;
        this.editEnterPriseName = editEnterPriseName;
        this.editPeopleName = editPeopleName;
        this.editPhone = editPhone;
        this.editVerifiCode = editVerifiCode;
        this.imgClear = imgClear;
        this.lineFive = lineFive;
        this.lineFour = lineFour;
        this.lineOne = lineOne;
        this.lineSeven = lineSeven;
        this.lineSix = lineSix;
        this.lineThree = lineThree;
        this.lineTwo = lineTwo;
        this.rvImages = rvImages;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvAmountDetailTips = tvAmountDetailTips;
        this.tvAppointInfoTips = tvAppointInfoTips;
        this.tvAppointNumber1 = tvAppointNumber1;
        this.tvAppointNumber2 = tvAppointNumber2;
        this.tvAppointNumber3 = tvAppointNumber3;
        this.tvAppointNumber4 = tvAppointNumber4;
        this.tvBusinessLicenseTips = tvBusinessLicenseTips;
        this.tvCheckDetail = tvCheckDetail;
        this.tvConfirmDiscount = tvConfirmDiscount;
        this.tvConfirmProductName1 = tvConfirmProductName1;
        this.tvConfirmProductName2 = tvConfirmProductName2;
        this.tvConfirmProductName3 = tvConfirmProductName3;
        this.tvConfirmServicePrice = tvConfirmServicePrice;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountTotal = tvDiscountTotal;
        this.tvEnterPriseInfo = tvEnterPriseInfo;
        this.tvEnterPriseNameTips = tvEnterPriseNameTips;
        // The parameter tvGetCode is stored in the field getCode.
        this.getCode = tvGetCode;
        this.tvPeopleNameTips = tvPeopleNameTips;
        this.tvPhoneTips = tvPhoneTips;
        this.tvPurchaseInstruction = tvPurchaseInstruction;
        this.tvServicePrice = tvServicePrice;
        this.tvTips = tvTips;
        this.tvToatalMoney = tvToatalMoney;
        this.tvTotalDiscount = tvTotalDiscount;
        // The parameter tvTotalNum is stored in the field totalNum.
        this.totalNum = tvTotalNum;
        this.tvTotalPrice1 = tvTotalPrice1;
        this.tvTotalPrice2 = tvTotalPrice2;
        this.tvTotalPrice3 = tvTotalPrice3;
        this.tvVerifiCodeTips = tvVerifiCodeTips;
        this.tvWarningTips = tvWarningTips;
        this.uploadImgTips = uploadImgTips;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers get the root's real class
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching, for example when the result is passed to
     * an activity's setContentView.
     */
    @NonNull
    public static ActivityPortbAppointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build the root's layout parameters for that parent type;
     * attachToParent only controls whether the root is then added to it.
     */
    @NonNull
    public static ActivityPortbAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step because an inflater asked to attach would return the
        // parent, not the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_portb_appoint, parent, false);
        // With attachToParent true, a null parent causes a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind always runs after any addView, so a missing ID is reported even though the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Also usable on its own with a root view that has already been inflated, such as a content
     * view set elsewhere.
     */
    @NonNull
    public static ActivityPortbAppointBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its ID in id and breaks out on null, so the code after the
        // block always sees the ID of the first missing view.
        missingId: {
            // Lookups run in a fixed order starting with btnPayNow; if both it and a later view
            // were missing, only btnPayNow's ID would be reported.
            id = R.id.btnPayNow;
            Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
            if (btnPayNow == null) {
                break missingId;
            }

            // The check box is looked up under R.id.ck_agreement and kept in the local
            // agreementCheckBox, which is passed on as the constructor's agreementCheckBox
            // parameter.
            id = R.id.ck_agreement;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.clBottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.clDetail;
            ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.clDetailTips;
            ConstraintLayout clDetailTips = ViewBindings.findChildViewById(rootView, id);
            if (clDetailTips == null) {
                break missingId;
            }

            // The local keeps the ID's name; it reaches the field appointNumber1Input only through
            // its position in the constructor call.
            id = R.id.editAppointNumber1;
            ClearEditText editAppointNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (editAppointNumber1 == null) {
                break missingId;
            }

            id = R.id.editAppointNumber2;
            ClearEditText editAppointNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (editAppointNumber2 == null) {
                break missingId;
            }

            id = R.id.editAppointNumber3;
            ClearEditText editAppointNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (editAppointNumber3 == null) {
                break missingId;
            }

            id = R.id.editAppointNumber4;
            ClearEditText editAppointNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (editAppointNumber4 == null) {
                break missingId;
            }

            id = R.id.editEnterPriseName;
            ClearEditText editEnterPriseName = ViewBindings.findChildViewById(rootView, id);
            if (editEnterPriseName == null) {
                break missingId;
            }

            id = R.id.editPeopleName;
            ClearEditText editPeopleName = ViewBindings.findChildViewById(rootView, id);
            if (editPeopleName == null) {
                break missingId;
            }

            id = R.id.editPhone;
            ClearEditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.editVerifiCode;
            ClearEditText editVerifiCode = ViewBindings.findChildViewById(rootView, id);
            if (editVerifiCode == null) {
                break missingId;
            }

            // The local is typed AppCompatImageView, so the found view must be that class or a
            // subclass to pass the cast.
            id = R.id.imgClear;
            AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            // Locals typed as View accept any view, so these line lookups fail only when the ID is
            // absent, never on type.
            id = R.id.lineFive;
            View lineFive = ViewBindings.findChildViewById(rootView, id);
            if (lineFive == null) {
                break missingId;
            }

            id = R.id.lineFour;
            View lineFour = ViewBindings.findChildViewById(rootView, id);
            if (lineFour == null) {
                break missingId;
            }

            id = R.id.lineOne;
            View lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.lineSeven;
            View lineSeven = ViewBindings.findChildViewById(rootView, id);
            if (lineSeven == null) {
                break missingId;
            }

            id = R.id.lineSix;
            View lineSix = ViewBindings.findChildViewById(rootView, id);
            if (lineSix == null) {
                break missingId;
            }

            id = R.id.lineThree;
            View lineThree = ViewBindings.findChildViewById(rootView, id);
            if (lineThree == null) {
                break missingId;
            }

            id = R.id.lineTwo;
            View lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            // Looked up by R.id.rv_images, with the local named rvImages.
            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // R.id.titleBar is also used by the pay-success binding; each bind searches only below
            // the root it is given, so the two layouts do not interfere.
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAmountDetailTips;
            TextView tvAmountDetailTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountDetailTips == null) {
                break missingId;
            }

            id = R.id.tvAppointInfoTips;
            TextView tvAppointInfoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointInfoTips == null) {
                break missingId;
            }

            id = R.id.tvAppointNumber1;
            TextView tvAppointNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointNumber1 == null) {
                break missingId;
            }

            id = R.id.tvAppointNumber2;
            TextView tvAppointNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointNumber2 == null) {
                break missingId;
            }

            id = R.id.tvAppointNumber3;
            TextView tvAppointNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointNumber3 == null) {
                break missingId;
            }

            id = R.id.tvAppointNumber4;
            TextView tvAppointNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointNumber4 == null) {
                break missingId;
            }

            id = R.id.tvBusinessLicenseTips;
            TextView tvBusinessLicenseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessLicenseTips == null) {
                break missingId;
            }

            id = R.id.tvCheckDetail;
            TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckDetail == null) {
                break missingId;
            }

            id = R.id.tvConfirmDiscount;
            TextView tvConfirmDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmDiscount == null) {
                break missingId;
            }

            id = R.id.tvConfirmProductName1;
            TextView tvConfirmProductName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmProductName1 == null) {
                break missingId;
            }

            id = R.id.tvConfirmProductName2;
            TextView tvConfirmProductName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmProductName2 == null) {
                break missingId;
            }

            id = R.id.tvConfirmProductName3;
            TextView tvConfirmProductName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmProductName3 == null) {
                break missingId;
            }

            id = R.id.tvConfirmServicePrice;
            TextView tvConfirmServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmServicePrice == null) {
                break missingId;
            }

            id = R.id.tvDiscountPrice;
            TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tvDiscountTotal;
            TextView tvDiscountTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTotal == null) {
                break missingId;
            }

            id = R.id.tvEnterPriseInfo;
            TextView tvEnterPriseInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterPriseInfo == null) {
                break missingId;
            }

            id = R.id.tvEnterPriseNameTips;
            TextView tvEnterPriseNameTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterPriseNameTips == null) {
                break missingId;
            }

            // The local tvGetCode carries the view to the constructor, which stores it in the
            // field getCode.
            id = R.id.tvGetCode;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvPeopleNameTips;
            TextView tvPeopleNameTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleNameTips == null) {
                break missingId;
            }

            id = R.id.tvPhoneTips;
            TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTips == null) {
                break missingId;
            }

            id = R.id.tvPurchaseInstruction;
            TextView tvPurchaseInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseInstruction == null) {
                break missingId;
            }

            id = R.id.tvServicePrice;
            TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePrice == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvToatalMoney;
            TextView tvToatalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvToatalMoney == null) {
                break missingId;
            }

            id = R.id.tvTotalDiscount;
            TextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDiscount == null) {
                break missingId;
            }

            // The local tvTotalNum ends up in the field totalNum.
            id = R.id.tvTotalNum;
            TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNum == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice1;
            TextView tvTotalPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice1 == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice2;
            TextView tvTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice2 == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice3;
            TextView tvTotalPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice3 == null) {
                break missingId;
            }

            id = R.id.tvVerifiCodeTips;
            TextView tvVerifiCodeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifiCodeTips == null) {
                break missingId;
            }

            id = R.id.tvWarningTips;
            TextView tvWarningTips = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningTips == null) {
                break missingId;
            }

            // The last required lookup; reaching the return below means every earlier lookup also
            // found its view.
            id = R.id.uploadImgTips;
            TextView uploadImgTips = ViewBindings.findChildViewById(rootView, id);
            if (uploadImgTips == null) {
                break missingId;
            }

            // The argument order here mirrors the constructor's parameter list; adding a view
            // means changing the field, the constructor and this call at the same position.
            return new ActivityPortbAppointBinding((ConstraintLayout) rootView, btnPayNow,
                    agreementCheckBox, clBottom, clDetail, clDetailTips, editAppointNumber1,
                    editAppointNumber2, editAppointNumber3, editAppointNumber4, editEnterPriseName,
                    editPeopleName, editPhone, editVerifiCode, imgClear, lineFive, lineFour,
                    lineOne, lineSeven, lineSix, lineThree, lineTwo, rvImages, scrollView, titleBar,
                    tvAmountDetailTips, tvAppointInfoTips, tvAppointNumber1, tvAppointNumber2,
                    tvAppointNumber3, tvAppointNumber4, tvBusinessLicenseTips, tvCheckDetail,
                    tvConfirmDiscount, tvConfirmProductName1, tvConfirmProductName2,
                    tvConfirmProductName3, tvConfirmServicePrice, tvDiscountPrice, tvDiscountTotal,
                    tvEnterPriseInfo, tvEnterPriseNameTips, tvGetCode, tvPeopleNameTips,
                    tvPhoneTips, tvPurchaseInstruction, tvServicePrice, tvTips, tvToatalMoney,
                    tvTotalDiscount, tvTotalNum, tvTotalPrice1, tvTotalPrice2, tvTotalPrice3,
                    tvVerifiCodeTips, tvWarningTips, uploadImgTips);
        }
        // getResourceName turns the numeric ID into a readable name; for example, if tvTips is the
        // first missing view, the message ends with a name of the form package:id/tvTips.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so the public inflate and
        // bind methods never return null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
