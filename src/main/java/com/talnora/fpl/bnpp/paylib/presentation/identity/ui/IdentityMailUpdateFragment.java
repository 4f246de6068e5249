/*
 * Screen for changing the account email, backed by an injected EmailPresenter. The presenter is
 * prompted on every resume. It receives typed text as a String stream, and a save-click stream
 * that carries the field's value at click time. It sends back save-button state, the current
 * email, success and error calls. Success is handed to the host app's FragmentListener with
 * navigation code 109; errors appear as a popup or on the field.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;
import com.talnora.fpl.bnpp.paylib.presentation.custom.ClearableEditText;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EmailPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EmailView;

public class IdentityMailUpdateFragment extends BasePresenterFragment<EmailView> implements EmailView {

    public static final String TAG = IdentityMailUpdateFragment.class.getSimpleName();

    @Inject
    public EmailPresenter presenter;

    @BindView(R.id.identity_mail_update_old)
    public TextView oldMailTV;
    @BindView(R.id.identity_mail_update_new)
    public ClearableEditText newMailET;
    @BindView(R.id.identity_home_mail_update)
    public Button saveBtn;


    public static IdentityMailUpdateFragment newInstance() {
        return new IdentityMailUpdateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so returning to this screen prompts the
        // presenter again.
        presenter.onEditEmailClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placeholder is set from a string resource each time the view is created.
        newMailET.setPlaceholder(R.string.paylib__identity_email_placeholder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_identity_mail_update;
    }

    @Override
    public BasePresenter<EmailView> createPresenter() {
        return presenter;
    }

    @Override
    public void showCurrentEmail(String currentEmail) {
        oldMailTV.setText(currentEmail);
    }

    @Override
    public rx.functions.Action1<Boolean> emailEnabledAction() {
        // Enables or disables save from the emitted Boolean; a null value would throw when
        // unboxed.
        return new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean enable) {
                saveBtn.setEnabled(enable);
            }
        };
    }

    @Override
    public rx.Observable<String> emailChanges() {
        // The field is read when each click happens, so every emission carries the text present at
        // that moment.
        return com.jakewharton.rxbinding.view.RxView.clicks(saveBtn).map(new rx.functions.Func1<Void, String>() {
            @Override
            public String call(Void aVoid) {
                return newMailET.getValue();
            }
        });
    }


    @Override
    public rx.Observable<String> emailInputs() {
        // Each text change is converted to a String so the presenter gets immutable values.
        return newMailET.textChanges().map(new rx.functions.Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence charSequence) {
                return charSequence.toString();
            }
        });
    }

    @Override
    public void showSuccess(int asTransactionId, String newMail) {
        FragmentListener fragmentListener = PaylibManager.getInstance().getFragmentListener();
        if (fragmentListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("transactionId", String.valueOf(asTransactionId));
            bundle.putString("PAYLIB_EMAIL", newMail);
            fragmentListener.onNavigate(109, bundle);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The message is inserted into the error content string under the email error title.
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__identity_email_err_title))
                .setContent(getString(R.string.paylib__identity_email_err_content, message)).build());
    }

    @Override
    public void showValidationError(TextHolder textHolder) {
        // Only the two known keys set a field error; any other key leaves the field unchanged, and
        // a null text throws in the switch.
        switch (textHolder.getText()) {
            case "ERR_EMAIL_INVALID":
                newMailET.setError(R.string.paylib__err_paylib_enrol_account_email_invalid);
                break;
            case "ERR_EMAIL_EMPTY":
                newMailET.setError(R.string.paylib__err_paylib_enrol_account_email_empty);
                break;
        }
    }
}
