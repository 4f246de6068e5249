/*
 * Gives typed access to the activity_bourse_transaction_order_type_explanation layout: a
 * ConstraintLayout root, two guidelines, four title and content text pairs, and an included
 * toolbar. inflate builds the tree and passes the root to bind. bind checks eleven children in a
 * fixed order, and the first absent one stops the search and is thrown by resource name in a
 * NullPointerException. Otherwise the constructor stores every reference unchanged.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OrderTypeExplanationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines sit in the view tree like any other child, so bind requires and looks them up the
   * same way, although they draw nothing.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView explanationContentFour;

  @NonNull
  public final TextView explanationContentOne;

  @NonNull
  public final TextView explanationContentThree;

  @NonNull
  public final TextView explanationContentTwo;

  @NonNull
  public final TextView explanationTitleFour;

  @NonNull
  public final TextView explanationTitleOne;

  @NonNull
  public final TextView explanationTitleThree;

  @NonNull
  public final TextView explanationTitleTwo;

  /**
   * Wraps the included toolbar view. bind creates it only after confirming that view exists, so
   * the field is never null in an instance from bind.
   */
  @NonNull
  public final ToolbarBinding orderTypeExplanationToolbar;

  @NonNull
  public final Guideline startGuideline;

  public OrderTypeExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull TextView explanationContentFour,
      @NonNull TextView explanationContentOne, @NonNull TextView explanationContentThree,
      @NonNull TextView explanationContentTwo, @NonNull TextView explanationTitleFour,
      @NonNull TextView explanationTitleOne, @NonNull TextView explanationTitleThree,
      @NonNull TextView explanationTitleTwo, @NonNull ToolbarBinding orderTypeExplanationToolbar,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.explanationContentFour = explanationContentFour;
    this.explanationContentOne = explanationContentOne;
    this.explanationContentThree = explanationContentThree;
    this.explanationContentTwo = explanationContentTwo;
    this.explanationTitleFour = explanationTitleFour;
    this.explanationTitleOne = explanationTitleOne;
    this.explanationTitleThree = explanationTitleThree;
    this.explanationTitleTwo = explanationTitleTwo;
    this.orderTypeExplanationToolbar = orderTypeExplanationToolbar;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTypeExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTypeExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment is done below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bourse_transaction_order_type_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTypeExplanationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as end guideline, the four contents, the four titles, the toolbar, then the
      // start guideline; the value in id when a break happens is the one reported.
      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.explanationContentFour;
      TextView explanationContentFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationContentFour == null) {
        break missingId;
      }

      id = R.id.explanationContentOne;
      TextView explanationContentOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationContentOne == null) {
        break missingId;
      }

      id = R.id.explanationContentThree;
      TextView explanationContentThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationContentThree == null) {
        break missingId;
      }

      id = R.id.explanationContentTwo;
      TextView explanationContentTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationContentTwo == null) {
        break missingId;
      }

      id = R.id.explanationTitleFour;
      TextView explanationTitleFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationTitleFour == null) {
        break missingId;
      }

      id = R.id.explanationTitleOne;
      TextView explanationTitleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationTitleOne == null) {
        break missingId;
      }

      id = R.id.explanationTitleThree;
      TextView explanationTitleThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationTitleThree == null) {
        break missingId;
      }

      id = R.id.explanationTitleTwo;
      TextView explanationTitleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationTitleTwo == null) {
        break missingId;
      }

      id = R.id.orderTypeExplanationToolbar;
      View orderTypeExplanationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeExplanationToolbar == null) {
        break missingId;
      }
      // This nested binding is built before startGuideline is checked, so an absent start
      // guideline still throws after this bind has already run.
      ToolbarBinding binding_orderTypeExplanationToolbar = ToolbarBinding.bind(orderTypeExplanationToolbar);

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Contents and titles are passed in the order Four, One, Three, Two, matching the
      // constructor's parameters. Swapping two same-typed arguments here would compile but bind
      // the wrong text views.
      return new OrderTypeExplanationBinding((ConstraintLayout) rootView, endGuideline,
          explanationContentFour, explanationContentOne, explanationContentThree,
          explanationContentTwo, explanationTitleFour, explanationTitleOne,
          explanationTitleThree, explanationTitleTwo, binding_orderTypeExplanationToolbar,
          startGuideline);
    }
    // Maps the failed id back to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
