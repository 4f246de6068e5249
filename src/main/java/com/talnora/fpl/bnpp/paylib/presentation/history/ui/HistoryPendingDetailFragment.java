/*
 * Displays one pending transfer, passed in as a parcelable OperationModel, and lets the user
 * cancel it or remind the beneficiary. newInstance stores the operation in the arguments, and
 * onViewCreated reads it back, hands it to the injected PendingTransferPresenter and fills in the
 * amount, dates, accounts and label. The presenter is given click streams for the cancel button
 * and the remind link. It calls back to show or hide progress, to open an SMS composer with a
 * reminder text, or to open CancelTransferConfirmationFragment after a successful cancel.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.helper.CurrencyUtils;
import com.talnora.fpl.bnpp.paylib.helper.TextViewStyler;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.IntentFactory;

import java.text.DateFormat;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Pending transfer detail view
 */
public class HistoryPendingDetailFragment extends BasePresenterFragment<PendingTransferView> implements PendingTransferView {

    public static final String TAG = HistoryPendingDetailFragment.class.getSimpleName();

    //region Fields

    @Inject
    public PendingTransferPresenter presenter;

    /**
     * Holds the dialog built by the most recent run of the remind action and is replaced on each
     * run.
     */
    public AlertDialog cancelDialog;

    //endregion

    //region Views

    @BindView(R.id.pending_detail_total_amount)
    public TextView amountTv;

    @BindView(R.id.pending_detail_date)
    public TextView dateTv;

    @BindView(R.id.pending_detail_hour)
    public TextView hourTv;

    @BindView(R.id.pending_detail_account_from_text)
    public TextView accountFromAccountTv;

    @BindView(R.id.pending_detail_beneficiary_title)
    public TextView beneficiaryTv;

    @BindView(R.id.pending_detail_beneficiary_text)
    public TextView beneficiaryNumberTv;

    @BindView(R.id.pending_detail_reason_text)
    public TextView reasonTv;

    @BindView(R.id.pending_detail_date_text)
    public TextView dateDescTv;

    @BindView(R.id.pending_detail_cancel_button)
    public Button cancelButton;

    @BindView(R.id.pending_detail_remind_beneficiary)
    public TextView remindBeneficiaryTv;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    //endregion

    //region Factory

    public static HistoryPendingDetailFragment newInstance(OperationModel operation) {
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated.
        args.putParcelable("ARG_OPERATION", operation);
        HistoryPendingDetailFragment fragment = new HistoryPendingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion

    //region Lifecycle

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        this.findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_history_pending_detail), false, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is held, leaving presenter null for setOperation
        // and the other calls that follow.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must come from newInstance: both the arguments and the operation are
        // dereferenced without null checks.
        OperationModel operation = getArguments().getParcelable("ARG_OPERATION");

        // The presenter gets the operation before any text is set, so it already has it for later
        // cancel and remind clicks.
        presenter.setOperation(operation);

        // The amount is formatted together with the operation's own currency.
        amountTv.setText(CurrencyUtils.formatCurrency(operation.getAmount(), operation.getCurrency()));

        // Both formats use the default locale. The creation date fills three fields: the medium
        // date inside a template, the same date alone, and the short time inside another template.
        DateFormat mediumFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        DateFormat shortFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

        dateTv.setText(getString(R.string.paylib__history_pending_detail_date_text, mediumFormat.format(operation.getCreationDate())));
        reasonTv.setText(operation.getLabel());
        dateDescTv.setText(mediumFormat.format(operation.getCreationDate()));
        hourTv.setText(getString(R.string.paylib__history_pending_detail_hour_text, shortFormat.format(operation.getCreationDate())));
        accountFromAccountTv.setText(operation.getPayerValue());

        // isEmpty is true for null or "". Without a payee label, the payee value becomes the black
        // title and the second line is hidden; with a label, the label is the title and the value
        // is shown beneath it.
        if (TextUtils.isEmpty(operation.getPayeeLabel())) {
            beneficiaryTv.setText(operation.getPayeeValue());
            beneficiaryTv.setTextColor(ContextCompat.getColor(getContext(), R.color.paylib__textColorBlack));
            beneficiaryNumberTv.setVisibility(View.GONE);
        } else {
            beneficiaryTv.setText(operation.getPayeeLabel());
            beneficiaryNumberTv.setText(operation.getPayeeValue());
            beneficiaryNumberTv.setVisibility(View.VISIBLE);
        }

        // The remind text is underlined so it reads as a link.
        TextViewStyler.applyUnderline(remindBeneficiaryTv);
    }

    //endregion

    //region BasePresenterFragment

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_pending_detail;
    }

    @Override
    public BasePresenter<PendingTransferView> createPresenter() {
        return presenter;
    }

    //endregion

    //region PendingTransferView

    @Override
    public Observable<Void> getRemindClicks() {
        // Each subscription gets its own stream of taps on the remind text.
        return RxView.clicks(remindBeneficiaryTv);
    }

    @Override
    public Action1<Void> getRemindAction() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Check if activity is finishing
                if ((getActivity() == null) || getActivity().isFinishing()) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                cancelDialog = builder
                        .setMessage(R.string.paylib__history_cancel_transfer_dialog_text)
                        .setPositiveButton(R.string.paylib__history_cancel_transfer_dialog_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only the positive button asks the presenter to cancel; the
                                // negative button just dismisses.
                                presenter.cancelTransaction();
                            }
                        })
                        .setNegativeButton(R.string.paylib__history_cancel_transfer_dialog_no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();

                cancelDialog.show();
            }
        };
    }

    @Override
    public void showBeneficiaryNotRegistered(String phoneNumber) {
        // Opens an SMS composer to the given number with the fixed text for a payee who is not
        // registered.
        startActivity(IntentFactory.createSmsIntent(phoneNumber, getString(R.string.paylib__history_remind_beneficiary_sms_text_not_p2p)));
    }

    @Override
    public void showReminderSuccess(String phoneNumber, String name, String amount) {
        // Same path, but the text template is filled with the name and then the amount.
        startActivity(IntentFactory.createSmsIntent(phoneNumber, getString(R.string.paylib__history_remind_beneficiary_sms_text_p2p, name, amount)));
    }

    @Override
    public void showCancelSuccess() {
        // Opens the confirmation as a child screen; its close tap later pops two back-stack
        // entries.
        addChildFragment(CancelTransferConfirmationFragment.newInstance(), CancelTransferConfirmationFragment.TAG, true);
    }

    @Override
    public void showLoading() {
        // progressBar is null once unbind has cleared the bindings, so loading callbacks that
        // arrive after that are ignored.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public Observable<Void> getCancelClicks() {
        // Each subscription gets its own stream of taps on the cancel button.
        return RxView.clicks(cancelButton);
    }

    //endregion

}
