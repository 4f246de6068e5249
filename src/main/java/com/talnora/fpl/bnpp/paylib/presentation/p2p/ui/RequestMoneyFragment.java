/*
 * Drives the money-request form: the amount field, the selected contact with its phone, and the
 * receiver name. Clicks and text edits are exposed as Rx streams that the injected
 * RequestMoneyPresenter consumes. The presenter answers through the show* methods, which render
 * eligibility, amount errors, the chosen contact and loading state. The contact picker and the
 * calculator open as child fragments. The chosen contact and phone live in fields and in the saved
 * instance state, so they can go back to the presenter after recreation.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.picasso.Picasso;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.AmountParser;
import com.talnora.fpl.bnpp.paylib.helper.KeyboardUtils;
import com.talnora.fpl.bnpp.paylib.helper.TextViewStyler;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.P2pForm;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.CircleTransformation;
import com.talnora.fpl.bnpp.paylib.presentation.utils.DecimalInputFilter;
import com.talnora.fpl.bnpp.paylib.presentation.utils.IntentFactory;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Acts as both the view implementation and the presenter host; createPresenter gives the base
 * class the same injected presenter that this class calls directly.
 */
public class RequestMoneyFragment extends BasePresenterFragment<RequestMoneyView> implements RequestMoneyView {

    public static final String TAG = RequestMoneyFragment.class.getSimpleName();

    /**
     * Bundle keys under which onSaveInstanceState stores the selected contact and phone, and
     * onViewCreated reads them back.
     */
    private static final String STATE_BENEFICIARY = "STATE_BENEFICIARY";
    private static final String STATE_PHONE = "STATE_PHONE";

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_amount)
    public EditText amount;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_amount_error)
    public TextView amountError;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_receiver_value)
    public TextView transferReceiver;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_sender_layout)
    public View transferSenderLayout;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_sender_logo)
    public ImageView transferSenderLogo;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_sender_label)
    public TextView transferSenderLabel;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_sender_phone)
    public TextView transferSenderPhone;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_sender_error)
    public TextView transferSenderError;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_goto_calculator_layout)
    public View calculatorButtonLayout;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_goto_calculator)
    public View calculatorButton;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_next)
    public Button nextButton;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__request_money_receiver_wrong_number)
    public TextView wrongNumber;

    /**
     * Not assigned anywhere in this class; it and amountParser rely on the injection in onCreate
     * having run.
     */
    public RequestMoneyPresenter presenter;

    public AmountParser amountParser;

    /**
     * The contact and phone last passed to showContactSelected. They outlive the view when only
     * the view is rebuilt, are saved into the instance state, and supply the mobile flag of each
     * submitted form.
     */
    public PaylibContact beneficiary;
    public PaylibPhone phone;

    public static RequestMoneyFragment newInstance() {
        return new RequestMoneyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is registered, and then the injected fields are
        // left unset.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_p2p_request_money;
    }

    @Override
    public BasePresenter<RequestMoneyView> createPresenter() {
        // Returns the injected instance, so the base class and this fragment share one presenter.
        return presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is still attached during onPause, so its window token can close the keyboard
        // before the screen goes away.
        KeyboardUtils.hideKeyboard(getContext(), getView().getWindowToken());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first display.
        presenter.trackParametersOpened();

        // Only an empty amount field takes focus and opens the keyboard; a field that already
        // holds a value is left alone. The soft input mode and keyboard call run 100 ms later on
        // the field's message queue, after the focus request.
        if (amount.getText().toString().isEmpty()) {
            amount.requestFocus();
            amount.postDelayed(
                    () -> {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        KeyboardUtils.toggleKeyboard(getContext());
                    }, 100);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(STATE_BENEFICIARY, beneficiary);
        outState.putParcelable(STATE_PHONE, phone);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_request_money), false, 1);

        amount.setFilters(DecimalInputFilter.createFilters(amountParser, 6, 2));
        // The calculator shortcut shows only while the amount field has focus. The isAdded and
        // null checks cover focus events that arrive after unbind has cleared the bound view
        // fields.
        amount.setOnFocusChangeListener((v, hasFocus) -> {
            if (isAdded() && calculatorButtonLayout != null) {
                calculatorButtonLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        // On recreation the saved pair goes back to the presenter rather than straight to the
        // views; either value may be null if nothing had been chosen.
        if (savedInstanceState != null) {
            PaylibContact savedBeneficiary = savedInstanceState.getParcelable(STATE_BENEFICIARY);
            PaylibPhone savedPhone = savedInstanceState.getParcelable(STATE_PHONE);
            presenter.onContactSelected(savedBeneficiary, savedPhone);
        }
        // When the instance survived and only its view was rebuilt, these fields still hold the
        // earlier choice, so the new views are filled from them.
        if (beneficiary != null && phone != null) {
            showContactSelected(beneficiary, phone);
        }
        TextViewStyler.applyUnderline(wrongNumber);

        // Starts without the error tint; showAmount adds or removes it later.
        amount.getBackground().clearColorFilter();
        presenter.checkEligibility();
    }

    @Override
    public Observable<Void> contactsClicks() {
        // throttleFirst lets the first click through and drops the rest for 3 s: clicks at 0 s, 1
        // s and 3.5 s give two events, at 0 s and 3.5 s.
        return RxView.clicks(transferSenderLayout).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Action1<Void> contactsAction() {
        // Each click that passes the throttle adds a new contact picker as a child fragment.
        return aVoid -> openSenderSelection(SelectContactFragment.newInstance("refund"), SelectContactFragment.TAG, true);
    }

    @Override
    public void showContactSelected(PaylibContact contact, PaylibPhone phone) {
        // The contact, its last name and the phone must be non-null, because each one is
        // dereferenced below.
        this.beneficiary = contact;
        this.phone = phone;

        // A last name of exactly "?" hides the label; any other value shows the first name alone.
        if (contact.getLastName().equals("?")) {
            transferSenderLabel.setVisibility(View.GONE);
        } else {
            transferSenderLabel.setVisibility(View.VISIBLE);
            transferSenderLabel.setText(contact.getFirstName());
        }
        transferSenderPhone.setText(phone.getFormattedNumber());

        // The contact id is parsed as an image URI. A null id hides the logo and skips the load;
        // otherwise the picture is loaded cropped to a circle.
        String uri = contact.getId();
        transferSenderLogo.setVisibility(uri != null ? View.VISIBLE : View.GONE);
        if (uri != null) {
            Picasso.get().load(Uri.parse(uri))
                    .transform(new CircleTransformation())
                    .into(transferSenderLogo);
        }
    }

    @Override
    public void showError(String reason) {
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__p2p_unavailable_title))
                .setContent(getString(R.string.paylib__p2p_unavailable_label, reason))
                .build());
    }

    @Override
    public Action1<Void> parametersAction() {
        return aVoid -> openCalculator(CalculatorFragment.newInstance("refund"), CalculatorFragment.TAG, true);
    }

    @Override
    public Observable<Void> parametersClicks() {
        return RxView.clicks(calculatorButton).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void showEligibility(String name) {
        transferReceiver.setText(name);
    }

    @Override
    public void showAmount(String amountToSend) {
        // A null argument clears the message and the red tint. Any other string is shown as the
        // amount error, and the field background is tinted with the error colour using SRC_IN.
        if (amountToSend == null) {
            amountError.setVisibility(View.GONE);
            amountError.setText(null);
            amount.getBackground().clearColorFilter();
        } else {
            amountError.setVisibility(View.VISIBLE);
            amountError.setText(amountToSend);
            amount.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__colorError), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void showAlert(String limit) {
        // Replaces the typed amount with the given value and moves the cursor past its last
        // character. Setting the text also counts as an edit, so amountChanges emits the new
        // value.
        amount.setText(limit);
        amount.setSelection(amount.getText().length());
    }

    @Override
    public void showRequestMoneyMessage(int resId, String amount, String helpUrl) {
        // resId must be a format string that takes the amount. With no help URL the message intent
        // carries only the formatted text; otherwise the URL is passed along with it.
        if (helpUrl == null) {
            startActivity(IntentFactory.createMessageIntent(getString(resId, amount)));
        } else {
            startActivity(IntentFactory.createMessageIntent(helpUrl, getString(resId, amount)));
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds this screen's own progress bar to whatever the base class shows.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public Observable<BigDecimal> amountChanges() {
        // Empty text is filtered out, so clearing the field emits nothing. Text the parser rejects
        // with NumberFormatException emits null instead of ending the stream, so subscribers must
        // accept null values.
        return RxTextView.textChanges(amount)
                .filter(charSequence -> charSequence.length() > 0)
                .map(charSequence -> {
                    try {
                        return amountParser.parse(charSequence.toString());
                    } catch (NumberFormatException e) {
                        return null;
                    }
                });
    }

    @Override
    public Observable<P2pForm> formSubmissions() {
        // Each click that passes the throttle reads the amount at that moment; unparseable text
        // becomes BigDecimal.ZERO, whereas amountChanges emits null. The sender phone and receiver
        // name are read from the views, so the form matches what is on screen.
        return RxView.clicks(nextButton).throttleFirst(3000, TimeUnit.MILLISECONDS)
                .map(aVoid -> {
                    try {
                        return amountParser.parse(amount.getText().toString());
                    } catch (NumberFormatException e) {
                        return BigDecimal.ZERO;
                    }
                })
                .map(bigDecimal -> {
                    // A missing phone counts as not mobile; only phone type 1 sets the flag.
                    boolean isMobile = phone != null && phone.getType() == 1;
                    return P2pForm.create(bigDecimal, transferSenderPhone.getText()
                            .toString(), isMobile, transferReceiver.getText().toString());
                });
    }

    /**
     * No id is given here; the binding class attaches this handler to the wrongNumber view.
     */
    @OnClick
    public void onWrongNumberClicked() {
        // The listener is looked up on every click, so the one registered at that moment is used.
        // With no listener, nothing navigates and only the log line runs.
        FragmentListener fragmentListener = PaylibManager.getInstance().getFragmentListener();
        if (fragmentListener != null) {
            fragmentListener.onNavigate(108, new Bundle());
        }
        Timber.d("navigateToChangeNumber");
    }

    /**
     * Both open helpers add the fragment as a child in the same way; they differ only in who calls
     * them.
     */
    private void openCalculator(Fragment fragment, String tag, boolean fromBottom) {
        addChildFragment(fragment, tag, fromBottom);
    }

    private void openSenderSelection(Fragment fragment, String tag, boolean fromBottom) {
        addChildFragment(fragment, tag, fromBottom);
    }
}
