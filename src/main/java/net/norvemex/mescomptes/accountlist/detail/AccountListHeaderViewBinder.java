/*
 * Holds the four header views of the account list and fills them from a HeaderDisplayModel. create
 * builds an instance and binds its fields to an inflated header view through ButterKnife. After
 * that, bind can be called repeatedly to refresh the owner visibility, image and name, and the
 * asset and credit amounts.
 */
package net.norvemex.mescomptes.accountlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.displaymodel.HeaderDisplayModel;

class AccountListHeaderViewBinder {

  @BindView(R.id.accountListOwnerImageView) public ImageView ownerImageView;
  @BindView(R.id.accountListOwnerNameTextView) public TextView ownerTextView;
  @BindView(R.id.accountListResultAssetsTextView) public AmountTextView assetsTextView;
  @BindView(R.id.accountListResultCreditsTextView) public AmountTextView creditsTextView;

  /**
   * The fields are usable only after ButterKnife.bind returns, so instances should come from this
   * method rather than the bare constructor.
   */
  public static AccountListHeaderViewBinder create(View headerView) {
    AccountListHeaderViewBinder viewBinder = new AccountListHeaderViewBinder();
    ButterKnife.bind(viewBinder, headerView);
    return viewBinder;
  }

  public void bind(HeaderDisplayModel headerModel) {
    // The image and the name are shown or hidden together from the single getHasOwner flag; both
    // are still filled below even when hidden.
    ownerImageView.setVisibility(headerModel.getHasOwner() ? View.VISIBLE : View.GONE);
    ownerTextView.setVisibility(headerModel.getHasOwner() ? View.VISIBLE : View.GONE);
    ownerImageView.setImageResource(headerModel.getOwnerDrawable());
    ownerTextView.setText(headerModel.getOwnerName());
    // Both totals take their accessibility value and go through setAmountWithDash.
    assetsTextView.setAmountWithDash(headerModel.getAssetsForAccessibility());
    creditsTextView.setAmountWithDash(headerModel.getCreditsForAccessibility());
  }

  public AccountListHeaderViewBinder() {}
}
