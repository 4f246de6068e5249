/*
 * Hosts the checkbook order flow: a form step, a validation step and a save/confirmation step,
 * each drawn by its own view controller over a layout held in a ViewFlipper. A component built in
 * onCreate injects the presenters and four ValueHolder slots. The activity puts itself into every
 * slot in onStart and sets each to null in onStop. Presenter callbacks such as showOrderSummary,
 * onSaveSuccess and showError hand data to a controller or view and then pick the page through a
 * step-to-index table. An optional account id from the launching intent is set on the session
 * configuration and passed to the error handler on start.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksValidationViewModel;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksConfirmationViewModel;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksInitInfoMcViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;
import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.norvemex.mescomptes.home.HomeActivity;
import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.ContactActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements every view, listener and callback interface of the flow itself, so this one instance
 * is what gets stored in all four injected holders.
 */
public class CheckbooksOrderActivity extends GreenActivity implements CheckbooksOrderView, CheckbooksOrderFormView, CheckbooksOrderSaveView,
        CheckbooksOrderErrorView, CheckbooksOrderUiListener, CheckbooksOrderInitView, CheckbooksOrderValidationCallback, CheckbooksOrderSaveCallback {

    /**
     * Intent extra key that onCreate reads into accountId; it is absent when the activity is
     * started through newIntent.
     */
    private static final String EXTRA_ACCOUNT_ID = "extra_account_id";

    @Inject
    public CheckbooksOrderResultCallback initFormPresenter;

    @Inject
    public CheckbooksOrderErrorHandler orderPresenter;

    @Inject
    public CheckbooksOrderNavigator validationPresenter;

    @Inject
    public AnalyticsTracker2 analyticsTracker;

    /**
     * Each of the four holders is given this activity in onStart and null in onStop.
     */
    @Inject
    public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderUiListener> viewPresenterDecorator;

    @Inject
    public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderInitView> formViewDecorator;

    @Inject
    public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderSaveCallback> saveViewDecorator;

    @Inject
    public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderValidationCallback> errorViewDecorator;

    /**
     * handleDisconnect is called on it both from onDestroy and from the terminate button.
     */
    @Inject
    public CheckbooksOrderPresenter orderLoader;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rootViewFlipper)
    public ViewFlipper rootViewFlipper;

    @BindView(R.id.orderViewFlipper)
    public ViewFlipper orderViewFlipper;

    @BindView(R.id.checkbooksOrderErrorTextView)
    public TextView checkbooksOrderErrorTextView;

    @BindView(R.id.checkbooksOrderInitLayout)
    public ViewGroup checkbooksOrderInitLayout;

    @BindView(R.id.checkbooksOrderValidationLayout)
    public ViewGroup checkbooksOrderValidationLayout;

    @BindView(R.id.checkbooksOrderSaveLayout)
    public ViewGroup checkbooksOrderSaveLayout;

    @BindView(R.id.terminateButton)
    public LoadingButton terminateButton;

    @BindView(R.id.finishTextView)
    public TextView finishTextView;

    @BindView(R.id.contactAdvisorButton)
    public Button contactAdvisorButton;

    /**
     * The three controllers are created in onCreate after view binding, so they are null before
     * that point.
     */
    public CheckbooksOrderValidationViewController validationViewController;

    public CheckbooksOrderSaveViewController saveViewController;

    public CheckbooksOrderInitFormViewController initFormViewController;

    /**
     * Filled by initStateIndexes; every step passed to showState or onSaveSuccess must be a key
     * here, because the looked-up Integer is unboxed into a child index.
     */
    public Map<CheckbooksOrderInteractor.CheckbooksOrderStep, Integer> stateToPageIndex;

    /**
     * Null when the intent carried no EXTRA_ACCOUNT_ID; its nullness decides in showOrderSummary
     * whether the session gets a configuration.
     */
    public String accountId;

    public static Intent newIntent(Context context) {
        return new Intent(context, CheckbooksOrderActivity.class);
    }

    /**
     * Adds the account id extra so onCreate can pick it up.
     */
    public static Intent newIntentForAccount(Context context, String accountId) {
        Intent intent = new Intent(context, CheckbooksOrderActivity.class);
        intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        return intent;
    }


    /**
     * Flips orderViewFlipper to the step's child and retitles the toolbar only for VALIDATION and
     * FORM; other steps keep the current title. For example, FORM selects child 2, sets the init
     * title and records a page view.
     */
    public final void showState(CheckbooksOrderInteractor.CheckbooksOrderStep state) {
        orderViewFlipper.setDisplayedChild(stateToPageIndex.get(state));

        switch (state) {
            case VALIDATION:
                toolbar.setTitle(R.string.checkbooks_order_validation_title);
                break;
            case FORM:
                toolbar.setTitle(R.string.checkbooks_order_init_title);
                initFormViewController.trackPageView();
                break;
        }
    }

    // Child index of each step in the view flippers; SAVE shares index 1 with ERROR.
    public final void initStateIndexes() {
        stateToPageIndex = new HashMap<>();
        stateToPageIndex.put(CheckbooksOrderInteractor.CheckbooksOrderStep.LOADING, 0);
        stateToPageIndex.put(CheckbooksOrderInteractor.CheckbooksOrderStep.ERROR, 1);
        stateToPageIndex.put(CheckbooksOrderInteractor.CheckbooksOrderStep.FORM, 2);
        stateToPageIndex.put(CheckbooksOrderInteractor.CheckbooksOrderStep.VALIDATION, 3);
        stateToPageIndex.put(CheckbooksOrderInteractor.CheckbooksOrderStep.ERRORSCREEN, 4);
        stateToPageIndex.put(CheckbooksOrderInteractor.CheckbooksOrderStep.SAVE, 1);
    }

    /**
     * Back and the toolbar up arrow both land here. From the validation page (child 3) it returns
     * to the form at child 2 instead of leaving; from any other page the activity finishes.
     */
    public final void handleBack() {
        if (orderViewFlipper.getDisplayedChild() == stateToPageIndex.get(CheckbooksOrderInteractor.CheckbooksOrderStep.VALIDATION)) {
            showState(CheckbooksOrderInteractor.CheckbooksOrderStep.FORM);
        } else {
            finish();
        }
    }

    @Override
    public void showOrderConfirmed() {
        this.initFormViewController.showOrderConfirmed();
    }

    @Override
    public void showOrderFailed() {
        this.initFormViewController.showOrderFailed();
    }

    @Override
    public void showLoading() {
        // Shows the ERRORSCREEN step, which maps to child 4.
        showState(CheckbooksOrderInteractor.CheckbooksOrderStep.ERRORSCREEN);
    }

    public void showLoadingScreen() {
        showState(CheckbooksOrderInteractor.CheckbooksOrderStep.LOADING);
    }

    @Override
    public void showOrderSummary(CheckbooksInitInfoMcViewModel model) {

        // When the activity was launched for one account, the session gets a configuration for
        // that account before the form is drawn.
        if (accountId != null) {
            CheckbookOrderConfiguration config = new CheckbookOrderConfiguration(accountId);
            model.getSession().setConfiguration(config);
        }

        initFormViewController.showOrderSummary(model);
        // Resumes at the session's current step when it has one, otherwise at FORM.
        showState(model.getSession().getCurrentStepIndex() != null ? model.getSession().getCurrentStepIndex() :
                CheckbooksOrderInteractor.CheckbooksOrderStep.FORM);

    }

    @Override
    public void showOrderSummary(CheckbooksValidationViewModel checkModel, CheckbooksOrderSession session) {
        validationViewController.showOrderSummary(checkModel, session);
        // Resumes at the session's current step, defaulting to VALIDATION when the session has
        // none.
        showState(session.getCurrentStepIndex() != null ? session.getCurrentStepIndex() : CheckbooksOrderInteractor.CheckbooksOrderStep.VALIDATION);
    }

    @Override
    public void onSaveSuccess(CheckbooksConfirmationViewModel confirmationModel, CheckbooksOrderSession session) {
        saveViewController.onSaveSuccess(confirmationModel, session);
        // Unlike showState, this flips rootViewFlipper, using the same index table keyed by the
        // session's current step; for example, SAVE maps to child 1.
        rootViewFlipper.setDisplayedChild(stateToPageIndex.get(session.getCurrentStepIndex()));
    }

    @Override
    public void showError(@NotNull final ErrorDisplayModel errorModel) {
        // Records the error through the base class before putting its message on the ERROR page,
        // child 1.
        super.trackError(errorModel);
        checkbooksOrderErrorTextView.setText(errorModel.getMessage());

        showState(CheckbooksOrderInteractor.CheckbooksOrderStep.ERROR);

    }

    @Override
    public void openBundle(@Nullable Bundle bundleToOpen) {
        validationViewController.closeScreen();

    }

    @Override
    public void hideLoading() {
        Intent upIntent = HomeActivity.newIntent(this);
        // Starts home as a new task stack built from that single intent.
        TaskStackBuilder.create(this).addNextIntent(upIntent).startActivities();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        accountId = getIntent().getStringExtra(EXTRA_ACCOUNT_ID);
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class runs its own setup.
        CheckbooksOrderComponents.builder()
                .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkbooks_order);
        // The index table is filled before any controller exists that could lead to a showState
        // call.
        initStateIndexes();
        // Binding has to come before the controllers below, since each receives one of the bound
        // layouts.
        ButterKnife.bind(this);

        // The form controller gets orderPresenter and initFormPresenter; validationPresenter is
        // shared by the validation and save controllers.
        initFormViewController = CheckbooksOrderInitFormViewController
                .create(this, orderPresenter, initFormPresenter, checkbooksOrderInitLayout, analyticsTracker);

        validationViewController =
                CheckbooksOrderValidationViewController
                        .create(this, validationPresenter, checkbooksOrderValidationLayout, analyticsTracker, passwordVerifiableWrapper);

        saveViewController = CheckbooksOrderSaveViewController.create(validationPresenter, checkbooksOrderSaveLayout, analyticsTracker);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        // Disconnects the loader before the base teardown.
        orderLoader.handleDisconnect();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity in all four holders, then asks the error handler to show a
        // message for the account id, which may be null.
        viewPresenterDecorator.setValue(this);
        formViewDecorator.setValue(this);
        saveViewDecorator.setValue(this);
        errorViewDecorator.setValue(this);
        orderPresenter.showMessage(accountId);
    }

    @Override
    public void onStop() {
        // Clears the holders before the base onStop, reversing what onStart set up.
        viewPresenterDecorator.setValue(null);
        formViewDecorator.setValue(null);
        saveViewDecorator.setValue(null);
        errorViewDecorator.setValue(null);
        super.onStop();
    }

    @OnClick(R.id.terminateButton)
    public void onTerminateButtonClicked() {
        // Calls the button's onAction before disconnecting the loader, the same disconnect that
        // onDestroy performs.
        terminateButton.onAction();
        orderLoader.handleDisconnect();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @OnClick(R.id.contactAdvisorButton)
    public void onContactAdvisor() {
        this.startActivity(ContactActivity.createIntent(this));
    }

    @OnClick(R.id.finishTextView)
    public void onFinish() {
        this.finish();
    }
}
