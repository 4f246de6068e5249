/*
 * Shows the account whose debit the user wants to oppose, as the first screen of the opposed-debit
 * flow. onCreate injects the presenter and proxy from the OpposedDebitComponent that ScopeManager
 * holds; step 2 reads the same component. Each onStart attaches the activity to the proxy,
 * switches the ViewFlipper to child 1 and calls presenter.start. The Step1View callbacks then show
 * child 0 (account), 2 (error) or 3 (unavailable), or skip straight to step 2. A RESULT_OK coming
 * back from step 2 closes this screen too, and only a back press disposes the shared component.
 */
package net.norvemex.mescomptes.oppodebit.step1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.oppodebit.step1.Step1Presenter;
import fr.lorveto.android.common.oppodebit.step1.Step1View;
import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;
import fr.lorveto.shared.android.analytics.Form;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.HashMap;
import java.util.Map;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.oppodebit.choice.ChoiceOpposedDebitActivity;
import net.norvemex.mescomptes.oppodebit.OpposedDebitComponent;
import net.norvemex.mescomptes.oppodebit.step2.OpposedDebitStep2Activity;

public class OpposedDebitStep1Activity extends GreenActivity implements Step1View {

    /**
     * Request code for step 2; only a RESULT_OK carrying this code finishes this activity.
     */
    private static final int REQUEST_OPPOSED = 1664;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.opposedDebitViewFlipper)
    public ViewFlipper opposedViewFlipper;
    @BindView(R.id.opposedDebitErrorView)
    public ViewGroup opposedDebitErrorView;
    @BindView(R.id.opposedDebitAccountLabelTextView)
    public TextView labelTextView;
    @BindView(R.id.opposedDebitAccountNumberTextView)
    public TextView numberTextView;
    @BindView(R.id.opposedDebitAccountChoiceView)
    public View choiceView;

    /**
     * Used only in onBackPressed, to dispose the flow's shared component.
     */
    public ScopeManager scopeManager;
    /**
     * Only ever called with setValue(this) in onStart and setValue(null) in onStop, so presenter callbacks reach
     * this view only between those two calls.
     */
    public com.elnovex.executordecorator.ValueHolder<Step1View> presenterProxy;
    public Step1Presenter presenter;

    // Cleared once an account is shown; while set, step 2 opens without a transition animation
    public boolean animated = true;
    public ErrorViewController errorController;

    public OpposedDebitStep1Activity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so presenter, presenterProxy and scopeManager are set before any
        // lifecycle method uses them. The component comes from the same ScopeManager entry that
        // OpposedDebitStep2Activity reads.
        AppComponentHolder.getComponent().getScopeManager().get(OpposedDebitComponent.class).step1Component().injectMembers(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opposed_debit);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout. The toolbar and error container are used right below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        errorController = ErrorViewController.create(opposedDebitErrorView);
        // The try-again button goes back through showLoading, so a retry is the same as a fresh
        // load.
        errorController.setTryAgainListener(v -> retry(this));
    }

    public static void retry(OpposedDebitStep1Activity activity) {
        activity.showLoading();
    }

    /**
     * Child 1 stays visible until a Step1View callback switches to child 0, 2 or 3.
     */
    public final void showLoading() {
        opposedViewFlipper.setDisplayedChild(1);
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterProxy.setValue(this);
        // Reloads on every start. Returning from ChoiceOpposedDebitActivity, which is started
        // without a result, therefore reruns presenter.start.
        showLoading();
    }
    @Override
    public void onStop() {
        // Detached before the superclass stops the activity.
        presenterProxy.setValue(null);
        super.onStop();
    }


    @Override
    public void showAccount(OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel opposedDebitAccountViewModel) {
        animated = false;
        labelTextView.setText(opposedDebitAccountViewModel.getLabel());
        numberTextView.setText(opposedDebitAccountViewModel.getNumber());
        opposedViewFlipper.setDisplayedChild(0);
        // Analytics are sent only once an account is displayed, with "Form.start" set to "1" and
        // the form step "Etape 1".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Form.start", "1");
        sendScreen("Aide", "Aide/opposition de prelevement/etape 1 selection compte", paramsMap, new Form("Opposition prelevement", "Etape 1"));
    }

    @Override
    public void showNotOpposed() {
        // Opens step 2 with firstStep true, so a back press there returns RESULT_OK and finishes
        // this activity as well. If no account has been shown yet, animated is still true and both
        // transitions are suppressed, so step 1 is not visibly passed through.
        startActivityForResult(OpposedDebitStep2Activity.newIntent(this, true), REQUEST_OPPOSED);
        if (animated) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void showUnavailable() {
        // Child 3 has no retry wiring here.
        opposedViewFlipper.setDisplayedChild(3);
    }

    @Override
    public void showFeatureDisabled(ErrorDisplayModel errorDisplayModel) {
        // Same path as showError, but the try-again button is hidden first, so the user cannot
        // retry.
        errorController.hideTryAgain();
        showError(errorDisplayModel);
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        // The error is tracked first, then rendered in the error container, then child 2 is shown.
        trackError(errorDisplayModel);

        errorController.showError(errorDisplayModel);

        opposedViewFlipper.setDisplayedChild(2);
    }

    @OnClick(R.id.opposedDebitAccountChoiceView)
    public void choiceOpposedAccountOnClick() {
        // Started without a result; the onStart reload is what picks up a changed choice.
        startActivity(ChoiceOpposedDebitActivity.createIntent(this));
    }

    @OnClick(R.id.oppositionDebitValidateAccountButton)
    public void validateAccountOnClick() {
        // firstStep false: a back press in step 2 simply returns here, and this screen stays open.
        startActivityForResult(OpposedDebitStep2Activity.newIntent(this, false), REQUEST_OPPOSED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Step 2 returns RESULT_OK either when the flow completes or when it was entered with
        // firstStep true and the user backs out. In both cases step 1 must close too.
        if (requestCode == REQUEST_OPPOSED && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Disposes the OpposedDebitComponent both activities read in onCreate, then lets the
        // default back handling run.
        scopeManager.disposeComponent(OpposedDebitComponent.class);
        super.onBackPressed();
    }

    /**
     * Carries no extras; step 1 needs nothing from its caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, OpposedDebitStep1Activity.class);
        return intent;
    }
}
