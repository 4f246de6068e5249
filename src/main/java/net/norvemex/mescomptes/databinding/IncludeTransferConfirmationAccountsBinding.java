/*
 * Binds include_transfer_confirmation_accounts to two nested bindings, one for the debit account
 * block and one for the credit account block. inflate creates the tree detached and calls bind,
 * which finds both include roots and throws NullPointerException if either is absent. Otherwise
 * bind binds each block with its own binding class before constructing this one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout include_transfer_confirmation_accounts: the layouts that include it only bind its root.
 */
public final class IncludeTransferConfirmationAccountsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  // The debit and credit account blocks (include ids includeDebitAccount / includeCreditAccount).
  @NonNull
  public final TransferDebitAccountBinding includeDebitAccount;

  @NonNull
  public final TransferCreditBinding includeCreditAccount;

  private IncludeTransferConfirmationAccountsBinding(@NonNull View rootView,
      @NonNull TransferDebitAccountBinding includeDebitAccount,
      @NonNull TransferCreditBinding includeCreditAccount) {
    this.rootView = rootView;
    this.includeDebitAccount = includeDebitAccount;
    this.includeCreditAccount = includeCreditAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransferConfirmationAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_transfer_confirmation_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransferConfirmationAccountsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // findViewById searches rootView and all its descendants, and both lookups run before the
    // check below.
    View debit = rootView.findViewById(R.id.includeDebitAccount);
    View credit = rootView.findViewById(R.id.includeCreditAccount);
    if (debit == null || credit == null) {
      // When both views are missing, the ternary names includeDebitAccount, so the message reports
      // only the first missing id in that order.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(debit == null ? R.id.includeDebitAccount : R.id.includeCreditAccount));
    }
    // The debit block is bound before the credit block, so if TransferDebitAccountBinding.bind
    // throws, the credit block is never bound.
    return new IncludeTransferConfirmationAccountsBinding(rootView, TransferDebitAccountBinding.bind(debit),
        TransferCreditBinding.bind(credit));
  }
}
