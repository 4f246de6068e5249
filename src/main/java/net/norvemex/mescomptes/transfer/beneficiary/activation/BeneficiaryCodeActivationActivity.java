/*
 * Screen where the user enters the activation code for a beneficiary, sent by text message or by
 * mail post, or asks for a new one. onCreate reads the beneficiary id and channel from the intent,
 * injects the presenters through a Dagger component, then binds the views. onStart registers this
 * activity in both view holders and starts the activation; onStop clears them. The presenters
 * answer through the view interface methods, which switch two ViewFlippers between pages. The key
 * pass callbacks of CodeDemandView throw, because the key pass flow is not handled here.
 */
package net.norvemex.mescomptes.transfer.beneficiary.activation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.ActivationService;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationViewModel;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.KeyPassConfirmationViewModel;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.BeneficiaryCodeMailPostDemandConfirmationViewModel;
import fr.lorveto.transfer.shared.common.domain.ActivationChannel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.transfer.viewmodel.BeneficiaryCodeMailPostDemandConfirmationViewBinder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class BeneficiaryCodeActivationActivity extends GreenActivity
        implements BeneficiaryCodeActivationView, CodeDemandView {

  /**
   * Extra keys shared by createIntent and onCreate; both extras must be present.
   */
  private static final String EXTRA_BENEFICIARY_ID = "extra_beneficiary_id";
  private static final String EXTRA_ACTIVATION_TYPE = "extra_activation_type";

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.beneficiaryCodeActivationRootViewFlipper) public ViewFlipper rootViewFlipper;
  @BindView(R.id.beneficiaryCodeActivationFormViewFlipper) public ViewFlipper formViewFlipper;
  @BindView(R.id.beneficiaryCodeActivationFormTitle) public TextView formTitle;
  @BindView(R.id.beneficiaryCodeActivationCodeInputLayout) public TextInputLayout activationCodeInputLayout;
  @BindView(R.id.beneficiaryCodeActivationCodeInput) public TextInputEditText activationCodeInput;
  @BindView(R.id.beneficiaryCodeActivationValidateButton) public LoadingButton validateButton;
  @BindView(R.id.beneficiaryCodeActivationError) public FrameLayout errorLayout;
  @BindView(R.id.beneficiaryCodeActivationConfirmationTextView) public TextView confirmationLabelTextView;
  @BindView(R.id.beneficiaryCodeActivationDelayTextView) public TextView delayLabelTextView;

  //region Presenters
  public com.elnovex.executordecorator.ValueHolder<CodeDemandView> codeDemandPresenterHolder;
  /**
   * The presenters reach this screen through these holders, which hold the activity from onStart
   * until onStop.
   */
  public com.elnovex.executordecorator.ValueHolder<BeneficiaryCodeActivationView> activationPresenterHolder;

  public ActivationService activationPresenter;

  public CodeDemandGateway codeDemandPresenter;
  //endregion

  public String beneficiaryId;
  public ActivationChannel activationType;

  public ErrorViewController errorViewController;

  /**
   * The activation type is an enum and travels as a Serializable extra. A null id or type passed
   * here makes onCreate throw.
   */
  public static Intent createIntent(Context context, String beneficiaryId,
                                    ActivationChannel activationType) {
    Intent intent = new Intent(context, BeneficiaryCodeActivationActivity.class);
    intent.putExtra(EXTRA_BENEFICIARY_ID, beneficiaryId);
    intent.putExtra(EXTRA_ACTIVATION_TYPE, activationType);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Both checks run before injection and layout, so a bad intent fails at once.
    beneficiaryId = getIntent().getStringExtra(EXTRA_BENEFICIARY_ID);
    if (beneficiaryId == null) {
      throw new IllegalArgumentException("Beneficiary Id required");
    }

    // getExtras() cannot be null here: with no extras, getStringExtra above returns null and the
    // method has already thrown.
    activationType = (ActivationChannel) getIntent().getExtras().get(EXTRA_ACTIVATION_TYPE);
    if(activationType == null) {
      throw new IllegalArgumentException("Activation type required");
    }

    // Members are injected before super.onCreate and before any view exists.
    BeneficiaryCodeActivationMembersInjector component = DaggerBeneficiaryActivationComponent.builder()
            .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
            .build();
    component.injectMembers(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_beneficiary_code_activation);
    // Must follow setContentView because the binding looks up views in the inflated layout. It
    // must precede ErrorViewController.create, which needs errorLayout.
    ButterKnife.bind(this);

    errorViewController = ErrorViewController.create(errorLayout);
    // The error page offers no retry button; the user leaves through the toolbar or asks for a new
    // code.
    errorViewController.hideTryAgain();

    setupToolbar();
  }

  @Override public void onStart() {
    super.onStart();
    // Both holders are set before startActivation so that the presenter callbacks it triggers find
    // this view.
    activationPresenterHolder.setValue(this);
    codeDemandPresenterHolder.setValue(this);

    startActivation();
  }

  @Override public void onStop() {
    // Cleared before super.onStop, so callbacks arriving after the screen stops are not delivered
    // to this activity.
    codeDemandPresenterHolder.setValue(null);
    activationPresenterHolder.setValue(null);
    super.onStop();
  }

  //region view
  @Override public void showUserName(final String userName) {
    // Logs the screen, returns to the input page and asks whether to resend the code by mail to
    // the given name. OK calls resendCodeByMail; Cancel only closes the dialog.
    sendScreen("Virements",
            "Virements/beneficiaires/activation de beneficiaire/popup demande de code par courrier", null, null);
    showActivationForm();
    new AlertDialog.Builder(this)
            .setTitle(R.string.beneficiary_code_demand_mailpost_popup_title)
            .setMessage(getString(R.string.beneficiary_code_demand_mailpost_popup_msg_format, userName))
            .setPositiveButton(R.string.common_ok, (dialog, which) -> resendCodeByMail(userName, dialog, which))
            .setNegativeButton(R.string.common_cancel, null)
            .show();
  }

  @Override public void showActivation(BeneficiaryCodeActivationViewModel viewModel) {
    // The title is formatted from the view model's activation type. The loading state is cleared
    // and the input page is shown.
    formTitle.setText(getString(R.string.beneficiary_code_activation_form_title_format, viewModel.getActivationType()));
    hideLoader();
    showActivationForm();
  }

  @OnClick
  public void onClickValidateForm() {
    // The input is disabled and the button shows its loader before the call, so the code cannot be
    // edited while it is being checked.
    showValidatingState();
    activationPresenter.activate(beneficiaryId, activationCodeInput.getText().toString(), activationType);
  }

  @Override public void showError(ErrorDisplayModel error) {
    // The error is drawn into errorLayout, then the form flipper moves to its error child.
    errorViewController.showError(error);
    showErrorState();
  }

  @Override public void showActivationDelay(int resId) {
    // Root child 1 is the confirmation page, and the label text comes from a string resource.
    rootViewFlipper.setDisplayedChild(1);
    confirmationLabelTextView.setText(resId);

    sendScreen("Virements",
            "Virements/beneficiaires/activation de beneficiaire/confirmation activation de beneficiaire", null, null);
  }

  @Override
  public void showDialog(String error, String delayMessage) {
    // No dialog is shown. The confirmation page displays both strings, and the delay label is made
    // visible.
    rootViewFlipper.setDisplayedChild(1);
    confirmationLabelTextView.setText(error);
    delayLabelTextView.setText(delayMessage);
    delayLabelTextView.setVisibility(View.VISIBLE);

    sendScreen("Virements",
            "Virements/beneficiaires/activation de beneficiaire/confirmation activation de beneficiaire", null, null);
  }

  @Override public void showErrorMessage(String message) {
    // The message appears on the input layout and the code text is recolored. The form and input
    // are restored so the user can correct the code.
    activationCodeInputLayout.setError(message);
    activationCodeInput.setTextColor(ContextCompat.getColor(this, R.color.colorOpposed));
    showActivationForm();
    hideLoader();
  }

  @Override public void showMessage(int messageId) {
    // Resolves the resource and reuses the text error path.
    showErrorMessage(getString(messageId));
  }

  @Override public void showLoading() {
    showValidatingState();
  }

  @Override public void hideLoading() {
    hideLoader();
  }
  //endregion

  //region Clicks

  @OnClick
  public void onClickCodeNotReceived() {
    // The sending page is shown before the channel is checked. TextMessage asks for a new code by
    // SMS. MailPost calls dismiss, after which the presenter is expected to answer through a view
    // method such as showUserName. Any other channel throws.
    trackPage("Virements",
            "Virements/beneficiaires/activation de beneficiaire/lien code activation non recu");

    showSendingCode();
    switch (activationType) {
      case TextMessage:
        codeDemandPresenter.submitCode(beneficiaryId);
        break;
      case MailPost:
        codeDemandPresenter.dismiss();
        break;
      default:
        throw new IllegalArgumentException("activationType must be one of (MailPost, TextMsg)");
    }
  }

  @OnClick
  public void onClickConfirmationEnd() {
    // Bound to the confirmation button, so leaving a confirmation page closes the screen.
    this.finish();
  }

  //endregion

  //region State vision

  private void resendCodeByMail(String userName, DialogInterface dialog, int which) {
    // The dialog and which arguments are unused. The sending page shows while updateCode runs with
    // the beneficiary id and the user name.
    showSendingCode();
    codeDemandPresenter.updateCode(beneficiaryId, userName);
  }

  /**
   * We shown loading:
   * disable the input field
   * showing the loader animation into the button
   */
  public final void showValidatingState() {
    activationCodeInput.setEnabled(false);
    validateButton.onAction();
  }

  /**
   * Leaves the loading state:
   * Enable the input field
   * re-init the button from the loading state
   */
  public final void hideLoader() {
    activationCodeInput.setEnabled(true);
    validateButton.onReset();
  }

  /**
   * Root child 0 is the form. Inside it, form child 0 is the input, 1 the error and 2 the sending
   * page. These indices must match the layout's child order.
   */
  public final void showActivationForm() {
    rootViewFlipper.setDisplayedChild(0);
    formViewFlipper.setDisplayedChild(0);
  }

  public final void showErrorState() {
    rootViewFlipper.setDisplayedChild(0);
    formViewFlipper.setDisplayedChild(1);
  }

  public final void showSendingCode() {
    rootViewFlipper.setDisplayedChild(0);
    formViewFlipper.setDisplayedChild(2);
  }
  //endregion

  //region Action
  public final void startActivation() {
    // Runs on every onStart, so returning to this screen requests the code again. The request is
    // sent before the channel is checked, so an unexpected channel throws only after it has gone
    // out.
    activationPresenter.sendActivationCode(activationType);
    switch (activationType) {
      case TextMessage:
        sendScreen("Virements",
                "Virements/beneficiaires/activation de beneficiaire/activation par sms", null, null);
        break;
      case MailPost:
        sendScreen("Virements",
                "Virements/beneficiaires/activation de beneficiaire/activation par courrier", null, null);
        break;
      default:
        unsupportedKeyPass();
    }
  }

  @Override
  public void showMailPostConfirmation(BeneficiaryCodeMailPostDemandConfirmationViewModel viewModel) {
    // The binder fills the mail post confirmation page and closes the screen from its listener.
    // Root child 2 is that page.
    BeneficiaryCodeMailPostDemandConfirmationViewBinder.create(rootViewFlipper)
            .setListener(this::finish)
            .bind(viewModel);
    rootViewFlipper.setDisplayedChild(2);
  }

  @Override
  public void showTextMessageSent() {
    // Logs the page, returns to the input form and shows an information dialog with only an OK
    // button.
    trackPage("Virements",
            "Virements/beneficiaires/activation de beneficiaire/popup envoi nouveau code par sms");
    showActivationForm();
    new AlertDialog.Builder(this)
            .setTitle(R.string.beneficiary_code_demand_textmsg_confirm_title)
            .setMessage(R.string.beneficiary_code_demand_textmsg_confirm_msg)
            .setPositiveButton(R.string.common_ok, null)
            .show();
  }

  //region Unsupported Cases

  public final void unsupportedKeyPass() {
    // Shared by every key pass callback below and by the default branch of startActivation.
    throw new IllegalStateException("this activity isn't able to manage key pass here");
  }

  @Override
  public void showActivationOnOtherDevice(KeyPassConfirmationViewModel keyPassConfirmationViewModel) {
    unsupportedKeyPass();
  }

  @Override
  public void showOldNotActivated() {
    unsupportedKeyPass();
  }

  @Override
  public void showNotActivated() {

  }

  @Override
  public void showError() {
    unsupportedKeyPass();
  }

  @Override
  public void showActivation(KeyPassConfirmationViewModel keyPassConfirmationViewModel) {
    unsupportedKeyPass();
  }
  //endregion
  //endregion

  //region toolbar

  public final void setupToolbar() {
    // getSupportActionBar may return null, so the back arrow is set only when an action bar
    // exists.
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  //endregion
}
