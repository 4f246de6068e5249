/*
 * Binds the category donut card: a title row with image and text, a disabled-state title, date,
 * operation count and total amount texts, the CategoryDonut chart, a legend container and a
 * donut-with-legend layout. Only bind is offered, so this binding is always built over a view tree
 * inflated elsewhere. bind looks up ten ids in order, casts the root to ConstraintLayout, and
 * throws a NullPointerException naming the first id absent. The ids mix snake_case and camelCase,
 * so field and id names differ for several views.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.CategoryDonut;

import net.norvemex.mescomptes.R;

public final class CategoryDonutCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardTitleLayout;

  /**
   * Custom chart view from the common UI library; bind only finds it, so whatever it draws is set
   * up by callers.
   */
  @NonNull
  public final CategoryDonut donut;

  @NonNull
  public final TextView disabledTitleTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Container for legend entries; this binding does not fill it.
   */
  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView operationsCountTextView;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final LinearLayout widgetDonutWithLegendLayout;

  public CategoryDonutCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardTitleLayout, @NonNull CategoryDonut donut,
      @NonNull TextView disabledTitleTextView, @NonNull TextView dateTextView,
      @NonNull LinearLayout legendContainer, @NonNull TextView operationsCountTextView,
      @NonNull ImageView titleImageView, @NonNull TextView titleTextView,
      @NonNull TextView totalAmountTextView, @NonNull LinearLayout widgetDonutWithLegendLayout) {
    this.rootView = rootView;
    this.cardTitleLayout = cardTitleLayout;
    this.donut = donut;
    this.disabledTitleTextView = disabledTitleTextView;
    this.dateTextView = dateTextView;
    this.legendContainer = legendContainer;
    this.operationsCountTextView = operationsCountTextView;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.widgetDonutWithLegendLayout = widgetDonutWithLegendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDonutCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order; with id written before each search, a layout lacking
    // date_textView throws with that name even if later views are also missing.
    missingId: {
      id = R.id.card_title_linear_layout;
      LinearLayout cardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleLayout == null) {
        break missingId;
      }

      id = R.id.categoryDonut;
      CategoryDonut donut = ViewBindings.findChildViewById(rootView, id);
      if (donut == null) {
        break missingId;
      }

      // The disabled-state title is required like the rest; a layout that leaves it out fails bind
      // rather than yielding a null field.
      id = R.id.cellCategoryDonutHubPfmIsDisabledTitle;
      TextView disabledTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (disabledTitleTextView == null) {
        break missingId;
      }

      id = R.id.date_textView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.operationsCountTextView;
      TextView operationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationsCountTextView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.widgetDonutWithLegendLinearLayout;
      LinearLayout widgetDonutWithLegendLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetDonutWithLegendLayout == null) {
        break missingId;
      }

      // All ten children were found by this point, so every field handed to the constructor is
      // non-null as its annotation states.
      return new CategoryDonutCardBinding((ConstraintLayout) rootView, cardTitleLayout, donut,
          disabledTitleTextView, dateTextView, legendContainer, operationsCountTextView,
          titleImageView, titleTextView, totalAmountTextView, widgetDonutWithLegendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
