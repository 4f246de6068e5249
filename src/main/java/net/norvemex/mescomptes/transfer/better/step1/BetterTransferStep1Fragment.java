/*
 * Runs the first step of a transfer form and routes presenter callbacks to child view controllers.
 * In onCreate the fragment builds its presenters from the transfer step 1 component and reads the
 * two account ids from its arguments. onViewCreated binds the controllers for accounts, amount,
 * periodicity, summary and reason to their sub-layouts. onStart passes the fragment to the view
 * providers and onStop passes null. Every load goes through submitRequest, and the callbacks then
 * restore drafts, show errors or dialogs, or open the next activity. The ViewFlipper's displayed
 * index ties this together: 0 is the form, 1 shows while a request runs, 2 holds the transfer
 * error.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.client.ui.AppBaseFragment;
import app.client.ui.feature.AppComponentImpl;
import app.client.ui.feature.TransferStep1Component;
import app.client.ui.feature.transfer.summary.TransferSummaryViewController;
import app.client.ui.injection.AppComponent;
import app.client.ui.injection.ComponentHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.transfer.complementaryinfo.TransferComplementaryInfoActivity;
import net.norvemex.mescomptes.transfer.instant.InstantTransferActivity;
import net.norvemex.mescomptes.transfer.step2.TransferStep2Activity;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import org.jetbrains.annotations.NotNull;

import s0.b0.a.a.b.g.m.b.p;

import shared.kit.base.android.thread.MainThread;
import shared.kit.base.model.transfer.TransferInitRequest;
import shared.kit.common.app.AppInfo;
import shared.kit.common.app.analytics.AnalyticsChapter;
import shared.kit.common.app.analytics.AnalyticsTracker;
import shared.kit.common.app.date.DateProvider;
import shared.kit.common.app.device.DeviceHelper;
import shared.kit.common.app.settings.SettingsManager;
import shared.kit.common.app.user.profile.UserProfile;
import shared.kit.common.data.money.CurrencyInfo;
import shared.kit.common.error.ErrorInfo;
import shared.kit.common.feature.Feature;
import shared.kit.common.feature.FeatureToggles;
import shared.kit.common.format.ValueFormatter;
import shared.kit.domain.core.AppSession;
import shared.kit.domain.core.account.AccountRepository;
import shared.kit.domain.core.transfer.step1.TransferStep1Interactor;
import shared.kit.domain.core.transfer.step1.model.AccountItem;
import shared.kit.domain.core.transfer.step1.model.AmountInfo;
import shared.kit.domain.core.transfer.step1.model.LastDate;
import shared.kit.domain.core.transfer.step1.model.Periodicity;
import shared.kit.domain.core.transfer.step1.model.TransferDraft;
import shared.kit.domain.core.transfer.step1.model.TransferState;
import shared.kit.domain.core.transfer.step1.model.TransferSummary;
import shared.kit.domain.core.transfer.step1.presenter.AccountSelectionView;
import shared.kit.domain.core.transfer.step1.presenter.BeneficiaryPresenter;
import shared.kit.domain.core.transfer.step1.presenter.SubmitPresenter;
import shared.kit.domain.core.transfer.step1.presenter.TransferAmountPresenter;
import shared.kit.domain.core.transfer.step1.presenter.TransferAmountView;
import shared.kit.domain.core.transfer.step1.presenter.TransferReasonView;
import shared.kit.domain.core.transfer.step1.presenter.TransferStep1Module;
import shared.kit.domain.core.transfer.step1.presenter.TransferStep1Presenter;
import shared.kit.domain.core.transfer.step1.presenter.TransferSummaryPresenter;
import shared.kit.domain.core.transfer.step1.presenter.TransferSummaryView;
import shared.kit.domain.core.transfer.step1.presenter.TransferValidationView;
import shared.kit.domain.core.transfer.step1.presenter.UnitTransferPresenter;
import shared.kit.domain.core.transfer.step1.presenter.UnitTransferView;
import shared.kit.network.api.transfer.TransferService;

/**
 * The fragment is itself the view for unit transfer, account selection, amount, reason and
 * validation callbacks. It also listens for changes in the transfer type radio group, so a type
 * switch reloads the form.
 */
public class BetterTransferStep1Fragment extends AppBaseFragment
        implements 
        UnitTransferView, 
        AccountSelectionView, 
        TransferAmountView, 
        TransferReasonView, 
        TransferValidationView, 
        RadioGroup.OnCheckedChangeListener {

    /**
     * Children are chosen by index: submitRequest shows 1, onTransferError shows 2, and every
     * successful restore or summary goes back to 0.
     */
    @BindView(R.id.transfer_root) public ViewFlipper rootViewFlipper;
    /**
     * Stays disabled until showAccountSelection receives a non-null account or the presenter calls
     * setValidationEnabled(true). Each error path calls stopLoading on it.
     */
    @BindView(R.id.transfer_step1_submit) public LoadingButton validationButton;
    @BindView(R.id.transfer_accounts_layout) public ViewGroup accountViewGroup;
    @BindView(R.id.transfer_amount_layout) public ViewGroup amountViewGroup;
    @BindView(R.id.transfer_step1_layout_type_transfer_layout) public ViewGroup typeTransferViewGroup;
    /**
     * Its checked state becomes the permanent flag of every TransferInitRequest built in
     * submitRequest.
     */
    @BindView(R.id.transfer_step1_layout_type_transfer_permanent_radio) public RadioButton permanentTransferRadioButton;
    @BindView(R.id.transfer_step1_layout_type_transfer_single_radio) public RadioButton unitTransferRadioButton;
    @BindView(R.id.transfer_step1_layout_type_transfer_radio_group) public RadioGroup typeTransferRadioGroup;
    @BindView(R.id.transfer_step1_recapitulation_layout) public ViewGroup transferViewGroup;
    @BindView(R.id.transfer_step1_content_layout) public ViewGroup transferStep1ViewGroup;
    @BindView(R.id.transfer_error_layout) public FrameLayout errorLayout;
    /**
     * Its text is reset to the normal message at each submitRequest and swapped for the permanent
     * variant by showNoCreditAccount.
     */
    @BindView(R.id.transfer_no_credit_account) public TextView noTransferBeneficiaryTextView;
    /**
     * On tablets, this card and creditCardView are the two views whose heights syncCardHeights
     * matches.
     */
    @BindView(R.id.transfer_step1_layout_transfer_from_account_detail) public CardView debitCardView;
    @BindView(R.id.transfer_step1_layout_transfer_to_account_detail) public CardView creditCardView;

    /**
     * Providers typed on each view interface. onStart calls a on each one with this fragment, or
     * with summaryViewController for the summary view, and onStop calls it with null. The field
     * names do not match the view types they hold, so check the generic type before changing a
     * call.
     */
    public s0.r.a.a<UnitTransferView> accountPresenterProvider;
    public s0.r.a.a<AccountSelectionView> amountPresenterProvider;
    public s0.r.a.a<TransferAmountView> periodicityPresenterProvider;
    public s0.r.a.a<TransferReasonView> reasonPresenterProvider;
    public s0.r.a.a<TransferSummaryView> unitTransferPresenterProvider;
    public s0.r.a.a<TransferValidationView> validationPresenterProvider;

    /**
     * Presenters built once in onCreate. They are handed to the view controllers created in
     * onViewCreated, so they must exist before the view is created.
     */
    public BeneficiaryPresenter beneficiaryPresenter;
    public TransferAmountPresenter transferPresenter;
    /**
     * Holds a UnitTransferPresenter, and onViewCreated passes it to unitTransferViewController.
     */
    public UnitTransferPresenter periodicityRepository;
    /**
     * Holds a TransferSummaryPresenter, and onViewCreated passes it to
     * TransferSummaryViewController together with the main presenter.
     */
    public TransferSummaryPresenter dateRepository;
    public SubmitPresenter submitPresenter;

    /**
     * Main presenter: submitRequest calls loadTransfer on it, and it receives restore,
     * type-change, duplicate and complementary-info confirmations.
     */
    public TransferStep1Presenter presenter;

    /**
     * Read in onViewCreated to choose between the currency-picker amount controller and the plain
     * one.
     */
    public FeatureToggles featureToggles;

    /**
     * Created in onViewCreated, so any callback that reaches them before the view exists would
     * find them null.
     */
    public BetterTransferStep1AccountViewController accountViewController;
    public BetterTransferStep1AmountViewController amountViewController;
    public BetterTransferStep1UnitTransferViewController unitTransferViewController;
    public TransferSummaryViewController summaryViewController;
    public BetterTransferStep1ReasonViewController reasonViewController;
    public ErrorViewController errorViewController;

    /**
     * Read from the fragment arguments in onCreate and sent unchanged with every load request.
     * They are null when the argument keys are missing.
     */
    public String debitAccountId;
    public String creditAccountId;

    /**
     * The pre-draw listener added by the last syncCardHeights call, kept so the next call can
     * remove it.
     */
    private ViewTreeObserver.OnPreDrawListener cardHeightsListener;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are resolved from the transfer step 1 component
        AppComponentImpl.TransferStep1ComponentImpl component = (AppComponentImpl.TransferStep1ComponentImpl)
                ((AppComponentImpl) ((AppComponent) ComponentHolder.instance.component)
                        .componentFactories()
                        .get(TransferStep1Component.class))
                        .transferStep1Component();

        // These values are assigned to fields that this class does not declare, so they belong to
        // a superclass. analyticsTracker and deviceHelper are used later here, by the tracking,
        // error and card-height code.
        DeviceHelper deviceHelper = ((AppComponent) component.parent.appComponent).getDeviceHelper();
        p.a(deviceHelper, "Cannot return null from a non-@Nullable component method");
        this.deviceHelper = deviceHelper;
        AnalyticsTracker analyticsTracker = ((AppComponent) component.parent.appComponent).getAnalyticsTracker();
        p.a(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.analyticsTracker = analyticsTracker;
        SettingsManager settingsManager = ((AppComponent) component.parent.appComponent).getSettingsManager();
        p.a(settingsManager, "Cannot return null from a non-@Nullable component method");
        this.settingsManager = settingsManager;
        AppInfo appInfo = ((AppComponent) component.parent.appComponent).getAppInfo();
        p.a(appInfo, "Cannot return null from a non-@Nullable component method");
        this.appInfo = appInfo;
        UserProfile userProfile = ((AppComponent) component.parent.appComponent).getUserProfile();
        p.a(userProfile, "Cannot return null from a non-@Nullable component method");
        this.userProfile = userProfile;
        AccountRepository accountRepository = ((AppComponent) component.parent.appComponent).getAccountRepository();
        p.a(accountRepository, "Cannot return null from a non-@Nullable component method");
        this.accountRepository = accountRepository;
        
        // Each provider comes from a differently named component provider, for example
        // accountPresenterProvider from unitTransferViewProvider. Keep this pairing when adding or
        // moving a provider.
        accountPresenterProvider = component.unitTransferViewProvider.get();
        amountPresenterProvider = component.accountSelectionViewProvider.get();
        periodicityPresenterProvider = component.amountViewProvider.get();
        reasonPresenterProvider = component.transferReasonViewProvider.get();
        unitTransferPresenterProvider = component.summaryViewProvider.get();
        validationPresenterProvider = component.validationViewProvider.get();

        FeatureToggles featureToggles = ((AppComponent) component.parent.appComponent).getFeatureToggles();
        p.a(featureToggles, "Cannot return null from a non-@Nullable component method");
        this.featureToggles = featureToggles;

        // The main presenter gets its executor, toggles, session, main thread, a new interactor,
        // three views, the validation view, the transfer service, the formatter and resources, all
        // in the order the module method declares.
        TransferStep1Module module = component.module;
        Executor executor = ((AppComponent) component.parent.appComponent).getExecutor();
        p.a(executor, "Cannot return null from a non-@Nullable component method");
        FeatureToggles presenterFeatureToggles = ((AppComponent) component.parent.appComponent).getFeatureToggles();
        p.a(presenterFeatureToggles, "Cannot return null from a non-@Nullable component method");
        UnitTransferView unitTransferView = component.unitTransferView();
        AppSession appSession = ((AppComponent) component.parent.appComponent).getAppSession();
        p.a(appSession, "Cannot return null from a non-@Nullable component method");
        MainThread mainThread = component.parent.mainThreadProvider.get();
        // createTransferStep1Interactor is called separately here and for the beneficiary and
        // amount presenters below.
        TransferStep1Interactor interactor = AppComponentImpl.createTransferStep1Interactor(component.parent);
        TransferAmountView amountView = component.amountView();
        TransferReasonView transferReasonView = component.transferReasonView();
        TransferValidationView validationView = component.module.provideValidationView(component.validationViewProvider.get());
        p.a(validationView, "Cannot return null from a non-@Nullable @Provides method");
        TransferService transferService = component.parent.transferServiceProvider.get();
        ValueFormatter formatter = ((AppComponent) component.parent.appComponent).getFormatter();
        p.a(formatter, "Cannot return null from a non-@Nullable component method");
        Resources resources = ((AppComponent) component.parent.appComponent).getResources();
        p.a(resources, "Cannot return null from a non-@Nullable component method");
        TransferStep1Presenter presenter = module.provideTransferStep1Presenter(executor, presenterFeatureToggles,
                unitTransferView, appSession, mainThread, interactor, amountView, transferReasonView, validationView,
                transferService, formatter, resources);
        p.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenter;

        // Builds the beneficiary presenter. Its account selection view comes from the module's
        // provideAccountSelectionView.
        TransferStep1Module beneficiaryModule = component.module;
        Executor beneficiaryExecutor = ((AppComponent) component.parent.appComponent).getExecutor();
        p.a(beneficiaryExecutor, "Cannot return null from a non-@Nullable component method");
        AccountSelectionView accountSelectionView = component.module.provideAccountSelectionView(component.accountSelectionViewProvider.get());
        p.a(accountSelectionView, "Cannot return null from a non-@Nullable @Provides method");
        BeneficiaryPresenter beneficiaryPresenter = beneficiaryModule.provideBeneficiaryPresenter(beneficiaryExecutor,
                accountSelectionView, component.parent.mainThreadProvider.get(),
                AppComponentImpl.createTransferStep1Interactor(component.parent));
        p.a(beneficiaryPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.beneficiaryPresenter = beneficiaryPresenter;

        // Builds the amount presenter, which also receives the component's unit transfer
        // presenter, the reason view and the unit transfer view.
        TransferStep1Module amountModule = component.module;
        Executor amountExecutor = ((AppComponent) component.parent.appComponent).getExecutor();
        p.a(amountExecutor, "Cannot return null from a non-@Nullable component method");
        TransferAmountView amountPresenterView = component.amountView();
        TransferReasonView amountReasonView = component.transferReasonView();
        UnitTransferView amountUnitTransferView = component.unitTransferView();
        MainThread amountMainThread = component.parent.mainThreadProvider.get();
        TransferStep1Interactor amountInteractor = AppComponentImpl.createTransferStep1Interactor(component.parent);
        FeatureToggles amountFeatureToggles = ((AppComponent) component.parent.appComponent).getFeatureToggles();
        p.a(amountFeatureToggles, "Cannot return null from a non-@Nullable component method");
        UnitTransferPresenter unitTransferPresenter = component.unitTransferPresenter();
        AppSession amountAppSession = ((AppComponent) component.parent.appComponent).getAppSession();
        p.a(amountAppSession, "Cannot return null from a non-@Nullable component method");
        TransferAmountPresenter transferPresenter = amountModule.provideAmountPresenter(amountExecutor,
                amountPresenterView, amountReasonView, amountUnitTransferView, amountMainThread, amountInteractor,
                amountFeatureToggles, unitTransferPresenter, amountAppSession);
        p.a(transferPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.transferPresenter = transferPresenter;
        // Asks the component for the unit transfer presenter a second time. This is the value
        // given to unitTransferViewController.
        periodicityRepository = component.unitTransferPresenter();

        // Builds the summary presenter, which gets a new DateProvider each time onCreate runs.
        TransferStep1Module summaryModule = component.module;
        Executor summaryExecutor = ((AppComponent) component.parent.appComponent).getExecutor();
        p.a(summaryExecutor, "Cannot return null from a non-@Nullable component method");
        TransferSummaryView summaryView = component.module.provideSummaryView(component.summaryViewProvider.get());
        p.a(summaryView, "Cannot return null from a non-@Nullable @Provides method");
        TransferSummaryPresenter dateRepository = summaryModule.provideSummaryPresenter(summaryExecutor, summaryView,
                component.parent.mainThreadProvider.get(), new DateProvider());
        p.a(dateRepository, "Cannot return null from a non-@Nullable @Provides method");
        this.dateRepository = dateRepository;

        // Builds the submit presenter on the unit transfer view.
        TransferStep1Module submitModule = component.module;
        Executor submitExecutor = ((AppComponent) component.parent.appComponent).getExecutor();
        p.a(submitExecutor, "Cannot return null from a non-@Nullable component method");
        SubmitPresenter submitPresenter = submitModule.provideSubmitPresenter(submitExecutor,
                component.parent.mainThreadProvider.get(), component.unitTransferView());
        p.a(submitPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.submitPresenter = submitPresenter;
        
        // Injection finishes before super.onCreate, so the inherited fields are already set when
        // the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without arguments, and this line
        // would then throw. A missing key only yields a null id.
        this.debitAccountId = this.getArguments().getString("arg_debit_account_id");
        this.creditAccountId = this.getArguments().getString("arg_credit_account_id");
    }
    

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, 
            @Nullable ViewGroup container, 
            @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_better_transfer_step_1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The fragment's own views must be bound first, because the view groups used below are
        // bound fields.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        TransferAmountPresenter transferPresenter = this.transferPresenter;
        Context context = this.getContext();
        AnalyticsTracker analyticsTracker = this.analyticsTracker;
        // With FULL_TRANSFER on, the amount controller is the currency-picker subclass.
        // onActivityResult relies on either kind exposing currencyPresenter.
        this.amountViewController = featureToggles.isEnabled(Feature.FULL_TRANSFER) 
                ? new BetterTransferStep1AmountViewController.CurrencyPickerAmountViewController(transferPresenter, context, analyticsTracker) 
                : new BetterTransferStep1AmountViewController(transferPresenter, context, analyticsTracker);
        this.accountViewController = new BetterTransferStep1AccountViewController(
                beneficiaryPresenter, 
                presenter, 
                analyticsTracker, 
                this);
        this.unitTransferViewController = new BetterTransferStep1UnitTransferViewController(
                periodicityRepository, 
                analyticsTracker, 
                getContext());
        this.summaryViewController = new TransferSummaryViewController(transferViewGroup, presenter, dateRepository, getContext());
        this.reasonViewController = new BetterTransferStep1ReasonViewController(analyticsTracker);

        // Each controller binds its own fields inside one sub-layout. The unit transfer and
        // summary controllers both bind inside transferViewGroup.
        ButterKnife.bind(accountViewController, accountViewGroup);
        ButterKnife.bind(amountViewController, amountViewGroup);
        ButterKnife.bind(unitTransferViewController, transferViewGroup);
        ButterKnife.bind(summaryViewController, transferViewGroup);
        ButterKnife.bind(reasonViewController, transferStep1ViewGroup);

        // The button starts disabled, so nothing can be submitted before an account is shown.
        this.validationButton.setEnabled(false);

        // The listener is added after binding, so restoring the checked state during setup does
        // not trigger a reload.
        typeTransferRadioGroup.setOnCheckedChangeListener(this);

        errorViewController = ErrorViewController.create(errorLayout);
        // Retry repeats the whole load through submitRequest, with the same account ids and the
        // current radio state.
        errorViewController.tryAgainButton.setOnClickListener(v -> BetterTransferStep1Fragment.this.submitRequest());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views are registered before submitRequest, so the presenter can reach them when the
        // load finishes. Every onStart, including a return from another activity, starts a new
        // load.
        this.accountPresenterProvider.a(this);
        this.amountPresenterProvider.a(this);
        this.periodicityPresenterProvider.a(this);
        this.reasonPresenterProvider.a(this);

        // The summary view is the summary controller rather than this fragment.
        this.unitTransferPresenterProvider.a(this.summaryViewController);
        this.validationPresenterProvider.a(this);
        this.submitRequest();
    }

    @Override
    public void onStop() {
        // Passing null mirrors onStart, so late presenter callbacks after onStop have no view to
        // reach.
        this.accountPresenterProvider.a(null);
        this.amountPresenterProvider.a(null);
        this.periodicityPresenterProvider.a(null);
        this.reasonPresenterProvider.a(null);

        this.unitTransferPresenterProvider.a(null);
        this.validationPresenterProvider.a(null);
        super.onStop();
    }

    @Override
    public void startFormTracking() {
        AnalyticsTracker analyticsTracker = this.analyticsTracker;
        // Tracking is skipped when no tracker was injected. The same path string is used for the
        // page name, the page label and the tracked page.
        if (analyticsTracker != null) {
            analyticsTracker.putVariable("Form.start", "1");
            AnalyticsTracker.ContentTypeBuilder contentTypeBuilder = analyticsTracker.forContentType("Virements");
            AnalyticsTracker tracker = contentTypeBuilder.tracker;
            String contentType = contentTypeBuilder.contentType;
            AnalyticsChapter chapter = new AnalyticsChapter("Faire un virement", "Etape 1");
            AnalyticsTracker.Page page = tracker.new Page(contentType);
            page.name = "Virements/nouveau virement/etape 1 initialisation";
            page.label = "Virements/nouveau virement/etape 1 initialisation";
            AnalyticsTracker.PageChapter pageChapter = tracker.new PageChapter(chapter);
            AnalyticsTracker.PageView pageView = tracker.new PageView(page, pageChapter);
            tracker.new TrackedPage("Virements/nouveau virement/etape 1 initialisation", pageView).send();
        }
    }

    @Override
    public void resetAmountView() {
        this.amountViewController.resetAmountView();
    }

    @Override
    public void handleError(@NotNull ErrorInfo errorInfo) {
        super.handleError(errorInfo);
        // Returns to the form at index 0 and ends the button's loading state, so the user can edit
        // and retry.
        this.rootViewFlipper.setDisplayedChild(0);
        this.validationButton.stopLoading();
    }

    @Override
    public void onTransferError(ErrorInfo errorInfo, boolean cancelable) {
        // The error is logged to analytics before it is shown.
        this.analyticsTracker.trackTechnicalError(errorInfo);

        // A non-cancelable error hides the retry button before the error is shown, so that error
        // offers no try-again.
        if (!cancelable) {
            this.errorViewController.hideTryAgainButton();
        }

        this.errorViewController.showError(errorInfo);
        // Shows the error child. The form stays hidden until a later request succeeds.
        this.rootViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void restoreDraft(TransferState savedState) {
        // Only a TransferDraft works here; any other TransferState subtype throws a
        // ClassCastException.
        TransferDraft draft = (TransferDraft) savedState;

        // Account view
        this.accountViewController.showAccountDetails(draft.accountDetails);
        // Goes through this class's showAccountSelection rather than straight to the controller,
        // so the validation button's state follows the restored account.
        this.showAccountSelection(draft.selectedAccount);

        // Amount view
        this.amountViewController.showAmountDetails(draft.amount);

        // Summary View
        this.summaryViewController.restoreState(savedState);

        // Reason view
        this.reasonViewController.reasonEditText.setText(draft.reason);

        // Fields are filled before presenter.onFormRestored, and the form is shown only after card
        // heights are hooked up.
        validationButton.stopLoading();
        
        presenter.onFormRestored();

        this.syncCardHeights();
        this.rootViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void restoreFromState(TransferState restoredState) {
        // Same cast rule as restoreDraft. This path fills periodicity and last date instead of
        // restoring the summary controller's state.
        TransferDraft draft = (TransferDraft) restoredState;

        // Account view
        this.accountViewController.showAccountDetails(draft.accountDetails);
        this.showAccountSelection(draft.selectedAccount);

        // Amount view
        this.amountViewController.showAmountDetails(draft.amount);

        this.unitTransferViewController.showPeriodicity(draft.periodicity);
        this.unitTransferViewController.showLastDate(draft.lastDate);

        // Reason view
        this.reasonViewController.reasonEditText.setText(draft.reason);
        
        // Periodicity and last date are filled and then both layouts are hidden, so their values
        // are kept without being shown.
        unitTransferViewController.transferStep1PeriodicityLayout.setVisibility(View.GONE);
        unitTransferViewController.transferStep1LastDateLayout.setVisibility(View.GONE);

        validationButton.stopLoading();

        presenter.onFormRestored();

        this.syncCardHeights();
        this.rootViewFlipper.setDisplayedChild(0);
    }

    public final void submitRequest() {
        // Shows the index-1 child and resets the no-beneficiary text before the presenter's result
        // arrives.
        this.rootViewFlipper.setDisplayedChild(1);
        this.noTransferBeneficiaryTextView.setText(R.string.transfer_no_credit_account);
        // For example, a fragment opened with a debit id, no credit id and the permanent radio
        // checked sends the debit id, null and true.
        this.presenter.loadTransfer(new TransferInitRequest(
            this.debitAccountId,
            this.creditAccountId,
            this.permanentTransferRadioButton.isChecked()));
    }

    @Override
    public void showAccountSelection(AccountItem selectedAccount) {
        this.accountViewController.showAccountSelection(selectedAccount);

        // A null account disables submission, and any non-null account enables it.
        this.validationButton.setEnabled(selectedAccount != null);
    }

    @Override
    public void showAccountDetails(AccountItem selectedAccount) {
        this.accountViewController.showAccountDetails(selectedAccount);
    }

    @Override
    public void resetAmount() {
        this.amountViewController.resetAmount();
    }

    @Override
    public void refreshAmount() {
        this.amountViewController.refreshAmount();
    }

    @Override
    public void showAmountDetails(AmountInfo amount) {
        this.amountViewController.showAmountDetails(amount);
    }

    @Override
    public void showAmountError(ErrorInfo errorInfo) {
        // Each field error ends the loading state and then records and shows the message on the
        // amount input layout. The reason and date errors below follow the same pattern.
        this.validationButton.stopLoading();
        BetterTransferStep1AmountViewController controller = this.amountViewController;
        controller.errorTracker.trackFieldError(errorInfo);
        controller.amountTextInputLayout.setError(errorInfo.message);
    }

    @Override
    public void showNoCreditAccount() {
        // Shows the form again with the permanent-transfer variant of the no-beneficiary message.
        this.rootViewFlipper.setDisplayedChild(0);
        this.noTransferBeneficiaryTextView.setText(R.string.transfer_no_credit_account_permanent);
    }

    @Override
    public void showPeriodicity(Periodicity periodicity) {
        this.unitTransferViewController.showPeriodicity(periodicity);
    }

    @Override
    public void checkUnitTransfer() {
        // Checking the unit radio fires onCheckedChanged when it was not already checked, which in
        // turn starts a new load.
        this.unitTransferRadioButton.setChecked(true);
    }

    @Override
    public void showLastDate(LastDate lastDate) {
        this.unitTransferViewController.showLastDate(lastDate);
    }

    @Override
    public void showUnitTransferError(ErrorInfo errorInfo) {
        this.validationButton.stopLoading();
        BetterTransferStep1UnitTransferViewController controller = this.unitTransferViewController;
        controller.errorTracker.trackFieldError(errorInfo);
        controller.dateTextInputLayout.setError(errorInfo.message);
    }

    @Override
    public void showReasonError(ErrorInfo errorInfo) {
        this.validationButton.stopLoading();
        BetterTransferStep1ReasonViewController controller = this.reasonViewController;
        controller.errorTracker.trackFieldError(errorInfo);
        controller.reasonTextInputLayout.setError(errorInfo.message);
    }

    @Override
    public void showSummary(TransferSummary summary) {
        this.summaryViewController.showSummary(summary);
        // A summary also means loading has finished, so the form is shown.
        this.rootViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showComplementaryInfoDialog() {
        // Loading stops while the dialog is open. Continue restarts it and confirms with the
        // presenter, while Modify only closes the dialog.
        validationButton.stopLoading();
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.transfer_step1_complementaryInfo_dialog)
                .setPositiveButton(R.string.common_continue, (dialog, which) -> {
                    validationButton.startLoading();
                    presenter.confirmComplementaryInfo();
                })
                .setNegativeButton(R.string.common_modify, null)
                .create()
                .show();
    }

    @Override
    public void openInstantTransfer(@NotNull String debitAccountId, @NotNull String creditAccountId, boolean permanentTransfer) {
        Context context = BetterTransferStep1Fragment.this.getContext();
        startActivity(InstantTransferActivity.Companion.newIntent(context, debitAccountId, creditAccountId, permanentTransfer));
    }

    @Override
    public void openComplementaryInfo() {
        FragmentActivity activity = BetterTransferStep1Fragment.this.getActivity();
        startActivity(TransferComplementaryInfoActivity.Companion.newIntent(activity));
    }

    @Override
    public void openStep2() {
        startActivity(TransferStep2Activity.newIntent(getContext()));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The presenter is told about the type change before the reload, and the reload reads the
        // new radio state for its permanent flag.
        this.presenter.onTransferTypeChanged();
        this.submitRequest();
    }

    @Override
    public void hideTypeTransfer() {
        this.typeTransferViewGroup.setVisibility(View.GONE);
    }

    @Override
    public void showDuplicateDialog() {
        // OK confirms the duplicate with the button left as it is. Cancel closes the dialog and
        // stops loading so the form can be edited.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.transfer_duplicate_title)
                .setMessage(R.string.transfer_duplicate_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> BetterTransferStep1Fragment.this.presenter.confirmDuplicateTransfer())
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    BetterTransferStep1Fragment.this.validationButton.stopLoading();
                })
                .show();
    }

    @Override
    public void setValidationEnabled(boolean enabled) {
        this.validationButton.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. The account controller gets the request code, and
        // the amount controller's currency is then set to null.
        if (resultCode == Activity.RESULT_OK) {
            this.accountViewController.handleActivityResult(requestCode);
            this.amountViewController.currencyPresenter.selectCurrency((CurrencyInfo) null);
        }
    }

    // Keeps the debit and credit cards at the same height
    public final void syncCardHeights() {
        // On tablets only. Each call replaces the pre-draw listener added by the previous call, and it
        // returns true so drawing always goes on. When the heights differ, the shorter card is
        // given the taller card's height. For example, heights of 320 and 280 set the credit
        // card's height to 320.
        if (deviceHelper.isTablet()) {
            // The listener is registered on the account group's observer, the same observer the
            // previous listener was removed from.
            ViewTreeObserver observer = this.accountViewGroup.getViewTreeObserver();
            if (this.cardHeightsListener != null) {
                observer.removeOnPreDrawListener(this.cardHeightsListener);
            }
            this.cardHeightsListener = () -> {
                int debitCardViewHeight = this.debitCardView.getHeight();
                int creditCardViewHeight = this.creditCardView.getHeight();
                // Equal heights, including two zero heights before the first layout, leave both
                // cards' layout params untouched.
                if (debitCardViewHeight != creditCardViewHeight) {
                    if (debitCardViewHeight > creditCardViewHeight) {
                        ViewGroup.LayoutParams creditCardLayoutParams =
                                this.creditCardView.getLayoutParams();
                        // Setting the params fixes the shorter card at the taller card's current
                        // height, so later pre-draws find the heights equal and change nothing.
                        creditCardLayoutParams.height = debitCardViewHeight;
                        this.creditCardView.setLayoutParams(creditCardLayoutParams);
                    } else {
                        ViewGroup.LayoutParams debitCardViewLayoutParams =
                                this.debitCardView.getLayoutParams();
                        debitCardViewLayoutParams.height = creditCardViewHeight;
                        this.debitCardView.setLayoutParams(debitCardViewLayoutParams);
                    }
                }
                return true;
            };
            observer.addOnPreDrawListener(this.cardHeightsListener);
        }
    }
}
