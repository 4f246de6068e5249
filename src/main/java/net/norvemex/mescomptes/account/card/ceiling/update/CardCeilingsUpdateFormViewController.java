/*
 * Shows the edit form of a card ceiling update from display models that the UpdatePresenter passes
 * through the CardCeilingUpdateView callbacks, and sends user actions back to that presenter. Taps
 * on the date, withdrawal and payment rows call the presenter. The showCeilingDates,
 * showWithdrawalList and showPaymentList callbacks open a date picker or a choice dialog, and the
 * picked date or possibility goes back to the presenter. The warning text, the zero-ceiling layout
 * and the next-step button share state: the button can be enabled only while the warning is
 * hidden, so updateWarning must run before updateNextStep.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import fr.lorveto.android.common.card.ceiling.update.CardCeilingUpdateView;
import fr.lorveto.android.common.card.ceiling.update.UpdatePresenter;
import fr.lorveto.android.common.card.ceiling.update.ViewModelListAdapter;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingUpdateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateCompatibleDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.card.opposition.CardOppositionActivity;

/**
 * Controller de la vue pour le formulaire
 */
class CardCeilingsUpdateFormViewController implements CardCeilingUpdateView {

  /**
   * View fields are filled by the matching _ViewBinding, not by the constructor. They are null
   * before binding and after unbind, so every show method needs a bound controller.
   */
  @BindView(R.id.cardCeilingsCardNameTextView)
  public TextView cardNameTextView;
  @BindView(R.id.cardCeilingsCardIdTextView)
  public TextView cardIdTextView;
  @BindView(R.id.cardCeilingsVisualImageView)
  public ImageView cardVisualImageView;
  @BindView(R.id.cardCeilingsWithdrawalValuetextView)
  public TextView withdrawalValueTextView;
  @BindView(R.id.cardCeilingsPaymentValuetextView)
  public TextView paymentValueTextView;
  @BindView(R.id.cardCeilingsUpdateWarningTextView)
  public TextView warningTextView;
  @BindView(R.id.cardCeilingsUpdateNextStepButton)
  public Button nextStepButton;
  @BindView(R.id.cardCeilingsUpdateZeroLayout)
  public LinearLayout zeroLayout;
  /**
   * A TextView that acts as the date field. Its clickability comes from the display model in
   * showCeilingScreen.
   */
  @BindView(R.id.cardCeilingsUpdateDate)
  public TextView dateEditText;
  @BindView(R.id.cardCeilingsUpdateWithdrawalImageView)
  public ImageView withdrawalImage;
  @BindView(R.id.cardCeilingsUpdatePaymentImageView)
  public ImageView paymentImage;
  @BindView(R.id.cardCeilingsUpdateWithdrawal)
  public View cardViewWithdrawal;
  @BindView(R.id.cardCeilingsUpdatePayment)
  public View cardViewPayment;
  /**
   * Shown by showDateRangeError and hidden again by showSelectedDate. It uses INVISIBLE, so it
   * keeps its layout space.
   */
  @BindView(R.id.cardCeilingsUpdateWarningDateTextView)
  public TextView warningDateTextView;

  /**
   * Used both to build dialogs and to start activities, so it must be able to show dialogs.
   */
  @NonNull
  public final Context context;
  @NonNull
  public final UpdatePresenter updater;
  /**
   * Passed to the opposition screen from the zero-information dialog.
   */
  @NonNull
  public final String cardId;
  @NonNull
  public final AnalyticsTracker2 analytics;
  /**
   * Used only to track the withdrawal and payment value views right after their text changes.
   */
  @NonNull
  public final CelebrusApi focusHelper;

  public CardCeilingsUpdateFormViewController(@NonNull Context context, @NonNull UpdatePresenter updater, @NonNull String cardId, @NonNull AnalyticsTracker2 analytics, @NonNull CelebrusApi focusHelper) {
    this.context = context;
    this.updater = updater;
    this.cardId = cardId;
    this.analytics = analytics;
    this.focusHelper = focusHelper;
  }

  /**
   * A tap on the date field calls onConfirm; the presenter's reply arrives through
   * showCeilingDates.
   */
  @OnClick
  public void onClickDateUpdate() {
    updater.onConfirm();
  }

  @OnClick
  public void onClickWithdrawalUpdate() {
    updater.onStart();
  }

  @OnClick
  public void onClickPaymentUpdate() {
    updater.onStop();
  }

  /**
   * Explains a zero ceiling. The positive button only dismisses the dialog; the negative one opens
   * the opposition screen for this card.
   */
  @OnClick
  public void onClickZeroInformation() {
    new AlertDialog.Builder(context)
        .setTitle(R.string.card_ceilings_information_zero_value_title)
        .setMessage(R.string.card_ceilings_information_zero_value_text)
        .setPositiveButton(R.string.card_ceilings_information_zero_value_ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .setNegativeButton(R.string.card_ceilings_information_zero_value_opposed, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            context.startActivity(CardOppositionActivity.createIntent(context, cardId));
          }
        })
        .create()
        .show();
  }

  @Override
  public void showCeilingDates(@NonNull CardCeilingsUpdateDateDisplayModel uiData) {
    // DatePickerDialog months run from zero while the model's month starts at one, so 1 is
    // subtracted here and added back in onDatePicked. For example, a default month of 3 opens the
    // picker on index 2.
    final DatePickerDialog
        dialog = new DatePickerDialog(context, (datePicker, year, month, dayOfMonth) -> onDatePicked(datePicker, year, month, dayOfMonth),
                                      uiData.getDefaultDateYear(), uiData.getDefaultDateMonth() - 1, uiData.getDefaultDateDay());
    // The picker takes its bounds in epoch milliseconds and greys out days outside them.
    dialog.getDatePicker().setMinDate(uiData.getMinDate());
    dialog.getDatePicker().setMaxDate(uiData.getMaxDate());
    dialog.show();
  }

  private void onDatePicked(DatePicker datePicker, int year, int month, int day) {
    // The picker's month goes back to one-based: choosing March gives 2, which is sent as 3.
    updater.onDateChanged(year, month + 1, day);
  }

  @Override
  public void showSelectedDate(@NonNull String date) {
    dateEditText.setText(date);
    warningDateTextView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showDateRangeError(@NonNull String formattedDate, @NonNull String message) {
    // An out-of-range date is still displayed, next to the message.
    dateEditText.setText(formattedDate);
    warningDateTextView.setText(message);
    warningDateTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCeilingScreen(@NonNull CardCeilingsUpdateDisplayModel uiData) {
    cardIdTextView.setText(uiData.getCardNum());
    cardIdTextView.setContentDescription(uiData.getCardNumAccessibility());

    cardNameTextView.setText(uiData.getCardName());

    cardVisualImageView.setImageResource(uiData.getCardVisualResId());

    paymentValueTextView.setText(uiData.getPaymentValue());
    withdrawalValueTextView.setText(uiData.getWithdrawalValue());

    cardViewPayment.setContentDescription(uiData.getPaymentAccessibility());
    cardViewWithdrawal.setContentDescription(uiData.getWithdrawalAccessibility());

    // The edit image becomes INVISIBLE rather than GONE when the model's flag is set, so the row
    // keeps its layout.
    paymentImage.setVisibility(uiData.getOnePayment() ? View.INVISIBLE : View.VISIBLE);
    withdrawalImage.setVisibility(uiData.getOneWithdrawal() ? View.INVISIBLE : View.VISIBLE);

    dateEditText.setText(uiData.getDefaultDate());
    // With setClickable(false), touches no longer reach onClickDateUpdate even though a listener
    // is attached.
    dateEditText.setClickable(uiData.getCanChangeDate());

    // The whole withdrawal row is removed for a virtual card.
    cardViewWithdrawal.setVisibility(uiData.isVirtual() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showNoData() {
    // Both error cases start the error activity; this controller does not close anything itself.
    context.startActivity(CardCeilingUpdateErrorsActivity.createAnrIntent(context));
  }

  @Override
  public void showNotAllowed() {
    context.startActivity(CardCeilingUpdateErrorsActivity.createNotAccessibleIntent(context));
  }

  @Override
  public void showError(@NonNull ErrorDisplayModel errorDisplayModel) {
  }

  @Override
  public void showWithdrawalList(@NonNull CardCeilingsUpdateCompatibleDisplayModel uiData) {
    // With more than one possibility a choice dialog opens. With exactly one, it is selected
    // directly and the same analytics screen is sent as for a dialog choice. An empty list does
    // nothing.
    final List<CardCeilingsUpdatePossibilityDisplayModel> allUiData = uiData.getListPossibility();
    if (allUiData.size() > 1) {
      // The adapter receives the possibilities and the current value; which is then indexes this
      // same list.
      final ViewModelListAdapter adapter = new CardCeilingPaymentImpossibleChoice(allUiData, uiData.getValue());
      showChoiceDialog(adapter, (dialog, which) -> selectWithdrawalCeiling(allUiData, dialog, which));
    } else if (allUiData.size() == 1) {
      updater.onItemSelected(allUiData.get(0));
      analytics.newContent("Comptes et cartes").withScreen("Modifier mes plafonds/etape 1 modification/choix du plafond de retrait").send();
    }
  }

  @Override
  public void showWithdrawalDisplay(@NonNull CardCeilingUpdateDisplayModel uiData) {
    // The warning is set first because updateNextStep reads its visibility. In the reverse order,
    // the button would follow the previous warning state.
    updateWarning(uiData.getShouldDisplayIncompatibleWithdrawalWithPayment());
    updateNextStep(uiData.getShouldEnableNextStepButton());
    cardViewWithdrawal.setContentDescription(uiData.getAccessibility());
    withdrawalValueTextView.setText(uiData.getSentence());
    focusHelper.trackTextView(withdrawalValueTextView);
  }

  @Override
  public void showPaymentList(@NonNull CardCeilingsUpdateCompatibleDisplayModel uiData) {
    final List<CardCeilingsUpdatePossibilityDisplayModel> allUiData = uiData.getListPossibility();
    if (allUiData.size() > 1) {
      final ViewModelListAdapter adapter = new CardCeilingWithdrawalImpossibleChoice(allUiData, uiData.getValue());
      showChoiceDialog(adapter, (dialog, which) -> selectPaymentCeiling(allUiData, dialog, which));
    } else if (allUiData.size() == 1) {
      // The single payment possibility goes to onItemClick, while withdrawal uses onItemSelected;
      // keep the two paths apart.
      updater.onItemClick(allUiData.get(0));
      analytics.newContent("Comptes et cartes").withScreen("Modifier mes plafonds/etape 1 modification/choix du plafond de paiement").send();
    }
  }

  @Override
  public void showPaymentDisplay(@NonNull CardCeilingUpdateDisplayModel uiData) {
    // zeroLayout is set from the model first, then updateWarning may hide it. For example, an
    // opposition message with an incompatible pair ends with zeroLayout GONE.
    zeroLayout.setVisibility(uiData.getShouldDisplayOppositionMessage() ? View.VISIBLE : View.GONE);
    updateWarning(uiData.getShouldDisplayIncompatibleWithdrawalWithPayment());
    updateNextStep(uiData.getShouldEnableNextStepButton());
    cardViewPayment.setContentDescription(uiData.getAccessibility());
    paymentValueTextView.setText(uiData.getSentence());
    focusHelper.trackTextView(paymentValueTextView);
  }

  private void selectWithdrawalCeiling(List<CardCeilingsUpdatePossibilityDisplayModel> allUiData, DialogInterface dialog, int which) {
    // which is the dialog position used as an index into the list that built the adapter, so both
    // must keep the same order.
    updater.onItemSelected(allUiData.get(which));
    // A single-choice AlertDialog does not close on selection, so it is dismissed here.
    dialog.dismiss();
    analytics.newContent("Comptes et cartes").withScreen("Modifier mes plafonds/etape 1 modification/choix du plafond de retrait").send();
  }

  private void selectPaymentCeiling(List<CardCeilingsUpdatePossibilityDisplayModel> allUiData, DialogInterface dialog, int which) {
    updater.onItemClick(allUiData.get(which));
    dialog.dismiss();
    analytics.newContent("Comptes et cartes").withScreen("Modifier mes plafonds/etape 1 modification/choix du plafond de paiement").send();
  }

  /**
   * A false argument shows the warning and hides zeroLayout. A true argument hides the warning and
   * leaves zeroLayout unchanged.
   */
  public final void updateWarning(boolean isCompatible) {
    warningTextView.setVisibility(isCompatible ? View.GONE : View.VISIBLE);
    if (!isCompatible) {
      zeroLayout.setVisibility(View.GONE);
    }
  }

  public final void updateNextStep(boolean isEnabled) {
    // Enabled only when the warning is not VISIBLE and isEnabled is true. For example, a visible
    // warning with isEnabled true leaves the button disabled.
    nextStepButton.setEnabled(warningTextView.getVisibility() != View.VISIBLE && isEnabled);
  }

  public final void showChoiceDialog(ViewModelListAdapter adapter, DialogInterface.OnClickListener listener) {
    // Position 0 is marked as checked whatever the current value is. The listener gets the clicked
    // position.
    final AlertDialog dialog = new AlertDialog.Builder(context).setSingleChoiceItems(adapter, 0, listener).create();
    final ListView listView = dialog.getListView();
    // The divider is restyled, with no divider after the footer and a transparent overscroll
    // footer.
    listView.setDivider(ContextCompat.getDrawable(context, R.drawable.divider_darken));
    listView.setFooterDividersEnabled(false);
    listView.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));

    dialog.show();
  }
}
