/*
 * Wraps an already-inflated account-list header and keeps direct references to its layout, owner
 * image, owner name text and two amount views. The static bind method looks up each child by
 * resource id in a fixed order. Only when all five are found does it build an instance; otherwise
 * it turns the first missing id into its resource name and throws. No inflate method exists, so
 * callers must supply the view themselves. The root is kept as a plain View with no cast.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class AccountListHeaderBinding implements ViewBinding {
  /**
   * Holds the exact View passed to bind, with its type not narrowed, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout accountListHeader;

  @NonNull
  public final ImageView ownerImage;

  @NonNull
  public final TextView ownerNameText;

  @NonNull
  public final AmountTextView assetsAmountText;

  @NonNull
  public final AmountTextView creditsAmountText;

  public AccountListHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout accountListHeader, @NonNull ImageView ownerImage,
      @NonNull TextView ownerNameText, @NonNull AmountTextView assetsAmountText,
      @NonNull AmountTextView creditsAmountText) {
    this.rootView = rootView;
    this.accountListHeader = accountListHeader;
    this.ownerImage = ownerImage;
    this.ownerNameText = ownerNameText;
    this.assetsAmountText = assetsAmountText;
    this.creditsAmountText = creditsAmountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The five lookups run in field order, so when several views are missing the exception names
   * only the first one reached; if both the header layout and the owner image are absent, the
   * message names the header layout.
   */
  @NonNull
  public static AccountListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id
    // holding the view that was just not found, while reaching the return below skips the throw
    // entirely.
    missingId: {
      id = R.id.accountListHeaderLinearLayout;
      LinearLayout accountListHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountListHeader == null) {
        break missingId;
      }

      id = R.id.accountListOwnerImageView;
      ImageView ownerImage = ViewBindings.findChildViewById(rootView, id);
      if (ownerImage == null) {
        break missingId;
      }

      id = R.id.accountListOwnerNameTextView;
      TextView ownerNameText = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameText == null) {
        break missingId;
      }

      id = R.id.accountListResultAssetsTextView;
      AmountTextView assetsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (assetsAmountText == null) {
        break missingId;
      }

      id = R.id.accountListResultCreditsTextView;
      AmountTextView creditsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (creditsAmountText == null) {
        break missingId;
      }

      return new AccountListHeaderBinding(rootView, accountListHeader, ownerImage, ownerNameText,
          assetsAmountText, creditsAmountText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which layout entry is missing instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
