/*
 * Shows the summary step of a card ceiling update from one CardCeilingsUpdateResumeDisplayModel.
 * This covers the card number with its accessibility text, the card name and visual, the payment
 * and withdrawal sentences, the date and the confirmation button label. Its views are assigned by
 * the matching _ViewBinding, so showCeilingSummary must run only while the controller is bound.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import fr.lorveto.android.common.card.ceiling.update.CardCeilingSummaryView;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateResumeDisplayModel;

import net.norvemex.mescomptes.R;

/**
 * Controller de la vue pour le résumé
 */
class CardCeilingsUpdateResumeViewController implements CardCeilingSummaryView {
  /**
   * Null until the binding runs and again after unbind.
   */
  @BindView(R.id.cardCeilingsUpdateWithdrawalResumeTextView)
  public TextView withdrawalResume;
  @BindView(R.id.cardCeilingsUpdatePaymentResumeTextView)
  public TextView paymentResume;
  @BindView(R.id.cardCeilingsUpdateResumeDateTextView)
  public TextView dateResume;
  @BindView(R.id.cardCeilingsUpdateValidationButton)
  public Button confirmationButton;
  @BindView(R.id.cardCeilingsCardIdTextView)
  public TextView cardCryptTextView;
  @BindView(R.id.cardCeilingsCardNameTextView)
  public TextView cardNameTextView;
  @BindView(R.id.cardCeilingsVisualImageView)
  public ImageView visualImageView;
  @BindView(R.id.cardCeilingsWithdrawalUpdatePayment)
  public CardView cardCeilingsWithdrawal;

  @Override
  public void showCeilingSummary(@NonNull CardCeilingsUpdateResumeDisplayModel uiData) {
    cardCryptTextView.setText(uiData.getCardNum());
    // The accessibility text replaces the shown card number for screen readers.
    cardCryptTextView.setContentDescription(uiData.getCardNumAccessibility());

    cardNameTextView.setText(uiData.getCardName());

    visualImageView.setImageResource(uiData.getVisual());
    this.paymentResume.setText(uiData.getPaymentSentence());
    this.withdrawalResume.setText(uiData.getWithdrawalSentence());
    this.dateResume.setText(uiData.getDate());
    // GONE removes the withdrawal card from the layout for a virtual card.
    this.cardCeilingsWithdrawal.setVisibility(uiData.isVirtual() ? View.GONE : View.VISIBLE);
    this.confirmationButton.setText(uiData.getModifCeilingConfirmationTextId());
  }

  /**
   * Takes no arguments; all state comes from the binding and from showCeilingSummary.
   */
  public CardCeilingsUpdateResumeViewController() {}
}
