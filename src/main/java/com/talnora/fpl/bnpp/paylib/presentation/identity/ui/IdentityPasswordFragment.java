/*
 * Collects a new password and its confirmation for an identity check. newInstance stores an
 * EligibilityResponse in the arguments, onCreate injects the presenter, and onViewCreated passes
 * the response to presenter.setEligibility. The presenter reads two streams from this view:
 * observeInputs, which pairs the latest text of both fields on every change, and
 * observeCredentials, which takes both passwords on each submit click. It answers through
 * setSubmitEnabled, showFieldErrors, showError and showPasswordUpdated. A successful update leaves
 * this screen only through the host's FragmentListener, with navigation id 103.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;
import com.talnora.fpl.bnpp.paylib.presentation.custom.PasswordFieldView;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordView;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class IdentityPasswordFragment extends BasePresenterFragment<IdentityPasswordView> implements IdentityPasswordView {

    private static final String EXTRA_ELIGIBILITY_RESPONSE = "EXTRA_ELIGIBILITY_RESPONSE";

    public static final String TAG = IdentityPasswordFragment.class.getSimpleName();

    /**
     * The response goes in with putParcelable and is read back unchanged in onViewCreated; a null
     * response is passed on to the presenter as null.
     */
    public static IdentityPasswordFragment newInstance(EligibilityResponse eligibilityResponse) {
        Bundle bundle = new Bundle();
        IdentityPasswordFragment identityPasswordFragment = new IdentityPasswordFragment();
        bundle.putParcelable(EXTRA_ELIGIBILITY_RESPONSE, eligibilityResponse);
        identityPasswordFragment.setArguments(bundle);
        return identityPasswordFragment;
    }

    /**
     * Written during onCreate injection; onResume and onViewCreated both call it without a null
     * check, so it must be set by then.
     */
    public IdentityPasswordPresenter presenter;

    @BindView(R.id.fragment_enrol_account_submit_btn)
    public Button submitBtn;

    @BindView(R.id.fragment_identity_new_pwd)
    public PasswordFieldView pwdTextView;
    @BindView(R.id.fragment_identity_confirm_pwd)
    public PasswordFieldView confirmTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on every resume, not only on first display, so returning to this screen
        // tracks it again.
        presenter.trackScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast relies on newInstance having stored an EligibilityResponse under this key.
        EligibilityResponse eligibilityResponse = (EligibilityResponse) getArguments().getParcelable(EXTRA_ELIGIBILITY_RESPONSE);
        presenter.setEligibility(eligibilityResponse);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_identity_password;
    }

    @Override
    public BasePresenter<IdentityPasswordView> createPresenter() {
        return presenter;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitBtn.setEnabled(enabled);
    }

    @Override
    public void showError(String message) {
        showPopup(PopupModel.builder().setTitle(getString(R.string.paylib__identity_pwd_errt_title))
                .setContent(getString(R.string.paylib__identity_pwd_errt_content, message))
                .build());
    }

    @Override
    public Observable<Pair<CharSequence, CharSequence>> observeInputs() {
        // combineLatest emits only once both fields have produced a value, then again on each
        // change in either field, pairing it with the other's latest text; for example, typing "a"
        // in the confirm field after "abc" in the first field yields ("abc", "a").
        return Observable.combineLatest(pwdTextView.textChanges(), confirmTextView.textChanges(),
                new Func2<CharSequence, CharSequence, Pair<CharSequence, CharSequence>>() {
                    @Override
                    public Pair<CharSequence, CharSequence> call(CharSequence first, CharSequence second) {
                        return Pair.create(first, second);
                    }
                });
    }

    @Override
    public void showFieldErrors(TextHolder inputPwdErr, TextHolder confirmPwdErr) {
        // A null holder leaves that field's current error untouched, while an unknown code clears
        // it; the two fields are handled independently, and the code inside a holder must not be
        // null because a String switch throws on null.
        if (inputPwdErr != null) {
            String errorCode = inputPwdErr.getText();
            switch (errorCode) {
                // Too-short and too-long passwords share one length message.
                case "ERR_PWD_SHORT":
                case "ERR_PWD_LONG":
                    pwdTextView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_length)); //SET PWD ERROR
                    break;
                case "ERR_PWD_IDENT":
                    pwdTextView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_identical)); //SET PWD ERROR
                    break;
                case "ERR_PWD_LOGIC":
                    pwdTextView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_logic));
                    break;
                default:
                    pwdTextView.setError(null);
            }
        }

        if (confirmPwdErr != null) {
            String errorCode = confirmPwdErr.getText();
            switch (errorCode) {
                // Only the confirmation-mismatch code puts an error on the second field.
                case "ERR_PWD_CONF":
                    confirmTextView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_confirm_confirm));
                    break;
                default:
                    confirmTextView.setError(null);
                    break;
            }
        }
    }

    @Override
    public Observable<Pair<String, String>> observeCredentials() {
        // The passwords are read through getPwd at the moment of each click, not taken from the
        // text that observeInputs last saw.
        return RxView.clicks(submitBtn).map(new Func1<Void, Pair<String, String>>() {
            @Override
            public Pair<String, String> call(Void aVoid) {
                return Pair.create(pwdTextView.getPwd(), confirmTextView.getPwd());
            }
        });
    }

    @Override
    public void showPasswordUpdated(int transactionId, String pwd) {
        // With no listener registered, nothing happens and the screen stays as it is.
        FragmentListener listener = PaylibManager.getInstance().getFragmentListener();
        if (listener != null) {
            int id = 103;
            Bundle bundle = new Bundle();
            // The id is sent as a decimal string, so 42 becomes "42"; the receiver must read these
            // exact keys.
            bundle.putString("transactionId", String.valueOf(transactionId));
            bundle.putString("PAYLIB_PASSWORD", pwd);
            listener.onNavigate(id, bundle);
        }
    }
}
