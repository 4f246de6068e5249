/*
 * Shows step 3 of a debit opposition: a summary of the account, contract and operation, with a
 * confirm button. Each start attaches the activity to the injected view holder, shows ViewFlipper
 * child 1 and calls presenter.onNext. The presenter replies through showDetails (child 0) or
 * showError (child 2). openBundle starts step 4 for a result, and a RESULT_OK from step 4 finishes
 * this screen with RESULT_OK too.
 */
package net.norvemex.mescomptes.oppodebit.step3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.oppodebit.step3.Step3Navigator;
import fr.lorveto.android.common.oppodebit.step3.Step3View;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep3ViewModel;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.oppodebit.OpposedDebitComponent;
import net.norvemex.mescomptes.oppodebit.step4.OpposedDebitStep4Activity;

import org.jetbrains.annotations.Nullable;

public class OpposedDebitStep3Activity extends GreenActivity implements Step3View {

    /**
     * Links the step-4 launch in openBundle to the check in onActivityResult.
     */
    private static final int REQUEST_OPPO_SUCCESS = 1662;
    /**
     * Injected; set to this activity in onStart and to null in onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<Step3View> viewDecorator;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.opposedDebitViewFlipper)
    public ViewFlipper opposedViewFlipper;
    @BindView(R.id.opposedDebitErrorView)
    public ViewGroup opposedDebitErrorView;
    @BindView(R.id.opposedDebitOperationDateTextView)
    public TextView dateTextView;
    @BindView(R.id.opposedDebitOperationNameTextView)
    public TextView nameTextView;
    @BindView(R.id.opposedDebitOperationNumberTextView)
    public TextView numberTextView;
    @BindView(R.id.opposedDebitOperationAmountTextView)
    public TextView amountTextView;
    @BindView(R.id.opposedDebitAccountNameTextView)
    public TextView accountNameTextView;
    @BindView(R.id.opposedDebitContractReferenceTextView)
    public TextView contractReferenceTextView;
    /**
     * Set by OpposedDebitStep3Injector during onCreate; loadData calls its onNext.
     */
    public Step3Navigator presenter;
    public ErrorViewController errorViewController;

    public static void retry(OpposedDebitStep3Activity activity) {
        activity.loadData();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, OpposedDebitStep3Activity.class);
    }

    /**
     * Shows child 1 until showDetails or showError switches away; runs on each start and from the
     * try-again button.
     */
    public final void loadData() {
        opposedViewFlipper.setDisplayedChild(1);
        presenter.onNext();
    }

    @Override
    public void showError(ErrorDisplayModel error) {
        trackError(error);
        errorViewController.showError(error);
        opposedViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void openBundle(@Nullable Bundle bundle) {
        // Launched for a result so onActivityResult can close this screen once step 4 succeeds.
        Intent intent = OpposedDebitStep4Activity.createIntent(this);
        startActivityForResult(intent, REQUEST_OPPO_SUCCESS);
    }

    @OnClick(R.id.opposedDebitConfirmButton)
    public void confirmOnClick() {
        // Starts password verification through the inherited wrapper with the cancel-debit
        // description, then logs the tap for analytics.
        passwordVerifiableWrapper.startVerification(null, R.string.verify_password_description_cancel_debit);
        trackButtonEvent("Confirmer opposition", null, "Bouton");
    }

    @Override
    public void showDetails(OpposedDebitStep3ViewModel viewModel) {
        accountNameTextView.setText(viewModel.getAccountName());
        contractReferenceTextView.setText(viewModel.getContractReference());
        dateTextView.setText(viewModel.getDate());
        nameTextView.setText(viewModel.getName());
        numberTextView.setText(viewModel.getNumber());
        amountTextView.setText(viewModel.getAmount());
        opposedViewFlipper.setDisplayedChild(0);
        sendScreen("Aide", "Aide/opposition de prelevement/etape 3 recapitulatif", null,
                new Form("Opposition prelevement", "Etape 3"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Step 4 returns RESULT_OK both from its finish button and on back, so either path closes
        // this screen; any other result leaves it open.
        if (requestCode == REQUEST_OPPO_SUCCESS && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, from the step-3 subcomponent of the OpposedDebitComponent that the
        // scope manager holds; step 4 injects from the same scope and disposes it.
        AppComponentHolder.getComponent().getScopeManager().get(OpposedDebitComponent.class)
                .step3Component().inject(this);

        super.onCreate(savedInstanceState);

        // The layout must exist before binding, because the bindings look views up inside it.
        setContentView(R.layout.activity_opposed_debit_step3);
        // Binds the interactions of the view
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Needs the bound error container, so it must follow ButterKnife.bind.
        errorViewController = ErrorViewController.create(opposedDebitErrorView);
        errorViewController.setTryAgainListener(view -> retry(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach this view so the presenter's callbacks reach it
        viewDecorator.setValue(this);
        // Runs on every start, so coming back to the foreground requests the data again.
        loadData();
    }

    @Override
    public void onStop() {
        viewDecorator.setValue(null);
        super.onStop();
    }

}
