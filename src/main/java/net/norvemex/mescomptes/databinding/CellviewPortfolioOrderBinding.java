package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellviewPortfolioOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelLinearLayout;

  @NonNull
  public final TextView cancelTextView;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView ibanTextView;

  @NonNull
  public final TextView nameOrderTextView;

  @NonNull
  public final TextView orderDateLabelTextView;

  @NonNull
  public final TextView orderDateValueTextView;

  @NonNull
  public final TextView orderNatureLabelTextView;

  @NonNull
  public final TextView orderQuantityTextView;

  @NonNull
  public final TextView orderStatusTextView;

  /**
   * Argument order must match the call in bind. Several arguments share the TextView type, so
   * swapping two of them would still compile but wire the wrong view to a field.
   */
  public CellviewPortfolioOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelLinearLayout, @NonNull TextView cancelTextView,
      @NonNull View divider, @NonNull TextView ibanTextView, @NonNull TextView nameOrderTextView,
      @NonNull TextView orderDateLabelTextView, @NonNull TextView orderDateValueTextView,
      @NonNull TextView orderNatureLabelTextView, @NonNull TextView orderQuantityTextView,
      @NonNull TextView orderStatusTextView) {
    this.rootView = rootView;
    this.cancelLinearLayout = cancelLinearLayout;
    this.cancelTextView = cancelTextView;
    this.divider = divider;
    this.ibanTextView = ibanTextView;
    this.nameOrderTextView = nameOrderTextView;
    this.orderDateLabelTextView = orderDateLabelTextView;
    this.orderDateValueTextView = orderDateValueTextView;
    this.orderNatureLabelTextView = orderNatureLabelTextView;
    this.orderQuantityTextView = orderQuantityTextView;
    this.orderStatusTextView = orderStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only provides layout parameters during inflation. The inflated root is attached with
   * addView only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static CellviewPortfolioOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cellview_portfolio_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView. id is assigned before each search, so a failed
   * step leaves it pointing at the view that was not found. For example, a layout without
   * cancelTextView breaks out right after cancelLinearLayout is found, with id set to
   * R.id.cancelTextView.
   */
  @NonNull
  public static CellviewPortfolioOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelLinearLayout;
      LinearLayout cancelLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      // Any view type is accepted here, since the result is only checked for null.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ibanTextView;
      TextView ibanTextView = ViewBindings.findChildViewById(rootView, id);
      if (ibanTextView == null) {
        break missingId;
      }

      id = R.id.nameOrderTextView;
      TextView nameOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameOrderTextView == null) {
        break missingId;
      }

      id = R.id.orderDateLabelTextView;
      TextView orderDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.orderDateValueTextView;
      TextView orderDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateValueTextView == null) {
        break missingId;
      }

      id = R.id.orderNatureLabelTextView;
      TextView orderNatureLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNatureLabelTextView == null) {
        break missingId;
      }

      id = R.id.orderQuantityTextView;
      TextView orderQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantityTextView == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      // Only reached once every lookup above returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new CellviewPortfolioOrderBinding((ConstraintLayout) rootView, cancelLinearLayout,
          cancelTextView, divider, ibanTextView, nameOrderTextView, orderDateLabelTextView,
          orderDateValueTextView, orderNatureLabelTextView, orderQuantityTextView,
          orderStatusTextView);
    }
    // Converts the last assigned id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
