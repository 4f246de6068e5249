/*
 * Shows a transaction's context so the user can approve or decline it, and passes each user action
 * to an injected TransactionValidationPresenter. The context is decoded and rendered in a WebView
 * with a bundled stylesheet. The fragment is the presenter's ValidationView: the presenter calls
 * back into it to show or dismiss the keypad, error and decline dialogs, to re-enable buttons, and
 * to move to the advice, timeout or error screens. Those screens are shown through whichever
 * parent holds the fragment: TransactionListHostFragment, TransactionContainer or ProfileFragment.
 * onCreate must inject the presenter before onViewCreated reads the arguments set by
 * newInstanceWithMode and initializes it, and onCreateView builds the keypad dialog that later
 * callbacks use.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow.OperationType;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow.ValidationStep;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AssetUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.Base64Utils;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment2;
import com.talnora.fpl.bnpp.keypass.obfuscated.FlowCodeMapper;
import com.talnora.fpl.bnpp.keypass.obfuscated.InfoItem;
import com.talnora.fpl.bnpp.keypass.obfuscated.PasswordConfirmation;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResponseEnvelope;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionValidationPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.ValidationView;
import com.talnora.fpl.bnpp.keypass.obfuscated.VirtualKeyboardDialogFragment;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.CrossValidationWarningFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.ErrorVal04Fragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TimeoutFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TransactionContainer;

public class ValidationContextFragment extends PresenterFragment<ValidationView> implements ValidationView {

    /**
     * Tag returned by getInstanceTag.
     */
    public static final String TAG = ValidationContextFragment.class.getSimpleName();
    /**
     * Created only in the paylib decline flow, so it may still be null when dismissRefusedDialog
     * runs.
     */
    public AlertDialogFragment2 refusedDialog;
    /**
     * Read from a boolean resource in onCreate; it chooses the stylesheet in showContext and is
     * passed to the presenter with the code and when going to advice.
     */
    public boolean helloBankStyle;
    /**
     * Created in onCreateView, so showKeyboardDialog, reloadGrille and setAnonymizedIdentifier
     * depend on the view having been created first.
     */
    public VirtualKeyboardDialogFragment keyboardDialog;
    public AlertDialogFragment errorDialog;
    /**
     * Filled by component injection in onCreate; createPresenter hands back this same instance
     * instead of building one.
     */
    public TransactionValidationPresenter presenter;
    @BindView(R.id.validation_context_decline) public Button declineButton;
    /**
     * Null means no override, and allowsBackNavigation then defers to the base class;
     * setBackpressResponse replaces it with the presenter's choice.
     */
    public Boolean allowsBack = null;
    @BindView(R.id.validation_context_name) public TextView name;
    @BindView(R.id.validation_context_validate) public Button validateButton;
    @BindView(R.id.validation_context_webview) public WebView webView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 15 is the one goToCrossValidation sets on the warning fragment. On success
        // this stops the timer, tells any validation listener that the keypad step is starting
        // (the operation type comes from the template id's flow code), then opens the keypad
        // through the presenter's view.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            TransactionValidationPresenter presenter1 = presenter;
            presenter1.timer.cancel();
            if (KeypassManager.getInstance().getValidationListener() != null) {
                final OperationType operationType = OperationType
                        .fromCode(FlowCodeMapper.flowCodeOf(presenter1.templateId));
                KeypassManager.getInstance().getValidationListener()
                        .showValidation(ValidationStep.DISPLAY_KEYBOARD, operationType);
            }
            ValidationView validationView = presenter1.view;
            if (validationView != null) {
                validationView.showKeyboardDialog();
            }
        }
    }

    @Override
    public boolean allowsBackNavigation() {
        if (allowsBack != null) {
            return allowsBack;
        }
        return super.allowsBackNavigation();
    }

    /**
     * Validate is disabled while the decline is pending. In the paylib flow a confirmation dialog
     * forwards its button code to the presenter; otherwise -1, the value of
     * DialogInterface.BUTTON_POSITIVE, is sent directly, so the decline counts as confirmed
     * without asking.
     */
    @OnClick(R.id.validation_context_decline) public void onCancelClicked() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            validateButton.setEnabled(false);
            TransactionValidationPresenter presenter = this.presenter;
            if (presenter.paylibFlow) {
                refusedDialog = new AlertDialogFragment2(R.layout.dialog_decline_transaction,
                        R.string.decline_dialog_title,
                        R.string.decline_dialog_message,
                        R.string.decline_dialog_confirm,
                        R.string.decline_dialog_cancel,
                        (dialog, which) -> this.presenter.onValidationDialogResult(which));
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                // Putting the dialog on the back stack lets a back press pop it like a screen.
                beginTransaction.addToBackStack("dialog");
                refusedDialog.show(beginTransaction, "dialog");

            } else {
                presenter.onValidationDialogResult(-1);
            }
        }
    }

    @Override
    public TransactionValidationPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void dismissErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void dismissKeyboardDialog() {
        keyboardDialog.dismiss();
    }

    @Override
    public void dismissRefusedDialog() {
        AlertDialogFragment2 dialogFragment = refusedDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void enableButtons() {
        validateButton.setEnabled(true);
        declineButton.setEnabled(true);
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_validation_context;
    }

    @Override
    public int getTitle() {
        return R.string.validation_context_title;
    }

    @Override
    public void goToAdviceAndValidation(int confirmationMode,
            boolean paylibFlow,
            String transactionId,
            ResponseEnvelope<PasswordConfirmation> passwordConfirmationResponse,
            SdkContext context,
            InfoItem adviceProperties,
            boolean isSpecialCase) {
        // A missing advice block gets default title and label strings, so the next screen always
        // receives an InfoItem.
        if (adviceProperties == null) {
            adviceProperties = new InfoItem();
            adviceProperties.setTitle(getString(R.string.advice_default_title));
            adviceProperties.setLabel(getString(R.string.advice_default_label));
            adviceProperties.setDescription(null);
        }
        // context must be non-null because its id is read here; the token and signature become
        // empty strings when the response or its data is null.
        ValidateTransactionFragment fragment = ValidateTransactionFragment.newInstance(confirmationMode, paylibFlow, transactionId,
                context.getContextId(), passwordConfirmationResponse != null && passwordConfirmationResponse.getData() != null? passwordConfirmationResponse.getData().getTokenMdpBNPP() : "",
                passwordConfirmationResponse != null && passwordConfirmationResponse.getData() != null? passwordConfirmationResponse.getData().getSignatureBNPP() : "",
                adviceProperties, isSpecialCase);

        // The parent type decides how the next screen is shown; with any other parent the fragment
        // is built but not displayed.
        if (this.getParentFragment() instanceof TransactionListHostFragment) {
            ((TransactionListHostFragment) getParentFragment()).showChildFragment(fragment);
        } else if (this.getParentFragment() instanceof TransactionContainer) {
            ((TransactionContainer) getParentFragment()).showChildFragment(fragment, false);

        } else if (this.getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showFragment(fragment, false);
        }
    }

    @Override
    public void goToCrossValidation() {
        if (getFragmentManager() != null) {
            CrossValidationWarningFragment fragment = CrossValidationWarningFragment.newInstance();
            // Targeting this fragment with code 15 links the warning to the check in
            // onActivityResult.
            fragment.setTargetFragment(this, 15);
            fragment.show(this.getFragmentManager(), "item_description_dialog");
        }
    }

    @Override
    public void goToErrorVal04(final String type) {
        final Bundle bundle = new Bundle();
        // The error screen reads the validation type from its bundle under VALIDATION_TYPE.
        bundle.putString("VALIDATION_TYPE", type);
        if (this.getParentFragment() instanceof TransactionListHostFragment) {
            ((TransactionListHostFragment) getParentFragment()).showChildFragment(ErrorVal04Fragment.newInstance(bundle));
        } else if (this.getParentFragment() instanceof TransactionContainer) {
            ((TransactionContainer) getParentFragment()).showChildFragment(ErrorVal04Fragment.newInstance(bundle), false);
        } else if (this.getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showFragment(ErrorVal04Fragment.newInstance(bundle), false);
        }
    }

    @Override
    public void goToTimeout(final String flowCode) {
        // The timeout screen is built from the flow code and shown with the same parent dispatch
        // as the other screens.
        if (this.getParentFragment() instanceof TransactionListHostFragment) {
            ((TransactionListHostFragment) getParentFragment()).showChildFragment(TimeoutFragment.newInstanceWithTemplate(flowCode));
        } else if (this.getParentFragment() instanceof TransactionContainer) {
            ((TransactionContainer) getParentFragment()).showChildFragment(TimeoutFragment.newInstanceWithTemplate(flowCode), false);
        } else if (this.getParentFragment() instanceof ProfileFragment) {
            ((ProfileFragment) getParentFragment()).showFragment(TimeoutFragment.newInstanceWithTemplate(flowCode), false);
        }
    }

    public void submitCardCode(final String keypassCode) {
        // Only a 12-character code is submitted; an empty code or one of any other length, such as
        // 11 characters, is ignored without feedback.
        if (!TextUtils.isEmpty(keypassCode) && keypassCode.length() == 12) {
            // Both buttons stay disabled during submission so the code cannot be sent twice;
            // enableButtons or the error dialog's click handler turns them back on.
            validateButton.setEnabled(false);
            declineButton.setEnabled(false);
            presenter.validatePassword(keypassCode, helloBankStyle);
        }
    }

    @Override
    public void addKeyTitleTx(String title) {
        // Creates the arguments bundle when none exists, so the title can be stored even on a
        // fragment built without newInstance.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putString("KEY_TITLE_TX", title);
    }

    @SuppressWarnings("Unused") public void startTimer() {
        presenter.timer.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because every later callback reads presenter.
        KeypassManager.getInstance().getComponent().inject(this);
        if (getContext() != null) {
            helloBankStyle = getResources().getBoolean(R.bool.use_hello_bank_style);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View createdView = super.onCreateView(inflater, container, savedInstanceState);
        keyboardDialog = VirtualKeyboardDialogFragment.newInstance(this);
        return createdView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from firing a timeout after the fragment is gone.
        presenter.timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        final TransactionValidationPresenter presenter = this.presenter;
        // A timeout flagged while the fragment was paused is handled once it is visible again.
        if (presenter.timedOut) {
            presenter.handleTimeout();
        }
    }

    @OnClick(R.id.validation_context_validate) public void onValidateClicked() {
        TransactionValidationPresenter presenter = this.presenter;
        boolean helloBank = this.helloBankStyle;
        // An OOBVS context skips the keypad and goes straight to advice with no password data.
        if (TransactionValidationPresenter.isOobvsContext(presenter.selectedContext)) {
            presenter.goToAdvice(null, helloBank);
            return;
        }
        // Both remaining branches go through the presenter's view, so nothing happens if the
        // presenter has no view attached.
        ValidationView presentedView = presenter.view;
        if (presentedView != null) {
            // The CROSS_VALIDATION template shows the warning first; the keypad opens only after
            // that warning returns OK through onActivityResult.
            if ("CROSS_VALIDATION".equals(presenter.templateId)) {
                presentedView.goToCrossValidation();
            } else {
                presentedView.showKeyboardDialog();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the presenter is never initialized.
        if (args != null) {
            final String anonymizedIdentifier = args.getString("KEY_ID_SEA");
            // newInstanceWithMode never stores seaId, so this is null unless another caller adds
            // it.
            final String seaId = args.getString("seaId");
            final String transactionId = args.getString("KEY_ID_TX");
            // A missing mode reads as -1, while newInstance stores 0.
            final int id = getArguments().getInt("confirmationMode", -1);
            presenter.initialize(anonymizedIdentifier, seaId, transactionId, id);
        }
    }

    @Override
    public void reloadGrille() {
        keyboardDialog.loadKeyboard();
    }

    @Override
    public void setAnonymizedIdentifier(String anonymizedIdentifier) {
        // The anonymized identifier becomes the keypad dialog's message.
        keyboardDialog.message = anonymizedIdentifier;
    }

    @Override
    public void setBackpressResponse(boolean allow) {
        allowsBack = allow;
    }

    @Override
    public void showButtonToShowCards() { }

    @Override
    public void showContext(SdkContext sdkContext) {
        // Extract the SdkContext field
        String txContext = Base64Utils.decodeBase64(sdkContext.getContext());

        // Read the HTML
        String html = AssetUtils.readAsset(getActivity(), "html/validateTransaction.html");

        // Now read our CSS, depending on the bank's style
        String css = AssetUtils.readAsset(getActivity(), helloBankStyle ? "html/styleHB_V2.css" : "html/styleBNP_V2.css");

        // Adapt the stylesheet to the context
        String adjustedCss = AssetUtils.adjustLineHeights(txContext, css);

        // Inject the SdkContext in our HTML
        html = html.replace("<TACONTEXT/>", txContext);

        // And now our CSS
        html = html.replace("[[keypass__style]]", adjustedCss);

        // Set up the WebView
        webView.setBackgroundColor(getResources().getColor(R.color.validation_context_background));
        // NORMAL layout keeps the injected HTML from being reflowed to the screen width.
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NORMAL);
        // Rendering in software instead of on the hardware layer.
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // The page is loaded from a string with no base URL, so it resolves relative to
        // about:blank and relies on the inlined CSS.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.setVisibility(View.VISIBLE);
    }

    @Override public void showErrorDialog(final int titleId, final int messageId, final int positiveId, String value) {
        FragmentManager fm = getFragmentManager();
        // No dialog is shown when the fragment is detached or isValid() is false.
        if (fm != null && isValid()) {
            String message;
            // Without a value the message is the plain string; with one, value fills the string's
            // format argument.
            if (value == null) {
                message = getResources().getString(messageId);

            } else {
                message = getResources().getString(messageId, value);
            }
            // Each click re-enables both buttons and closes the dialog. After a failed
            // confirmation the flag is reset and the keypad grid is reloaded; otherwise only the
            // positive button triggers the decline-error handling.
            errorDialog = new AlertDialogFragment(titleId, message, positiveId, (dialog, which) -> {
                validateButton.setEnabled(true);
                declineButton.setEnabled(true);
                dialog.dismiss();
                TransactionValidationPresenter presenter1 = presenter;
                ValidationView currentView = presenter1.view;
                if (currentView != null) {
                    if (presenter1.confirmationFailed) {
                        presenter1.confirmationFailed = false;
                        currentView.dismissErrorDialog();
                        presenter1.view.reloadGrille();
                    } else if (which == DialogInterface.BUTTON_POSITIVE) {
                        presenter1.handleDeclineError();
                    }
                }
            });

            FragmentTransaction beginTransaction = fm.beginTransaction();
            // A null back-stack name still lets a back press remove the dialog.
            beginTransaction.addToBackStack(null);
            errorDialog.show(beginTransaction, "dialog");
        }
    }

    @Override
    public void showKeyboardDialog() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // Shown under the tag DIALOG on the fragment's own manager, and skipped when the
            // fragment is detached.
            keyboardDialog.show(fm, "DIALOG");
        }
    }

    @Override
    public void showName(String name) {
        // The name fills the format argument of the validation context name string.
        this.name.setText(getString(R.string.validation_context_name_format, name));
    }

    @Override
    @SuppressWarnings("Unused")
    public void showPassImage(int imageRef) { }

    public static ValidationContextFragment newInstance(String transactionId, String anonymizedIdentifier) {
        // Defaults the confirmation mode to 0.
        return newInstanceWithMode(transactionId, anonymizedIdentifier, 0);
    }

    public static ValidationContextFragment newInstanceWithMode(String transactionId,
            String anonymizedIdentifier,
            int id) {
        // These keys are the ones onViewCreated reads back to initialize the presenter.
        final Bundle b = new Bundle();
        b.putString("KEY_ID_TX", transactionId);
        b.putString("KEY_ID_SEA", anonymizedIdentifier);
        b.putInt("confirmationMode", id);

        ValidationContextFragment f = new ValidationContextFragment();
        f.setArguments(b);
        return f;
    }
}
