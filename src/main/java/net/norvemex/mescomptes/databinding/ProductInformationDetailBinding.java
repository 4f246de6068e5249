/*
 * Binds the activity_product_information_detail layout: a ConstraintLayout with two LinearLayouts,
 * a LoadingButton, an included toolbar, a ScrollView, a subtitle TextView and a ViewFlipper.
 * inflate creates the tree, and bind resolves the seven children by ID in field order. bind wraps
 * the toolbar include with ToolbarBinding.bind and throws a NullPointerException naming the first
 * ID not found. Every child is searched under the root, however deeply the layout nests it, and
 * the binding only holds references.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class ProductInformationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The app's own LoadingButton. The view under the continueButton ID must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  /**
   * Found as a child by ID, so it is a different view from rootView.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public ProductInformationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout contentLayout,
      @NonNull LoadingButton continueButton, @NonNull ToolbarBinding includeToolbar,
      @NonNull ScrollView scrollView, @NonNull TextView subtitle,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.includeToolbar = includeToolbar;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind. The manual addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInformationDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the seven lookups, so a break leaves it holding the first missing
    // ID. For example, if the subtitle and the flipper are both missing, only subtitle is
    // reported.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included view becomes the root for ToolbarBinding.bind, so its own lookups search
      // under it.
      ToolbarBinding includeToolbarBinding = ToolbarBinding.bind(includeToolbar);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every child exists.
      return new ProductInformationDetailBinding((ConstraintLayout) rootView, buttonLayout,
          contentLayout, continueButton, includeToolbarBinding, scrollView, subtitle, viewFlipper);
    }
    // Turns the failed numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
