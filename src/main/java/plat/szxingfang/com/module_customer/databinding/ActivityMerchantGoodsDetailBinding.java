/*
 * Binds the views of the merchant goods detail layout to typed, final fields so that callers never
 * look views up by id themselves. Callers either call inflate, which builds the view tree from
 * R.layout.activity_merchant_goods_detail and hands it to bind, or call bind directly on a tree
 * they already have. bind resolves each child id in a fixed order and passes the results to the
 * constructor, which only stores them. If any child is absent, no binding is created and a
 * NullPointerException naming that id's resource is thrown, so an instance exists only when every
 * field is non-null.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

/**
 * An instance is only obtained through bind, which creates it only after every lookup succeeded,
 * so each field is non-null for the object's whole life.
 */
public final class ActivityMerchantGoodsDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is the view an
   * activity would set as its content.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView commoditySpecifyTips;

  @NonNull
  public final TextView masterImageUpload;

  @NonNull
  public final TextView specifyDetailTips;

  /**
   * Resolved from id cl3DModel; the field name and the id differ, so search for the id when
   * editing the layout.
   */
  @NonNull
  public final ConstraintLayout model3dLayout;

  @NonNull
  public final ConstraintLayout commoditySpecifyLayout;

  @NonNull
  public final ConstraintLayout commoditySpecifyDetailLayout;

  @NonNull
  public final ConstraintLayout goodsInfoLayout;

  @NonNull
  public final ConstraintLayout goodsSpecificationLayout;

  @NonNull
  public final ConstraintLayout mainPicUploadLayout;

  @NonNull
  public final ConstraintLayout picDescriptionLayout;

  @NonNull
  public final ConstraintLayout textDescriptionLayout;

  /**
   * Resolved from id content_frame; as a FragmentContainerView it is where fragments can be placed
   * inside this screen.
   */
  @NonNull
  public final FragmentContainerView contentFrame;

  /**
   * Resolved from id descriptEmpty, not to be confused with emptyText, which comes from tv_empty.
   */
  @NonNull
  public final TextView descriptEmptyText;

  @NonNull
  public final TextView gemstoneTypeTips;

  /**
   * Resolved from id goodsInfo.
   */
  @NonNull
  public final TextView goodsInfoText;

  @NonNull
  public final TextView goodsNameTips;

  /**
   * Resolved from id goodsType; its label counterpart is goodsTypeTips.
   */
  @NonNull
  public final TextView goodsTypeText;

  @NonNull
  public final TextView goodsTypeTips;

  @NonNull
  public final AppCompatImageView imgTips;

  @NonNull
  public final TextView jewelryStyleTips;

  /**
   * Resolved from id llEmptyModel; unlike the other containers it is a LinearLayout, so changing
   * its tag in the layout requires changing this type.
   */
  @NonNull
  public final LinearLayout emptyModelLayout;

  @NonNull
  public final TextView materialTips;

  @NonNull
  public final TextView referencePriceTips;

  /**
   * Resolved from id rvDescripe.
   */
  @NonNull
  public final RecyclerView descriptList;

  /**
   * Resolved from id rvMainImg.
   */
  @NonNull
  public final RecyclerView mainImgList;

  @NonNull
  public final TextView specificationText;

  @NonNull
  public final TextView storeTips;

  /**
   * Resolved from id thirdDModel.
   */
  @NonNull
  public final TextView thirdDModelText;

  /**
   * Resolved from id titleBar; the same id is also bound by the goods manager binding, which is
   * harmless because each lookup is limited to its own root.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView accessoryCostText;

  @NonNull
  public final TextView accessoryCostTips;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView brandTips;

  /**
   * Resolved from id tvDescripe; descripTips comes from tvDescripeTips and descriptionTips from
   * tvDescriptiontips, three near-identical names that map to distinct views.
   */
  @NonNull
  public final TextView descripText;

  @NonNull
  public final TextView descripTips;

  @NonNull
  public final TextView descriptionTips;

  /**
   * Resolved from id tv_empty, the one snake_case id among the tv-prefixed text views.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView gemstoneTypeText;

  @NonNull
  public final TextView goodsIdsText;

  @NonNull
  public final TextView goodsIdsTips;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView jewelryStyleText;

  @NonNull
  public final TextView materialText;

  @NonNull
  public final TextView pricingMethodText;

  @NonNull
  public final TextView pricingMethodTips;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView realPriceTips;

  @NonNull
  public final TextView referencePriceText;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView titleText;

  /**
   * separator1 through separator6 are resolved from ids view1 through view6 respectively.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  /**
   * Stores each argument without checking it; because dozens of parameters share the type
   * TextView, swapping two of them in a call still compiles but binds the wrong views, so the
   * argument order in bind must match this list exactly.
   */
  public ActivityMerchantGoodsDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView commoditySpecifyTips, @NonNull TextView masterImageUpload,
      @NonNull TextView specifyDetailTips, @NonNull ConstraintLayout model3dLayout,
      @NonNull ConstraintLayout commoditySpecifyLayout,
      @NonNull ConstraintLayout commoditySpecifyDetailLayout,
      @NonNull ConstraintLayout goodsInfoLayout,
      @NonNull ConstraintLayout goodsSpecificationLayout,
      @NonNull ConstraintLayout mainPicUploadLayout,
      @NonNull ConstraintLayout picDescriptionLayout,
      @NonNull ConstraintLayout textDescriptionLayout,
      @NonNull FragmentContainerView contentFrame, @NonNull TextView descriptEmptyText,
      @NonNull TextView gemstoneTypeTips, @NonNull TextView goodsInfoText,
      @NonNull TextView goodsNameTips, @NonNull TextView goodsTypeText,
      @NonNull TextView goodsTypeTips, @NonNull AppCompatImageView imgTips,
      @NonNull TextView jewelryStyleTips, @NonNull LinearLayout emptyModelLayout,
      @NonNull TextView materialTips, @NonNull TextView referencePriceTips,
      @NonNull RecyclerView descriptList, @NonNull RecyclerView mainImgList,
      @NonNull TextView specificationText, @NonNull TextView storeTips,
      @NonNull TextView thirdDModelText, @NonNull TitleBar titleBar,
      @NonNull TextView accessoryCostText, @NonNull TextView accessoryCostTips,
      @NonNull TextView brandText, @NonNull TextView brandTips, @NonNull TextView descripText,
      @NonNull TextView descripTips, @NonNull TextView descriptionTips, @NonNull TextView emptyText,
      @NonNull TextView gemstoneTypeText, @NonNull TextView goodsIdsText,
      @NonNull TextView goodsIdsTips, @NonNull TextView goodsNameText,
      @NonNull TextView jewelryStyleText, @NonNull TextView materialText,
      @NonNull TextView pricingMethodText, @NonNull TextView pricingMethodTips,
      @NonNull TextView realPriceText, @NonNull TextView realPriceTips,
      @NonNull TextView referencePriceText, @NonNull TextView storeText,
      @NonNull TextView titleText, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5,
      @NonNull View separator6) {
    this.rootLayout = rootLayout;
    this.commoditySpecifyTips = commoditySpecifyTips;
    this.masterImageUpload = masterImageUpload;
    this.specifyDetailTips = specifyDetailTips;
    this.model3dLayout = model3dLayout;
    this.commoditySpecifyLayout = commoditySpecifyLayout;
    this.commoditySpecifyDetailLayout = commoditySpecifyDetailLayout;
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsSpecificationLayout = goodsSpecificationLayout;
    this.mainPicUploadLayout = mainPicUploadLayout;
    this.picDescriptionLayout = picDescriptionLayout;
    this.textDescriptionLayout = textDescriptionLayout;
    this.contentFrame = contentFrame;
    this.descriptEmptyText = descriptEmptyText;
    this.gemstoneTypeTips = gemstoneTypeTips;
    this.goodsInfoText = goodsInfoText;
    this.goodsNameTips = goodsNameTips;
    this.goodsTypeText = goodsTypeText;
    this.goodsTypeTips = goodsTypeTips;
    this.imgTips = imgTips;
    this.jewelryStyleTips = jewelryStyleTips;
    this.emptyModelLayout = emptyModelLayout;
    this.materialTips = materialTips;
    this.referencePriceTips = referencePriceTips;
    this.descriptList = descriptList;
    this.mainImgList = mainImgList;
    this.specificationText = specificationText;
    this.storeTips = storeTips;
    this.thirdDModelText = thirdDModelText;
    this.titleBar = titleBar;
    this.accessoryCostText = accessoryCostText;
    this.accessoryCostTips = accessoryCostTips;
    this.brandText = brandText;
    this.brandTips = brandTips;
    this.descripText = descripText;
    this.descripTips = descripTips;
    this.descriptionTips = descriptionTips;
    this.emptyText = emptyText;
    this.gemstoneTypeText = gemstoneTypeText;
    this.goodsIdsText = goodsIdsText;
    this.goodsIdsTips = goodsIdsTips;
    this.goodsNameText = goodsNameText;
    this.jewelryStyleText = jewelryStyleText;
    this.materialText = materialText;
    this.pricingMethodText = pricingMethodText;
    this.pricingMethodTips = pricingMethodTips;
    this.realPriceText = realPriceText;
    this.realPriceTips = realPriceTips;
    this.referencePriceText = referencePriceText;
    this.storeText = storeText;
    this.titleText = titleText;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
  }

  /**
   * Returns the same rootLayout reference each time; no new view is created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMerchantGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params, while attachment is
    // always left off here and done by hand below.
    View root = inflater.inflate(R.layout.activity_merchant_goods_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone checks nothing about the ids; bind is where a layout lacking a required view
    // is detected.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast at the end;
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static ActivityMerchantGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Each lookup records its id before searching, so after a break the variable id holds exactly
    // the id that was not found.
    missingId: {
      // Lookups run in this fixed order; if both tvBrand and view3 were absent, the error would
      // name tvBrand because it is checked first.
      id = R.id.CommoditySpecifyTips;
      TextView commoditySpecifyTips = ViewBindings.findChildViewById(rootView, id);
      if (commoditySpecifyTips == null) {
        break missingId;
      }

      id = R.id.MasterImageUpload;
      TextView masterImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (masterImageUpload == null) {
        break missingId;
      }

      id = R.id.SpecifyDetailTips;
      TextView specifyDetailTips = ViewBindings.findChildViewById(rootView, id);
      if (specifyDetailTips == null) {
        break missingId;
      }

      id = R.id.cl3DModel;
      ConstraintLayout model3dLayout = ViewBindings.findChildViewById(rootView, id);
      if (model3dLayout == null) {
        break missingId;
      }

      id = R.id.clCommoditySpecify;
      ConstraintLayout commoditySpecifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commoditySpecifyLayout == null) {
        break missingId;
      }

      id = R.id.clCommoditySpecifyDetail;
      ConstraintLayout commoditySpecifyDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (commoditySpecifyDetailLayout == null) {
        break missingId;
      }

      id = R.id.clGoodsInfo;
      ConstraintLayout goodsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLayout == null) {
        break missingId;
      }

      id = R.id.clGoodsSpecification;
      ConstraintLayout goodsSpecificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecificationLayout == null) {
        break missingId;
      }

      id = R.id.clMainPicUpload;
      ConstraintLayout mainPicUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPicUploadLayout == null) {
        break missingId;
      }

      id = R.id.clPicDescription;
      ConstraintLayout picDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (picDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.clTextDescription;
      ConstraintLayout textDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.descriptEmpty;
      TextView descriptEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (descriptEmptyText == null) {
        break missingId;
      }

      id = R.id.gemstoneTypeTips;
      TextView gemstoneTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (gemstoneTypeTips == null) {
        break missingId;
      }

      id = R.id.goodsInfo;
      TextView goodsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoText == null) {
        break missingId;
      }

      id = R.id.goodsNameTips;
      TextView goodsNameTips = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTips == null) {
        break missingId;
      }

      id = R.id.goodsType;
      TextView goodsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeText == null) {
        break missingId;
      }

      id = R.id.goodsTypeTips;
      TextView goodsTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeTips == null) {
        break missingId;
      }

      id = R.id.imgTips;
      AppCompatImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.jewelryStyleTips;
      TextView jewelryStyleTips = ViewBindings.findChildViewById(rootView, id);
      if (jewelryStyleTips == null) {
        break missingId;
      }

      id = R.id.llEmptyModel;
      LinearLayout emptyModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyModelLayout == null) {
        break missingId;
      }

      id = R.id.materialTips;
      TextView materialTips = ViewBindings.findChildViewById(rootView, id);
      if (materialTips == null) {
        break missingId;
      }

      id = R.id.referencePriceTips;
      TextView referencePriceTips = ViewBindings.findChildViewById(rootView, id);
      if (referencePriceTips == null) {
        break missingId;
      }

      id = R.id.rvDescripe;
      RecyclerView descriptList = ViewBindings.findChildViewById(rootView, id);
      if (descriptList == null) {
        break missingId;
      }

      id = R.id.rvMainImg;
      RecyclerView mainImgList = ViewBindings.findChildViewById(rootView, id);
      if (mainImgList == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specificationText = ViewBindings.findChildViewById(rootView, id);
      if (specificationText == null) {
        break missingId;
      }

      id = R.id.storeTips;
      TextView storeTips = ViewBindings.findChildViewById(rootView, id);
      if (storeTips == null) {
        break missingId;
      }

      id = R.id.thirdDModel;
      TextView thirdDModelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdDModelText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccessoryCost;
      TextView accessoryCostText = ViewBindings.findChildViewById(rootView, id);
      if (accessoryCostText == null) {
        break missingId;
      }

      id = R.id.tvAccessoryCostTips;
      TextView accessoryCostTips = ViewBindings.findChildViewById(rootView, id);
      if (accessoryCostTips == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.tvBrandTips;
      TextView brandTips = ViewBindings.findChildViewById(rootView, id);
      if (brandTips == null) {
        break missingId;
      }

      id = R.id.tvDescripe;
      TextView descripText = ViewBindings.findChildViewById(rootView, id);
      if (descripText == null) {
        break missingId;
      }

      id = R.id.tvDescripeTips;
      TextView descripTips = ViewBindings.findChildViewById(rootView, id);
      if (descripTips == null) {
        break missingId;
      }

      id = R.id.tvDescriptiontips;
      TextView descriptionTips = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTips == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvGemstoneType;
      TextView gemstoneTypeText = ViewBindings.findChildViewById(rootView, id);
      if (gemstoneTypeText == null) {
        break missingId;
      }

      id = R.id.tvGoodsIds;
      TextView goodsIdsText = ViewBindings.findChildViewById(rootView, id);
      if (goodsIdsText == null) {
        break missingId;
      }

      id = R.id.tvGoodsIdsTips;
      TextView goodsIdsTips = ViewBindings.findChildViewById(rootView, id);
      if (goodsIdsTips == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tvJewelryStyle;
      TextView jewelryStyleText = ViewBindings.findChildViewById(rootView, id);
      if (jewelryStyleText == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView materialText = ViewBindings.findChildViewById(rootView, id);
      if (materialText == null) {
        break missingId;
      }

      id = R.id.tvPricingMethod;
      TextView pricingMethodText = ViewBindings.findChildViewById(rootView, id);
      if (pricingMethodText == null) {
        break missingId;
      }

      id = R.id.tvPricingMethodTips;
      TextView pricingMethodTips = ViewBindings.findChildViewById(rootView, id);
      if (pricingMethodTips == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView realPriceText = ViewBindings.findChildViewById(rootView, id);
      if (realPriceText == null) {
        break missingId;
      }

      id = R.id.tvRealPriceTips;
      TextView realPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (realPriceTips == null) {
        break missingId;
      }

      id = R.id.tvReferencePrice;
      TextView referencePriceText = ViewBindings.findChildViewById(rootView, id);
      if (referencePriceText == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView storeText = ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityMerchantGoodsDetailBinding((ConstraintLayout) rootView,
          commoditySpecifyTips, masterImageUpload, specifyDetailTips, model3dLayout,
          commoditySpecifyLayout, commoditySpecifyDetailLayout, goodsInfoLayout,
          goodsSpecificationLayout, mainPicUploadLayout, picDescriptionLayout,
          textDescriptionLayout, contentFrame, descriptEmptyText, gemstoneTypeTips, goodsInfoText,
          goodsNameTips, goodsTypeText, goodsTypeTips, imgTips, jewelryStyleTips, emptyModelLayout,
          materialTips, referencePriceTips, descriptList, mainImgList, specificationText,
          storeTips, thirdDModelText, titleBar, accessoryCostText, accessoryCostTips, brandText,
          brandTips, descripText, descripTips, descriptionTips, emptyText, gemstoneTypeText,
          goodsIdsText, goodsIdsTips, goodsNameText, jewelryStyleText, materialText,
          pricingMethodText, pricingMethodTips, realPriceText, realPriceTips, referencePriceText,
          storeText, titleText, separator1, separator2, separator3, separator4, separator5,
          separator6);
    }
    // Resources.getResourceName gives the package:type/entry form, so a missing tvBrand yields a
    // message ending in id/tvBrand.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, keeps the rule that a binding never carries a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
