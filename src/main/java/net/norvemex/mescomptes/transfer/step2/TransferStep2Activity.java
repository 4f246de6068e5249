/*
 * Shows the summary step of a transfer and passes the user's confirmation on to a summary
 * presenter. onCreate takes every collaborator from the registered transfer component and its
 * application component, applies the theme, inflates the layout and binds the views. onStart sends
 * a tracked screen, attaches this activity to the presenter provider and starts the presenter;
 * onStop detaches it. The presenter then drives the screen through the TransferSummaryView
 * callbacks, which fill in amounts, targets, fees and permanent-transfer details and raise warning
 * dialogs that either call presenter.proceed() or close the step. Tapping confirm starts a loading
 * state, and stopConfirmLoading, onError or onNavigateToConfirmation end it, the last one opening
 * step 3.
 */
package net.norvemex.mescomptes.transfer.step2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.bank.core.BaseActivity;
import app.bank.core.di.AppComponent;
import app.bank.core.di.MainDependencies;
import app.bank.core.di.ThemeProvider;
import app.bank.core.modules.TransferComponent;
import app.bank.core.modules.TransferComponentKey;

import butterknife.ButterKnife;

import fr.lorveto.android.common.transfer.BeneficiaryTargetView;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.transfer.step3.BetterTransferStep3Activity;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import org.jetbrains.annotations.NotNull;

import shared.sdk.base.config.AppConfig;
import shared.sdk.base.data.device.DeviceApi;
import shared.sdk.base.data.device.DeviceCache;
import shared.sdk.base.data.device.DeviceRepository;
import shared.sdk.core.errors.AppError;
import shared.sdk.core.errors.ErrorHandler;
import shared.sdk.core.features.FeatureToggles;
import shared.sdk.core.services.AppSchedulers;
import shared.sdk.core.services.ConnectivityMonitor;
import shared.sdk.core.services.alerts.AlertManager;
import shared.sdk.core.services.security.keys.KeyStoreManager;
import shared.sdk.core.services.session.SessionManager;
import shared.sdk.core.services.tracking.AnalyticsTracker;
import shared.sdk.core.services.tracking.TrackingChapters;
import shared.sdk.core.services.user.UserService;
import shared.sdk.core.services.user.data.UserDataStore;
import shared.sdk.core.tasks.TaskRunner;
import shared.sdk.domain.banking.NavigationRouter;
import shared.sdk.domain.banking.device.DeviceInteractor;
import shared.sdk.domain.banking.flipper.FlipperController;
import shared.sdk.domain.banking.transfer.TransferTargetView;
import shared.sdk.domain.banking.transfer.model.FeeViewModel;
import shared.sdk.domain.banking.transfer.model.PermanentTransferSummaryUiModel;
import shared.sdk.domain.banking.transfer.summary.ReportSummary;
import shared.sdk.domain.banking.transfer.summary.TransferSummaryPresenter;
import shared.sdk.domain.banking.transfer.summary.TransferSummaryView;
import shared.sdk.interactors.UserInteractor;
import shared.sdk.ui.display.targets.BeneficiaryTargetViewModel;
import shared.sdk.ui.display.targets.TransferTargetViewModel;

import vendor.di.runtime.internal.support.checks.common.util.ComponentChecks;
import vendor.mvp.view.PresenterProvider;

/* ======================================================================== */
/*                               Activity                                   */
/* ======================================================================== */

public class TransferStep2Activity extends BaseActivity implements TransferSummaryView {

    /**
     * Gets this activity as its view in onStart and null in onStop, so presenter callbacks reach
     * the screen only between those two calls.
     */
    public PresenterProvider<TransferSummaryView> presenterProvider;

    /**
     * Started in onStart, asked to restore in onRestoreState and told to continue when the user
     * accepts a warning dialog.
     */
    public TransferSummaryPresenter presenter;

    /**
     * The credit and beneficiary target views are alternatives: setTransferTargets hides the
     * beneficiary view and setTransferTargetsWithBeneficiary hides the credit view. The debit view
     * is filled in both cases.
     */
    public TransferTargetView creditTransferTargetView;
    public TransferTargetView debitTransferTargetView;
    public BeneficiaryTargetView beneficiaryTransferTargetView;
    /**
     * The fee views are made visible only in showFee and nothing here hides them, so if showFee is
     * never called their visibility is whatever the layout sets.
     */
    public View feeView;
    public TextView feeTextView;
    public View feeAmountView;
    public TextView feeAmountTextView;
    public TextView amountTextView;
    public TextView amountConvertedTextView;
    public TextView reasonTextView;
    public TextView dateTextView;
    public TextView explanationsFeeTypeTextView;
    public LoadingButton confirmButton;
    public TextView permanentTransferStep2NextDateTextView;
    public TextView permanentTransferStep2PeriodicityTextView;
    public TextView permanentTransferStep2LastDateTextView;
    public TextView permanentTransferStep2TransferType;
    public TextView permanentTransferStep2TransferReference;
    public TextView permanentTransferStep2TransferReason;
    /**
     * showPermanentInformation shows the permanent container and hides the unit one, and no method
     * here does the reverse, so the layout's initial visibility decides what a non-permanent
     * transfer shows.
     */
    public ViewGroup unitInformationContainer;
    public ViewGroup permanentInformationContainer;

    public View rootView;
    /**
     * Filled by the view binding like the other view fields, then installed as the support action
     * bar in onCreate.
     */
    public Toolbar toolbar;

    /**
     * Collaborators are fetched by hand before super.onCreate, so the theme provider exists when
     * setTheme runs and every field is set before the base class starts. Each getter's result goes
     * through ComponentChecks.checkNotNull, so a null from the component fails here with the
     * quoted message instead of causing an error later.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The transfer component must already be registered under TransferComponentKey in the
        // application component's registry. The casts require the registry, step2() and
        // appComponent to return these exact types; any other type throws ClassCastException
        // before anything else is set up.
        TransferComponent transferComponent = (TransferComponent) ((AppComponent) MainDependencies.instance.component)
                .getComponentRegistry().get(TransferComponentKey.class);
        TransferComponent.Step2Injector step2Injector = (TransferComponent.Step2Injector) transferComponent.step2();
        // The step 2 injector reads its dependencies from the application component of its enclosing component
        AppComponent appComponent = (AppComponent) transferComponent.appComponent;
        SessionManager sessionManager = appComponent.getSessionManager();
        ComponentChecks.checkNotNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        this.sessionManager = sessionManager;
        FlipperController flipperController = appComponent.getFlipperController();
        ComponentChecks.checkNotNull(flipperController, "Cannot return null from a non-@Nullable component method");
        this.flipperController = flipperController;
        AnalyticsTracker tracker = appComponent.getTracker();
        ComponentChecks.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        this.tracker = tracker;
        UserDataStore userDataStore = appComponent.getUserDataStore();
        ComponentChecks.checkNotNull(userDataStore, "Cannot return null from a non-@Nullable component method");
        UserService userService = appComponent.getUserService();
        ComponentChecks.checkNotNull(userService, "Cannot return null from a non-@Nullable component method");
        // The user interactor is built here from the data store and user service rather than taken
        // from the component, so this activity gets its own instance.
        this.userInteractor = new UserInteractor(userDataStore, userService);
        DeviceApi deviceApi = appComponent.getDeviceApi();
        ComponentChecks.checkNotNull(deviceApi, "Cannot return null from a non-@Nullable component method");
        DeviceCache deviceCache = appComponent.getDeviceCache();
        ComponentChecks.checkNotNull(deviceCache, "Cannot return null from a non-@Nullable component method");
        // Builds the device repository from the API and cache, then feeds it to a new
        // DeviceInteractor together with the executor, schedulers and feature toggles fetched
        // next.
        DeviceRepository deviceRepository = new DeviceRepository(deviceApi, deviceCache);
        Executor executor = appComponent.getExecutor();
        ComponentChecks.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
        AppSchedulers schedulers = appComponent.getSchedulers();
        ComponentChecks.checkNotNull(schedulers, "Cannot return null from a non-@Nullable component method");
        FeatureToggles deviceFeatureToggles = appComponent.getFeatureToggles();
        ComponentChecks.checkNotNull(deviceFeatureToggles, "Cannot return null from a non-@Nullable component method");
        this.deviceInteractor = new DeviceInteractor(deviceRepository, executor, schedulers, deviceFeatureToggles);
        ComponentChecks.checkNotNull(appComponent.getSessionObserver(), "Cannot return null from a non-@Nullable component method");
        TaskRunner taskRunner = appComponent.getTaskRunner();
        ComponentChecks.checkNotNull(taskRunner, "Cannot return null from a non-@Nullable component method");
        this.taskRunner = taskRunner;
        AppConfig appConfig = appComponent.getAppConfig();
        ComponentChecks.checkNotNull(appConfig, "Cannot return null from a non-@Nullable component method");
        this.appConfig = appConfig;
        ComponentChecks.checkNotNull(appComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
        UserDataStore currentUserDataStore = appComponent.getUserDataStore();
        ComponentChecks.checkNotNull(currentUserDataStore, "Cannot return null from a non-@Nullable component method");
        this.userDataStore = currentUserDataStore;
        NavigationRouter router = appComponent.getRouter();
        ComponentChecks.checkNotNull(router, "Cannot return null from a non-@Nullable component method");
        this.router = router;
        KeyStoreManager keyStoreManager = appComponent.getKeyStoreManager();
        ComponentChecks.checkNotNull(keyStoreManager, "Cannot return null from a non-@Nullable component method");
        this.keyStoreManager = keyStoreManager;
        ConnectivityMonitor connectivityMonitor = appComponent.getConnectivityMonitor();
        ComponentChecks.checkNotNull(connectivityMonitor, "Cannot return null from a non-@Nullable component method");
        this.connectivityMonitor = connectivityMonitor;
        ThemeProvider themeProvider = appComponent.getThemeProvider();
        ComponentChecks.checkNotNull(themeProvider, "Cannot return null from a non-@Nullable component method");
        this.themeProvider = themeProvider;
        AlertManager alertManager = appComponent.getAlertManager();
        ComponentChecks.checkNotNull(alertManager, "Cannot return null from a non-@Nullable component method");
        this.alertManager = alertManager;
        SessionManager activeSessionManager = appComponent.getSessionManager();
        ComponentChecks.checkNotNull(activeSessionManager, "Cannot return null from a non-@Nullable component method");
        this.activeSessionManager = activeSessionManager;
        FeatureToggles featureToggles = appComponent.getFeatureToggles();
        ComponentChecks.checkNotNull(featureToggles, "Cannot return null from a non-@Nullable component method");
        this.featureToggles = featureToggles;
        ErrorHandler errorHandler = appComponent.getErrorHandler();
        ComponentChecks.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        this.errorHandler = errorHandler;
        // Both the presenter provider and the presenter are read from the step 2 injector's own
        // providers, not from the application component.
        presenterProvider = step2Injector.presenterProviderProvider.get();
        presenter = step2Injector.presenterProvider.get();

        // The theme is applied before super.onCreate()
        setTheme(this.themeProvider.getThemeResId());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_step2);

        // setContentView must come first because every lookup in the binding is required and
        // throws when an id is missing from the inflated layout. Binding must also come before
        // setSupportActionBar, which reads the toolbar field that the binding fills.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null. In that case the activity runs without the
        // back-arrow indicator instead of failing.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only this one fixed item id finishes the activity, and returning true consumes the
        // event. Every other item goes to the base class.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Life Cycle

    @Override
    public void onStart() {
        super.onStart();
        // Page view of the transfer summary step
        AnalyticsTracker.Section section = tracker.withContentType("Virements");
        String contentType = section.contentType;
        TrackingChapters chapters = new TrackingChapters("Faire un virement", "Etape 2");
        AnalyticsTracker.Page page = tracker.new Page(contentType);
        page.name = "Virements/nouveau virement/etape 2 recapitulatif";
        page.label = "Virements/nouveau virement/etape 2 recapitulatif";
        AnalyticsTracker.ChapterInfo chapterInfo = tracker.new ChapterInfo(chapters);
        AnalyticsTracker.PageView pageView = tracker.new PageView(page, chapterInfo);
        tracker.new Screen("Virements/nouveau virement/etape 2 recapitulatif", pageView).send();
        // The view is attached before start(), so callbacks the presenter makes while starting
        // already reach this activity.
        this.presenterProvider.attachView(this);
        presenter.start();
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop stops the presenter from reaching this activity while it
        // is stopped. The next onStart attaches it again.
        this.presenterProvider.attachView(null);
        super.onStop();
    }

    // Clicks

    public void onConfirmClick() {
        // The button stays in its loading state until stopConfirmLoading, onError or
        // onNavigateToConfirmation stops it. The password check is shown with a null first
        // argument and the transfer-specific description.
        confirmButton.startLoading();
        passwordVerification.show(null, Integer.valueOf(R.string.verify_password_description_transfer));
    }

    // Public Methods

    @Override
    public void onError(@NotNull final AppError e) {
        // The base class handles the error first, then the loading state ends so the user can tap
        // confirm again.
        super.onError(e);
        confirmButton.stopLoading();
    }

    // Public API

    public static Intent createIntent(final Context context) {
        // The Intent carries no extras, so no transfer data travels with it.
        return new Intent(context, TransferStep2Activity.class);
    }

    // Actions

    @Override
    public void onRestoreState(Bundle bundle) {
        // The bundle is not read. Restoring is left entirely to presenter.restoreState().
        presenter.restoreState();
    }

    // Mvp Display

    @Override
    public void setReason(final String reason) {
        reasonTextView.setText(reason);
    }

    @Override
    public void setDate(final String date) {
        dateTextView.setText(date);
    }

    @Override
    public void setAmount(final String amount) {
        amountTextView.setText(amount);
        // Hiding the converted line means that a value shown earlier by setAmountWithConversion
        // does not stay on screen.
        amountConvertedTextView.setVisibility(View.GONE);
    }

    @Override
    public void setAmountWithConversion(final String amount, final String amountInCurrencySource) {
        // The main text gets amountInCurrencySource. The second line gets amount, formatted
        // through transfer_step2_amount_currency, and is made visible.
        amountTextView.setText(amountInCurrencySource);
        amountConvertedTextView.setText(getString(R.string.transfer_step2_amount_currency, amount));
        amountConvertedTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTransferTargets(final TransferTargetViewModel debitTarget, final TransferTargetViewModel creditTarget) {
        beneficiaryTransferTargetView.setVisibility(View.GONE);
        debitTransferTargetView.setTransferTargetViewModel(debitTarget);
        creditTransferTargetView.setTransferTargetViewModel(creditTarget);
    }

    @Override
    public void setTransferTargetsWithBeneficiary(final TransferTargetViewModel debitTarget,
                                                  final BeneficiaryTargetViewModel creditTarget) {
        // Only the credit view is hidden. The beneficiary view keeps the visibility it already
        // has.
        creditTransferTargetView.setVisibility(View.GONE);
        debitTransferTargetView.setTransferTargetViewModel(debitTarget);
        beneficiaryTransferTargetView.setBeneficiaryTargetViewModel(creditTarget);
    }

    @Override
    public void showFee(final FeeViewModel feeViewModel) {
        feeView.setVisibility(View.VISIBLE);
        feeTextView.setText(feeViewModel.feeLabel);
        feeAmountView.setVisibility(View.VISIBLE);
        feeAmountTextView.setText(feeViewModel.feeAmount);
        // Fills the label, the amount and the fee-type explanation from the same model. The
        // explanation view is not made visible here.
        explanationsFeeTypeTextView.setText(feeViewModel.feeTypeExplanation);
    }

    @Override
    public void showCeilingsWarning() {
        // The three warnings share showDialog and differ only in their message resource.
        showDialog(R.string.transfer_step2_ceilings_warning);
    }

    @Override
    public void showCumulatedCeilingsWarning() {
        showDialog(R.string.transfer_step2_cumulated_ceilings_warning);
    }

    @Override
    public void showDelayedTransferWarning() {
        showDialog(R.string.transfer_step2_delayedtransfer_warning);
    }

    /**
     * The dialog can't be cancelled, so back and outside taps don't close it. OK calls
     * presenter.proceed() to go on, and Cancel finishes the activity, leaving this step.
     */
    public final void showDialog(final int warningMessage) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.common_important)
                .setMessage(warningMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        presenter.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void stopConfirmLoading() {
        confirmButton.stopLoading();
    }

    @Override
    public void onNavigateToConfirmation(final ReportSummary.UiModel unitReportSummaryUiModel,
                                         final ReportSummary.UiModel permanentReportSummaryUiModel) {
        // Both models are logged under the same key using their toString output. Both must be
        // non-null, because a null one throws here before the loading state ends and step 3 opens.
        tracker.log("Virement.supp", unitReportSummaryUiModel.toString());
        tracker.log("Virement.supp", permanentReportSummaryUiModel.toString());
        confirmButton.stopLoading();
        // Step 3 is opened through its own createIntent, and nothing from this screen is added to
        // the Intent.
        startActivity(BetterTransferStep3Activity.Companion.createIntent(this));
    }

    @Override
    public void showPermanentInformation(final PermanentTransferSummaryUiModel permanentTransferSummaryUiModel) {
        // Swaps the unit container for the permanent one. periodicity must be non-null because its
        // label is read.
        permanentInformationContainer.setVisibility(View.VISIBLE);
        unitInformationContainer.setVisibility(View.GONE);
        permanentTransferStep2NextDateTextView.setText(permanentTransferSummaryUiModel.nextDate);
        permanentTransferStep2PeriodicityTextView.setText(permanentTransferSummaryUiModel.periodicity.label);
        permanentTransferStep2LastDateTextView.setText(permanentTransferSummaryUiModel.lastDate);
        permanentTransferStep2TransferType.setText(permanentTransferSummaryUiModel.transferType);
        permanentTransferStep2TransferReference.setText(permanentTransferSummaryUiModel.reference);
        permanentTransferStep2TransferReason.setText(permanentTransferSummaryUiModel.reason);
    }
}
