/*
 * Gives typed access to the views of the activity_rib_detail layout: account and bank details in
 * text views, copy icons, download and share buttons, a loading bar, an error frame, a toolbar
 * binding and a view flipper. Inflate builds the tree and passes its root to bind, which looks up
 * each view beneath the root in a fixed order and builds the binding in one constructor call. Most
 * views are required, and the first missing one aborts binding with a NullPointerException naming
 * its ID. Three container groups are optional and end up null when absent, and the root is exposed
 * twice, as root and as rootContainer.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class RibDetailBinding implements ViewBinding {
  @NonNull
  public final TextView accountNameTextView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView accountOwnerTextView;

  @NonNull
  public final TextView accountOwnerTitleTextView;

  @NonNull
  public final TextView agencyCodeTextView;

  @NonNull
  public final TextView bankCodeTextView;

  @NonNull
  public final TextView bicTextView;

  @NonNull
  public final TextView bicTitleTextView;

  /**
   * May be null: bind stores whatever the lookup returns without checking it, so callers must test
   * this field before use.
   */
  @Nullable
  public final ConstraintLayout bicViewGroup;

  @NonNull
  public final ImageView copyAgencyImageView;

  @NonNull
  public final ImageView copyBicImageView;

  @NonNull
  public final ImageView copyIbanImageView;

  @NonNull
  public final ImageView copyRibImageView;

  @NonNull
  public final LoadingButton downloadLoadingButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View fullRibViewGroup;

  @NonNull
  public final TextView housingAgencyTextView;

  @NonNull
  public final TextView housingAgencyTitleTextView;

  @NonNull
  public final TextView ibanTextView;

  @NonNull
  public final TextView ibanTitleTextView;

  @Nullable
  public final ConstraintLayout ibanViewGroup;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @Nullable
  public final ConstraintLayout ownerViewGroup;

  @NonNull
  public final FrameLayout ribErrorLayout;

  @NonNull
  public final TextView ribKeyTextView;

  /**
   * Binding for an included toolbar layout rather than a view; its children are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding ribToolbar;

  @NonNull
  public final ViewFlipper ribViewFlipper;

  /**
   * A GridLayout from the androidx gridlayout library, not the platform class, so its API follows
   * that library.
   */
  @NonNull
  public final GridLayout ribViewGroup;

  /**
   * Always the same object as root, because bind casts the root view itself for this field.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LoadingButton shareRibButton;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews at a call site
   * compiles but shows data in the wrong places.
   */
  public RibDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNameTextView,
      @NonNull TextView accountNumberTextView, @NonNull TextView accountOwnerTextView,
      @NonNull TextView accountOwnerTitleTextView, @NonNull TextView agencyCodeTextView,
      @NonNull TextView bankCodeTextView, @NonNull TextView bicTextView,
      @NonNull TextView bicTitleTextView, @Nullable ConstraintLayout bicViewGroup,
      @NonNull ImageView copyAgencyImageView, @NonNull ImageView copyBicImageView,
      @NonNull ImageView copyIbanImageView, @NonNull ImageView copyRibImageView,
      @NonNull LoadingButton downloadLoadingButton, @NonNull View fullRibViewGroup,
      @NonNull TextView housingAgencyTextView, @NonNull TextView housingAgencyTitleTextView,
      @NonNull TextView ibanTextView, @NonNull TextView ibanTitleTextView,
      @Nullable ConstraintLayout ibanViewGroup, @NonNull ContentLoadingProgressBar loadingProgressBar,
      @Nullable ConstraintLayout ownerViewGroup, @NonNull FrameLayout ribErrorLayout,
      @NonNull TextView ribKeyTextView, @NonNull ToolbarBinding ribToolbar,
      @NonNull ViewFlipper ribViewFlipper, @NonNull GridLayout ribViewGroup,
      @NonNull LinearLayout rootContainer, @NonNull LoadingButton shareRibButton) {
    // Assigns the root field declared further down; where a field sits in the class has no effect
    // here.
    this.root = rootView;
    this.accountNameTextView = accountNameTextView;
    this.accountNumberTextView = accountNumberTextView;
    this.accountOwnerTextView = accountOwnerTextView;
    this.accountOwnerTitleTextView = accountOwnerTitleTextView;
    this.agencyCodeTextView = agencyCodeTextView;
    this.bankCodeTextView = bankCodeTextView;
    this.bicTextView = bicTextView;
    this.bicTitleTextView = bicTitleTextView;
    this.bicViewGroup = bicViewGroup;
    this.copyAgencyImageView = copyAgencyImageView;
    this.copyBicImageView = copyBicImageView;
    this.copyIbanImageView = copyIbanImageView;
    this.copyRibImageView = copyRibImageView;
    this.downloadLoadingButton = downloadLoadingButton;
    this.fullRibViewGroup = fullRibViewGroup;
    this.housingAgencyTextView = housingAgencyTextView;
    this.housingAgencyTitleTextView = housingAgencyTitleTextView;
    this.ibanTextView = ibanTextView;
    this.ibanTitleTextView = ibanTitleTextView;
    this.ibanViewGroup = ibanViewGroup;
    this.loadingProgressBar = loadingProgressBar;
    this.ownerViewGroup = ownerViewGroup;
    this.ribErrorLayout = ribErrorLayout;
    this.ribKeyTextView = ribKeyTextView;
    this.ribToolbar = ribToolbar;
    this.ribViewFlipper = ribViewFlipper;
    this.ribViewGroup = ribViewGroup;
    this.rootContainer = rootContainer;
    this.shareRibButton = shareRibButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public final LinearLayout root;

  @NonNull
  public static RibDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the activity layout's own root for bind. Attaching, if requested,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rib_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a view inflated elsewhere, as long as its tree holds the same IDs; inflate is
   * just one caller.
   */
  @NonNull
  public static RibDetailBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message below.
    int id;
    // Labelled block: each break jumps to the code after its closing brace, skipping the return.
    missingId: {
      id = R.id.accountNameTextView;
      // findChildViewById searches the root's descendants and returns null if none has this ID.
      // The result is cast to the declared type, so a different view class under the ID throws
      // ClassCastException.
      TextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.accountOwnerTextView;
      TextView accountOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerTextView == null) {
        break missingId;
      }

      id = R.id.accountOwnerTitleTextView;
      TextView accountOwnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountOwnerTitleTextView == null) {
        break missingId;
      }

      id = R.id.agencyCodeTextView;
      TextView agencyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencyCodeTextView == null) {
        break missingId;
      }

      id = R.id.bankCodeTextView;
      TextView bankCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeTextView == null) {
        break missingId;
      }

      id = R.id.bicTextView;
      TextView bicTextView = ViewBindings.findChildViewById(rootView, id);
      if (bicTextView == null) {
        break missingId;
      }

      id = R.id.bicTitleTextView;
      TextView bicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bicTitleTextView == null) {
        break missingId;
      }

      id = R.id.bicViewGroup;
      // No null check: when the view is absent the field stays null, and id is overwritten by the
      // next lookup, so an error message never names this ID.
      ConstraintLayout bicViewGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.copyAgencyImageView;
      ImageView copyAgencyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyAgencyImageView == null) {
        break missingId;
      }

      id = R.id.copyBicImageView;
      ImageView copyBicImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyBicImageView == null) {
        break missingId;
      }

      id = R.id.copyIbanImageView;
      ImageView copyIbanImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyIbanImageView == null) {
        break missingId;
      }

      id = R.id.copyRibImageView;
      ImageView copyRibImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyRibImageView == null) {
        break missingId;
      }

      id = R.id.downloadLoadingButton;
      LoadingButton downloadLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadLoadingButton == null) {
        break missingId;
      }

      // The ID is spelled fullRibVeiwGroup, unlike the field; the two names are linked only
      // through this line.
      id = R.id.fullRibVeiwGroup;
      View fullRibViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (fullRibViewGroup == null) {
        break missingId;
      }

      id = R.id.housingAgencyTextView;
      TextView housingAgencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (housingAgencyTextView == null) {
        break missingId;
      }

      id = R.id.housingAgencyTitleTextView;
      TextView housingAgencyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (housingAgencyTitleTextView == null) {
        break missingId;
      }

      id = R.id.ibanTextView;
      TextView ibanTextView = ViewBindings.findChildViewById(rootView, id);
      if (ibanTextView == null) {
        break missingId;
      }

      id = R.id.ibanTitleTextView;
      TextView ibanTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ibanTitleTextView == null) {
        break missingId;
      }

      id = R.id.ibanViewGroup;
      // Optional like bicViewGroup: a null result is stored as is.
      ConstraintLayout ibanViewGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.ownerViewGroup;
      // Also optional; a null here does not stop binding.
      ConstraintLayout ownerViewGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ribErrorLayout;
      // Required: unlike the three optional groups, a missing error frame aborts binding.
      FrameLayout ribErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (ribErrorLayout == null) {
        break missingId;
      }

      id = R.id.ribKeyTextView;
      TextView ribKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (ribKeyTextView == null) {
        break missingId;
      }

      id = R.id.ribToolbar;
      // Found as a plain View and then wrapped by the toolbar's binding class.
      View ribToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ribToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_ribToolbar = ToolbarBinding.bind(ribToolbar);

      id = R.id.ribViewFlipper;
      ViewFlipper ribViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ribViewFlipper == null) {
        break missingId;
      }

      id = R.id.ribViewGroup;
      GridLayout ribViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (ribViewGroup == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after every earlier lookup has passed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.shareRibButton;
      LoadingButton shareRibButton = ViewBindings.findChildViewById(rootView, id);
      if (shareRibButton == null) {
        break missingId;
      }

      // Reached only when every required view was found; the root is passed as the first argument
      // and again, already cast, as rootContainer.
      return new RibDetailBinding((LinearLayout) rootView, accountNameTextView, accountNumberTextView,
          accountOwnerTextView, accountOwnerTitleTextView, agencyCodeTextView, bankCodeTextView,
          bicTextView, bicTitleTextView, bicViewGroup, copyAgencyImageView, copyBicImageView,
          copyIbanImageView, copyRibImageView, downloadLoadingButton, fullRibViewGroup,
          housingAgencyTextView, housingAgencyTitleTextView, ibanTextView, ibanTitleTextView,
          ibanViewGroup, loadingProgressBar, ownerViewGroup, ribErrorLayout, ribKeyTextView,
          binding_ribToolbar, ribViewFlipper, ribViewGroup, rootContainer, shareRibButton);
    }
    // For example, if only shareRibButton is missing, every lookup before it succeeds, id ends as
    // R.id.shareRibButton, and the message ends with that resource's name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
