/*
 * Shows a confirmation screen for adding an internal account, using the agency and account numbers
 * passed in the launching intent. onCreate injects dependencies, reads the extras, then inflates
 * and binds the views. onStart puts this activity into the holder the presenter reports through
 * and asks the presenter to prepare the confirmation, and onStop empties that holder. The
 * presenter's callbacks fill the text views, show an error dialog, or open the recap screen with
 * both numbers and the shown date.
 */
package net.norvemex.mescomptes.aggregation.connection.internal.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationPresenter;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.ConfirmationView;
import fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.displaymodel.AggregationConfirmInternalAccountDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.aggregation.connection.internal.recap.AggregationInternalAccountRecapActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class AggregationConfirmInternalAccountActivity extends GreenActivity implements ConfirmationView {

    /**
     * These keys are shared by createIntent and onCreate, so a key changed on one side alone makes
     * getStringExtra return null.
     */
    private static final String ARG_AGENCY_NUMBER = "bundle_key_agency_number";
    private static final String ARG_ACCOUNT_NUMBER = "bundle_key_account_number";
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.agencyNumberTextView) public TextView agencyNumberTextView;
    @BindView(R.id.accountNumberTextView) public TextView accountNumberTextView;
    @BindView(R.id.addingDateTextView) public TextView addingDateTextView;
    @BindView(R.id.confirmAddingInternalAccountButton) public LoadingButton confirmButton;
    public ConfirmationPresenter presenter;
    /**
     * This holder holds this activity only between onStart and onStop, and is cleared again in
     * onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<ConfirmationView> executorPresenter;
    public String agencyNumber;
    public String accountNumber;
    /**
     * Stays null until showConfirmation runs; onConfirmed passes it on as it is, null included.
     */
    public String addingDate;

    /**
     * Either number may be null; onCreate reads them back with getStringExtra, which also returns
     * null for a missing extra.
     */
    public static Intent createIntent(Context context, String agencyNumber, String accountNumber) {
        Intent intent = new Intent(context, AggregationConfirmInternalAccountActivity.class);
        intent.putExtra(ARG_AGENCY_NUMBER, agencyNumber);
        intent.putExtra(ARG_ACCOUNT_NUMBER, accountNumber);
        return intent;
    }

    @Override
    public void showConfirmation(AggregationConfirmInternalAccountDisplayModel aggregationConfirmAccount) {
        agencyNumberTextView.setText(aggregationConfirmAccount.getAgencyNumber());
        accountNumberTextView.setText(aggregationConfirmAccount.getAccountNumber());
        // Kept in a field because the recap screen opened from onConfirmed needs the same date
        // text that is displayed here.
        addingDate = aggregationConfirmAccount.getDate();
        addingDateTextView.setText(addingDate);
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        // Takes the button out of the loading state set in onContinueClick, so the user can press
        // it again after the dialog.
        confirmButton.onReset();
        super.showErrorDialog(errorDisplayModel);
    }

    @Override
    public void onConfirmed() {
        confirmButton.onReset();
        // The recap screen receives the numbers from the launching intent, not the ones shown in
        // the text views.
        startActivity(AggregationInternalAccountRecapActivity.newIntent(this, agencyNumber, accountNumber, addingDate));
    }

    @OnClick
    public void onContinueClick() {
        // Loading state starts before confirm; in this class only showError and onConfirmed reset
        // it.
        confirmButton.onAction();
        presenter.confirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because presenter, executorPresenter and analyticsWrapper are
        // all used later in this method and in onStart.
        DaggerConfirmComponent.builder()
                .setMainComponent(AppComponentHolder.getComponent())
                .build()
                .inject(this);

        agencyNumber = getIntent().getStringExtra(ARG_AGENCY_NUMBER);
        accountNumber = getIntent().getStringExtra(ARG_ACCOUNT_NUMBER);

        setContentView(R.layout.activity_aggregation_add_internal_account_confirmation);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        analyticsWrapper.newContent("Comptes et cartes")
                .withScreen("Comptes et cartes/mes comptes/ajout compte interne/recapitulatif")
                .send();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The holder is filled before prepareConfirmation, so a result delivered right away
        // already has this activity to reach.
        executorPresenter.setValue(this);
        presenter.prepareConfirmation(agencyNumber, accountNumber);
    }

    @Override
    public void onStop() {
        // The holder is emptied before the superclass stop runs, mirroring the order used in
        // onStart.
        executorPresenter.setValue(null);
        super.onStop();
    }
}
