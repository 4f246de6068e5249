/*
 * Gives typed access to the views of the layout R.layout.preferences_marketing_activity: a
 * background image, an included toolbar, a fragment container, a RecyclerView and a ViewFlipper
 * inside a LinearLayout root. inflate builds that layout, optionally under a parent. bind looks up
 * the five required children in a fixed order and turns the included toolbar into a ToolbarBinding
 * before checking the rest. The first missing view ends binding with a NullPointerException naming
 * its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

@SuppressWarnings("ConstantConditions")
public final class PreferencesMarketingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundColorImageView;

  @NonNull
  public final FrameLayout preferencesMarketingFragmentContainer;

  @NonNull
  public final RecyclerView preferencesMarketingRecyclerView;

  @NonNull
  public final ViewFlipper preferencesMarketingViewFlipper;

  /**
   * Held as a ToolbarBinding built from the view with id includeToolbar, not from an id named
   * toolbar; views inside the toolbar are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor takes toolbar as its third argument while the field is declared last, so
   * positional calls must follow the parameter list.
   */
  public PreferencesMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundColorImageView,
      @NonNull ToolbarBinding toolbar, @NonNull FrameLayout preferencesMarketingFragmentContainer,
      @NonNull RecyclerView preferencesMarketingRecyclerView,
      @NonNull ViewFlipper preferencesMarketingViewFlipper) {
    this.rootView = rootView;
    this.backgroundColorImageView = backgroundColorImageView;
    this.preferencesMarketingFragmentContainer = preferencesMarketingFragmentContainer;
    this.preferencesMarketingRecyclerView = preferencesMarketingRecyclerView;
    this.preferencesMarketingViewFlipper = preferencesMarketingViewFlipper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preferences_marketing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesMarketingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundColorImageView;
      ImageView backgroundColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorImageView == null) {
        break missingId;
      }

      // The included layout's root carries the id includeToolbar, and it must be found before
      // ToolbarBinding.bind is called, so that a null never reaches that call.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      // The remaining lookups run only after the toolbar binding is built, so a missing toolbar is
      // reported ahead of a missing container, list or flipper.
      id = R.id.preferencesMarketingFragmentContainer;
      FrameLayout preferencesMarketingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingFragmentContainer == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingRecyclerView;
      RecyclerView preferencesMarketingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingRecyclerView == null) {
        break missingId;
      }

      id = R.id.preferencesMarketingViewFlipper;
      ViewFlipper preferencesMarketingViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMarketingViewFlipper == null) {
        break missingId;
      }

      return new PreferencesMarketingBinding((LinearLayout) rootView, backgroundColorImageView,
          toolbar, preferencesMarketingFragmentContainer, preferencesMarketingRecyclerView,
          preferencesMarketingViewFlipper);
    }
    // Reached only after a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
