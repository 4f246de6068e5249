/*
 * Binds one row of the account_selection_cell layout. bind looks up five child views by id, checks
 * them together and casts the root to LinearLayout. inflate inflates the layout unattached, adds
 * it to the parent only when asked, and delegates to bind. The root and all five child fields are
 * fixed at construction, so a holder can keep one binding per row and reuse its views without
 * further lookups.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding of layout/account_selection_cell (declared nowhere; written from PriorConsentAccountAdapter,
 * its only user): one aggregated account row with its name, amount, number, selection box and divider.
 */
public final class AccountSelectionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameTextView;

  @NonNull
  public final TextView accountAmountTextView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final CheckBox accountSelectionCheckBox;

  /**
   * Typed as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View accountDividerView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind first
   * checks that every view was found.
   */
  private AccountSelectionCellBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNameTextView,
      @NonNull TextView accountAmountTextView, @NonNull TextView accountNumberTextView,
      @NonNull CheckBox accountSelectionCheckBox, @NonNull View accountDividerView) {
    this.rootView = rootView;
    this.accountNameTextView = accountNameTextView;
    this.accountAmountTextView = accountAmountTextView;
    this.accountNumberTextView = accountNumberTextView;
    this.accountSelectionCheckBox = accountSelectionCheckBox;
    this.accountDividerView = accountDividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectionCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly. The explicit addView below runs only when attachToParent
    // is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.account_selection_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectionCellBinding bind(@NonNull View rootView) {
    // Each lookup returns null when the id is absent. The results are checked together below, not
    // one by one.
    TextView accountNameTextView = ViewBindings.findChildViewById(rootView, R.id.accountNameTextView);
    TextView accountAmountTextView = ViewBindings.findChildViewById(rootView, R.id.accountAmountTextView);
    TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, R.id.accountNumberTextView);
    CheckBox accountSelectionCheckBox = ViewBindings.findChildViewById(rootView, R.id.accountSelectionCheckBox);
    View accountDividerView = ViewBindings.findChildViewById(rootView, R.id.accountDividerView);
    // A single combined check means the message names the layout but not which of the five views
    // was missing.
    if (accountNameTextView == null || accountAmountTextView == null || accountNumberTextView == null
        || accountSelectionCheckBox == null || accountDividerView == null) {
      throw new NullPointerException("Missing required view in account_selection_cell");
    }
    // The cast runs after the lookups succeed, and it throws ClassCastException if the layout's
    // root is not a LinearLayout.
    return new AccountSelectionCellBinding((LinearLayout) rootView, accountNameTextView, accountAmountTextView,
        accountNumberTextView, accountSelectionCheckBox, accountDividerView);
  }
}
