/*
 * Binds the incomes step of a personal-loan flow whose root is a NestedScrollView holding a title,
 * a RecyclerView, a total with its title, a footer background and a continue button. inflate
 * builds the view tree from the layout personal_loan_non_poka_step_incomes_fragment, optionally
 * adds it to the parent, and then passes it to bind. bind finds the six children by ID and throws
 * a NullPointerException naming the first absent one. Otherwise it returns an instance rooted at
 * the view it received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanNonPokaStepIncomesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button continueButton;

  /**
   * A plain View, so a view of any class under the footer background ID is accepted.
   */
  @NonNull
  public final View footerBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalTitle;

  public PersonalLoanNonPokaStepIncomesBinding(@NonNull NestedScrollView rootView,
      @NonNull Button continueButton, @NonNull View footerBackground,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView totalAmount,
      @NonNull TextView totalTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.footerBackground = footerBackground;
    this.recyclerView = recyclerView;
    this.title = title;
    this.totalAmount = totalAmount;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanNonPokaStepIncomesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personalLoanNonPokaStepIncomesContinueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepIncomesFooterBackground;
      View footerBackground = ViewBindings.findChildViewById(rootView, id);
      if (footerBackground == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepIncomesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepIncomesTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepIncomesTotalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.personalLoanNonPokaStepIncomesTotalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      return new PersonalLoanNonPokaStepIncomesBinding((NestedScrollView) rootView, continueButton,
          footerBackground, recyclerView, title, totalAmount, totalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static PersonalLoanNonPokaStepIncomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.personal_loan_non_poka_step_incomes_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated view stays
      // attached to parent.
      parent.addView(root);
    }
    // bind looks up every child by ID again in the freshly inflated tree, and this layout's root
    // must be a NestedScrollView for the cast in bind to succeed.
    return bind(root);
  }
}
