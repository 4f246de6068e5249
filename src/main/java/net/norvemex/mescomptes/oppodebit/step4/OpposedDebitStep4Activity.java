/*
 * Shows step 4 of a debit opposition, the confirmation with an account number. Like step 3, it
 * attaches itself to the injected view holder on start, sets the ViewFlipper to child 1 and starts
 * the presenter, which answers through showAccountNumber (child 0) or showError (child 2).
 * Finishing disposes the shared OpposedDebitComponent scope and returns RESULT_OK, which lets step
 * 3 finish too.
 */
package net.norvemex.mescomptes.oppodebit.step4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.oppodebit.step4.OpposedDebitStep4View;
import fr.lorveto.android.common.oppodebit.step4.Step4Presenter;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep4ViewModel;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.oppodebit.OpposedDebitComponent;

public class OpposedDebitStep4Activity extends GreenActivity implements OpposedDebitStep4View {

    /**
     * Holds this activity only between onStart and onStop.
     */
    public com.elnovex.executordecorator.ValueHolder<OpposedDebitStep4View> viewDecorator;
    @BindView(R.id.opposedDebitViewFlipper)
    public ViewFlipper opposedViewFlipper;
    @BindView(R.id.opposedDebitErrorView)
    public ViewGroup opposedDebitErrorView;
    @BindView(R.id.opposedDebitValidNumberTextView)
    public TextView numberTextView;
    public Step4Presenter presenter;
    /**
     * Scope manager from injection; only finishOnClick uses it, to dispose the
     * OpposedDebitComponent.
     */
    public ScopeManager navigator;

    public ErrorViewController errorViewController;

    public static void retry(OpposedDebitStep4Activity activity) {
        activity.loadData();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, OpposedDebitStep4Activity.class);
    }

    /**
     * Child 1 stays visible until the presenter calls back; also reached from the try-again
     * button.
     */
    public final void loadData() {
        opposedViewFlipper.setDisplayedChild(1);
        presenter.start();
    }

    @Override
    public void showAccountNumber(OpposedDebitStep4ViewModel viewModel) {
        numberTextView.setText(viewModel.getNumber());
        opposedViewFlipper.setDisplayedChild(0);
        // Sent on each call, so a retry that succeeds reports the screen again.
        analyticsWrapper.newContent("Aide")
                .withScreen("Aide/opposition de prelevement/etape 4 confirmation opposition")
                .withForm(new Form("Opposition prelevement", "Etape 4"))
                .send();
    }

    @Override
    public void showError(ErrorDisplayModel error) {
        trackError(error);
        errorViewController.showError(error);
        opposedViewFlipper.setDisplayedChild(2);
    }

    @OnClick(R.id.opposedDebitFinishButton)
    public void finishOnClick() {
        // The scope is disposed only here, and leaving with the back key keeps it; the screen then
        // closes through onBackPressed, which sets RESULT_OK.
        navigator.disposeComponent(OpposedDebitComponent.class);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Super is not called; the activity always reports RESULT_OK, so step 3 finishes whether
        // the user taps finish or presses back.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects the presenter, viewDecorator and scope manager from the step-4 subcomponent of
        // the same OpposedDebitComponent that step 3 used.
        AppComponentHolder.getComponent().getScopeManager().get(OpposedDebitComponent.class)
                .step4Component().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_opposed_debit_step4);
        // Binds the interactions of the view
        ButterKnife.bind(this);

        // Requires the bound error container, so it must come after ButterKnife.bind.
        errorViewController = ErrorViewController.create(opposedDebitErrorView);
        errorViewController.setTryAgainListener(v -> retry(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach this view so the presenter's callbacks reach it
        viewDecorator.setValue(this);
        loadData();
    }

    @Override
    public void onStop() {
        // Detached before super.onStop so the holder does not keep the stopped activity.
        viewDecorator.setValue(null);
        super.onStop();
    }
}
