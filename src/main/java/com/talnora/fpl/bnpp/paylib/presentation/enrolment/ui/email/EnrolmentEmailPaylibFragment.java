/*
 * Runs the enrolment step where the user enters an email and a password twice, and leaves
 * validation and submit-button logic to an EmailPresenter that is injected in onCreate or set
 * through EnrolmentEmailPresenterBinder. The EligibilityResponse comes in through the arguments
 * bundle, is read in setupView and is shown by showEligibility; each onResume also asks the
 * presenter to check eligibility again. Three flags record which fields are non-empty, and each
 * edit passes all three to presenter.updateSubmitEnabled, while setButtonEnabled is the view hook
 * that changes the button. Submitting sends the raw values to presenter.validateInput, which can
 * report back through showFieldErrors, showEnrolmentState or navigateBack.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.helper.TextViewStyler;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;
import com.talnora.fpl.bnpp.paylib.presentation.custom.ClearableEditText;
import com.talnora.fpl.bnpp.paylib.presentation.custom.FieldChangeListener;
import com.talnora.fpl.bnpp.paylib.presentation.custom.PasswordFieldView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EmailPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EmailView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice.EnrolmentCardChoiceFragment;
import com.talnora.fpl.bnpp.paylib.presentation.utils.AccountNameFormatter;

import rx.functions.Action1;
import timber.log.Timber;

/**
 * fragment asking for the user to set his emails.
 */
public class EnrolmentEmailPaylibFragment extends BasePresenterFragment<EmailView>
		implements EmailView, FieldChangeListener {

	public static final String TAG = EnrolmentEmailPaylibFragment.class.getSimpleName();

	/**
	 * Names passed to the two password views in setListener; onFieldChanged compares the name it
	 * receives against these to decide which flag to update, so both places must use the same
	 * constants.
	 */
	private static final String FIELD_NAME__PWD = "PWD_FIELD";
	private static final String FIELD_NAME__PWD_CONFIRM = "PWD_CONFIRM_FIELD";

	// presenter
	public EmailPresenter presenter;

	// fields
	public EligibilityResponse eligibility;
	/**
	 * Non-emptiness flags for the three fields. They start false, so the first updateSubmitEnabled
	 * call reports every field empty unless showEligibility has already pre-filled the email
	 * field.
	 */
	public boolean hasEmail = false;
	public boolean hasPassword = false;
	public boolean hasPasswordConfirm = false;

	/**
	 * Assigned by EnrolmentEmailPaylibFragment_ViewBinding from the layout ids and set back to
	 * null on unbind, so nothing may touch them outside the bound view lifetime.
	 */
	@BindView(R.id.fragment_enrol_account_email_view) public ClearableEditText emailFieldView;
	@BindView(R.id.fragment_enrol_account_password_view) public PasswordFieldView pwdFieldView;
	@BindView(R.id.fragment_enrol_account_password_confirm_view) public PasswordFieldView pwdConfirmFieldView;
	@BindView(R.id.fragment_enrol_account_display_name) public TextView displayName;
	@BindView(R.id.fragment_enrol_account_submit_btn) public Button submitBtn;
	@BindView(R.id.fragment_enrol_account_info) public TextView infoTxt;
	@BindView(R.id.fragment_enrol_account_tel) public TextView telTv;
	@BindView(R.id.fragment_enrol_account_tel_label) public TextView telLabel;
	@BindView(R.id.fragment_enrol_account_tel_layout) public View telLayout;
	@BindView(R.id.fragment_enrol_account_wrong_number) public TextView wrongNumber;

	public static EnrolmentEmailPaylibFragment newInstance(final EligibilityResponse eligibility) {
		final EnrolmentEmailPaylibFragment ret = new EnrolmentEmailPaylibFragment();
		final Bundle args = new Bundle();
		// The key must match the one setupView reads when it restores the eligibility.
		args.putParcelable("ELIGIBILITY_RESPONSE", eligibility);
		ret.setArguments(args);
		return ret;
	}

	@Override
	public int getLayoutId() {
		return R.layout.paylib__fragment_enrolment_account;
	}

	@Override
	public void showEnrolmentState(EnrolmentState state) {
		// Pushes the card-choice step and hands it the same eligibility plus the state reported by
		// the presenter.
		addChildFragment(EnrolmentCardChoiceFragment.newInstance(eligibility, state),
				EnrolmentCardChoiceFragment.TAG, true);
	}

	@Override
	public void navigateBack() {
        // Pops the back stack synchronously instead of posting the pop.
        getFragmentManager().popBackStackImmediate();
	}

	@Override
	public void setupView(final View v, final Bundle savedInstanceState) {
		super.setupView(v, savedInstanceState);

		// The resource flag changes only the third configureToolbar argument (2 or 1); the title
		// and the false flag are the same in both branches.
		if (getResources().getBoolean(R.bool.paylib__icon_menu_navigation_on_first_screen)) {
			findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_enrolment), false, 2);
		} else {
			findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_enrolment), false, 1);
		}

		// Arguments are null when the fragment was built without newInstance, and eligibility then
		// keeps its current value.
		if (getArguments() != null) {
			eligibility = (EligibilityResponse) getArguments().getParcelable("ELIGIBILITY_RESPONSE");
		}

		TextViewStyler.applyUnderline(wrongNumber);
	}

	@OnClick(R.id.fragment_enrol_account_wrong_number)
	public void onWrongNumberClicked() {
		// let the host application handle the phone number change
		FragmentListener fragmentListener = PaylibManager.getInstance().getFragmentListener();
		if (fragmentListener != null) {
			Bundle bundle = new Bundle();
			// The code 108 and an empty bundle are passed to the host; with no listener
			// registered, the click only logs.
			fragmentListener.onNavigate(108, bundle);
		}

		Timber.d("navigateToChangeNumber");
	}

	@Override
	public void showEligibility(EligibilityResponse eligibility) {
		// The response is stored even when it is null, but a null response or one without a user
		// leaves every view unchanged.
		this.eligibility = eligibility;
		if ((eligibility != null) && (eligibility.getUser() != null)) {
			final EligibilityResponse.User user = eligibility.getUser();

			if (user.getAddress() != null) {
				displayName.setText(AccountNameFormatter.formatAccountName(getContext(), user));
			}

			// The user's phone value pre-fills the email field and sets hasEmail; a null or empty
			// value, such as "", leaves both untouched.
			if ((user.getPhone() != null) && (user.getPhone().length() > 0)) {
				emailFieldView.setValue(user.getPhone());
				hasEmail = true;
			}
			// The title controls the visibility of the label and the layout together; telTv
			// receives text only in the visible case.
			if (user.getTitle() != null) {
				telLabel.setVisibility(View.VISIBLE);
				telLayout.setVisibility(View.VISIBLE);
				telTv.setText(user.getTitle());
			} else {
				telLabel.setVisibility(View.GONE);
				telLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showFieldErrors(final TextHolder... errors) {
		// Null entries are skipped, and keys that match no case are ignored because the switch has
		// no default. Each non-null entry must return non-null text, because a switch on a null
		// String throws NullPointerException.
		for (TextHolder error : errors) {
			if (error == null) {
				continue;
			}
			switch (error.getText()) {
				case "ERR_EMAIL_INVALID":
					emailFieldView.setError(getString(R.string.paylib__err_paylib_enrol_account_email_invalid));
					break;
				case "ERR_EMAIL_EMPTY":
					emailFieldView.setError(getString(R.string.paylib__err_paylib_enrol_account_email_empty));
					break;
				case "ERR_PWD_IDENT":
					pwdFieldView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_identical));
					break;
				// ERR_PWD_LONG and ERR_PWD_SHORT show the same length message on the password
				// field.
				case "ERR_PWD_LONG":
					pwdFieldView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_length));
					break;
				case "ERR_PWD_SHORT":
					pwdFieldView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_length));
					break;
				case "ERR_PWD_LOGIC":
					pwdFieldView.setError(getString(R.string.paylib__err_paylib_enrol_account_pwd_logic));
					break;
				case "ERR_PWD_CONF":
					pwdConfirmFieldView.setError(
							getString(R.string.paylib__err_paylib_enrol_account_pwd_confirm_confirm));
					break;
			}
		}
	}

	@Override
	public void setButtonEnabled(boolean b) {
		submitBtn.setEnabled(b);
	}

	public void showCancelDialog() {
		// Confirming calls presenter.goBack and cancelling only dismisses the dialog; the fields
		// are left as they are in both cases.
		final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
				.setMessage(R.string.paylib__enrol_cancel)
				.setPositiveButton(R.string.paylib__enrol_cancel_yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								presenter.goBack();
							}
						})
				.setNegativeButton(R.string.paylib__enrol_cancel_no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	@OnClick(R.id.fragment_enrol_account_submit_btn)
	public void submitForm() {
		// Passes the unchecked values of all three fields; the presenter decides which error keys
		// come back.
		presenter.validateInput(emailFieldView.getValue(), pwdFieldView.getPwd(), pwdConfirmFieldView.getPwd());
	}

	@Override
	public void onFieldChanged(CharSequence text, String fieldName) {
		// TextUtils.isEmpty treats null and "" as empty. An unrecognised fieldName changes no flag
		// but still triggers the update below.
		final boolean isNotEmpty = !TextUtils.isEmpty(text);
		switch (fieldName) {
			case FIELD_NAME__PWD:
				hasPassword = isNotEmpty;
				break;

			case FIELD_NAME__PWD_CONFIRM:
				hasPasswordConfirm = isNotEmpty;
				break;
		}
		presenter.updateSubmitEnabled(hasEmail, hasPassword, hasPasswordConfirm);
	}

	@Override
	public BasePresenter<EmailView> createPresenter() {
		// Returns whatever the injection or the binder stored, which is null if neither has run.
		return presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection happens only when the component holder has a component; otherwise presenter
		// keeps any value set earlier through EnrolmentEmailPresenterBinder.
		if (AppComponentHolder.getInstance().getComponent() != null) {
			AppComponentHolder.getInstance().getComponent()
					.inject(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-checks eligibility on every resume, including the one after returning from a pushed
		// child step.
		presenter.checkEligibility();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// display data
		showEligibility(eligibility);

		// listen to user fields changes
		emailFieldView.textChanges().subscribe(
				new Action1<CharSequence>() {
					@Override
					public void call(CharSequence s) {
						// Recomputes the email flag on each text change, so clearing a pre-filled
						// email disables submission again.
						hasEmail = !TextUtils.isEmpty(s);
						presenter.updateSubmitEnabled(hasEmail, hasPassword, hasPasswordConfirm);
					}
				}
		);
		// Both password views report to onFieldChanged and are told apart by the name given here.
		pwdFieldView.setListener(this, FIELD_NAME__PWD);
		pwdConfirmFieldView.setListener(this, FIELD_NAME__PWD_CONFIRM);

		// initial button state
		presenter.updateSubmitEnabled(hasEmail, hasPassword, hasPasswordConfirm);
	}

}
