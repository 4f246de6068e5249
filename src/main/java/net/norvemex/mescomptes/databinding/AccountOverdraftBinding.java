/*
 * Holds direct references to three child views of an overdraft layout, so callers can reach them
 * without searching the view tree again. The static bind method looks the children up by id in a
 * fixed order and passes them to the constructor. getRoot returns the view that bind was given.
 * The root is kept as a plain View and is never cast, so any view type can serve as the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class AccountOverdraftBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView accountOverdraft;

  @NonNull
  public final AmountTextView accountOverdraftValue;

  @NonNull
  public final TextView moreInfo;

  public AccountOverdraftBinding(@NonNull View rootView, @NonNull TextView accountOverdraft,
      @NonNull AmountTextView accountOverdraftValue, @NonNull TextView moreInfo) {
    this.rootView = rootView;
    this.accountOverdraft = accountOverdraft;
    this.accountOverdraftValue = accountOverdraftValue;
    this.moreInfo = moreInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If all three lookups succeed, the binding is returned from inside the labelled block, so the
   * code after the block runs only after a break.
   */
  @NonNull
  public static AccountOverdraftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountOverdraftTextView;
      TextView accountOverdraft = ViewBindings.findChildViewById(rootView, id);
      if (accountOverdraft == null) {
        break missingId;
      }

      id = R.id.accountOverdraftValueTextView;
      AmountTextView accountOverdraftValue = ViewBindings.findChildViewById(rootView, id);
      if (accountOverdraftValue == null) {
        break missingId;
      }

      id = R.id.moreInfoTextView;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      return new AccountOverdraftBinding(rootView, accountOverdraft, accountOverdraftValue,
          moreInfo);
    }
    // For example, if the first two views are found but moreInfoTextView is not, id still holds
    // R.id.moreInfoTextView, so the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
