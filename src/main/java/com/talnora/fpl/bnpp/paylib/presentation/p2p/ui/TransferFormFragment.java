/*
 * Runs the person-to-person transfer form: it filters amount and reason input, shows the paying
 * account and beneficiary, and exposes clicks, text and focus changes as Rx streams and actions
 * through the P2PTransferView interface, whose other methods render errors, loading states and
 * navigation. Outgoing data is a TransferModel built from the current field values plus the held
 * account, beneficiary and phone. Those three objects are also saved to and restored from the
 * instance state. Focus counters record whether amount and reason were entered and then left. The
 * presenter is injected in onCreate and is called directly from onViewCreated.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.picasso.Picasso;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.AmountParser;
import com.talnora.fpl.bnpp.paylib.helper.KeyboardUtils;
import com.talnora.fpl.bnpp.paylib.helper.TextNormalizer;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.custom.ClearableEditText;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.FormState;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.TransferModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferView;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferFormPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.utils.CircleTransformation;
import com.talnora.fpl.bnpp.paylib.presentation.utils.DecimalInputFilter;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import timber.log.Timber;

public class TransferFormFragment extends BasePresenterFragment<P2PTransferView> implements P2PTransferView {

    public static final String TAG = TransferFormFragment.class.getSimpleName();

    public static TransferFormFragment newInstance() {
        return new TransferFormFragment();
    }

    /**
     * Filled by inject in onCreate, and createPresenter hands back this same reference, so it
     * stays null when no component is registered.
     */
    public TransferFormPresenter presenter;

    /**
     * Also injected; used both to build the amount input filters and for every parse of the amount
     * text.
     */
    public AmountParser amountParser;

    @BindView(R.id.paylib__transfer_amount)
    public EditText amount;

    @BindView(R.id.paylib__transfer_amount_error)
    public TextView amountError;

    @BindView(R.id.paylib__transfer_account_layout)
    public View accountLayout;

    @BindView(R.id.paylib__transfer_account_label)
    public TextView accountLabel;

    @BindView(R.id.paylib__transfer_account_error)
    public TextView accountError;

    @BindView(R.id.paylib__transfer_beneficiary_layout)
    public View beneficiaryLayout;

    @BindView(R.id.paylib__transfer_beneficiary_logo)
    public ImageView beneficiaryLogo;

    @BindView(R.id.paylib__transfer_beneficiary_label)
    public TextView beneficiaryLabel;

    @BindView(R.id.paylib__transfer_beneficiary_phone)
    public TextView beneficiaryPhone;

    @BindView(R.id.paylib__transfer_beneficiary_error)
    public TextView beneficiaryError;

    @BindView(R.id.paylib__transfer_reason_value)
    public ClearableEditText reason;

    @BindView(R.id.paylib__transfer_reason_error)
    public TextView reasonError;

    @BindView(R.id.paylib__transfer_goto_calculator_layout)
    public View calculatorButtonLayout;

    @BindView(R.id.paylib__transfer_goto_calculator)
    public View calculatorButton;

    @BindView(R.id.paylib__transfer_next)
    public Button nextButton;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.account_progress_bar)
    public ProgressBar accountProgressBar;

    @BindView(R.id.paylib__transfer_modify_account)
    public TextView modifyAccount;

    @BindView(R.id.ip_logo)
    public ImageView ipLogo;

    @BindView(R.id.ip_title)
    public TextView ipTitle;

    @BindView(R.id.ip_details)
    public RelativeLayout ipDetails;

    @BindView(R.id.ip_infos)
    public ImageView ipInfo;

    /**
     * Focus tracker for the amount field: 0 untouched, 1 focused once, 2 focused then left. It
     * only moves forward and never resets, and only state 2 sets amountEdited in the model.
     */
    public int amountFocusState = 0;

    /**
     * Same three-step tracker for the reason field, driving reasonEdited.
     */
    public int reasonFocusState = 0;

    /**
     * Last value handed to showAccount, kept with beneficiary and phone below so they survive view
     * recreation and go into the saved state bundle.
     */
    public AccountViewModel account;

    public PaylibContact beneficiary;

    public PaylibPhone phone;

    /**
     * Read once when the instance is constructed and may be null, so each use is guarded.
     */
    public FragmentListener tracker = PaylibManager.getInstance().getFragmentListener();

    @Override
    public BasePresenter<P2PTransferView> createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__p2p_transfer_form;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter and amountParser; it is skipped when no component exists,
        // leaving both null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
        if (tracker != null) {
            tracker.onAction("Paiement/paylib/p2p/envoyer argent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the form leaves the foreground.
        KeyboardUtils.hideKeyboard(getContext(), getView().getWindowToken());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty amount gets automatic focus, so returning to a filled form does not pop
        // the keyboard. The 100 ms delay runs the window switch to resize mode and the keyboard
        // toggle after the focus request.
        if (amount.getText().toString().isEmpty()) {
            amount.requestFocus();
            amount.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    KeyboardUtils.toggleKeyboard(getContext());
                }
            }, 100);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putParcelable("STATE_ACCOUNT", account);
        outState.putParcelable("STATE_BENEFICIARY", beneficiary);
        outState.putParcelable("STATE_PHONE", phone);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findPaylibFragment().showTitleWithLogo(getString(R.string.paylib__toolbar_title_make_transfer_form), false);
        // install input filters on monetary amount
        final InputFilter[] filters = DecimalInputFilter.createFilters(amountParser, 6, 2);
        // The filters are built with the same amountParser that later reads the text back, so
        // typing and parsing share one parser.
        amount.setFilters(filters);
        // hand saved account & beneficiary objects to the presenter if restoring from saved state
        if (savedInstanceState != null) {
            // Any of the three may come back null if it was null when saved.
            AccountViewModel savedAccount = savedInstanceState.getParcelable("STATE_ACCOUNT");
            PaylibContact savedBeneficiary = savedInstanceState.getParcelable("STATE_BENEFICIARY");
            PaylibPhone savedPhone = savedInstanceState.getParcelable("STATE_PHONE");
            presenter.showSelectedAccount(savedAccount, savedBeneficiary, savedPhone);
        }
        // hide account modification
        modifyAccount.setVisibility(View.GONE);
        // Re-renders values this instance already holds, which happens when the view is rebuilt
        // while the fragment object survives; the beneficiary row needs both contact and phone.
        if (account != null) {
            showAccount(account);
        }
        if (beneficiary != null && phone != null) {
            showBeneficiary(beneficiary, phone);
        }
        PaylibSettings settings = PaylibManager.getInstance().getSettings();

        // With no settings the ipLogo, ipTitle and ipDetails views stay visible; they are hidden
        // only when availability is DISABLED.
        if (settings != null) {
            if (PaylibSettings.Availability.DISABLED.equals(settings.getAvailability())) {
                ipLogo.setVisibility(View.GONE);
                ipTitle.setVisibility(View.GONE);
                ipDetails.setVisibility(View.GONE);
            }
        }
        // apply ASCII filter to reason
        reason.addFilter(new TextNormalizer.AsciiInputFilter());
        // load available accounts
        presenter.loadDefaultAccount();
    }

    @Override
    public Observable<Void> detailsClicks() {
        // throttleFirst passes the first click and drops any more within 3000 ms, so a double tap
        // opens one child fragment.
        return RxView.clicks(ipInfo).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<Void> accountClicks() {
        // Clicks on the beneficiary row, not the account row, feed this stream; taps on the
        // account row are wired separately in showDefaultAccount.
        return RxView.clicks(beneficiaryLayout).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }


    @Override
    public Observable<CharSequence> reasonChanges() {
        // Emits the reason text only after 500 ms without further changes.
        return reason.textChanges().debounce(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<BigDecimal> amountChanges() {
        // After a 500 ms pause the text is parsed. An empty field, or text the parser rejects with
        // NumberFormatException, is emitted as null, so subscribers must accept null values.
        return RxTextView.textChanges(amount).debounce(500, TimeUnit.MILLISECONDS).map(new Func1<CharSequence, BigDecimal>() {
            @Override
            public BigDecimal call(CharSequence numberStr) {
                try {
                    if (numberStr.length() > 0) {
                        return amountParser.parse(numberStr.toString());
                    }
                } catch (NumberFormatException e) {
                    //ignore
                }
                return null;
            }
        });
    }

    @Override
    public Observable<Void> sendClicks() {
        // These are clicks on the calculator button, throttled like the other buttons.
        return RxView.clicks(calculatorButton).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<TransferModel> focusChanges() {
        // combineLatest emits nothing until both amount and reason have reported a focus change,
        // then once per change of either. The 200 ms debounce collapses the pair of events fired
        // when focus moves straight from one field to the other into one model.
        return Observable.combineLatest(amountFocusChanges(), reasonFocusChanges(), new Func2<Void, Void, Void>() {
            @Override
            public Void call(Void aVoid, Void aVoid2) {
                return null;
            }
        }).debounce(200, TimeUnit.MILLISECONDS).map(buildTransferModel());
    }

    @Override
    public Observable<TransferModel> submissions() {
        // A shorter 500 ms throttle on Next; each click that passes snapshots the form into a
        // TransferModel.
        return RxView.clicks(nextButton).throttleFirst(500, TimeUnit.MILLISECONDS).map(buildTransferModel());
    }

    @Override
    public Action1<Void> detailsClickAction() {
        return new Action1<Void>() {
            @Override
            public void call(Void value) {
                addChildFragment(IpDetailsFragment.newInstance(), IpDetailsFragment.TAG, true);
            }
        };
    }

    @Override
    public Action1<Void> accountClickAction() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addChildFragment(SelectContactFragment.newInstance("transfer"), SelectContactFragment.TAG, true);
            }
        };
    }

    @Override
    public Action1<Void> sendClickAction() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addChildFragment(CalculatorFragment.newInstance("transfer"), CalculatorFragment.TAG, true);
            }
        };
    }

    @Override
    public void reloadAccount() {
        presenter.loadDefaultAccount();
    }

    public void navigateBack() {
        // Requires a parent fragment; it pops that parent's child back stack.
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    @Override
    public void showAccountChooser() {
        addChildFragment(ChooseAccountFragment.newInstance(false), ChooseAccountFragment.TAG, true);
    }

    @Override
    public void showTransferSummary(String transactionId, String requestDate) {

        // Looks the listener up again instead of using the field, then sends the transaction id
        // and the request date in a bundle with code 107. The request date travels under the
        // PAYLIB_TRANSFER_REF key.
        FragmentListener tracker = PaylibManager.getInstance().getFragmentListener();
        if (tracker != null) {
            Bundle bundle = new Bundle();
            bundle.putString("transactionId", transactionId);
            bundle.putString("PAYLIB_TRANSFER_REF", requestDate);
            tracker.onNavigate(107, bundle);
        }

    }

    @Override
    public void setDefaultReason(int messageRes, boolean readOnly, Object... formatArguments) {
        // A read-only default only fills an empty reason, while an editable one always replaces
        // it: with readOnly true and the user's text "rent", the text stays; with readOnly false
        // it is overwritten.
        if (reason.getValue().isEmpty() || !readOnly) {
            reason.setValue(getString(messageRes, formatArguments));
        }

    }

    @Override
    public void showTransferFailure(String errorMessage) {
        // The error message passed in is formatted into the content string.
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__p2p_unavailable_title))
                .setContent(getString(R.string.paylib__p2p_unavailable_label, errorMessage))
                .build());
    }

    @Override
    public void showUnavailabilityDialog() {
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__p2p_ip_unavailable_title))
                .setContent(getString(R.string.paylib__p2p_ip_unavailable_label))
                .setPositiveLabel(R.string.paylib__common_ok).setPositiveAction(new Runnable() {
                    @Override
                    public void run() {
                        // A programmatic click goes through submissions() again, so it is also
                        // subject to the 500 ms throttle.
                        nextButton.performClick();
                    }
                }).setNegativeLabel(R.string.paylib__common_cancel).setNegativeAction(new Runnable() {
                    @Override
                    public void run() {
                        // Cancel leaves the form as is and resets the presenter's availability
                        // check.
                        presenter.resetAvailabilityCheck();
                    }
                }).build());
    }

    @Override
    public void showHelp(String amountCleaned) {
        // setText fires the amount text stream again, so the cleaned value is re-parsed after the
        // debounce; the cursor is then moved to the end of the text.
        amount.setText(amountCleaned);
        amount.setSelection(amount.getText().length());
    }

    @Override
    public void showFormState(FormState formState) {

        // A null amount error clears the message and the red tint; otherwise the text is shown and
        // the field background is tinted with the error colour.
        if (formState.getAmountError() == null) {
            amountError.setVisibility(View.GONE);
            amountError.setText(null);
            amount.getBackground().clearColorFilter();
        } else {
            amountError.setVisibility(View.VISIBLE);
            amountError.setText(formState.getAmountError());
            amount.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__colorError), PorterDuff.Mode.SRC_IN);
        }
        // For the other three fields a resource id of 0 means no error.
        accountError.setVisibility(formState.getAccountErrorRes() == 0 ? View.GONE : View.VISIBLE);
        accountError.setText(formState.getAccountErrorRes() == 0 ? null : getString(formState.getAccountErrorRes()));
        beneficiaryError.setVisibility(formState.getBeneficiaryErrorRes() == 0 ? View.GONE : View.VISIBLE);
        beneficiaryError.setText(formState.getBeneficiaryErrorRes() == 0 ? null : getString(formState.getBeneficiaryErrorRes()));
        reasonError.setVisibility(formState.getReasonErrorRes() == 0 ? View.GONE : View.VISIBLE);
        reasonError.setText(formState.getReasonErrorRes() == 0 ? null : getString(formState.getReasonErrorRes()));
        // Next is enabled only when all four validity flags hold; any single invalid field
        // disables it.
        nextButton.setEnabled(formState.getAmountIsValid() && formState.getAccountIsValid() && formState.getBeneficiaryIsValid() && formState.getReasonIsValid());
    }

    @Override
    public void showDefaultAccount(boolean selected) {
        // The modify hint and the click handler that opens the chooser are set only when selected
        // is true. Passing false hides the hint but leaves any listener set earlier in place.
        modifyAccount.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected) {
            accountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    presenter.openAccountChooser();
                }
            });
        }
    }

    @Override
    public void onFormValidated() {
        // Disabled here and re-enabled by onTransferRequestDone, so Next cannot resubmit in
        // between.
        nextButton.setEnabled(false);
    }

    @Override
    public void onTransferRequestDone() {
        nextButton.setEnabled(true);
    }

    @Override
    public void showAccountLoading() {
        // The label and its spinner swap places; hideAccountLoading reverses it.
        accountLabel.setVisibility(View.GONE);
        accountProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAccountLoading() {
        accountLabel.setVisibility(View.VISIBLE);
        accountProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showAccount(final AccountViewModel account) {
        // The field is stored even when null, which changes what gets saved, but the label keeps
        // its previous text.
        this.account = account;
        if (account != null) {
            accountLabel.setText(getString(R.string.paylib__p2p_make_transfer_payer, account.getLabel(), account.getNumber()));
        }
    }

    @Override
    public void showBeneficiary(final PaylibContact beneficiary, final PaylibPhone phone) {
        // Both are stored before the null check, so a null pair is remembered but leaves the
        // displayed row unchanged.
        this.beneficiary = beneficiary;
        this.phone = phone;
        if (beneficiary != null && phone != null) {
            // An empty first name hides the label; the formatted phone is shown either way.
            if (beneficiary.getFirstName().equals("")) {
                beneficiaryLabel.setVisibility(View.GONE);
                beneficiaryLabel.setText(null);
            } else {
                beneficiaryLabel.setVisibility(View.VISIBLE);
                beneficiaryLabel.setText(beneficiary.getFirstName());
            }
            beneficiaryPhone.setText(phone.getFormattedNumber());
            // The contact id is loaded as the photo URI. With no id the logo is hidden; otherwise
            // Picasso fetches the image and crops it to a circle.
            String photoUrl = beneficiary.getId();
            beneficiaryLogo.setVisibility(photoUrl == null ? View.GONE : View.VISIBLE);
            if (photoUrl != null) {
                Picasso.get().load(Uri.parse(photoUrl)).transform(new CircleTransformation()).into(beneficiaryLogo);
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Adds the form's own progress bar on top of the base loading behaviour.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Snapshots the form at call time: amount text, account, beneficiary first name and E.164
     * phone. A parse failure gives zero, so "abc" yields 0. Unsupported characters are stripped
     * from the reason. Edited flags are true only once a field reached state 2. Each call also
     * sends the tracking message, so both submissions and focus-driven models are counted.
     */
    public final Func1<Void, TransferModel> buildTransferModel() {
        return new Func1<Void, TransferModel>() {
            @Override
            public TransferModel call(Void success) {
                BigDecimal amountValue;
                try {
                    amountValue = amountParser.parse(amount.getText().toString());
                } catch (NumberFormatException e) {
                    amountValue = BigDecimal.ZERO;
                }

                if (tracker != null) {
                    tracker.onMessage("Paylib envoyer argent - suivant");
                }
                String beneficiarySign = beneficiary == null ? null : beneficiary.getFirstName();
                String receiverPhone = phone == null ? null : phone.getE164Number();
                return TransferModel.builder()
                        .amount(amountValue)
                        .amountEdited(amountFocusState == 2)
                        .reason(TextNormalizer.stripUnsupportedChars(reason.getValue()))
                        .reasonEdited(reasonFocusState == 2)
                        .account(account)
                        .beneficiarySign(beneficiarySign)
                        .receiverPhone(receiverPhone)
                        .build();
            }
        };
    }

    public final Observable<Void> reasonFocusChanges() {
        // skip(1) drops the first emitted focus value. After that, gaining focus moves 0 to 1 and
        // losing it moves 1 to 2; any other event leaves the state alone.
        return reason.focusChanges().skip(1).map(new Func1<Boolean, Void>() {
            @Override
            public Void call(Boolean hasFocus) {
                Timber.d("onReasonFocusChanges: %s", hasFocus);
                if (hasFocus && reasonFocusState == 0) {
                    reasonFocusState = 1;
                } else if (!hasFocus && reasonFocusState == 1) {
                    reasonFocusState = 2;
                }
                return null;
            }
        });
    }

    public final Observable<Void> amountFocusChanges() {
        // Same three-step tracker as for reason: focus then blur gives 0, 1, 2, and refocusing
        // keeps 2.
        return RxView.focusChanges(amount).skip(1).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(final Boolean hasFocus) {
                // toggle calculator visibility
                if (isAdded() && calculatorButtonLayout != null) {
                    // The isAdded and null checks cover events that arrive after unbind has nulled
                    // the bound field.
                    calculatorButtonLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                }
            }
        }).map(new Func1<Boolean, Void>() {
            @Override
            public Void call(Boolean hasFocus) {
                Timber.d("onAmountFocusChanges: %s", hasFocus);
                if (hasFocus && amountFocusState == 0) {
                    amountFocusState = 1;
                } else if (!hasFocus && amountFocusState == 1) {
                    amountFocusState = 2;
                }
                return null;
            }
        });
    }
}
