/*
 * Shows a summary of life-insurance advances for one crypted IBAN: refunded, loaned and
 * outstanding amounts, last rate, dates and a refunded-percentage bar. Views are bound in
 * onViewCreated and released in onDestroyView, and the view is registered in the presenter holder
 * between onStart and onStop. Fetching starts in onUserVisible, and the presenter answers with
 * showDetail, showError or showFailure. Each answer selects a ViewFlipper child: 0 for the detail,
 * 1 at start, 2 for the error. Tapping the advances area opens the detail activity for the same
 * IBAN.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailPresenter;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailView;
import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import javax.inject.Inject;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class LifeInsuranceAdvanceFragment extends PasswordVerifyingActivity implements AdvanceDetailView {

    /**
     * Stores the IBAN in the arguments bundle that onCreate reads back.
     */
    public static LifeInsuranceAdvanceFragment newInstance(String cryptedIban) {
        LifeInsuranceAdvanceFragment fragment = new LifeInsuranceAdvanceFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CRYPTED_IBAN, cryptedIban);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject public com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> executorPresenter;
    @Inject public AdvanceDetailPresenter presenter;

    @BindView(R.id.rootViewFlipper) public ViewFlipper rootViewFlipper;
    @BindView(R.id.advancesEmptyLayout) public TextView advancesEmptyLayout;

    @BindView(R.id.advancesRefundedTextView) public TextView advancesRefundedTextView;
    @BindView(R.id.advancesLoanedTextView) public TextView advancesLoanedTextView;
    @BindView(R.id.advancesToRefundTextView) public TextView advancesToRefundTextView;
    @BindView(R.id.advancesLastRateTextView) public TextView advancesLastRateTextView;
    @BindView(R.id.advancesStartDateTextView) public TextView advancesStartDateTextView;
    @BindView(R.id.advancesEndDateTextView) public TextView advancesEndDateTextView;
    @BindView(R.id.advancesRefundedProgressbar) public ProgressBar advancesRefundedProgressbar;

    public String cryptedIban;

    private Unbinder unbinder;

    /**
     * Each call sends the screen tracking again and refetches the detail.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        analytics.trackScreenView("Assurance Vie",
                "Releve operations/assurance vie/avances", null, null);
        presenter.fetchDetail(cryptedIban);
    }

    @Override
    public void showError(@NotNull ErrorDisplayModel error) {
        super.trackError(error);
        // Child 2 shows the error, and the message view is also made visible explicitly.
        rootViewFlipper.setDisplayedChild(2);
        advancesEmptyLayout.setText(error.getMessage());
        advancesEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetail(LifeInsuranceAdvanceDisplayModel advance) {
        rootViewFlipper.setDisplayedChild(0);
        advancesRefundedTextView.setText(advance.getRefundedAmount());
        advancesLoanedTextView.setText(advance.getLoanedAmount());
        advancesToRefundTextView.setText(advance.getToBeRefundedAmount());
        advancesLastRateTextView.setText(advance.getLastRate());
        advancesStartDateTextView.setText(advance.getStartDate());
        advancesEndDateTextView.setText(advance.getEndDate());
        advancesRefundedProgressbar.setProgress(advance.getRefundedPercent());
    }

    private static final String EXTRA_CRYPTED_IBAN = "extra_crypted_iban";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifeInsuranceAdvanceFragmentComponent
                .builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .injectFragment(this);

        super.onCreate(savedInstanceState);

        // getArguments() is read without a null check, so instances must come from newInstance.
        Bundle extras = getArguments();
        cryptedIban = extras.getString(EXTRA_CRYPTED_IBAN);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registers this fragment as the view in the holder; onStop sets it back to null.
        executorPresenter.setValue(LifeInsuranceAdvanceFragment.this);
        // Child 1 is shown on every start until the presenter answers.
        rootViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void onStop() {
        executorPresenter.setValue(null);
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_life_insurance_advances, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated onDestroyView harmless, since unbind throws on
        // a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showFailure(@NotNull ErrorDisplayModel error) {
        // Failures are displayed the same way as errors.
        showError(error);
    }

    @OnClick(R.id.advancesLayout)
    public void onAdvanceClicked() {
        // Uses the same crypted IBAN that onCreate read from the arguments.
        startActivity(LifeInsuranceAdvanceDetailActivity.intentFor(getActivity(), cryptedIban));
    }
}
