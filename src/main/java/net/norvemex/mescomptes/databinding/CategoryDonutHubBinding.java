/*
 * Binds a ScrollView screen that holds two text views, a ComposeView and an included donut card.
 * The included card is wrapped in its own DonutCardBinding, so its children are reached one level
 * deeper. inflate creates the layout and then calls bind. bind looks up the direct children and
 * nests the card binding before building this one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CategoryDonutHubBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView activationCategorisation;

  /**
   * A ComposeView, so its content is set through Compose rather than as child views. It is filled
   * from R.id.carbonFootprintWidgetExpensesComposeView, whose name differs from this field's.
   */
  @NonNull
  public final ComposeView carbonFootprintWidgetComposeView;

  @NonNull
  public final TextView categoryDonutHubPfmIsDisabledTitle;

  /**
   * The binding of the included card, built over the view with id categoryDonutWithLegend rather
   * than a view itself.
   */
  @NonNull
  public final DonutCardBinding categoryDonutWithLegend;

  public CategoryDonutHubBinding(@NonNull ScrollView rootView,
      @NonNull TextView activationCategorisation,
      @NonNull ComposeView carbonFootprintWidgetComposeView,
      @NonNull TextView categoryDonutHubPfmIsDisabledTitle,
      @NonNull DonutCardBinding categoryDonutWithLegend) {
    this.rootView = rootView;
    this.activationCategorisation = activationCategorisation;
    this.carbonFootprintWidgetComposeView = carbonFootprintWidgetComposeView;
    this.categoryDonutHubPfmIsDisabledTitle = categoryDonutHubPfmIsDisabledTitle;
    this.categoryDonutWithLegend = categoryDonutWithLegend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to inflate with attachToRoot set to false, so the parent still shapes the
   * new view's layout params but the view is not attached. It is added with addView only when
   * attachToParent is true. In that case a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static CategoryDonutHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_donut_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDonutHubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activationCategorisationTextView;
      TextView activationCategorisation = ViewBindings.findChildViewById(rootView, id);
      if (activationCategorisation == null) {
        break missingId;
      }

      id = R.id.carbonFootprintWidgetExpensesComposeView;
      ComposeView carbonFootprintWidgetComposeView = ViewBindings.findChildViewById(rootView, id);
      if (carbonFootprintWidgetComposeView == null) {
        break missingId;
      }

      id = R.id.categoryDonutHubPfmIsDisabledTitle;
      TextView categoryDonutHubPfmIsDisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryDonutHubPfmIsDisabledTitle == null) {
        break missingId;
      }

      // The included layout is found as a plain View. Only after the null check is it passed to
      // DonutCardBinding.bind, and anything that call throws propagates from there instead of
      // through the missingId path.
      id = R.id.categoryDonutWithLegend;
      View categoryDonutWithLegend = ViewBindings.findChildViewById(rootView, id);
      if (categoryDonutWithLegend == null) {
        break missingId;
      }
      DonutCardBinding binding_categoryDonutWithLegend = DonutCardBinding.bind(categoryDonutWithLegend);

      return new CategoryDonutHubBinding((ScrollView) rootView, activationCategorisation,
          carbonFootprintWidgetComposeView, categoryDonutHubPfmIsDisabledTitle, binding_categoryDonutWithLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
