/*
 * Exposes typed references to the views of the activity_product_card layout, whose root is a
 * LinearLayout: six included layouts each wrapped in its own binding, a LoadingButton, two legal
 * text views, a scroll view, an image and a ViewFlipper. Both inflate methods end in bind, which
 * resolves twelve children by id in a fixed order and wraps each include as soon as it is found.
 * The root is exposed twice, as rootView and as contentLayout. A null lookup stops bind and throws
 * a NullPointerException naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Six fields here hold nested bindings rather than views; bind builds each one by passing the
   * found include view to that binding's static bind.
   */
  @NonNull
  public final ProductHubArcBinding bodyHeaderLayout;

  @NonNull
  public final ComplementaryDocumentsBinding complementaryDocumentsLayout;

  /**
   * Typed as LoadingButton, so the view with R.id.continueButton must be one; the assignment in
   * bind casts the generic result of findChildViewById to it.
   */
  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final HowToBinding howToLayout;

  /**
   * Filled from R.id.includeToolbar, not from an id named toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView legalContentFooter;

  @NonNull
  public final TextView legalContentHeader;

  /**
   * Filled through SingleLinearLayoutBinding.bind from the view under R.id.productCardDetail, so
   * the field holds that binding, not the include view itself.
   */
  @NonNull
  public final SingleLinearLayoutBinding productCardDetail;

  @NonNull
  public final ScrollView productScrollView;

  @NonNull
  public final ImageView promoPictureImageView;

  /**
   * Same object as rootView: bind passes the root, cast to LinearLayout, for both parameters.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StrengthsBinding strengthLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  public ProductCardBinding(@NonNull LinearLayout rootView,
      @NonNull ProductHubArcBinding bodyHeaderLayout,
      @NonNull ComplementaryDocumentsBinding complementaryDocumentsLayout,
      @NonNull LoadingButton continueButton, @NonNull HowToBinding howToLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView legalContentFooter,
      @NonNull TextView legalContentHeader,
      @NonNull SingleLinearLayoutBinding productCardDetail,
      @NonNull ScrollView productScrollView, @NonNull ImageView promoPictureImageView,
      @NonNull LinearLayout contentLayout, @NonNull StrengthsBinding strengthLayout,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bodyHeaderLayout = bodyHeaderLayout;
    this.complementaryDocumentsLayout = complementaryDocumentsLayout;
    this.continueButton = continueButton;
    this.howToLayout = howToLayout;
    this.toolbar = toolbar;
    this.legalContentFooter = legalContentFooter;
    this.legalContentHeader = legalContentHeader;
    this.productCardDetail = productCardDetail;
    this.productScrollView = productScrollView;
    this.promoPictureImageView = promoPictureImageView;
    this.contentLayout = contentLayout;
    this.strengthLayout = strengthLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind; parent, when given, only supplies
    // layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break anywhere in this block skips the constructor and reaches the throw, so the binding
    // is only ever built from twelve non-null lookups.
    missingId: {
      id = R.id.bodyHeaderLayout;
      View bodyHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyHeaderLayout == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found, so a nested bind that throws ends this
      // method before any later id here is checked.
      ProductHubArcBinding binding_bodyHeaderLayout = ProductHubArcBinding.bind(bodyHeaderLayout);

      id = R.id.complementaryDocumentsLayout;
      View complementaryDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (complementaryDocumentsLayout == null) {
        break missingId;
      }
      ComplementaryDocumentsBinding binding_complementaryDocumentsLayout = ComplementaryDocumentsBinding.bind(complementaryDocumentsLayout);

      id = R.id.continueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.howToLayout;
      View howToLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToLayout == null) {
        break missingId;
      }
      HowToBinding binding_howToLayout = HowToBinding.bind(howToLayout);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.legalContentFooter;
      TextView legalContentFooter = ViewBindings.findChildViewById(rootView, id);
      if (legalContentFooter == null) {
        break missingId;
      }

      id = R.id.legalContentHeader;
      TextView legalContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (legalContentHeader == null) {
        break missingId;
      }

      id = R.id.productCardDetail;
      View productCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (productCardDetail == null) {
        break missingId;
      }
      SingleLinearLayoutBinding binding_productCardDetail = SingleLinearLayoutBinding.bind(productCardDetail);

      id = R.id.productScrollView;
      ScrollView productScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productScrollView == null) {
        break missingId;
      }

      id = R.id.promoPictureImageView;
      ImageView promoPictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoPictureImageView == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.strengthLayout;
      View strengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (strengthLayout == null) {
        break missingId;
      }
      StrengthsBinding binding_strengthLayout = StrengthsBinding.bind(strengthLayout);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // contentLayout is the root, cast once and passed as both rootView and contentLayout; the
      // cast assumes the layout's root is a LinearLayout.
      return new ProductCardBinding(contentLayout, binding_bodyHeaderLayout,
          binding_complementaryDocumentsLayout, continueButton, binding_howToLayout,
          binding_includeToolbar, legalContentFooter, legalContentHeader, binding_productCardDetail,
          productScrollView, promoPictureImageView, contentLayout, binding_strengthLayout,
          viewFlipper);
    }
    // Example: if all views through promoPictureImageView are found but R.id.strengthLayout is
    // not, the message names strengthLayout and the ViewFlipper is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
