package net.norvemex.mescomptes.transfer;

import android.content.SharedPreferences;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.beneficiaries.keypass.KeyPassScreen;
import fr.lorveto.celebrus.interstitial.InterstitialScreenViewHolder;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.kyc.KycRepositoryFactory;
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.transfer.AdditionalDataRepositoryFactory;
import fr.lorveto.transfer.CommonConfigurationFactory;
import fr.lorveto.transfer.ConfirmationUnitFactory;
import fr.lorveto.transfer.ErrorModule;
import fr.lorveto.transfer.ExternalUnitInfrastructureFactory;
import fr.lorveto.transfer.GmtDataLabelDataSourceFactory;
import fr.lorveto.transfer.InstantInfrastructureFactory;
import fr.lorveto.transfer.InternationalConfirmationRepositoryFactory;
import fr.lorveto.transfer.InternationalUnitInfrastructureFactory;
import fr.lorveto.transfer.ParentConfigurationFactory;
import fr.lorveto.transfer.PermanentConfigurationFactory;
import fr.lorveto.transfer.SepaConfirmationFactory;
import fr.lorveto.transfer.SepaInfrastructureFactory;
import fr.lorveto.transfer.TransferErrorHandler;
import fr.lorveto.transfer.TransferModule;
import fr.lorveto.transfer.TransferProviderFactory;
import fr.lorveto.transfer.ValidationInfrastructureFactory;
import fr.lorveto.transfer.ValidationUnitFactory;
import fr.lorveto.transfer.configuration.AccountViews;
import fr.lorveto.transfer.configuration.TransferConfigurationHolder;
import fr.lorveto.transfer.configuration.TransferTypeNavigationHolder;
import fr.lorveto.transfer.configuration.accountselector.AccountSelectorHolder;
import fr.lorveto.transfer.configuration.additionaldata.AdditionalDataView;
import fr.lorveto.transfer.configuration.additionaldata.DropdownListView;
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository;
import fr.lorveto.transfer.configuration.additionaldata.validation.AdditionalDataValidationPresenter;
import fr.lorveto.transfer.configuration.common.CommonTransferConfiguration;
import fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider;
import fr.lorveto.transfer.configuration.currencies.CurrencyScreenHolder;
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferTypeStore;
import fr.lorveto.transfer.configuration.paylib.PaylibFromAccountSelectorViewHolder;
import fr.lorveto.transfer.configuration.permanent.PermanentTransferConfigurationViewHolder;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferValidationViewHolder;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionVppFactory;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionVppGatewayFactory;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository;
import fr.lorveto.transfer.configuration.unit.ParentTransferConfigurationHolder;
import fr.lorveto.transfer.configuration.unit.external.ExternalViewHolder;
import fr.lorveto.transfer.configuration.unit.external.UnitExternalViewHolder;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState;
import fr.lorveto.transfer.configuration.unit.internal.InternalTransferViewHolder;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState;
import fr.lorveto.transfer.confirmation.ConfirmationViewHolder;
import fr.lorveto.transfer.confirmation.permanent.PermanentConfirmationViewHolder;
import fr.lorveto.transfer.confirmation.unit.external.ExternalConfirmationViewHolder;
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails;
import fr.lorveto.transfer.confirmation.unit.internal.InternalConfirmationViewHolder;
import fr.lorveto.transfer.confirmation.unit.international.InternationalScreenHolder;
import fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder;
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter;
import fr.lorveto.transfer.instant.configuration.InstantTransferConfigurationScreen;
import fr.lorveto.transfer.instant.confirmation.InstantConfirmationViewHolder;
import fr.lorveto.transfer.instant.infrastructure.TransferAmount;
import fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder;
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryListDatasourceFactory;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryModule;
import fr.lorveto.transfer.shared.beneficiary.BeneficiaryRepositoryFactory;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;
import fr.lorveto.transfer.shared.common.BeneficiaryMapper;
import fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationViewHolder;
import fr.lorveto.transfer.smsauthentication.TransferSmsAuthenticationModule;
import fr.lorveto.transfer.summary.SummaryViewHolder;
import fr.lorveto.transfer.summary.permanent.PermanentSummaryHolder;
import fr.lorveto.transfer.summary.unit.international.InternationalSummaryViewHolder;
import fr.lorveto.transfer.validation.unit.TransferValidationViews;
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder;
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.transfer.accountselector.AccountSelectorInjector;
import net.norvemex.mescomptes.transfer.configuration.ConfigurationCallback;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataInjector;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.ActivityBinder;
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationListener;
import net.norvemex.mescomptes.transfer.configuration.international.TransferConfigurationFactory;
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.ExternalTransferInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.ContinueToInternationalTransferInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalCurrencyChoiceListener;
import net.norvemex.mescomptes.transfer.configuration.unit.internal.UnitInternalListener;
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationListener;
import net.norvemex.mescomptes.transfer.confirmation.unit.TransferConfirmationUnitListener;
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationListener;
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.ConfirmationReadyListener;
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.ConfirmationHandler;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationInjector2;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationInjector2;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationInjector2;
import net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.SmsAuthenticationAttacher;
import net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication.TransferStrongAuthenticationAttacher;
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryInjector;
import net.norvemex.mescomptes.transfer.summary.unit.external.SummaryViewAttacher;
import net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryCallback;
import net.norvemex.mescomptes.transfer.summary.unit.internal.SummaryActivityAttachment;
import net.norvemex.mescomptes.transfer.summary.unit.international.InternationalSummaryInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

// Dependency graph of the transfer feature: the component implementation wires the shared
// providers and creates the sub-components of each transfer screen.
public final class TransferComponent2 {
  public static Builder builder() {
    return new Builder(null);
  }

  /**
   * Root implementation of the transfer graph. The seven module and parent references are final
   * and set once in the constructor. Every sub-component factory below passes this instance along,
   * so all screens read the same provider fields.
   */
  public static final class TransferComponentImpl implements TransferComponent {
    public final TransferModule apiModule;

    public final ErrorModule transferHelper;

    public final MainComponent appComponent;

    public final KeypassRewriteModule keyPassModule;

    public final KeyPassStatusRepositoryFactory profileModule;

    public final BeneficiaryModule beneficiaryModule;

    public final RestitutionRepositoryFactory permanentValidationModule;

    /**
     * Alias of this, handed to every sub-component. Sub-components reach the shared providers
     * through it, or through the static accessors below.
     */
    public final TransferComponentImpl component = this;

    /**
     * The provider fields are not final because initialize fills them after construction. None is
     * set until initialize returns, so nothing may read them from the constructor before that
     * call.
     */
    public Provider<CommonTransferConfiguration> commonConfigurationProvider;

    public Provider<InMemoryAdditionalDataRepository> additionalDataRepositoryProvider;

    public Provider<TransferTypeStore> parentConfigurationProvider;

    public Provider<InternationalTransferState> internationalConfigurationProvider;

    public Provider<OperationTypeHolder> unitValidationProvider;

    public Provider<TransferSaveDetails> unitConfirmationProvider;

    public Provider<ExternalTransferState> externalConfigurationProvider;

    public Provider<ForeignAmountHolder> unitValidationRulesProvider;

    public Provider<TransferAmount> instantProvider;

    public Provider<PermanentTransferConfiguration> permanentRepositoryProvider;

    public Provider<UnitInternationalTransferConfirmationDetails> internationalConfirmationRepositoryProvider;

    public Provider<MainThreadExecutor> androidSharedProvider;

    public Provider<Executor> executorProvider;

    public Provider<BitmapExporter> shareProvider;

    public Provider<FeatureFlipper> featureFlipperProvider;

    public Provider<ErrorProvider> coreCommonProvider;

    public Provider<StrongAuthenticationFlags> sepaConfirmationProvider;

    public Provider<TransferConfirmationState> sepaConfirmationRepositoryProvider;

    public TransferComponentImpl(TransferModule apiModuleParam,
        ErrorModule transferHelperParam, KeypassRewriteModule keyPassModuleParam,
        KeyPassStatusRepositoryFactory profileModuleParam,
        RestitutionRepositoryFactory permanentValidationModuleParam,
        BeneficiaryModule beneficiaryModuleParam, MainComponent appComponentParam) {

      // The module and parent references must be stored before initialize runs. The create*
      // methods read these fields, not the parameters, so a later call made while initializing
      // would otherwise see null.
      this.appComponent = appComponentParam;
      this.apiModule = apiModuleParam;
      this.transferHelper = transferHelperParam;
      this.profileModule = profileModuleParam;
      this.beneficiaryModule = beneficiaryModuleParam;
      this.keyPassModule = keyPassModuleParam;
      this.permanentValidationModule = permanentValidationModuleParam;
      // This is the last step of construction. The parameters are passed again so initialize
      // builds the providers from the same objects just stored.
      initialize(apiModuleParam, transferHelperParam, keyPassModuleParam, profileModuleParam, permanentValidationModuleParam, beneficiaryModuleParam, appComponentParam);

    }

    // Static accessors to the component's bindings.
    public static Provider getAdditionalDataRepositoryProvider(TransferComponentImpl impl) {
      return impl.additionalDataRepositoryProvider;
    }

    public static Provider getAndroidSharedProvider(TransferComponentImpl impl) {
      return impl.androidSharedProvider;
    }

    public static MainComponent getAppComponent(TransferComponentImpl impl) {
      return impl.appComponent;
    }

    public static Provider getCommonConfigurationProvider(TransferComponentImpl impl) {
      return impl.commonConfigurationProvider;
    }

    public static Provider getCoreCommonProvider(TransferComponentImpl impl) {
      return impl.coreCommonProvider;
    }

    public static Provider getExecutorProvider(TransferComponentImpl impl) {
      return impl.executorProvider;
    }

    public static Provider getExternalConfigurationProvider(TransferComponentImpl impl) {
      return impl.externalConfigurationProvider;
    }

    public static Provider getFeatureFlipperProvider(TransferComponentImpl impl) {
      return impl.featureFlipperProvider;
    }

    public static Provider getInstantProvider(TransferComponentImpl impl) {
      return impl.instantProvider;
    }

    public static KeypassRewriteModule getKeyPassModule(TransferComponentImpl impl) {
      return impl.keyPassModule;
    }

    public static Provider getInternationalConfigurationProvider(TransferComponentImpl impl) {
      return impl.internationalConfigurationProvider;
    }

    public static Provider getInternationalConfirmationRepositoryProvider(TransferComponentImpl impl) {
      return impl.internationalConfirmationRepositoryProvider;
    }

    public static Provider getParentConfigurationProvider(TransferComponentImpl impl) {
      return impl.parentConfigurationProvider;
    }

    public static Provider getPermanentRepositoryProvider(TransferComponentImpl impl) {
      return impl.permanentRepositoryProvider;
    }

    public static Provider getShareProvider(TransferComponentImpl impl) {
      return impl.shareProvider;
    }

    public static Provider getSepaConfirmationProvider(TransferComponentImpl impl) {
      return impl.sepaConfirmationProvider;
    }

    public static Provider getSepaConfirmationRepositoryProvider(TransferComponentImpl impl) {
      return impl.sepaConfirmationRepositoryProvider;
    }

    public static Provider getUnitConfirmationProvider(TransferComponentImpl impl) {
      return impl.unitConfirmationProvider;
    }

    public static Provider getUnitValidationProvider(TransferComponentImpl impl) {
      return impl.unitValidationProvider;
    }

    public static Provider getUnitValidationRulesProvider(TransferComponentImpl impl) {
      return impl.unitValidationRulesProvider;
    }

    /**
     * Unlike the accessors above, the next accessors build a fresh object graph through a create*
     * method on every call. Nothing is held by this component between calls.
     */
    public static BeneficiaryRepository getBeneficiaryRepository(TransferComponentImpl impl) {
      return impl.createBeneficiaryRepository();
    }

    public static DataSource getGmtDataLabelDatasource(TransferComponentImpl impl) {
      return impl.createGmtDataLabelDatasource();
    }

    public static StatusRepository getStatusRepository(TransferComponentImpl impl) {
      return impl.createStatusRepository();
    }

    public static SharedPreferences getSharedPreferences(TransferComponentImpl impl) {
      return impl.createSharedPreferences();
    }

    public static PermanentTransferDateInformationRepository getRestitutionVppDatasource(TransferComponentImpl impl) {
      return impl.createRestitutionVppDatasource();
    }

    public static RestitutionVppRepository getRestitutionVppRepository(TransferComponentImpl impl) {
      return impl.createRestitutionVppRepository();
    }

    public static TransferErrorHandler getTransferRepository(TransferComponentImpl impl) {
      return impl.createTransferRepository();
    }

    /**
     * The beneficiary repository is rebuilt on each call. It also builds its own list data source
     * and mapper through createBeneficiaryListDatasource and createBeneficiaryCommonStore, so two
     * calls never share those helpers. The argument order must match the factory's parameter
     * order, because several arguments come from the same parent component.
     */
    public final BeneficiaryRepository createBeneficiaryRepository() {
      return BeneficiaryRepositoryFactory.provideRepository(beneficiaryModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRetrofit()), createBeneficiaryListDatasource(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCommonService()), createBeneficiaryCommonStore(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCommonHelper()));
    }

    /**
     * A new mapper is created on every call. Its only input is the parent's feature flipper.
     */
    public final BeneficiaryMapper createBeneficiaryCommonStore() {
      return new BeneficiaryMapper(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    /**
     * The key type is kotlin.t as it stands. The data source is built from the beneficiary module
     * and the parent's Retrofit instance.
     */
    public final DataSource<kotlin.t, BeneficiaryListResponse> createBeneficiaryListDatasource() {
      return BeneficiaryListDatasourceFactory.provideBeneficiaryListDatasource(beneficiaryModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRetrofit()));
    }

    /**
     * A new GMT data-label source is made per call, built from the transfer module and the
     * parent's Retrofit instance.
     */
    public final DataSource<kotlin.t, JsonGmtDataLabelResponse> createGmtDataLabelDatasource() {
      return GmtDataLabelDataSourceFactory.create(apiModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRetrofit()));
    }

    /**
     * Used only by createStatusRepository. Each status repository therefore gets its own key-pass
     * status source.
     */
    public final DataSource<kotlin.t, JsonKeyPassStatusResponse> createProfileDatasource() {
      return KeyPassStatusSourceFactory.provideSource(profileModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRetrofit()));
    }

    /**
     * A fresh status source is built on every call, so every status repository gets its own
     * source. The cache manager and common helper still come from the parent component.
     */
    public final StatusRepository createStatusRepository() {
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, createProfileDatasource(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCommonHelper()));
    }

    /**
     * The preferences are resolved through the key-pass module using the parent's Context, each
     * time this method is called.
     */
    public final SharedPreferences createSharedPreferences() {
      return SharedPreferencesFactory.provideSharedPreferences(keyPassModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * A new DateFormatter is created inline on every call, so formatters are never shared between
     * repositories.
     */
    public final PermanentTransferDateInformationRepository createRestitutionVppDatasource() {
      return RestitutionVppFactory.provideRestitutionVpp(permanentValidationModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRetrofit()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCommonHelper()), new DateFormatter());
    }

    /**
     * The restitution cache and API are taken from the parent component, not from this one.
     * Repositories built here therefore work against the parent's objects.
     */
    public final RestitutionVppRepository createRestitutionVppRepository() {
      return RestitutionVppGatewayFactory.provideRestitutionVppGateway(permanentValidationModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRetrofit()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCommonHelper()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRestitutionCache()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRestitutionApi()));
    }

    /**
     * The error handler is built from the ErrorModule and the parent's Context, again on every
     * call.
     */
    public final TransferErrorHandler createTransferRepository() {
      return TransferProviderFactory.create(transferHelper, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * Called once, from the constructor. The assignment order has no dependencies: every
     * transfer-module provider is created from apiModuleParam alone, and the five wrapper
     * providers take only the parent component. The other module parameters are received but not
     * read here.
     */
    public final void initialize(final TransferModule apiModuleParam,
        final ErrorModule transferHelperParam, final KeypassRewriteModule keyPassModuleParam,
        final KeyPassStatusRepositoryFactory profileModuleParam,
        final RestitutionRepositoryFactory permanentValidationModuleParam,
        final BeneficiaryModule beneficiaryModuleParam, final MainComponent appComponentParam) {
      // The state and configuration providers below are all created once, here, and stored in
      // fields. Every sub-component that reads them through this instance therefore gets the same
      // Provider object.
      this.commonConfigurationProvider = dagger.internal.DoubleCheck.provider(CommonConfigurationFactory.create(apiModuleParam));
      this.additionalDataRepositoryProvider = dagger.internal.DoubleCheck.provider(AdditionalDataRepositoryFactory.create(apiModuleParam));
      this.parentConfigurationProvider = dagger.internal.DoubleCheck.provider(ParentConfigurationFactory.create(apiModuleParam));
      this.internationalConfigurationProvider = dagger.internal.DoubleCheck.provider(InternationalUnitInfrastructureFactory.create(apiModuleParam));
      this.unitValidationProvider = dagger.internal.DoubleCheck.provider(ValidationUnitFactory.create(apiModuleParam));
      this.unitConfirmationProvider = dagger.internal.DoubleCheck.provider(ConfirmationUnitFactory.create(apiModuleParam));
      this.externalConfigurationProvider = dagger.internal.DoubleCheck.provider(ExternalUnitInfrastructureFactory.create(apiModuleParam));
      this.unitValidationRulesProvider = dagger.internal.DoubleCheck.provider(ValidationInfrastructureFactory.create(apiModuleParam));
      this.instantProvider = dagger.internal.DoubleCheck.provider(InstantInfrastructureFactory.create(apiModuleParam));
      this.permanentRepositoryProvider = dagger.internal.DoubleCheck.provider(PermanentConfigurationFactory.create(apiModuleParam));
      this.internationalConfirmationRepositoryProvider = dagger.internal.DoubleCheck.provider(InternationalConfirmationRepositoryFactory.create(apiModuleParam));
      // These five wrappers keep only a reference to the parent component and resolve the value
      // again on each get(). They hold no copy of it, so the parent decides whether the same
      // object is returned.
      this.androidSharedProvider = new AndroidSharedProvider(appComponentParam);
      this.executorProvider = new ExecutorProvider(appComponentParam);
      this.shareProvider = new ShareProvider(appComponentParam);
      this.featureFlipperProvider = new FeatureFlipperProvider(appComponentParam);
      this.coreCommonProvider = new CoreCommonProvider(appComponentParam);
      // The two SEPA confirmation providers are built like the other module providers, from the
      // transfer module alone.
      this.sepaConfirmationProvider = dagger.internal.DoubleCheck.provider(SepaConfirmationFactory.create(apiModuleParam));
      this.sepaConfirmationRepositoryProvider = dagger.internal.DoubleCheck.provider(SepaInfrastructureFactory.create(apiModuleParam));
    }

    @Override
    public TransferConfigurationFactory internationalConfiguration() {
      // This is the only sub-component factory that takes no arguments, so it runs no argument
      // checks before construction.
      return new InternationalConfiguration(component, null);
    }

    @Override
    public ActivityBinder dropdownList(DropdownListView dropdownListView) {
      // Every factory method below passes each argument to dagger.internal.c.b, one per argument,
      // before building its sub-component. The sub-component always receives the same objects that
      // were passed in.
      dagger.internal.Preconditions.checkNotNull(dropdownListView);
      return new DropdownListComponent(component, dropdownListView, null);
    }

    @Override
    public AdditionalDataInjector additionalData(AdditionalDataView additionalData,
        AdditionalDataValidationPresenter additionalDataValidationPresenter) {
      dagger.internal.Preconditions.checkNotNull(additionalData);
      dagger.internal.Preconditions.checkNotNull(additionalDataValidationPresenter);
      return new AdditionalDataComponent(component, additionalData, additionalDataValidationPresenter, null);
    }

    @Override
    public ContinueToInternationalTransferInjector continueToInternationalTransfer(
        CurrencyScreenHolder currencyHolder) {
      dagger.internal.Preconditions.checkNotNull(currencyHolder);
      return new ContinueToInternationalTransferComponent(component, currencyHolder, null);
    }

    @Override
    public PermanentTransferInjector permanentConfiguration(
        TransferConfigurationHolder configurationHolder,
        PermanentTransferConfigurationViewHolder viewHolder) {
      dagger.internal.Preconditions.checkNotNull(configurationHolder);
      dagger.internal.Preconditions.checkNotNull(viewHolder);
      return new PermanentConfigurationComponent(component, configurationHolder, viewHolder, null);
    }

    @Override
    public AccountSelectorInjector accountSelector(
        AccountSelectorHolder accountSelectorHolder, KeyPassScreen keyPassScreen,
        PaylibFromAccountSelectorViewHolder paylibView) {
      dagger.internal.Preconditions.checkNotNull(accountSelectorHolder);
      dagger.internal.Preconditions.checkNotNull(keyPassScreen);
      dagger.internal.Preconditions.checkNotNull(paylibView);
      return new AccountSelectorComponent(component, accountSelectorHolder, keyPassScreen, paylibView, null);
    }

    /**
     * This is the widest entry point. All ten arguments go through the same call before the
     * configuration component is built, and the constructor receives them in declaration order. A
     * reordering must be mirrored in ConfigurationComponent.
     */
    @Override
    public ConfigurationCallback configuration(AccountViews accountViews,
        TransferConfigurationHolder configurationHolder,
        ParentTransferConfigurationHolder parentHolder, TransferValidationViews validationViews,
        PermanentTransferValidationViewHolder holder, TransferTypeNavigationHolder navigationHolder,
        CurrencyScreenHolder currencyHolder, GlobalSolicitationViewHolder gskHolder,
        net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskInteractorFactory,
        KycRepositoryFactory kycRepositoryFactory) {
      dagger.internal.Preconditions.checkNotNull(accountViews);
      dagger.internal.Preconditions.checkNotNull(configurationHolder);
      dagger.internal.Preconditions.checkNotNull(parentHolder);
      dagger.internal.Preconditions.checkNotNull(validationViews);
      dagger.internal.Preconditions.checkNotNull(holder);
      dagger.internal.Preconditions.checkNotNull(navigationHolder);
      dagger.internal.Preconditions.checkNotNull(currencyHolder);
      dagger.internal.Preconditions.checkNotNull(gskHolder);
      dagger.internal.Preconditions.checkNotNull(gskInteractorFactory);
      dagger.internal.Preconditions.checkNotNull(kycRepositoryFactory);
      return new ConfigurationComponent(component, accountViews, configurationHolder, parentHolder, validationViews, holder, navigationHolder, currencyHolder, gskHolder, gskInteractorFactory, kycRepositoryFactory, null);
    }

    @Override
    public SmsAuthenticationAttacher smsAuthentication(TransferSmsAuthenticationModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SmsAuthenticationComponent(component, module, null);
    }

    @Override
    public TransferStrongAuthenticationAttacher strongAuthentication(
        TransferStrongAuthenticationViewHolder view) {
      dagger.internal.Preconditions.checkNotNull(view);
      // The strong-authentication factory returns a StrongAuthenticationConfirmation.
      // strongAuthenticationConfirmation, further down, instead takes a presenter and returns a
      // ConfirmationUnitComponent; the two must not be confused.
      return new StrongAuthenticationConfirmation(component, view, null);
    }

    @Override
    public PermanentTransferConfirmationListener permanentConfirmation(
        PermanentConfirmationViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new PermanentConfirmationComponent(component, holder, null);
    }

    @Override
    public PermanentTransferSummaryInjector permanentSummary(PermanentSummaryHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new PermanentSummaryComponent(component, holder, null);
    }

    @Override
    public UnitInternationalTransferSmsAuthenticationInjector2 internationalSmsAuthentication(
        InternationalScreenHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InternationalSmsAuthentication(component, holder, null);
    }

    @Override
    public UnitInternationalTransferRemoteStrongAuthenticationInjector2 internationalStrongAuthentication(
        StrongAuthenticationPresenter presenter) {
      dagger.internal.Preconditions.checkNotNull(presenter);
      return new InternationalStrongAuthentication(component, presenter, null);
    }

    @Override
    public InstantTransferConfigurationListener instantConfiguration(
        InstantTransferConfigurationScreen view) {
      dagger.internal.Preconditions.checkNotNull(view);
      return new InstantConfiguration(component, view, null);
    }

    @Override
    public InstantTransferSummaryCallback instantSummary(
        InstantTransferSummaryViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InstantSummaryComponent(component, holder, null);
    }

    @Override
    public ConfirmationReadyListener instantConfirmation(InstantConfirmationViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InstantConfirmationInjector(component, holder, null);
    }

    @Override
    public UnitInternationalTransferConfirmationInjector2 internationalConfirmation(
        InternationalViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InternationalConfirmation(component, holder, null);
    }

    @Override
    public ExternalTransferInjector externalConfiguration(
        TransferConfigurationHolder configurationHolder,
        ParentTransferConfigurationHolder parentHolder, UnitExternalViewHolder externalViewHolder) {
      dagger.internal.Preconditions.checkNotNull(configurationHolder);
      dagger.internal.Preconditions.checkNotNull(parentHolder);
      dagger.internal.Preconditions.checkNotNull(externalViewHolder);
      return new ExternalConfiguration(component, configurationHolder, parentHolder, externalViewHolder, null);
    }

    @Override
    public UnitInternalListener internalConfiguration(
        TransferConfigurationHolder configurationHolder,
        ParentTransferConfigurationHolder parentHolder, InternalTransferViewHolder viewHolder) {
      dagger.internal.Preconditions.checkNotNull(configurationHolder);
      dagger.internal.Preconditions.checkNotNull(parentHolder);
      dagger.internal.Preconditions.checkNotNull(viewHolder);
      return new InternalConfiguration(component, configurationHolder, parentHolder, viewHolder, null);
    }

    @Override
    public ConfirmationHandler internalConfirmation(
        InternalConfirmationViewHolder internalConfirmationViewHolder,
        ConfirmationViewHolder confirmationViewHolder) {
      dagger.internal.Preconditions.checkNotNull(internalConfirmationViewHolder);
      dagger.internal.Preconditions.checkNotNull(confirmationViewHolder);
      // The internal and external confirmation factories both take a ConfirmationViewHolder next
      // to their own view holder. Both holders are passed on in the same order.
      return new InternalConfirmation(component, internalConfirmationViewHolder, confirmationViewHolder, null);
    }

    @Override
    public SummaryActivityAttachment internalSummary(SummaryViewHolder summaryViewHolder,
        InterstitialScreenViewHolder interstitialScreenViewHolder) {
      dagger.internal.Preconditions.checkNotNull(summaryViewHolder);
      dagger.internal.Preconditions.checkNotNull(interstitialScreenViewHolder);
      return new InternalSummary(component, summaryViewHolder, interstitialScreenViewHolder, null);
    }

    @Override
    public SummaryViewAttacher externalSummary(SummaryViewHolder summaryViewHolder,
        InterstitialScreenViewHolder interstitialScreenViewHolder) {
      dagger.internal.Preconditions.checkNotNull(summaryViewHolder);
      dagger.internal.Preconditions.checkNotNull(interstitialScreenViewHolder);
      return new ExternalSummaryComponent(component, summaryViewHolder, interstitialScreenViewHolder, null);
    }

    @Override
    public InternationalSummaryInjector internationalSummary(
        InternationalSummaryViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InternationalSummaryComponent(component, holder, null);
    }

    @Override
    public UnitExternalCurrencyChoiceListener currencyChoice(
        CurrencyDataSourceProvider currencyDataSourceProvider,
        ExternalViewHolder externalViewHolder) {
      dagger.internal.Preconditions.checkNotNull(currencyDataSourceProvider);
      dagger.internal.Preconditions.checkNotNull(externalViewHolder);
      return new ExternalCurrencyChoice(component, currencyDataSourceProvider, externalViewHolder, null);
    }

    @Override
    public TransferConfirmationUnitListener strongAuthenticationConfirmation(
        StrongAuthenticationPresenter strongAuthenticationPresenter) {
      dagger.internal.Preconditions.checkNotNull(strongAuthenticationPresenter);
      return new ConfirmationUnitComponent(component, strongAuthenticationPresenter, null);
    }

    @Override
    public UnitExternalTransferConfirmationListener externalConfirmation(
        ExternalConfirmationViewHolder externalConfirmationViewHolder,
        ConfirmationViewHolder confirmationViewHolder) {
      dagger.internal.Preconditions.checkNotNull(externalConfirmationViewHolder);
      dagger.internal.Preconditions.checkNotNull(confirmationViewHolder);
      return new ExternalConfirmation(component, externalConfirmationViewHolder, confirmationViewHolder, null);
    }

    /**
     * Provider adapter around the parent's error provider. get() asks the parent on every call and
     * stores nothing.
     */
    public static final class CoreCommonProvider implements Provider<ErrorProvider> {
      public final MainComponent appComponent;

      public CoreCommonProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ErrorProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider());
      }
    }

    /**
     * Provider adapter around the parent's feature flipper. It never caches the value; each get()
     * asks the parent again.
     */
    public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
      public final MainComponent appComponent;

      public FeatureFlipperProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeatureFlipper get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper());
      }
    }

    /**
     * Exposes the parent's share manager as a BitmapExporter provider. Each get() asks the parent
     * again.
     */
    public static final class ShareProvider implements Provider<BitmapExporter> {
      public final MainComponent appComponent;

      public ShareProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BitmapExporter get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getShareManager());
      }
    }

    /**
     * Exposes the parent's background executor. This is distinct from the main-thread executor
     * adapter below; swapping the two would change which executor the consumers receive.
     */
    public static final class ExecutorProvider implements Provider<Executor> {
      public final MainComponent appComponent;

      public ExecutorProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Executor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getExecutor());
      }
    }

    /**
     * Exposes the parent's main-thread executor, read from the parent on each get().
     */
    public static final class AndroidSharedProvider implements Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public AndroidSharedProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }
}
