/*
 * Binds a confirmation view. create() looks up the button and the address text view under a root
 * view with ButterKnife. bind() shows the view model's address and hooks the button, and clicks
 * are forwarded to the ConfirmationListener.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.BeneficiaryCodeMailPostDemandConfirmationViewModel;

import net.norvemex.mescomptes.R;

public class BeneficiaryCodeMailPostDemandConfirmationViewBinder {
  @BindView(R.id.beneficiaryCodeMailPostRequestConfirmationButton)
  public View confirmationButton;

  @BindView(R.id.beneficiaryCodeMailPostRequestConfirmationAddressTextView)
  public TextView addressTextView;

  public ConfirmationListener listener;

  public static BeneficiaryCodeMailPostDemandConfirmationViewBinder create(View rootView) {
    BeneficiaryCodeMailPostDemandConfirmationViewBinder viewBinder =
        new BeneficiaryCodeMailPostDemandConfirmationViewBinder();
    ButterKnife.bind(viewBinder, rootView);
    return viewBinder;
  }

  public void bind(BeneficiaryCodeMailPostDemandConfirmationViewModel viewModel) {

    addressTextView.setText(viewModel.getAddress());
    confirmationButton.setOnClickListener(this::onConfirmClicked);
  }

  /**
   * The listener is read at click time, not at bind time, so setListener may come before or after
   * bind(); if no listener was ever set, a click throws NullPointerException.
   */
  private void onConfirmClicked(View view) {
    listener.onConfirm();
  }

  public BeneficiaryCodeMailPostDemandConfirmationViewBinder setListener(ConfirmationListener listener) {
    this.listener = listener;
    return this;
  }

  public interface ConfirmationListener {
    void onConfirm();
  }
}
