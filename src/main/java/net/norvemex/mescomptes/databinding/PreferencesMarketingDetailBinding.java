/*
 * Binds the layout preferences_marketing_detail_activity, whose name differs from this class, into
 * typed references. It holds an included toolbar, two image views, a description area, four text
 * views, a switch and a view flipper. inflate creates the tree and passes its root to bind, which
 * resolves the ten children in order and wraps the toolbar include in ToolbarBinding. Every lookup
 * is required, so the constructor runs only once all ten are non-null. Otherwise a
 * NullPointerException names the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * All fields are final and set once; views inside the toolbar are reached through includeToolbar,
 * not through this class directly.
 */
public final class PreferencesMarketingDetailBinding implements ViewBinding {

  /**
   * Root of the inflated tree, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundColorImageView;

  /**
   * Wraps the view found under R.id.includeToolbar through ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ImageView preferenceImage;

  @NonNull
  public final LinearLayout preferencesMarketingDescriptionLayout;

  @NonNull
  public final TextView preferencesMarketingDetailDescriptionTextView;

  @NonNull
  public final TextView preferencesMarketingDetailFooterTextView;

  @NonNull
  public final TextView preferencesMarketingDetailLinkTextView;

  /**
   * The layout must declare SwitchCompat for this id; a view of another class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat preferencesMarketingDetailSwitch;

  @NonNull
  public final TextView preferencesMarketingDetailTitleTextView;

  @NonNull
  public final ViewFlipper preferencesMarketingDetailViewFlipper;

  /**
   * Stores the references with no checks; bind is the path that guarantees every argument is
   * non-null.
   */
  public PreferencesMarketingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundColorImageView, @NonNull ToolbarBinding includeToolbar,
      @NonNull ImageView preferenceImage,
      @NonNull LinearLayout preferencesMarketingDescriptionLayout,
      @NonNull TextView preferencesMarketingDetailDescriptionTextView,
      @NonNull TextView preferencesMarketingDetailFooterTextView,
      @NonNull TextView preferencesMarketingDetailLinkTextView,
      @NonNull SwitchCompat preferencesMarketingDetailSwitch,
      @NonNull TextView preferencesMarketingDetailTitleTextView,
      @NonNull ViewFlipper preferencesMarketingDetailViewFlipper) {
    this.rootView = rootView;
    this.backgroundColorImageView = backgroundColorImageView;
    this.includeToolbar = includeToolbar;
    this.preferenceImage = preferenceImage;
    this.preferencesMarketingDescriptionLayout = preferencesMarketingDescriptionLayout;
    this.preferencesMarketingDetailDescriptionTextView = preferencesMarketingDetailDescriptionTextView;
    this.preferencesMarketingDetailFooterTextView = preferencesMarketingDetailFooterTextView;
    this.preferencesMarketingDetailLinkTextView = preferencesMarketingDetailLinkTextView;
    this.preferencesMarketingDetailSwitch = preferencesMarketingDetailSwitch;
    this.preferencesMarketingDetailTitleTextView = preferencesMarketingDetailTitleTextView;
    this.preferencesMarketingDetailViewFlipper = preferencesMarketingDetailViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesMarketingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesMarketingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name ends in _activity, unlike this class name. Attach is always false
    // here, so the returned root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.preferences_marketing_detail_activity, parent, false);
    // Passing attachToParent true with a null parent fails here, at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesMarketingDetailBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Each of the ten lookups is followed by a break on null, so no field is optional and the
    // first absent view decides the id in the message.
    missingId: {
      id = R.id.backgroundColorImageView;
      ImageView backgroundColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorImageView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs immediately after the include is found, so any exception it throws
      // propagates before the image and text views are looked up.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.preferenceImage;
      ImageView preferenceImage = ViewBindings.findChildViewById(rootView, id);
      if (preferenceImage == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingDescriptionLayout;
      LinearLayout preferencesMarketingDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingDetailDescriptionTextView;
      TextView preferencesMarketingDetailDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingDetailDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingDetailFooterTextView;
      TextView preferencesMarketingDetailFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingDetailFooterTextView == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingDetailLinkTextView;
      TextView preferencesMarketingDetailLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingDetailLinkTextView == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingDetailSwitch;
      SwitchCompat preferencesMarketingDetailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingDetailSwitch == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingDetailTitleTextView;
      TextView preferencesMarketingDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingDetailTitleTextView == null) {
        break missingId;
      }

      // Example: if all nine earlier views exist but the flipper does not, id equals this value at
      // the break, and the message names preferencesMarketingDetailViewFlipper.
      id = R.id.preferencesMarketingDetailViewFlipper;
      ViewFlipper preferencesMarketingDetailViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingDetailViewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PreferencesMarketingDetailBinding((LinearLayout) rootView, backgroundColorImageView,
          binding_includeToolbar, preferenceImage, preferencesMarketingDescriptionLayout,
          preferencesMarketingDetailDescriptionTextView, preferencesMarketingDetailFooterTextView,
          preferencesMarketingDetailLinkTextView, preferencesMarketingDetailSwitch,
          preferencesMarketingDetailTitleTextView, preferencesMarketingDetailViewFlipper);
    }
    // Reached only through a break, so id is the missing view's id, expanded to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
