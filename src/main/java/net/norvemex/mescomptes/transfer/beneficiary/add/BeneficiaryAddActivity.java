/*
 * Runs the screen where the user adds a transfer beneficiary. onCreate builds the presenter and
 * everything it needs by hand from the app-wide component, then binds the layout. It splits the
 * screen among four view controllers and an error controller before starting the presenter. The
 * presenter drives the screen through the six view interfaces the activity implements, which
 * mostly switch children of two ViewFlippers, write into controller widgets and record analytics
 * pages. Activation either launches other activities, whose results return through
 * onActivityResult under request codes 87 and 666, or runs after a delay on a Handler that
 * onDestroy empties.
 */
package net.norvemex.mescomptes.transfer.beneficiary.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.common.ui.BaseActivity;
import app.common.ui.di.component.provider.AppComponentProvider;
import app.common.ui.injection.AppComponent;
import app.common.ui.injection.ComponentProvider;
import app.common.ui.injection.DataFormatter;
import app.common.ui.injection.MainComponent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import dagger.internal.DoubleCheck;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.list.BeneficiaryListResponse;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import lib.bank.data.UseCaseRunner;
import lib.bank.data.remote.beneficiary.BeneficiaryApi;
import lib.bank.data.remote.mapper.BeneficiaryMapper;
import lib.bank.data.remote.validation.BicValidator;
import lib.bank.data.remote.validation.IbanValidator;
import lib.bank.domain.data.PreferencesRepository;
import lib.bank.domain.data.bank.BankDataSource;
import lib.bank.domain.data.beneficiary.BeneficiaryDataSource;
import lib.bank.domain.data.beneficiary.usecase.ActivateBeneficiaryUseCase;
import lib.bank.domain.data.beneficiary.usecase.AddBeneficiaryUseCase;
import lib.bank.domain.data.beneficiary.usecase.CheckBeneficiaryUseCase;
import lib.bank.domain.data.beneficiary.usecase.ValidateBeneficiaryUseCase;
import lib.bank.domain.interactor.access.AccessInteractor;
import lib.bank.domain.interactor.access.AccessRepository;
import lib.bank.domain.interactor.access.AccessStore;
import lib.bank.domain.interactor.bank.BankInteractor;
import lib.bank.domain.interactor.beneficiary.add.flow.AddBeneficiaryInteractor;
import lib.bank.domain.interactor.document.DocumentInteractor;
import lib.bank.domain.interactor.profile.ProfileInteractor;
import lib.bank.domain.interactor.transfer.BeneficiaryRepository;
import lib.bank.domain.model.transfer.beneficiary.ActivationChannel;
import lib.bank.domain.model.transfer.beneficiary.BeneficiaryActivation;
import lib.bank.domain.model.transfer.beneficiary.repository.ActivationRepository;
import lib.bank.feature.main.AppNavigator;
import lib.bank.feature.main.SessionStore;
import lib.bank.feature.main.access.AccessManager;
import lib.bank.feature.main.bank.BankModule;
import lib.bank.feature.main.config.AppConfiguration;
import lib.bank.feature.main.document.DocumentModule;
import lib.bank.feature.main.document.DocumentModuleFactory;
import lib.bank.feature.main.profile.preferences.ProfilePreferences;
import lib.bank.feature.main.security.DeviceSecurity;
import lib.bank.feature.main.transfer.ActivateBeneficiaryUseCaseFactory;
import lib.bank.feature.main.transfer.AddBeneficiaryUseCaseFactory;
import lib.bank.feature.main.transfer.BeneficiaryListUseCaseFactory;
import lib.bank.feature.main.transfer.CheckBeneficiaryUseCaseFactory;
import lib.bank.feature.main.transfer.TransferModule;
import lib.bank.feature.main.transfer.ValidateBeneficiaryUseCaseFactory;
import lib.bank.feature.main.transfer.beneficiary.add.AddPresenterProviderFactory;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiaryAddModule;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiaryAddPresenter;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiaryAddView;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiaryBicView;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiaryConfirmationView;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiaryControlsView;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiaryInternationalView;
import lib.bank.feature.main.transfer.beneficiary.add.BeneficiarySepaView;
import lib.bank.feature.main.transfer.beneficiary.add.BicPresenterProviderFactory;
import lib.bank.feature.main.transfer.beneficiary.add.ConfirmationPresenterProviderFactory;
import lib.bank.feature.main.transfer.beneficiary.add.ControlsPresenterProviderFactory;
import lib.bank.feature.main.transfer.beneficiary.add.InternationalPresenterProviderFactory;
import lib.bank.feature.main.transfer.beneficiary.add.SepaPresenterProviderFactory;
import lib.bank.feature.main.transfer.beneficiary.domain.ActivationRepositoryFactory;
import lib.bank.feature.main.transfer.beneficiary.domain.AddBeneficiaryInteractorFactory;
import lib.bank.feature.main.transfer.beneficiary.domain.BeneficiaryDomainModule;
import lib.bank.feature.main.transfer.model.BeneficiaryAddViewState;
import lib.bank.feature.main.transfer.model.ControlsChange;
import lib.bank.feature.main.transfer.model.ControlsModel;
import lib.bank.feature.main.transfer.model.KeyPassWaitingData;
import lib.bank.feature.main.transfer.model.KeyPassWaitingModel;
import lib.bank.platform.core.ConnectivityMonitor;
import lib.bank.platform.core.FeatureToggle;
import lib.bank.platform.core.analytics.AnalyticsHelper;
import lib.bank.platform.core.device.DeviceHelper;
import lib.bank.platform.core.session.ConnectionPolicy;
import lib.bank.platform.core.storage.local.LocalStorage;
import lib.bank.platform.core.usecase.UseCaseObserver;
import lib.bank.platform.core.usecase.errors.ErrorHandler;
import lib.bank.platform.core.usecase.execution.UseCase;
import lib.bank.platform.core.usecase.execution.UseCaseExecutor;
import lib.bank.platform.core.usecase.scheduling.ResultScheduler;
import lib.bank.platform.document.remote.DocumentCache;
import lib.bank.platform.document.remote.DocumentRepository;
import lib.bank.platform.document.remote.DocumentUploader;
import lib.bank.platform.error.ErrorInfo;
import lib.bank.platform.error.ErrorMapper;
import lib.bank.platform.locale.LocaleManager;
import lib.bank.platform.logging.Logger;
import lib.bank.platform.security.token.TokenStore;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity;
import net.norvemex.mescomptes.keypass.operations.detail.KeypassOperationDetailActivity;
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity;
import net.norvemex.mescomptes.transfer.beneficiary.activation.BeneficiaryCodeActivationActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Activité d'ajout d'un bénéficiaire
 */
public class BeneficiaryAddActivity extends BaseActivity
        implements BeneficiaryAddView, BeneficiarySepaView, BeneficiaryInternationalView, BeneficiaryBicView,
        BeneficiaryControlsView, BeneficiaryConfirmationView {

    /**
     * Sub-layouts that onCreate hands to the controllers; ButterKnife.bind(this) fills these
     * fields only after setContentView, so they are null before that point.
     */
    @BindView(R.id.beneficiarySepaLayout)
    public ViewGroup beneficiarySepaLayout;

    @BindView(R.id.beneficiaryInternationalLayout)
    public ViewGroup beneficiaryInternationalLayout;

    @BindView(R.id.beneficiaryBicInfoLayout)
    public ViewGroup beneficiaryBicInfoLayout;

    @BindView(R.id.beneficiaryErrorLayout)
    public ViewGroup beneficiaryErrorLayout;

    @BindView(R.id.beneficiaryControlsLayout)
    public ViewGroup beneficiaryControlsLayout;

    /**
     * Outer page switcher: children 0 (restored after a blocking error or an activation result), 1
     * (key-pass waiting), 2 (confirmation address), 3 (pending), 4 (error) and 5 (final
     * confirmation) are the indices the methods below select.
     */
    @BindView(R.id.beneficiaryAddViewFlipper)
    public ViewFlipper beneficiaryAddViewFlipper;

    /**
     * Inner form switcher: child 0 is set by showInitialForm, child 1 by showForm, showFormMessage
     * and updateControls.
     */
    @BindView(R.id.beneficiaryAddFormViewFlipper)
    public ViewFlipper beneficiaryAddFormViewFlipper;

    /**
     * The methods that write to this view and the device text view check them for null first, so
     * they tolerate the view being absent.
     */
    @BindView(R.id.beneficiaryAddConfirmationAddressTextView)
    public TextView beneficiaryAddConfirmationAddressTextView;

    @BindView(R.id.beneficiaryAddConfirmationDeviceTextView)
    public TextView beneficiaryAddConfirmationDeviceTextView;

    @BindView(R.id.confirmationContentTextView)
    public TextView confirmationContentTextView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Assigned in onCreate before super.onCreate; every UI callback and every delayed activation
     * runnable calls into it without a null check.
     */
    public BeneficiaryAddPresenter presenter;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Delayed
     * activation runnables are posted here, and onDestroy removes them all in one call.
     */
    private final Handler activationHandler = new Handler();

    /**
     * One presenter-side holder per view interface; onCreate passes this activity to each one's a
     * method, and onDestroy passes null to the same method.
     */
    public s0.r.a.a<BeneficiaryAddView> addPresenterProvider;
    public s0.r.a.a<BeneficiarySepaView> sepaPresenterProvider;
    public s0.r.a.a<BeneficiaryBicView> bicPresenterProvider;

    public s0.r.a.a<BeneficiaryInternationalView> internationalPresenterProvider;
    public s0.r.a.a<BeneficiaryControlsView> controlsPresenterProvider;
    public s0.r.a.a<BeneficiaryConfirmationView> confirmationPresenterProvider;

    /**
     * Each controller is bound onto one sub-layout in onCreate; the view callbacks below write
     * straight into their public widgets.
     */
    public BeneficiaryAddSepaViewController sepaController;
    public BeneficiaryAddInternationalViewController internationalController;
    public BeneficiaryAddBicInfoViewController bicInfoController;
    public BeneficiaryAddControlsController controlsController;
    public ErrorViewController errorController;

    // ------------------ Creation de l'activité ------------------

    public static Intent createIntent(Context context) {
        // Explicit intent with no extras; the screen reads nothing from its launching intent.
        return new Intent(context, BeneficiaryAddActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole dependency graph is assembled before super.onCreate, so the inherited fields
        // filled below are already assigned when the base class's onCreate runs.
        AppComponent appComponent = ComponentProvider.current.appComponent;
        // Without an app component nothing can be built, so creation stops here with an exception.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        // New module instances on every onCreate, so everything derived from them belongs to this
        // activity instance and is rebuilt after recreation.
        BeneficiaryAddModule beneficiaryAddModule = new BeneficiaryAddModule();
        BeneficiaryDomainModule beneficiaryDomainModule = new BeneficiaryDomainModule();
        TransferModule transferModule = new TransferModule();
        DocumentModule documentModule = new DocumentModule();
        BankModule bankModule = new BankModule();
        if (appComponent == null) {
            String message = s0.f.a.a.a.b(AppComponent.class, new StringBuilder(), " must be set");
            throw new IllegalStateException(message);
        }
        AppComponentProvider componentProvider = new AppComponentProvider(appComponent);
        // DoubleCheck.provider memoizes the factory: every get() on a holder returns the same
        // object. The instance stored in the field is therefore the one passed to the module's
        // provide*View methods further down, so onCreate's a(this) and onDestroy's a(null) reach
        // the objects the presenter was built with.
        Provider addPresenterHolder = DoubleCheck.provider(
                new AddPresenterProviderFactory(beneficiaryAddModule, componentProvider));
        Provider sepaPresenterHolder = DoubleCheck.provider(
                new SepaPresenterProviderFactory(beneficiaryAddModule, componentProvider));
        Provider internationalPresenterHolder = DoubleCheck.provider(
                new InternationalPresenterProviderFactory(beneficiaryAddModule, componentProvider));
        Provider bicPresenterHolder = DoubleCheck.provider(
                new BicPresenterProviderFactory(beneficiaryAddModule, componentProvider));
        Provider controlsPresenterHolder = DoubleCheck.provider(
                new ControlsPresenterProviderFactory(beneficiaryAddModule, componentProvider));
        Provider confirmationPresenterHolder = DoubleCheck.provider(
                new ConfirmationPresenterProviderFactory(beneficiaryAddModule, componentProvider));
        // Also memoized, but read only once, when the add-beneficiary interactor is built.
        Provider activationRepositoryProvider = DoubleCheck.provider(
                new ActivationRepositoryFactory(beneficiaryDomainModule));

        // injection des dépendances de l'activité de base
        MainComponent component = (MainComponent) appComponent;
        // Inherited fields are filled one by one in the same pattern: fetch from the component,
        // pass the result with a message to the same call, then assign.
        ConnectionPolicy rootPolicy = component.connectionPolicy();
        s0.b0.a.a.b.g.m.b.p.a(rootPolicy, "Cannot return null from a non-@Nullable component method");
        this.rootConnectionPolicy = rootPolicy;
        AppConfiguration configuration = component.appConfiguration();
        s0.b0.a.a.b.g.m.b.p.a(configuration, "Cannot return null from a non-@Nullable component method");
        appConfiguration = configuration;
        AnalyticsHelper analyticsHelper = component.analyticsHelper();
        s0.b0.a.a.b.g.m.b.p.a(analyticsHelper, "Cannot return null from a non-@Nullable component method");
        this.analyticsTracker = analyticsHelper;
        UseCaseExecutor runnerExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(runnerExecutor, "Cannot return null from a non-@Nullable component method");
        UseCaseObserver runnerObserver = component.useCaseObserver();
        s0.b0.a.a.b.g.m.b.p.a(runnerObserver, "Cannot return null from a non-@Nullable component method");
        // The runner combines an executor and an observer fetched by separate component calls.
        useCaseRunner = new UseCaseRunner(runnerExecutor, runnerObserver);
        AccessRepository accessRepository = component.accessRepository();
        s0.b0.a.a.b.g.m.b.p.a(accessRepository, "Cannot return null from a non-@Nullable component method");
        AccessStore accessStore = component.accessStore();
        s0.b0.a.a.b.g.m.b.p.a(accessStore, "Cannot return null from a non-@Nullable component method");
        AccessInteractor accessInteractor = new AccessInteractor(accessRepository, accessStore);
        Executor accessExecutor = component.getExecutor();
        s0.b0.a.a.b.g.m.b.p.a(accessExecutor, "Cannot return null from a non-@Nullable component method");
        ConnectivityMonitor connectivityMonitor = component.connectivityMonitor();
        s0.b0.a.a.b.g.m.b.p.a(connectivityMonitor, "Cannot return null from a non-@Nullable component method");
        Logger accessLogger = component.logger();
        s0.b0.a.a.b.g.m.b.p.a(accessLogger, "Cannot return null from a non-@Nullable component method");
        // AccessManager is built here from the access interactor, an executor, the connectivity
        // monitor and a logger rather than fetched whole from the component.
        accessManager = new AccessManager(accessInteractor, accessExecutor, connectivityMonitor, accessLogger);
        s0.b0.a.a.b.g.m.b.p.a(component.crashReporter(), "Cannot return null from a non-@Nullable component method");
        LocaleManager baseLocaleManager = component.localeManager();
        s0.b0.a.a.b.g.m.b.p.a(baseLocaleManager, "Cannot return null from a non-@Nullable component method");
        localeManager = baseLocaleManager;
        PreferencesRepository preferences = component.preferencesRepository();
        s0.b0.a.a.b.g.m.b.p.a(preferences, "Cannot return null from a non-@Nullable component method");
        preferencesRepository = preferences;
        s0.b0.a.a.b.g.m.b.p.a(component.sessionManager(), "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor baseExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(baseExecutor, "Cannot return null from a non-@Nullable component method");
        useCaseExecutor = baseExecutor;
        SessionStore store = component.getSessionStore();
        s0.b0.a.a.b.g.m.b.p.a(store, "Cannot return null from a non-@Nullable component method");
        sessionStore = store;
        LocalStorage storage = component.localStorage();
        s0.b0.a.a.b.g.m.b.p.a(storage, "Cannot return null from a non-@Nullable component method");
        localStorage = storage;
        FeatureToggle toggle = component.featureToggle();
        s0.b0.a.a.b.g.m.b.p.a(toggle, "Cannot return null from a non-@Nullable component method");
        featureToggle = toggle;
        DataFormatter formatter = component.dataFormatter();
        s0.b0.a.a.b.g.m.b.p.a(formatter, "Cannot return null from a non-@Nullable component method");
        dataFormatter = formatter;
        DeviceHelper helper = component.deviceHelper();
        s0.b0.a.a.b.g.m.b.p.a(helper, "Cannot return null from a non-@Nullable component method");
        deviceHelper = helper;
        // connectionPolicy is filled by its own component call, separate from rootConnectionPolicy
        // above; onStart reads this field to record the screen event.
        ConnectionPolicy policy = component.connectionPolicy();
        s0.b0.a.a.b.g.m.b.p.a(policy, "Cannot return null from a non-@Nullable component method");
        connectionPolicy = policy;
        Logger baseLogger = component.logger();
        s0.b0.a.a.b.g.m.b.p.a(baseLogger, "Cannot return null from a non-@Nullable component method");
        logger = baseLogger;
        ErrorMapper mapper = component.getErrorMapper();
        s0.b0.a.a.b.g.m.b.p.a(mapper, "Cannot return null from a non-@Nullable component method");
        errorMapper = mapper;

        // injection des providers de presenters
        addPresenterProvider = (s0.r.a.a) addPresenterHolder.get();
        // These fields receive the memoized holders, the same instances the provide*View calls
        // below receive.
        sepaPresenterProvider = (s0.r.a.a) sepaPresenterHolder.get();
        internationalPresenterProvider = (s0.r.a.a) internationalPresenterHolder.get();
        bicPresenterProvider = (s0.r.a.a) bicPresenterHolder.get();
        controlsPresenterProvider = (s0.r.a.a) controlsPresenterHolder.get();
        confirmationPresenterProvider = (s0.r.a.a) confirmationPresenterHolder.get();

        // construction du presenter
        Executor presenterExecutor = component.getExecutor();
        s0.b0.a.a.b.g.m.b.p.a(presenterExecutor, "Cannot return null from a non-@Nullable component method");
        BeneficiaryAddView addView = beneficiaryAddModule.provideAddView((s0.r.a.a) addPresenterHolder.get());
        s0.b0.a.a.b.g.m.b.p.a(addView, "Cannot return null from a non-@Nullable @Provides method");
        BeneficiarySepaView sepaView = beneficiaryAddModule.provideSepaView((s0.r.a.a) sepaPresenterHolder.get());
        s0.b0.a.a.b.g.m.b.p.a(sepaView, "Cannot return null from a non-@Nullable @Provides method");
        BeneficiaryBicView bicView = beneficiaryAddModule.provideBicView((s0.r.a.a) bicPresenterHolder.get());
        s0.b0.a.a.b.g.m.b.p.a(bicView, "Cannot return null from a non-@Nullable @Provides method");
        BeneficiaryControlsView controlsView = beneficiaryAddModule.provideControlsView(
                (s0.r.a.a) controlsPresenterHolder.get());
        s0.b0.a.a.b.g.m.b.p.a(controlsView, "Cannot return null from a non-@Nullable @Provides method");
        BeneficiaryConfirmationView confirmationView = beneficiaryAddModule.provideConfirmationView(
                (s0.r.a.a) confirmationPresenterHolder.get());
        s0.b0.a.a.b.g.m.b.p.a(confirmationView, "Cannot return null from a non-@Nullable @Provides method");
        Logger presenterLogger = component.logger();
        s0.b0.a.a.b.g.m.b.p.a(presenterLogger, "Cannot return null from a non-@Nullable component method");
        Resources resources = component.getResources();
        s0.b0.a.a.b.g.m.b.p.a(resources, "Cannot return null from a non-@Nullable component method");
        DeviceHelper presenterDeviceHelper = component.deviceHelper();
        s0.b0.a.a.b.g.m.b.p.a(presenterDeviceHelper, "Cannot return null from a non-@Nullable component method");
        DeviceSecurity deviceSecurity = component.deviceSecurity();
        s0.b0.a.a.b.g.m.b.p.a(deviceSecurity, "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor addExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(addExecutor, "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor listExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(listExecutor, "Cannot return null from a non-@Nullable component method");
        // This list use case is consumed only by the add use case built below.
        UseCase<z0.m, BeneficiaryListResponse> beneficiaryListUseCase = BeneficiaryListUseCaseFactory.provide(
                transferModule, listExecutor);
        LocaleManager addLocaleManager = component.localeManager();
        s0.b0.a.a.b.g.m.b.p.a(addLocaleManager, "Cannot return null from a non-@Nullable component method");
        ResultScheduler addScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(addScheduler, "Cannot return null from a non-@Nullable component method");
        BeneficiaryApi beneficiaryApi = component.beneficiaryApi();
        s0.b0.a.a.b.g.m.b.p.a(beneficiaryApi, "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor sourceExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(sourceExecutor, "Cannot return null from a non-@Nullable component method");
        ResultScheduler sourceScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(sourceScheduler, "Cannot return null from a non-@Nullable component method");
        BeneficiaryDataSource beneficiaryDataSource = s0.f.a.a.a.a(component,
                "Cannot return null from a non-@Nullable component method", transferModule, sourceExecutor,
                sourceScheduler);
        // Chain for IBAN checking: the beneficiary data source goes into BeneficiaryMapper, which
        // goes into IbanValidator, which the add use case receives.
        BeneficiaryMapper beneficiaryMapper = new BeneficiaryMapper(beneficiaryDataSource);
        IbanValidator ibanValidator = new IbanValidator(beneficiaryMapper);
        ErrorHandler addErrorHandler = component.errorHandler();
        s0.b0.a.a.b.g.m.b.p.a(addErrorHandler, "Cannot return null from a non-@Nullable component method");
        // The add use case gets the list use case, locale manager, result scheduler, beneficiary
        // API, IBAN validator and an error handler, each fetched or built just above.
        AddBeneficiaryUseCase addBeneficiaryUseCase = AddBeneficiaryUseCaseFactory.provide(transferModule,
                addExecutor, beneficiaryListUseCase, addLocaleManager, addScheduler, beneficiaryApi, ibanValidator,
                addErrorHandler);
        UseCaseExecutor checkExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(checkExecutor, "Cannot return null from a non-@Nullable component method");
        ResultScheduler checkScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(checkScheduler, "Cannot return null from a non-@Nullable component method");
        ErrorHandler checkErrorHandler = component.errorHandler();
        s0.b0.a.a.b.g.m.b.p.a(checkErrorHandler, "Cannot return null from a non-@Nullable component method");
        CheckBeneficiaryUseCase checkBeneficiaryUseCase = CheckBeneficiaryUseCaseFactory.provide(transferModule,
                checkExecutor, checkScheduler, checkErrorHandler);
        UseCaseExecutor validateExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(validateExecutor, "Cannot return null from a non-@Nullable component method");
        ResultScheduler validateScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(validateScheduler, "Cannot return null from a non-@Nullable component method");
        ErrorHandler validateErrorHandler = component.errorHandler();
        s0.b0.a.a.b.g.m.b.p.a(validateErrorHandler, "Cannot return null from a non-@Nullable component method");
        ValidateBeneficiaryUseCase validateBeneficiaryUseCase = ValidateBeneficiaryUseCaseFactory.provide(
                transferModule, validateExecutor, validateScheduler, validateErrorHandler);
        UseCaseExecutor activateExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(activateExecutor, "Cannot return null from a non-@Nullable component method");
        ResultScheduler activateScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(activateScheduler, "Cannot return null from a non-@Nullable component method");
        ErrorHandler activateErrorHandler = component.errorHandler();
        s0.b0.a.a.b.g.m.b.p.a(activateErrorHandler, "Cannot return null from a non-@Nullable component method");
        ActivateBeneficiaryUseCase activateBeneficiaryUseCase = ActivateBeneficiaryUseCaseFactory.provide(
                transferModule, activateExecutor, activateScheduler, activateErrorHandler);
        BeneficiaryRepository beneficiaryRepository = component.beneficiaryRepository();
        s0.b0.a.a.b.g.m.b.p.a(beneficiaryRepository, "Cannot return null from a non-@Nullable component method");
        // The interactor gathers the four beneficiary use cases, the beneficiary repository and
        // the memoized activation repository; the presenter receives it as its main business entry
        // point.
        AddBeneficiaryInteractor addBeneficiaryInteractor = AddBeneficiaryInteractorFactory.provide(
                beneficiaryDomainModule, addBeneficiaryUseCase, checkBeneficiaryUseCase, validateBeneficiaryUseCase,
                activateBeneficiaryUseCase, beneficiaryRepository,
                (ActivationRepository) activationRepositoryProvider.get());
        AppNavigator navigator = component.getNavigator();
        s0.b0.a.a.b.g.m.b.p.a(navigator, "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor documentExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(documentExecutor, "Cannot return null from a non-@Nullable component method");
        ResultScheduler documentScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(documentScheduler, "Cannot return null from a non-@Nullable component method");
        // This BIC validator goes into the document repository, not into any of the beneficiary
        // use cases.
        BicValidator bicValidator = DocumentModuleFactory.provideBicValidator();
        TokenStore tokenStore = component.tokenStore();
        s0.b0.a.a.b.g.m.b.p.a(tokenStore, "Cannot return null from a non-@Nullable component method");
        DocumentRepository documentRepository = s0.f.a.a.a.a(component,
                "Cannot return null from a non-@Nullable component method", documentExecutor, documentScheduler,
                bicValidator, tokenStore);
        DocumentCache documentCache = s0.f.a.a.a.a(component,
                "Cannot return null from a non-@Nullable component method", documentModule);
        UseCaseExecutor uploadExecutor = component.useCaseExecutor();
        s0.b0.a.a.b.g.m.b.p.a(uploadExecutor, "Cannot return null from a non-@Nullable component method");
        ResultScheduler uploadScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(uploadScheduler, "Cannot return null from a non-@Nullable component method");
        DocumentUploader documentUploader = s0.f.a.a.a.a(component,
                "Cannot return null from a non-@Nullable component method", documentModule, uploadExecutor,
                uploadScheduler);
        // DocumentInteractor combines the repository, cache and uploader built just above.
        DocumentInteractor documentInteractor = new DocumentInteractor(documentRepository, documentCache,
                documentUploader);
        UseCase bankUseCase = s0.f.a.a.a.a(component, "Cannot return null from a non-@Nullable component method",
                bankModule);
        ResultScheduler bankScheduler = component.resultScheduler();
        s0.b0.a.a.b.g.m.b.p.a(bankScheduler, "Cannot return null from a non-@Nullable component method");
        BankDataSource bankDataSource = s0.f.a.a.a.a(component,
                "Cannot return null from a non-@Nullable component method", bankModule, bankUseCase, bankScheduler);
        // BankInteractor wraps only the bank data source.
        BankInteractor bankInteractor = new BankInteractor(bankDataSource);
        LocaleManager presenterLocaleManager = component.localeManager();
        s0.b0.a.a.b.g.m.b.p.a(presenterLocaleManager, "Cannot return null from a non-@Nullable component method");
        ProfilePreferences profilePreferences = component.profilePreferences();
        s0.b0.a.a.b.g.m.b.p.a(profilePreferences, "Cannot return null from a non-@Nullable component method");
        ProfileInteractor profileInteractor = component.profileInteractor();
        s0.b0.a.a.b.g.m.b.p.a(profileInteractor, "Cannot return null from a non-@Nullable component method");
        // The presenter receives the five view objects built above, plus logger, resources, device
        // helpers, the three interactors, navigator, locale and profile dependencies.
        BeneficiaryAddPresenter beneficiaryAddPresenter = beneficiaryAddModule.providePresenter(presenterExecutor,
                addView, sepaView, bicView, controlsView, confirmationView, presenterLogger, resources,
                presenterDeviceHelper, deviceSecurity, addBeneficiaryInteractor, navigator, documentInteractor,
                bankInteractor, presenterLocaleManager, profilePreferences, profileInteractor);
        s0.b0.a.a.b.g.m.b.p.a(beneficiaryAddPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = beneficiaryAddPresenter;
        // Order matters here: the presenter exists before the base class runs. The layout is
        // inflated before ButterKnife.bind, which resolves @BindView ids in the inflated hierarchy
        // and would leave the fields unresolved without a layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_add);
        // on injecte les views
        ButterKnife.bind(this);

        // on demande aux presenters d'attacher leurs views
        addPresenterProvider.a(this);
        // Handing the activity over only after binding means its bound views already exist when
        // the holders receive it.
        sepaPresenterProvider.a(this);
        internationalPresenterProvider.a(this);
        bicPresenterProvider.a(this);
        controlsPresenterProvider.a(this);
        confirmationPresenterProvider.a(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; the toolbar customisation is then skipped rather
        // than failing.
        if (actionBar != null) {
            actionBar.c(true);
            actionBar.b(R.drawable.ic_arrow_back);
        }

        // Each controller is created and then bound onto its own sub-layout, so its ids resolve
        // within that ViewGroup only. All controllers must exist before presenter.start, because
        // callbacks such as renderState dereference them without checks.
        this.sepaController = new BeneficiaryAddSepaViewController(this, this.presenter, this.analyticsTracker);
        ButterKnife.bind(this.sepaController, this.beneficiarySepaLayout);
        this.internationalController = new BeneficiaryAddInternationalViewController(this, this.presenter, this.analyticsTracker, this.deviceHelper);
        ButterKnife.bind(this.internationalController, this.beneficiaryInternationalLayout);
        // The BIC info controller gets no presenter or tracker; the activity drives it only
        // through the BIC callbacks below.
        this.bicInfoController = new BeneficiaryAddBicInfoViewController();
        ButterKnife.bind(this.bicInfoController, this.beneficiaryBicInfoLayout);
        this.controlsController = new BeneficiaryAddControlsController(this, this.presenter, this.analyticsTracker);
        ButterKnife.bind(this.controlsController, this.beneficiaryControlsLayout);

        // The error controller starts hidden; showErrorLayout is the only method here that fills
        // it.
        this.errorController = ErrorViewController.bind(this.beneficiaryErrorLayout);
        this.errorController.hide();

        // The form switcher is set to child 0 before the presenter starts, so anything start
        // triggers works from a known form state. Starting last also means every controller
        // already exists.
        this.showInitialForm();
        presenter.start();
    }

    public void showInitialForm() {
        // Also called from onActivityResult after a successful activation result, returning the
        // form to its first child.
        this.beneficiaryAddFormViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void onDestroy() {
        // Mirrors the attach calls in onCreate by passing null. The handler is then emptied, so a
        // delayed presenter.activate cannot run after destruction, and super runs last.
        addPresenterProvider.a(null);
        sepaPresenterProvider.a(null);
        internationalPresenterProvider.a(null);
        bicPresenterProvider.a(null);
        controlsPresenterProvider.a(null);
        confirmationPresenterProvider.a(null);
        activationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    // ------------------ Interactions UI > presenter ------------------

    @OnClick(R.id.beneficiaryActivateKeyPassButton)
    public void onGoToKeyassClicked() {
        // Opens the key-pass screen from the base context and finishes this one, so Back does not
        // return to the half-filled form.
        startActivity(KeyPassFragmentActivity.newIntent(getBaseContext()));
        finish();
    }

    @Optional
    @OnClick(R.id.beneficiaryAddWithMailPostFinishButton)
    public void beneficiaryAddWithMailPostFinishClicked() {
        finish();
    }

    @OnClick(R.id.waiting_finish_button)
    public void closeAddBeneficiaryConfirmation() {
        this.finish();
    }

    // ------------------ Cycle de vie de l'activité ------------------

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the user comes back from a launched activity, so both the
        // ADD_BENEFICIARY event and the form page are recorded on every return.
        connectionPolicy.getEventTracker().track(ConnectionPolicy.AnalyticsEventKind.ADD_BENEFICIARY);
        trackPage("Virements", "Virements/beneficiaires/ajout de beneficiaire/formulaire");
    }

    /**
     * Demande de passer en vue "pending"
     */
    @Override
    public void showPendingPage() {
        // Pending page is child 3 of the outer switcher.
        this.beneficiaryAddViewFlipper.setDisplayedChild(3);
    }

    /**
     * Demande de masque le formulaire
     */
    @Override
    public void showForm() {
        // Same inner child as showFormMessage; the international controller then decides what its
        // part shows.
        this.beneficiaryAddFormViewFlipper.setDisplayedChild(1);
        this.internationalController.showForm();
    }

    /**
     * Demande de masquer le formulaire et de montrer le message
     *
     * @param message message à afficher
     */
    @Override
    public void showFormMessage(String message) {
        // The message is shown by the international controller, not by the activity itself.
        this.beneficiaryAddFormViewFlipper.setDisplayedChild(1);
        this.internationalController.showFormMessage(message);
    }

    /**
     * Demande de fermer la vue
     */
    @Override
    public void close() {
        this.finish();
    }

    /**
     * Demande de modifier l'état de la vue
     *
     * @param viewState état à appliquer
     */
    @Override
    public void renderState(BeneficiaryAddViewState viewState) {
        // The state fans out to the SEPA, international and controls controllers only; the BIC
        // info section changes through the dedicated BIC callbacks instead.
        this.sepaController.renderState(viewState);
        this.internationalController.renderState(viewState);
        this.controlsController.renderState(viewState);
    }

    /**
     * Demande d'activation du bénéficiaire
     *
     * @param transactionId identifiant de transaction à utiliser
     */
    @Override
    public void openCodeActivation(String transactionId) {
        // The code entry screen gets the transaction id with the text-message channel, and this
        // activity finishes, so no result returns here.
        startActivity(BeneficiaryCodeActivationActivity.newIntent(this, transactionId, ActivationChannel.TextMessage));
        finish();
    }

    /**
     * Demande de mise à jour de l'état des contrôles
     *
     * @param controlsModel l'état à appliquer
     */
    @Override
    public void updateControls(ControlsModel controlsModel) {
        // The label is set even when the button ends up hidden. GONE rather than INVISIBLE makes
        // hidden buttons take no space. For example, key-pass visible, SMS hidden and post visible
        // shows two buttons with no gap where SMS would be.
        this.controlsController.beneficiaryActivateKeyPassButton.setText(controlsModel.getKeyPassLabel());
        if (controlsModel.isKeyPassVisible()) {
            this.controlsController.beneficiaryActivateKeyPassButton.setVisibility(View.VISIBLE);
        } else {
            this.controlsController.beneficiaryActivateKeyPassButton.setVisibility(View.GONE);
        }
        this.controlsController.beneficiaryActivateSMSButton.setVisibility(controlsModel.isSmsVisible() ? View.VISIBLE : View.GONE);
        this.controlsController.beneficiaryValidatePostButton.setVisibility(controlsModel.isPostVisible() ? View.VISIBLE : View.GONE);

        // The controls controller clears its own inputs and the inner switcher moves to child 1,
        // as in showForm.
        this.controlsController.resetForms();
        this.beneficiaryAddFormViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showConfirmation() {
        // showConfirmationCount uses the same page 5. Hiding and clearing the text keeps a count
        // shown earlier from staying on this plain confirmation.
        this.confirmationContentTextView.setVisibility(View.GONE);
        this.confirmationContentTextView.setText(null);
        this.beneficiaryAddViewFlipper.setDisplayedChild(5);
        trackPage("Virements", "Virements/beneficiaires/ajout de beneficiaire/confirmation ajout de beneficiaire");
    }

    /**
     * Demande de modifier visuellement l'état des contrôles
     *
     * @param change les changements à appliquer
     */
    @Override
    public void updateControlsState(ControlsChange change) {
        // Only the controls controller reacts to control changes.
        this.controlsController.updateControlsState(change);
    }

    /**
     * Demande de réinitialiser le formulaire
     */
    @Override
    public void resetForms() {
        // Resets only the SEPA and international forms; the controls controller's resetForms is
        // called from updateControls.
        this.sepaController.resetForms();
        this.internationalController.resetForms();
    }

    /**
     * Demande de passer en mode "erreur"
     *
     * @param errorInfo description de l'erreur à afficher
     */
    @Override
    public void showErrorLayout(ErrorInfo errorInfo) {
        // The error is tracked first, then fields and buttons are re-enabled so the user can
        // retry. The error controller is filled before page 4 is shown.
        trackError(errorInfo);
        this.enableFields();
        this.errorController.showError(errorInfo);
        this.beneficiaryAddViewFlipper.setDisplayedChild(4);
    }

    /**
     * Demande de réactiver certains champs du formulaire
     */
    public void enableFields() {
        // Re-enables the name, country choice, IBAN switch and IBAN fields, then the BIC, account
        // number and address fields, and resets the three activation buttons' state; button
        // visibility is left unchanged.
        this.sepaController.beneficiaryNameEditText.setEnabled(true);
        this.sepaController.beneficiaryRadioButtonFrance.setEnabled(true);
        this.sepaController.beneficiaryRadioButtonOther.setEnabled(true);
        this.sepaController.beneficiaryAddIbanSwitch.setEnabled(true);
        this.sepaController.beneficiaryIbanEditText.setEnabled(true);

        this.internationalController.beneficiaryBicEditText.setEnabled(true);
        this.internationalController.beneficiaryAccountNumberEditText.setEnabled(true);
        this.internationalController.beneficiaryAddressEditText.setEnabled(true);

        this.controlsController.beneficiaryActivateKeyPassButton.resetState();
        this.controlsController.beneficiaryActivateSMSButton.resetState();
        this.controlsController.beneficiaryValidatePostButton.resetState();
    }

    /**
     * Demande de mettre à jour le nom de la banque correspondante au BIC saisi
     *
     * @param bankName nom de la banque à afficher
     */
    @Override
    public void showBankName(String bankName) {
        // In the BIC message switcher, child 1 shows the bank name and child 2 the error text from
        // showBicError.
        this.bicInfoController.beneficiaryBankNameTextView.setText(bankName);
        this.bicInfoController.beneficiaryBicMessageViewFlipper.setDisplayedChild(1);
    }

    /**
     * Demande d'afficher l'état "BIC non trouvé"
     */
    @Override
    public void showBicNotFound() {
        // Delegates to the controller's own show method for this state.
        this.bicInfoController.showBicInfo();
    }

    /**
     * Demande d'afficher l'état "Chargement" pour le BIC
     */
    @Override
    public void showBicLoading() {
        // The loading state is shown by hiding the BIC info through the controller.
        this.bicInfoController.hideBicInfo();
    }

    @Override
    public void showBicValid() {
        this.bicInfoController.showBicValid();
    }

    /**
     * Demande d'afficher une erreur relative au BIC à l'utilisateur
     *
     * @param errorInfo description de l'erreur
     */
    @Override
    public void showBicError(ErrorInfo errorInfo) {
        // Reads errorInfo.message directly, so a null errorInfo throws here.
        this.bicInfoController.beneficiaryBicErrorTextView.setText(errorInfo.message);
        this.bicInfoController.beneficiaryBicMessageViewFlipper.setDisplayedChild(2);
    }

    /**
     * Demande d'afficher une demande de confirmation pour demander le code d'activation par courrier
     *
     * @param beneficiaryName nom du bénéficiaire à indiquer dans le texte
     */
    @Override
    public void showMailPostPopup(String beneficiaryName) {
        // This page is recorded by hand instead of through trackPage. The content type comes from
        // a page event order for "Virements", and name and title are set to the same path that the
        // dispatch is sent under.
        AnalyticsHelper.PageEventOrder analyticsPageEventOrder = this.analyticsTracker.newPageEventOrder("Virements");
        String contentType = analyticsPageEventOrder.contentType;
        AnalyticsHelper.PageEvent pageEvent = this.analyticsTracker.new PageEvent(contentType);
        pageEvent.pageName = "Virements/beneficiaires/activation de beneficiaire/popup demande de code par courrier";
        pageEvent.pageTitle = "Virements/beneficiaires/activation de beneficiaire/popup demande de code par courrier";
        this.analyticsTracker.new PageEventDispatch(
                "Virements/beneficiaires/activation de beneficiaire/popup demande de code par courrier", pageEvent).send();

        // The name is substituted into the string resource, and the result is parsed as HTML. API
        // 24 and later use FROM_HTML_MODE_LEGACY; older versions use the one-argument form, which
        // those versions require.
        @SuppressLint("DefaultLocale")
        String message = String.format(getString(R.string.beneficiary_add_confirmation_popup_mailpost_message), beneficiaryName);
        //noinspection deprecation
        Spanned spanned = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                ? Html.fromHtml(message, android.text.Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(message);

        // The builder is created on the activity context, and the parsed Spanned is stored as the
        // dialog's message.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BeneficiaryAddActivity.this);
        alertDialogBuilder.b(R.string.beneficiary_add_confirmation_popup_mailpost_title);
        alertDialogBuilder.a.h = spanned;
        alertDialogBuilder.b(R.string.confirm,
                (dialog, which) -> {
                    // On confirm, the SEPA and international forms are cleared before the
                    // presenter is asked for activation by mail post.
                    BeneficiaryAddActivity.this.resetForms();
                    BeneficiaryAddActivity.this.presenter.requestActivation(ActivationChannel.MailPost);
                });
        alertDialogBuilder.a(R.string.common_cancel, null);
        alertDialogBuilder.b();
    }

    @Override
    public void showConfirmationAddress(String address) {
        // The page recorded depends on the device: a key-pass device logs the five-minute
        // validation page, any other the waiting-for-digital-key page. The address is then shown
        // on outer page 2.
        if (deviceHelper.isKeyPassDevice()) {
            trackPage("Virements", "Virements/beneficiaires/activation de beneficiaire/5 min pour valider avec la cle digitale");
        } else {
            trackPage("Virements", "Virements/beneficiaires/ajout de beneficiaire/en attente activation par cle digitale");
        }
        if (this.beneficiaryAddConfirmationAddressTextView != null) {
            this.beneficiaryAddConfirmationAddressTextView.setText(address);
        }
        this.beneficiaryAddViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void showConfirmationCount(int count) {
        // getQuantityString picks the plural form from count and also substitutes count as the
        // format argument. For instance, 1 selects the singular form in English resources and 3
        // the plural, both showing the number.
        this.confirmationContentTextView.setText(getResources().getQuantityString(
                R.plurals.beneficiary_add_confirmation_content_plurals, count, count));
        this.confirmationContentTextView.setVisibility(View.VISIBLE);
        // Same page 5 as showConfirmation, but with the count text made visible.
        this.beneficiaryAddViewFlipper.setDisplayedChild(5);
        trackPage("Virements", "Virements/beneficiaires/ajout de beneficiaire/confirmation ajout de beneficiaire");
    }

    @Override
    public void showKeyPassWaiting(KeyPassWaitingModel activation) {
        trackPage("Virements", "Virements/beneficiaires/activation de beneficiaire/5 min pour valider avec la cle digitale");
        if (this.beneficiaryAddConfirmationDeviceTextView != null) {
            // The model is cast to KeyPassWaitingData, so any other KeyPassWaitingModel
            // implementation throws ClassCastException here and in the delayed runnable.
            String addressText = ((KeyPassWaitingData) activation).deviceName;
            this.beneficiaryAddConfirmationDeviceTextView.setText(addressText);
            // AnimatedVectorDrawableCompat.create can return null; the device name is then shown
            // without the spinner.
            AnimatedVectorDrawableCompat d = AnimatedVectorDrawableCompat.create(BeneficiaryAddActivity.this, R.drawable.ic_cellphone_spinner_animated);
            if (d != null) {
                this.beneficiaryAddConfirmationDeviceTextView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                d.start();
            }
        }
        // Key-pass waiting is outer page 1; the page is shown even when the device text view is
        // absent.
        this.beneficiaryAddViewFlipper.setDisplayedChild(1);

        // on lance l'activation après un délai
        activationHandler.postDelayed(
                () -> presenter.activate(((KeyPassWaitingData) activation).activationId),
                BeneficiaryAddPresenter.ACTIVATION_DELAY);
    }

    @Override
    public void openKeyPassActivation(BeneficiaryActivation activation) {
        trackPage("Virements", "Virements/beneficiaires/ajout de beneficiaire/en attente activation par cle digitale");
        // The bundle carries the transaction id under "TransactionID" and the whole activation
        // under "extra_activation", the key onActivityResult reads back from the result intent.
        Bundle bundle = new Bundle();
        bundle.putString("TransactionID", activation.transactionId);
        bundle.putSerializable("extra_activation", activation);
        // Request code 666 routes the result to the activation branch of onActivityResult.
        startActivityForResult(KeyPassFragmentActivity.newActivationIntent(this, bundle), 666);
    }

    @Override
    public void scheduleActivation(BeneficiaryActivation activation) {
        // Same delay and handler as showKeyPassWaiting, but the whole activation object is passed
        // instead of only its id.
        activationHandler.postDelayed(
                () -> presenter.activate(activation),
                BeneficiaryAddPresenter.ACTIVATION_DELAY);
    }

    @Override
    public void showBlockingError(@NotNull ErrorInfo errorInfo) {
        // The base class handles the error first; fields are then re-enabled and the outer
        // switcher goes back to page 0.
        super.showBlockingError(errorInfo);
        this.enableFields();
        this.beneficiaryAddViewFlipper.setDisplayedChild(0);
    }

    public void openInternationalSettings() {
        // Request code 87 routes the settings result to the presenter.
        startActivityForResult(InternationalTransferSettingsActivity.Companion.newIntent(this), 87);
    }

    /**
     * Traitement général de la réponse aux activités lancées
     *
     * @param requestCode code d'activité
     * @param resultCode  code résultat
     * @param intent      informations sur le retour de l'activité
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For 87 the presenter is told that settings returned, whatever the result code or intent.
        // For 666 a cancelled or empty result closes the screen. Otherwise the activation under
        // "extra_activation" is passed on, and both switchers go back to child 0. If that extra is
        // missing the presenter receives null.
        if (requestCode == 87) {
            this.presenter.onSettingsResult();
        } else if (requestCode == 666) {
            if (resultCode == Activity.RESULT_CANCELED || intent == null) {
                finish();
            } else {
                presenter.onActivationResult((BeneficiaryActivation) intent.getSerializableExtra("extra_activation"));
                showInitialForm();
                beneficiaryAddViewFlipper.setDisplayedChild(0);
            }
        } else {
            // on laisse Android s'en occuper
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void openOperationDetail(String transactionId) {
        // Reuses request code 666 with an empty bundle, so the detail screen's result takes the
        // same activation branch as the key-pass flow.
        startActivityForResult(KeypassOperationDetailActivity.Companion.newIntent(this, transactionId, Bundle.EMPTY),
                666);
    }
}
