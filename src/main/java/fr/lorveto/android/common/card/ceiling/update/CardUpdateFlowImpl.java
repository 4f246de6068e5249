/*
 * Drives a card ceiling update. onStarted asks the CardCeilingAuthenticator which authentication
 * method applies. It then either submits the ceiling at once, or records the method's SCA id in
 * the shared CeilingUpdateState and changes the dialog. onSucceeded later submits through
 * updateCardCeilingV2 with that stored id, while onFailed builds its result from state alone. The
 * same CardCeilingsUpdateValidationDisplayModel is built from the state's card, date, amount and
 * count and sent to showResult.
 */
package fr.lorveto.android.common.card.ceiling.update;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import fr.lorveto.android.common.CommonStringResources;
import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationData;
import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod;
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateValidationDisplayModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.core.repository.card.ceiling.CeilingUpdateResult;
import fr.lorveto.shared.android.StringResources;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.network.exception.BnpNetworkException;

import java.math.BigDecimal;

@SuppressWarnings({"squid:S1854", "unused"})
public class CardUpdateFlowImpl implements CeilingUpdateListener {

  // Both request paths use this manager: updateCardCeiling from submitCeiling and
  // updateCardCeilingV2 from onSucceeded.
  public final CardCeilingManager cardCeilingManager;
  public final CardCeilingDialogView dialogView;
  public final DateFormatter dateFormatter;
  public final ErrorProvider errorProvider;
  // Read for every request and written in onStarted, where setCurrency stores the SCA id that
  // onSucceeded reads back through getCurrency.
  public final CeilingUpdateState state;
  public final CurrencyFormatter currencyFormatter;
  public final CardCeilingAuthenticator authenticator;
  public final Resources resources;

  public CardUpdateFlowImpl(CardCeilingManager cardCeilingManager, CardCeilingDialogView dialogView, DateFormatter dateFormatter, ErrorProvider errorProvider, CeilingUpdateState state, CurrencyFormatter currencyFormatter, Resources resources, CardCeilingAuthenticator authenticator) {
    this.cardCeilingManager = cardCeilingManager;
    this.dialogView = dialogView;
    this.dateFormatter = dateFormatter;
    this.errorProvider = errorProvider;
    this.state = state;
    this.currencyFormatter = currencyFormatter;
    this.resources = resources;
    this.authenticator = authenticator;
  }

  @Override
  public void onStarted() {
    // Count and amount are turned into decimal strings for AuthenticationData, so a count of 20
    // becomes "20". The card reference, type, start date and enabled flag pass through unchanged.
    AuthenticationData data = new AuthenticationData(state.getCardReference(), state.getCardType(), Integer.toString(state.getCeilingCount()), Integer.toString(state.getCeilingAmount()), state.getStartDate(), state.isEnabled());
    AuthenticationMethod method = authenticator.resolveAuthentication(data);
    // Without authentication the ceiling is sent at once and no SCA id is stored. A method outside
    // the five handled subtypes, or null, matches no branch and nothing happens.
    if (method instanceof AuthenticationMethod.NoAuthentication) {
      submitCeiling();
    } else if (method instanceof AuthenticationMethod.KeyPassFromActualDevice) {
      // Each authenticated branch stores the method's SCA id through setCurrency before touching
      // the view, so the id is already in state when onSucceeded runs.
      state.setCurrency(((AuthenticationMethod.KeyPassFromActualDevice) method).getScaId());
      dialogView.showMessage(((AuthenticationMethod.KeyPassFromActualDevice) method).getTransactionId());
    } else if (method instanceof AuthenticationMethod.KeyPassFromAnotherDevice) {
      state.setCurrency(((AuthenticationMethod.KeyPassFromAnotherDevice) method).getScaId());
      dialogView.hideProgress();
    } else if (method instanceof AuthenticationMethod.SmsPhone) {
      state.setCurrency(((AuthenticationMethod.SmsPhone) method).getScaId());
      dialogView.showRetry();
    } else if (method instanceof AuthenticationMethod.SmsTablet) {
      state.setCurrency(((AuthenticationMethod.SmsTablet) method).getScaId());
      dialogView.showDialogTitle(state.getReason());
    }
  }

  @Override
  public void onSucceeded() {
    // The SCA id reaches the request as state.getCurrency(), and the last argument is always null.
    CeilingUpdateResult result = cardCeilingManager.updateCardCeilingV2(state.getLabel(), state.isConfirmed(), state.getCeilingAmount(), state.getCeilingCount(), state.getStartDate(), state.getCurrency(), null);
    // Only CeilingUpdateResult.Success yields a display model. Any other result, including null,
    // leads to showProgress instead.
    if (result instanceof CeilingUpdateResult.Success) {
      String ceilingUpdateLabel = ((CeilingUpdateResult.Success) result).getCeilingUpdateLabel();
      String cardType = state.getCardType();
      // Everything from index 13 on is taken as the last four digits, so a 17-character reference
      // gives its final 4 characters. A reference shorter than 13 characters throws
      // StringIndexOutOfBoundsException.
      String last4Digits = state.getCardReference().substring(13);
      String mask = formatMask(last4Digits);
      String cardTitle = formatTitle(cardType, last4Digits);
      // The same eight arguments are assembled in onFailed and submitCeiling, so a change to this
      // display model must be repeated in all three places. Amount and count both go through
      // BigDecimal.valueOf and formatCurrency.
      CardCeilingsUpdateValidationDisplayModel displayModel = new CardCeilingsUpdateValidationDisplayModel(dateFormatter.formatSmallDate(state.getStartDate()), ceilingUpdateLabel, cardType, state.getCardReference(), mask, cardTitle, currencyFormatter.formatCurrency(BigDecimal.valueOf(state.getCeilingAmount())), currencyFormatter.formatCurrency(BigDecimal.valueOf(state.getCeilingCount())));
      dialogView.showResult(displayModel);
    } else{
      dialogView.showProgress();
    }
  }

  @Override
  public void onFailed() {
    // No request is made here. The label shown comes from state.getComment rather than from a
    // server result.
    String ceilingUpdateLabel = state.getComment();
    String cardType = state.getCardType();
    String last4Digits = state.getCardReference().substring(13);
    String mask = formatMask(last4Digits);
    String cardTitle = formatTitle(cardType, last4Digits);
    CardCeilingsUpdateValidationDisplayModel displayModel = new CardCeilingsUpdateValidationDisplayModel(dateFormatter.formatSmallDate(state.getStartDate()), ceilingUpdateLabel, cardType, state.getCardReference(), mask, cardTitle, currencyFormatter.formatCurrency(BigDecimal.valueOf(state.getCeilingAmount())), currencyFormatter.formatCurrency(BigDecimal.valueOf(state.getCeilingCount())));
    dialogView.showResult(displayModel);
  }

  // Fills the card_mask_format resource with the digits through String.format, which uses the
  // default locale.
  @SuppressLint("StringFormatInvalid")
  public final String formatMask(String last4Digits) {
    return String.format(resources.getString(CommonStringResources.card_mask_format), last4Digits);
  }

  // This is the no-authentication path. It calls updateCardCeiling, which takes no SCA id, and
  // reads the label straight from its result.
  public void submitCeiling() {
    try {
      String ceilingUpdateLabel = cardCeilingManager.updateCardCeiling(state.getLabel(), state.isConfirmed(), state.getCeilingAmount(), state.getCeilingCount(), state.getStartDate()).getCeilingUpdateLabel();
      String cardType = state.getCardType();
      String last4Digits = state.getCardReference().substring(13);
      String mask = formatMask(last4Digits);
      String cardTitle = formatTitle(cardType, last4Digits);
      CardCeilingsUpdateValidationDisplayModel displayModel = new CardCeilingsUpdateValidationDisplayModel(dateFormatter.formatSmallDate(state.getStartDate()), ceilingUpdateLabel, cardType, state.getCardReference(), mask, cardTitle, currencyFormatter.formatCurrency(BigDecimal.valueOf(state.getCeilingAmount())), currencyFormatter.formatCurrency(BigDecimal.valueOf(state.getCeilingCount())));
      dialogView.showResult(displayModel);
    } catch (BnpNetworkException e) {
      // Only BnpNetworkException is turned into an error dialog through ErrorProvider.toError.
      // Other runtime exceptions, such as the substring failure above, propagate out of this
      // method.
      dialogView.showErrorDialog2(errorProvider.toError(e));
    }
  }

  public final String formatTitle(String cardType, String last4Digits) {
    // Joins the card type and the digits through the two_strings_format resource, with the type as
    // the first argument and the digits as the second.
    return resources.getString(StringResources.two_strings_format, cardType, last4Digits);
  }
}
