/*
 * Binds a fees item cell. inflate builds the layout and hands its root to bind. bind finds a
 * divider, three text views and a vertical LinearLayout by id, then wraps them with the
 * ConstraintLayout root in a holder whose fields never change. A missing id ends bind with an
 * exception that names it.
 */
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

public final class BourseFeesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The divider is typed as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView feesAmountTextView;

  @NonNull
  public final TextView feesLabelTextView;

  @NonNull
  public final TextView feesPercentTextView;

  @NonNull
  public final LinearLayout verticalContent;

  public BourseFeesItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull TextView feesAmountTextView, @NonNull TextView feesLabelTextView,
      @NonNull TextView feesPercentTextView, @NonNull LinearLayout verticalContent) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.feesAmountTextView = feesAmountTextView;
    this.feesLabelTextView = feesLabelTextView;
    this.feesPercentTextView = feesPercentTextView;
    this.verticalContent = verticalContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BourseFeesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params for the root, and attaching is done separately below, so the returned root is
    // always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.cell_bourse_fees_item_view, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Views inflated here and views inflated elsewhere go through the same bind, so both paths get
    // the same checks.
    return bind(root);
  }

  @NonNull
  public static BourseFeesItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run as divider, amount, label, percent, verticalContent. For example, if both label
    // and percent are absent, the message names feesLabelTextView.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.feesAmountTextView;
      TextView feesAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (feesAmountTextView == null) {
        break missingId;
      }

      id = R.id.feesLabelTextView;
      TextView feesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (feesLabelTextView == null) {
        break missingId;
      }

      id = R.id.feesPercentTextView;
      TextView feesPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feesPercentTextView == null) {
        break missingId;
      }

      id = R.id.verticalContent;
      LinearLayout verticalContent = ViewBindings.findChildViewById(rootView, id);
      if (verticalContent == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws ClassCastException
      // after all five children were found.
      return new BourseFeesItemBinding((ConstraintLayout) rootView, dividerView, feesAmountTextView,
          feesLabelTextView, feesPercentTextView, verticalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
