/*
 * Binds the operations step of a contestation flow whose root is a ViewFlipper, which shows one
 * direct child at a time. inflate creates the layout and passes the new root to bind. bind
 * resolves eleven children by id and takes the root itself as flipper. Lookups run in a fixed
 * order and stop at the first absent view, whose resource name goes into the thrown
 * NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class SmartContestationStep2OperationsBinding implements ViewBinding {
  /**
   * Refers to the same object as flipper, since bind fills both from the root view.
   */
  public final ViewFlipper rootView;

  public final ConstraintLayout continueLayout;

  public final NestedScrollView scrollView;

  public final Button continueButton;

  public final TextView descriptionTitle;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ViewFlipper flipper;

  public final ConstraintLayout totalOperationsLayout;

  public final TextView totalAmountTitle;

  /**
   * Typed as AmountTextView rather than a plain TextView. findChildViewById is generic and the
   * result is cast to the declared type at this assignment, so a view of another type under this
   * id throws ClassCastException.
   */
  public final AmountTextView totalAmountValue;

  public final TextView totalOperationsTitle;

  public final TextView totalOperationsValue;

  public SmartContestationStep2OperationsBinding(ViewFlipper rootView,
      ConstraintLayout continueLayout, NestedScrollView scrollView,
      Button continueButton, TextView descriptionTitle, ProgressBar progressBar,
      RecyclerView recyclerView, ViewFlipper flipper,
      ConstraintLayout totalOperationsLayout, TextView totalAmountTitle,
      AmountTextView totalAmountValue, TextView totalOperationsTitle,
      TextView totalOperationsValue) {
    this.rootView = rootView;
    this.continueLayout = continueLayout;
    this.scrollView = scrollView;
    this.continueButton = continueButton;
    this.descriptionTitle = descriptionTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.flipper = flipper;
    this.totalOperationsLayout = totalOperationsLayout;
    this.totalAmountTitle = totalAmountTitle;
    this.totalAmountValue = totalAmountValue;
    this.totalOperationsTitle = totalOperationsTitle;
    this.totalOperationsValue = totalOperationsValue;
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }

  public static SmartContestationStep2OperationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // ViewFlipper; with attach true the inflater would return the parent, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.fragment_smart_contestation_step_2_operations, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmartContestationStep2OperationsBinding bind(View rootView) {
    int id;
    missingId: {
      // All lookups search beneath the ViewFlipper, so views nested in any of its children are
      // found whether or not that child is currently displayed.
      id = R.id.smartContestationContinueConstraintLayout;
      ConstraintLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.smartContestationNestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartContestationStep2ContinueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.smartContestationStep2DescriptionTitleTextView;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.smartContestationStep2OperationsProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.smartContestationStep2RecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The flipper is not looked up: it is the root itself, cast directly, because
      // findChildViewById searches only below the root. The cast sits between lookups, so a root
      // of the wrong type throws ClassCastException before the last five ids are checked.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.step2HeaderTotalOperationsConstraintLayout;
      ConstraintLayout totalOperationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalOperationsLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountTitle;
      TextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.totalAmountValue;
      AmountTextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.totalOperationsTitle;
      TextView totalOperationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalOperationsTitle == null) {
        break missingId;
      }

      id = R.id.totalOperationsValue;
      TextView totalOperationsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalOperationsValue == null) {
        break missingId;
      }

      return new SmartContestationStep2OperationsBinding((ViewFlipper) rootView, continueLayout,
          scrollView, continueButton, descriptionTitle, progressBar, recyclerView, flipper,
          totalOperationsLayout, totalAmountTitle, totalAmountValue, totalOperationsTitle,
          totalOperationsValue);
    }
    // If the progress bar and the total amount value are both missing, only the progress bar's id
    // is reported, since it is the fifth lookup and the later ones never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
