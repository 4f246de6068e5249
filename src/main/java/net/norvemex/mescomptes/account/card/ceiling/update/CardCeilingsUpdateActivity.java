/*
 * Runs the ceiling-change flow for one card: form, summary and validation result, switched through
 * two ViewFlippers. Between onStart and onStop, three holders point the presenters at this
 * activity, and each presenter callback picks a flipper child or starts another screen. The
 * keypass, waiting and SMS-authentication steps run through launchers registered in onCreate.
 * Their results either advance through ceilingPresenter.onSucceeded or end or rewind the flow.
 * onDestroy disposes the injected scope.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingDialogView;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingSummaryView;
import fr.lorveto.android.common.card.ceiling.update.CardCeilingUpdateView;
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateListener;
import fr.lorveto.android.common.card.ceiling.update.UpdateCallback;
import fr.lorveto.android.common.card.ceiling.update.UpdatePresenter;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingUpdateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateCompatibleDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateResumeDisplayModel;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateValidationDisplayModel;
import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.HashMap;
import java.util.Map;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication.CardCeilingSmsAuthWaitingActivity;
import net.norvemex.mescomptes.account.card.ceiling.update.waiting.CardCeilingsWaitingActivity;
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity;
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import org.jetbrains.annotations.Nullable;

public class CardCeilingsUpdateActivity extends GreenActivity implements CardCeilingUpdateView, CardCeilingSummaryView, CardCeilingDialogView {

  /**
   * Key written by createIntent and read in onCreate.
   */
  private static final String EXTRA_CARD_ID = "extra_card_id";

  @BindView(R.id.content) public ViewFlipper viewFlipperContent;
  @BindView(R.id.general) public ViewFlipper viewFlipperGeneral;
  @BindView(R.id.form) public ViewGroup form;
  @BindView(R.id.resume) public ViewGroup resume;
  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.validation) public ViewGroup validation;
  @BindView(R.id.frameError) public FrameLayout frameError;
  @BindView(R.id.cardCeilingsValidationFinishButton) public LoadingButton cardCeilingsValidationFinishButton;

  public CardCeilingsUpdateFormViewController formViewController;
  public CardCeilingsUpdateResumeViewController resumeViewController;
  public CardCeilingsUpdateValidationViewController validationViewController;
  public ErrorViewController errorController;

  /**
   * The three holders are set to this in onStart and to null in onStop, so they refer to the
   * activity only while it is started.
   */
  public com.elnovex.executordecorator.ValueHolder<CardCeilingUpdateView> updateViewDecorator;
  public com.elnovex.executordecorator.ValueHolder<CardCeilingSummaryView> updateErrorDecorator;
  public com.elnovex.executordecorator.ValueHolder<CardCeilingDialogView> updateRefreshDecorator;

  public UpdatePresenter updateController;
  public UpdateCallback resumePresenter;
  public CeilingUpdateListener ceilingPresenter;
  public CelebrusApi celebrusNavigator;
  public ReviewPrompt appReviewManager;

  public String cardId;

  /**
   * All three launchers are registered in onCreate, because AndroidX requires
   * registerForActivityResult before the activity is started.
   */
  public ActivityResultLauncher<Intent> keypassLauncher;
  public ActivityResultLauncher<Intent> waitingLauncher;
  public ActivityResultLauncher<Intent> smsAuthLauncher;

  public static Intent createIntent(Context context, String cardId) {
    Intent intent = new Intent(context, CardCeilingsUpdateActivity.class);
    intent.putExtra(EXTRA_CARD_ID, cardId);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AppComponentHolder.getComponent()
        .getScopeManager()
        .get(CardCeilingUpdateDependencies.class)
        .getCardCeilingUpdateScreen()
        .inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_ceilings_update);

    // No check is made here; a missing extra leaves cardId null, and it is passed on as is to the
    // form controller and selectItem.
    cardId = getIntent().getStringExtra(EXTRA_CARD_ID);
    // Created before the bindings below, since ButterKnife binds into this controller.
    formViewController = new CardCeilingsUpdateFormViewController(this, updateController, cardId, analyticsWrapper, celebrusNavigator);
    resumeViewController = new CardCeilingsUpdateResumeViewController();
    validationViewController = new CardCeilingsUpdateValidationViewController();

    // The activity is bound first because form, resume, validation and frameError serve as roots
    // for the controllers and the error view.
    ButterKnife.bind(this);
    ButterKnife.bind(formViewController, form);
    ButterKnife.bind(resumeViewController, resume);
    ButterKnife.bind(validationViewController, validation);
    errorController = ErrorViewController.create(frameError);
    setSupportActionBar(toolbar);

    // Action bar with back navigation
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeActionContentDescription(R.string.accessibility_back_menu);
    }

    keypassLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onTransactionResult(result));
    waitingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onResumeResult(result));
    smsAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onValidationResult(result));
  }

  @Override public void onStart() {
    super.onStart();
    updateViewDecorator.setValue(this);
    updateErrorDecorator.setValue(this);
    updateRefreshDecorator.setValue(this);

    // When isRestarted() reports true, the form is not requested again and the current flipper
    // state is kept.
    if (!isRestarted()) {
      showForm();
    }
  }

  @Override public void onStop() {
    updateViewDecorator.setValue(null);
    updateErrorDecorator.setValue(null);
    updateRefreshDecorator.setValue(null);

    super.onStop();
  }

  @Override public void onDestroy() {
    // Releases the scope that onCreate injected from.
    AppComponentHolder.getComponent().getScopeManager().disposeComponent(CardCeilingUpdateDependencies.class);
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    // Content child 3 is the summary set by showCeilingSummary; back from it returns to form child
    // 0 and restores the title instead of leaving.
    if (viewFlipperContent.getDisplayedChild() == 3) {
      toolbar.setTitle(R.string.card_ceilings_update_window_title);
      viewFlipperContent.setDisplayedChild(0);
    } else {
      super.onBackPressed();
    }
  }

  @OnClick public void onClickUpdateResume() {
    resumePresenter.onDone();
  }

  @OnClick public void onClickUpdateValidation() {
    // Starts password verification with a ceiling-specific description text.
    passwordVerifiableWrapper.startVerification(null, R.string.verify_password_description_card_ceiling);
  }

  @OnClick public void onClickUpdateValidationFinish() {
    // The button's action runs before the activity closes.
    cardCeilingsValidationFinishButton.onAction();
    finish();
  }

  @Override public void showProgress() {
    // Opens the errors screen built by createAnrIntent and closes this activity.
    startActivity(CardCeilingUpdateErrorsActivity.createAnrIntent(this));
    finish();
  }

  @Override public void hideProgress() {
    // The waiting screen's result arrives in onResumeResult.
    waitingLauncher.launch(CardCeilingsWaitingActivity.createIntent(this));
  }

  @Override public void showCeilingDates(CardCeilingsUpdateDateDisplayModel displayModel) {
    formViewController.showCeilingDates(displayModel);
  }

  /**
   * The controller shows the not-allowed state, then the activity ends.
   */
  @Override public void showNotAllowed() {
    formViewController.showNotAllowed();
    finish();
  }

  @Override public void showSelectedDate(String date) {
    formViewController.showSelectedDate(date);
  }

  @Override public void showWithdrawalList(CardCeilingsUpdateCompatibleDisplayModel displayModel) {
    formViewController.showWithdrawalList(displayModel);
  }

  @Override public void showWithdrawalDisplay(CardCeilingUpdateDisplayModel displayModel) {
    formViewController.showWithdrawalDisplay(displayModel);
  }

  @Override public void showPaymentDisplay(CardCeilingUpdateDisplayModel displayModel) {
    formViewController.showPaymentDisplay(displayModel);
  }

  @Override public void showPaymentList(CardCeilingsUpdateCompatibleDisplayModel displayModel) {
    formViewController.showPaymentList(displayModel);
  }

  /**
   * Content child 0 is the form; Form.start=1 marks step 1 in the screen hit.
   */
  @Override public void showCeilingScreen(CardCeilingsUpdateDisplayModel displayModel) {
    formViewController.showCeilingScreen(displayModel);

    viewFlipperContent.setDisplayedChild(0);
    viewFlipperGeneral.setDisplayedChild(0);

    Map<String, String> loadData = new HashMap<>();
    loadData.put("Form.start", "1");
    sendScreen("Comptes et cartes", "Modifier mes plafonds/etape 1 modification", loadData, new Form("Modifier mes plafonds", "Etape 1"));
  }

  /**
   * Content child 3 holds the summary; onBackPressed treats it as the step to back out of.
   */
  @Override public void showCeilingSummary(CardCeilingsUpdateResumeDisplayModel displayModel) {
    resumeViewController.showCeilingSummary(displayModel);
    toolbar.setTitle(R.string.card_ceilings_resume_toolbar_title);
    viewFlipperContent.setDisplayedChild(3);
    viewFlipperGeneral.setDisplayedChild(0);

    sendScreen("Comptes et cartes", "Modifier mes plafonds/etape 2 recapitulatif", null, new Form("Modifier mes plafonds", "Etape 2"));

    // The confirmation text comes from a string resource ID chosen by the display model.
    resumeViewController.confirmationButton.setText(getResources().getString(displayModel.getModifCeilingConfirmationTextId()));
  }

  @Override public void showRetry() {
    // Both SMS-authentication launches report to onValidationResult.
    smsAuthLauncher.launch(CardCeilingSmsAuthWaitingActivity.createIntent(this));
  }

  @Override public void showDialogTitle(String phone) {
    smsAuthLauncher.launch(CardCeilingSmsAuthWaitingActivity.createPhoneIntent(this, phone));
  }

  /**
   * General child 1 replaces the whole content with the result. The questionnaire pop-up check and
   * the review prompt then run before the step-3 hit with Form.end=1.
   */
  @Override public void showResult(CardCeilingsUpdateValidationDisplayModel displayModel) {
    validationViewController.showResult(displayModel);

    viewFlipperGeneral.setDisplayedChild(1);

    loadPopUpIfNeeded("nextoutils_questionnaire_json_PLAFOND_MOBILE");

    appReviewManager.launch(this);

    Map<String, String> loadData = new HashMap<>();
    loadData.put("Form.end", "1");
    sendScreen("Comptes et cartes", "Modifier mes plafonds/etape 3 confirmation", loadData, new Form("Modifier mes plafonds", "Etape 3"));
  }

  @Override public void showError(ErrorDisplayModel errorDisplayModel) {
    // Retry here requests the form again, while showErrorDialog2's retry requests the summary.
    showErrorState(view -> showFormFromError(this), errorDisplayModel);
  }

  @Override public void showNoData() {
    formViewController.showNoData();
    finish();
  }

  @Override public void showErrorDialog2(ErrorDisplayModel errorDisplayModel) {
    showErrorState(view -> showResumeFromError(this), errorDisplayModel);
  }

  @Override public void showMessage(String message) {
    // The keypass result arrives in onTransactionResult.
    keypassLauncher.launch(KeypassRewriteBaseActivity.newIntent(this, message, false));
  }

  @Override public void openBundle(@Nullable Bundle loadBundle) {
    // loadBundle is not used; the summary is requested again.
    showResume();
  }

  /**
   * Content child 1 stays on screen until the presenter answers selectItem, which also receives
   * the tablet flag.
   */
  public final void showForm() {
    viewFlipperContent.setDisplayedChild(1);
    viewFlipperGeneral.setDisplayedChild(0);
    updateController.selectItem(cardId, deviceManager.isTablet());
  }

  public final void showResume() {
    viewFlipperContent.setDisplayedChild(1);
    viewFlipperGeneral.setDisplayedChild(0);
    ceilingPresenter.onStarted();
  }

  /**
   * Error child 2; the retry listener is set before the error is shown, so the retry button is
   * already wired when it appears.
   */
  public final void showErrorState(View.OnClickListener onClickListener, ErrorDisplayModel errorDisplayModel) {
    errorController.setTryAgainListener(onClickListener);
    errorController.showError(errorDisplayModel);
    viewFlipperContent.setDisplayedChild(2);
    viewFlipperGeneral.setDisplayedChild(0);
  }

  /**
   * Static helpers used by the retry lambdas in showError and showErrorDialog2.
   */
  public static void showFormFromError(CardCeilingsUpdateActivity activity) {
    activity.showForm();
  }

  public static void showResumeFromError(CardCeilingsUpdateActivity activity) {
    activity.showResume();
  }

  private void onTransactionResult(ActivityResult result) {
    // Any other result code, cancel included, is treated as a technical error and closes the flow.
    if (result.getResultCode() == RESULT_OK) {
      ceilingPresenter.onSucceeded();
    } else {
      startActivity(KeypassRewriteTransactionKoActivity.Companion.createIntent(this, TransactionKoReason.TECHNICAL_ERROR, null));
      finish();
    }
  }

  private void onResumeResult(ActivityResult result) {
    // Any result other than OK ends the flow.
    if (result.getResultCode() == RESULT_OK) {
      ceilingPresenter.onSucceeded();
    } else {
      finish();
    }
  }

  private void onValidationResult(ActivityResult result) {
    // Any result other than OK returns to the summary step through resumePresenter.onDone, the
    // same call onClickUpdateResume makes.
    if (result.getResultCode() == RESULT_OK) {
      ceilingPresenter.onSucceeded();
    } else {
      resumePresenter.onDone();
    }
  }

  @Override public void showDateRangeError(String todayDate, String maxDate) {
    formViewController.showDateRangeError(todayDate, maxDate);
  }
}
