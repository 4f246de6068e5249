/*
 * Holds typed references to the views of the virtual_card_lock_activity layout, whose LinearLayout
 * root contains a toolbar include, lock-card texts and an image, a switch with its ViewFlipper, a
 * loader and an error layout. inflate builds the tree and hands it to bind. bind walks twelve ids
 * in a fixed order, wraps the toolbar include in a ToolbarBinding, and builds the binding only if
 * every id is found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class VirtualCardLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView checklockCardRetryTextView;

  @NonNull
  public final FrameLayout fullScreenLoader;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView lockCardDescriptionTextView;

  @NonNull
  public final ImageView lockCardImageView;

  @NonNull
  public final TextView lockCardSwitchDescriptionTextView;

  @NonNull
  public final TextView lockCardSwitchTitleTextView;

  @NonNull
  public final TextView lockCardTitleTextView;

  @NonNull
  public final ConstraintLayout lockCardTopBanner;

  @NonNull
  public final SwitchCompat virtualCardSwitch;

  @NonNull
  public final ViewFlipper virtualCardSwitchFlipper;

  /**
   * Parameters follow the field order, with the toolbar passed as its ToolbarBinding rather than
   * as the raw included view.
   */
  public VirtualCardLockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView checklockCardRetryTextView,
      @NonNull FrameLayout fullScreenLoader, @NonNull ToolbarBinding toolbar,
      @NonNull TextView lockCardDescriptionTextView, @NonNull ImageView lockCardImageView,
      @NonNull TextView lockCardSwitchDescriptionTextView,
      @NonNull TextView lockCardSwitchTitleTextView, @NonNull TextView lockCardTitleTextView,
      @NonNull ConstraintLayout lockCardTopBanner, @NonNull SwitchCompat virtualCardSwitch,
      @NonNull ViewFlipper virtualCardSwitchFlipper) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.checklockCardRetryTextView = checklockCardRetryTextView;
    this.fullScreenLoader = fullScreenLoader;
    this.toolbar = toolbar;
    this.lockCardDescriptionTextView = lockCardDescriptionTextView;
    this.lockCardImageView = lockCardImageView;
    this.lockCardSwitchDescriptionTextView = lockCardSwitchDescriptionTextView;
    this.lockCardSwitchTitleTextView = lockCardSwitchTitleTextView;
    this.lockCardTitleTextView = lockCardTitleTextView;
    this.lockCardTopBanner = lockCardTopBanner;
    this.virtualCardSwitch = virtualCardSwitch;
    this.virtualCardSwitchFlipper = virtualCardSwitchFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualCardLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualCardLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs.
    // Attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.virtual_card_lock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualCardLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Two fields are named differently from their ids: this id fills errorLayout, and
      // includeToolbar fills toolbar.
      id = R.id.checkLockCardErrorLinearLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // This id uses the spelling checklock with a lowercase l, unlike the error layout id. Ids
      // are matched exactly, so each spelling must stay as written.
      id = R.id.checklockCardRetryTextView;
      TextView checklockCardRetryTextView = ViewBindings.findChildViewById(rootView, id);
      if (checklockCardRetryTextView == null) {
        break missingId;
      }

      id = R.id.fullScreenLoader;
      FrameLayout fullScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLoader == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as its include is found, so an exception from
      // ToolbarBinding.bind surfaces before the lock-card views are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.lockCardDescriptionTextView;
      TextView lockCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockCardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.lockCardImageView;
      ImageView lockCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockCardImageView == null) {
        break missingId;
      }

      id = R.id.lockCardSwitchDescriptionTextView;
      TextView lockCardSwitchDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockCardSwitchDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.lockCardSwitchTitleTextView;
      TextView lockCardSwitchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockCardSwitchTitleTextView == null) {
        break missingId;
      }

      id = R.id.lockCardTitleTextView;
      TextView lockCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.lockCardTopBanner;
      ConstraintLayout lockCardTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (lockCardTopBanner == null) {
        break missingId;
      }

      // The switch is only located here, never read or given a listener, so its checked state
      // stays whatever the inflated view holds.
      id = R.id.lockVirtualCardSwitch;
      SwitchCompat virtualCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardSwitch == null) {
        break missingId;
      }

      id = R.id.lockVirtualCardSwitchFlipper;
      ViewFlipper virtualCardSwitchFlipper = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardSwitchFlipper == null) {
        break missingId;
      }

      // The LinearLayout cast happens after every lookup, so a root of another type fails only
      // once all twelve children are found.
      return new VirtualCardLockBinding((LinearLayout) rootView, errorLayout,
          checklockCardRetryTextView, fullScreenLoader, binding_toolbar, lockCardDescriptionTextView,
          lockCardImageView, lockCardSwitchDescriptionTextView, lockCardSwitchTitleTextView,
          lockCardTitleTextView, lockCardTopBanner, virtualCardSwitch, virtualCardSwitchFlipper);
    }
    // For example, if every view exists except the switch flipper, eleven lookups succeed and the
    // message ends with id/lockVirtualCardSwitchFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
