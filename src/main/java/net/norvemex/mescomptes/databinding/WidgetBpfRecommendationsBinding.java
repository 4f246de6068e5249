/*
 * Binds the widget_bpf_recommendations layout, whose root is a CardView. Its children are a view
 * flipper, an included loader-error block bound through WidgetErrorBinding, two LinearLayouts, and
 * four text views for title, message, number label and number value. Unlike the other bindings in
 * this document, it has only the three-argument inflate, so callers always pass a parent or null
 * and the attach flag. bind requires all eight children and throws a NullPointerException naming
 * the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WidgetBpfRecommendationsBinding implements ViewBinding {
  /**
   * The CardView passed to bind; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Result of WidgetErrorBinding.bind on the view with id widgetLoaderErrorInclude; the field
   * drops the Include suffix.
   */
  @NonNull
  public final WidgetErrorBinding widgetLoaderError;

  @NonNull
  public final LinearLayout widgetRecommendationsContainer;

  @NonNull
  public final LinearLayout widgetRecommendationsLayout;

  @NonNull
  public final TextView widgetRecommendationsMessage;

  @NonNull
  public final TextView widgetRecommendationsNumberText;

  @NonNull
  public final TextView widgetRecommendationsNumberValue;

  @NonNull
  public final TextView widgetRecommendationsTitle;

  public WidgetBpfRecommendationsBinding(@NonNull CardView rootView,
      @NonNull ViewFlipper viewFlipper, @NonNull WidgetErrorBinding widgetLoaderError,
      @NonNull LinearLayout widgetRecommendationsContainer,
      @NonNull LinearLayout widgetRecommendationsLayout,
      @NonNull TextView widgetRecommendationsMessage,
      @NonNull TextView widgetRecommendationsNumberText,
      @NonNull TextView widgetRecommendationsNumberValue,
      @NonNull TextView widgetRecommendationsTitle) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
    this.widgetLoaderError = widgetLoaderError;
    this.widgetRecommendationsContainer = widgetRecommendationsContainer;
    this.widgetRecommendationsLayout = widgetRecommendationsLayout;
    this.widgetRecommendationsMessage = widgetRecommendationsMessage;
    this.widgetRecommendationsNumberText = widgetRecommendationsNumberText;
    this.widgetRecommendationsNumberValue = widgetRecommendationsNumberValue;
    this.widgetRecommendationsTitle = widgetRecommendationsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBpfRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing flipper is reported even if other views are also absent.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.widgetLoaderErrorInclude;
      View widgetLoaderErrorInclude = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoaderErrorInclude == null) {
        break missingId;
      }
      // Runs only after its view was found. If a later view is missing, the block is left and this
      // binding is discarded.
      WidgetErrorBinding binding_widgetLoaderError = WidgetErrorBinding.bind(widgetLoaderErrorInclude);

      id = R.id.widgetRecommendationsContainer;
      LinearLayout widgetRecommendationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommendationsContainer == null) {
        break missingId;
      }

      id = R.id.widgetRecommendationsLayout;
      LinearLayout widgetRecommendationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommendationsLayout == null) {
        break missingId;
      }

      id = R.id.widgetRecommendationsMessage;
      TextView widgetRecommendationsMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommendationsMessage == null) {
        break missingId;
      }

      id = R.id.widgetRecommendationsNumberText;
      TextView widgetRecommendationsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommendationsNumberText == null) {
        break missingId;
      }

      id = R.id.widgetRecommendationsNumberValue;
      TextView widgetRecommendationsNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommendationsNumberValue == null) {
        break missingId;
      }

      id = R.id.widgetRecommendationsTitle;
      TextView widgetRecommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecommendationsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new WidgetBpfRecommendationsBinding((CardView) rootView, viewFlipper,
          binding_widgetLoaderError, widgetRecommendationsContainer, widgetRecommendationsLayout,
          widgetRecommendationsMessage, widgetRecommendationsNumberText,
          widgetRecommendationsNumberValue, widgetRecommendationsTitle);
    }
    // id here is whichever required lookup failed. For example, a layout without
    // widgetRecommendationsTitle reaches this line after seven successful lookups, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The only inflate entry. With a null parent and false, it inflates detached. With true, it
   * calls parent.addView, so parent must then be non-null.
   */
  @NonNull
  public static WidgetBpfRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated CardView is returned rather than the parent,
    // which lets bind cast it as its root.
    View root = inflater.inflate(R.layout.widget_bpf_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
