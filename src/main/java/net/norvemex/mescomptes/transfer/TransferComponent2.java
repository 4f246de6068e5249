package net.norvemex.mescomptes.transfer;

import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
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
import fr.lorveto.transfer.configuration.common.TransferFormData;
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
import fr.lorveto.transfer.confirmation.unit.international.InternationalScreenHolder;
import fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder;
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter;
import fr.lorveto.transfer.instant.configuration.InstantTransferConfigurationScreen;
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

import java.util.concurrent.Executor;

import javax.inject.Provider;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckRequest;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckResponse;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.TransferSmsAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication.TransferStrongAuthenticationActivity;
import dagger.internal.DoubleCheck;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.transfer.configuration.additionaldata.AdditionalDataFactory;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingController;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingPresenter;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListController;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListPresenter;
import fr.lorveto.transfer.configuration.additionaldata.loading.interactor.AdditionalDataLoadingInteractor;
import fr.lorveto.transfer.configuration.additionaldata.loading.interactor.DropdownListInteractor;
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.AdditionalDataSaveAdapter;
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.DropdownItemSaveAdapter;
import fr.lorveto.transfer.configuration.additionaldata.save.interactor.AdditionalDataSaveInteractor;
import fr.lorveto.transfer.configuration.additionaldata.save.interactor.DropdownSelectionInteractor;
import fr.lorveto.transfer.configuration.additionaldata.validation.AdditionalDataValidationFactory;
import fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure.ValidationViewController;
import fr.lorveto.transfer.configuration.additionaldata.validation.interactor.ValidationInteractor;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthDatasourceFactory;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthInfrastructureFactory;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.TransferSecurityCheckForwarder;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.DelayManager;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.TransferSecurityCheckInteractor;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SaveStrongAuthenticationRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataActivity;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.DropdownListActivity;
import net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist.DropdownListActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferRemoteStrongAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferRemoteStrongAuthenticationActivityInjector;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.share.ExportPresenter;
import fr.lorveto.android.common.share.ShareView;
import fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory;
import fr.lorveto.celebrus.interstitial.infrastructure.AnchorViewController;
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerController;
import fr.lorveto.celebrus.interstitial.interactor.ImagePreloadCallback;
import fr.lorveto.celebrus.interstitial.interactor.TransferInterstitialInteractor;
import fr.lorveto.celebrus.interstitial.repository.ImageLoader;
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository;
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter;
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyScreenController;
import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor;
import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesSaver;
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository;
import fr.lorveto.transfer.configuration.currencies.repository.JsonCurrencyChoiceResponse;
import fr.lorveto.transfer.configuration.infrastructure.AdditionalDataMapper;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper;
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteRepository;
import fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter;
import fr.lorveto.transfer.configuration.parent.interactor.FeatureFlagRouter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectedPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectionPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferErrorPresenter;
import fr.lorveto.transfer.configuration.unit.external.interactor.CurrencyInteractor;
import fr.lorveto.transfer.configuration.unit.external.interactor.TransferRouteInteractor;
import fr.lorveto.transfer.formatter.TransferAmountFormatter;
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository;
import fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser;
import fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory;
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryPresenter;
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryRunner;
import fr.lorveto.transfer.summary.unit.external.interactor.ExternalSummaryInteractor;
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferActivity;
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalTransferCurrencyChoiceActivity;
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalTransferCurrencyChoiceActivityInjector;
import net.norvemex.mescomptes.transfer.summary.unit.external.UnitExternalTransferSummaryActivity;
import net.norvemex.mescomptes.transfer.summary.unit.external.UnitExternalTransferSummaryActivityInjector;
import fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivity;
import fr.lorveto.transfer.configuration.InitResponseDatasourceFactory;
import fr.lorveto.transfer.configuration.TransferDataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker;
import fr.lorveto.transfer.instant.configuration.ConfigurationInfrastructureFactory;
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationController;
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationPresenter;
import fr.lorveto.transfer.instant.configuration.interactors.InstantTransferConfigInteractor;
import fr.lorveto.transfer.instant.confirmation.ConfirmationInfrastructureFactory;
import fr.lorveto.transfer.instant.confirmation.ConfirmationRepositoryFactory;
import fr.lorveto.transfer.instant.confirmation.InstantTransferConfirmationRepositoryFactory;
import fr.lorveto.transfer.instant.confirmation.infrastructure.ConfirmationInteractorAdapter;
import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationPresenter;
import fr.lorveto.transfer.instant.confirmation.interactors.InstantConfirmationInteractor;
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferConfirmationRepository;
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository;
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter;
import fr.lorveto.transfer.summary.unit.international.InternationalInfrastructureFactory;
import fr.lorveto.transfer.summary.unit.international.InternationalSummaryScreen;
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryMapper;
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryPresenter;
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryRunner;
import fr.lorveto.transfer.summary.unit.international.interactor.TransferSummaryInteractor;
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationActivity;
import net.norvemex.mescomptes.transfer.configuration.instant.InstantTransferConfigurationActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.InstantTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.InstantTransferConfirmationActivityInjector;
import net.norvemex.mescomptes.transfer.summary.unit.international.SummaryActivityAttacher;
import net.norvemex.mescomptes.transfer.summary.unit.international.UnitInternationalTransferSummaryActivity;
import net.norvemex.mescomptes.transfer.summary.unit.international.UnitInternationalTransferSummaryActivityInjector;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationRequest;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationResponse;
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferRequest;
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferResponse;
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.UnitInternationalTransferCurrencyChoiceActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationActivity;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.status.StatusFacade;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.ActionPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyInputPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyPresenter;
import fr.lorveto.transfer.configuration.unit.international.interactor.CandidateCurrencyInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.CurrencyConversionInteractor;
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.ExecutionController;
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.LoadingController;
import net.norvemex.mescomptes.transfer.configuration.international.ActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.CurrencyChoiceInjector;
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.UnitInternationalTransferCurrencyChoiceActivityInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationInjector;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.transfer.common.PermanentTransferErrorMapper;
import fr.lorveto.transfer.common.TextSanitizer;
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter;
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationController;
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationPresenter;
import fr.lorveto.transfer.configuration.permanent.interactor.PermanentTransferConfigInteractor;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferInputPresenter;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreenPresenter;
import fr.lorveto.transfer.configuration.unit.external.interactor.TransferInitialisationInteractor;
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferInputPresenter;
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferPresenter;
import fr.lorveto.transfer.configuration.unit.internal.interactor.InternalTransferInteractor;
import fr.lorveto.transfer.confirmation.permanent.PermanentRepositoryFactory;
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationController;
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationPresenter;
import fr.lorveto.transfer.confirmation.permanent.interactor.AlimentationAutomatiqueConfirmationInteractor;
import fr.lorveto.transfer.confirmation.permanent.interactor.PermanentTransferConfirmationInteractor;
import fr.lorveto.transfer.confirmation.permanent.interactor.TransferConfirmationInteractor;
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository;
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository;
import fr.lorveto.transfer.confirmation.permanentv2.PermanentTransferRegisterRepositoryFactory;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferConfigurationFragment;
import net.norvemex.mescomptes.transfer.configuration.permanent.PermanentTransferConfigurationInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.UnitExternalTransferConfigurationFragment;
import net.norvemex.mescomptes.transfer.configuration.unit.external.UnitExternalTransferConfigurationInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.internal.UnitInternalTransferConfigurationFragment;
import net.norvemex.mescomptes.transfer.configuration.unit.internal.UnitInternalTransferConfigurationInjector;
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.confirmation.permanent.PermanentTransferConfirmationActivityInjector;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.AlimentationAutomatiqueControlFactory;
import fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferControlRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.interactor.AmountValidationInteractor;
import fr.lorveto.transfer.configuration.permanent.validation.interactor.PermanentValidationInteractor;
import fr.lorveto.transfer.validation.infrastructure.JsonTransferValidationResponse;
import kotlin.Unit;
import net.norvemex.mescomptes.transfer.configuration.TransferConfigurationFragment;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository;
import fr.lorveto.beneficiaries.keypass.interactor.KeyPassInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.transfer.configuration.accountselector.interactor.AccountSelectorInteractor;
import fr.lorveto.transfer.configuration.accountselector.interactor.BeneficiaryActivationInteractor;
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider;
import net.norvemex.mescomptes.transfer.accountselector.AccountSelectorProviderImpl;
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorActivity;
import net.norvemex.mescomptes.transfer.accountselector.TransferAccountSelectorInjector;
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationActivity;
import net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivity;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.transfer.configuration.RouteDatasourceFactory;
import fr.lorveto.transfer.configuration.additionaldata.checking.AdditionalDataCheckingFactory;
import fr.lorveto.transfer.configuration.additionaldata.checking.CheckingViewHolder;
import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingController;
import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingPresenter;
import fr.lorveto.transfer.configuration.additionaldata.checking.interactor.CheckingInteractor;
import fr.lorveto.transfer.configuration.unit.international.ConfigurationViewHolder;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.AmountPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.NavigationPresenter;
import fr.lorveto.transfer.configuration.unit.international.interactor.CurrencyChangeDelegateInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.ExchangeRateDelegateInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.FeesDelegateInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalConfigurationInteractor;
import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalValidationDelegateInteractor;
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryController;
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryPresenter;
import fr.lorveto.transfer.summary.permanent.interactor.PermanentSummaryInteractor;
import net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivityInjector;
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryActivity;
import net.norvemex.mescomptes.transfer.summary.permanent.PermanentTransferSummaryActivityInjector;
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferInjector;

// Dependency graph of the transfer feature: the component implementation wires the shared
// providers and creates the sub-components of each transfer screen.
public final class TransferComponent2 {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root implementation of the transfer graph. The seven module and parent references are final
   * and set once in the constructor. Every sub-component factory below passes this instance along,
   * so all screens read the same provider fields.
   */
  public static final class TransferComponentImpl implements TransferComponent3 {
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
    public Provider<TransferFormData> commonConfigurationProvider;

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
    public static Provider<InMemoryAdditionalDataRepository> getAdditionalDataRepositoryProvider(TransferComponentImpl impl) {
      return impl.additionalDataRepositoryProvider;
    }

    public static Provider<MainThreadExecutor> getAndroidSharedProvider(TransferComponentImpl impl) {
      return impl.androidSharedProvider;
    }

    public static MainComponent getAppComponent(TransferComponentImpl impl) {
      return impl.appComponent;
    }

    public static Provider<TransferFormData> getCommonConfigurationProvider(TransferComponentImpl impl) {
      return impl.commonConfigurationProvider;
    }

    public static Provider<ErrorProvider> getCoreCommonProvider(TransferComponentImpl impl) {
      return impl.coreCommonProvider;
    }

    public static Provider<Executor> getExecutorProvider(TransferComponentImpl impl) {
      return impl.executorProvider;
    }

    public static Provider<ExternalTransferState> getExternalConfigurationProvider(TransferComponentImpl impl) {
      return impl.externalConfigurationProvider;
    }

    public static Provider<FeatureFlipper> getFeatureFlipperProvider(TransferComponentImpl impl) {
      return impl.featureFlipperProvider;
    }

    public static Provider<TransferAmount> getInstantProvider(TransferComponentImpl impl) {
      return impl.instantProvider;
    }

    public static KeypassRewriteModule getKeyPassModule(TransferComponentImpl impl) {
      return impl.keyPassModule;
    }

    public static Provider<InternationalTransferState> getInternationalConfigurationProvider(TransferComponentImpl impl) {
      return impl.internationalConfigurationProvider;
    }

    public static Provider<UnitInternationalTransferConfirmationDetails> getInternationalConfirmationRepositoryProvider(TransferComponentImpl impl) {
      return impl.internationalConfirmationRepositoryProvider;
    }

    public static Provider<TransferTypeStore> getParentConfigurationProvider(TransferComponentImpl impl) {
      return impl.parentConfigurationProvider;
    }

    public static Provider<PermanentTransferConfiguration> getPermanentRepositoryProvider(TransferComponentImpl impl) {
      return impl.permanentRepositoryProvider;
    }

    public static Provider<BitmapExporter> getShareProvider(TransferComponentImpl impl) {
      return impl.shareProvider;
    }

    public static Provider<StrongAuthenticationFlags> getSepaConfirmationProvider(TransferComponentImpl impl) {
      return impl.sepaConfirmationProvider;
    }

    public static Provider<TransferConfirmationState> getSepaConfirmationRepositoryProvider(TransferComponentImpl impl) {
      return impl.sepaConfirmationRepositoryProvider;
    }

    public static Provider<TransferSaveDetails> getUnitConfirmationProvider(TransferComponentImpl impl) {
      return impl.unitConfirmationProvider;
    }

    public static Provider<OperationTypeHolder> getUnitValidationProvider(TransferComponentImpl impl) {
      return impl.unitValidationProvider;
    }

    public static Provider<ForeignAmountHolder> getUnitValidationRulesProvider(TransferComponentImpl impl) {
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
      return BeneficiaryRepositoryFactory.provideRepository(beneficiaryModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), createBeneficiaryListDatasource(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFlagChecker()), createBeneficiaryCommonStore(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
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
    public final DataSource<kotlin.Unit, BeneficiaryListResponse> createBeneficiaryListDatasource() {
      return BeneficiaryListDatasourceFactory.provideBeneficiaryListDatasource(beneficiaryModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * A new GMT data-label source is made per call, built from the transfer module and the
     * parent's Retrofit instance.
     */
    public final DataSource<kotlin.Unit, JsonGmtDataLabelResponse> createGmtDataLabelDatasource() {
      return GmtDataLabelDataSourceFactory.create(apiModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * Used only by createStatusRepository. Each status repository therefore gets its own key-pass
     * status source.
     */
    public final DataSource<kotlin.Unit, JsonKeyPassStatusResponse> createProfileDatasource() {
      return KeyPassStatusSourceFactory.provideSource(profileModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
    }

    /**
     * A fresh status source is built on every call, so every status repository gets its own
     * source. The cache manager and common helper still come from the parent component.
     */
    public final StatusRepository createStatusRepository() {
      return KeyPassStatusRepositoryFactory2.provideRepository(profileModule, createProfileDatasource(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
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
      return RestitutionVppFactory.provideRestitutionVpp(permanentValidationModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), new DateFormatter());
    }

    /**
     * The restitution cache and API are taken from the parent component, not from this one.
     * Repositories built here therefore work against the parent's objects.
     */
    public final RestitutionVppRepository createRestitutionVppRepository() {
      return RestitutionVppGatewayFactory.provideRestitutionVppGateway(permanentValidationModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getClock()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()));
    }

    /**
     * The error handler is built from the ErrorModule and the parent's Context, again on every
     * call.
     */
    public final TransferErrorHandler createTransferRepository() {
      return TransferProviderFactory.create(transferHelper, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext()));
    }

    /**
     * The base screens' shared members, built anew on each call as in the app's other components:
     * the batch manager, the BellaRen endpoint resolver and the rating presenter.
     */
    public final BatchManager batchManager() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    public final EndPointResolver endPointResolver() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final RatingPresenter ratingPresenter() {
      return new RatingPresenter(new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository())), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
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
      return new InternationalConfiguration(component);
    }

    @Override
    public ActivityBinder dropdownList(DropdownListView dropdownListView) {
      // Every factory method below passes each argument to dagger.internal.c.b, one per argument,
      // before building its sub-component. The sub-component always receives the same objects that
      // were passed in.
      dagger.internal.Preconditions.checkNotNull(dropdownListView);
      return new DropdownListComponent(component, dropdownListView);
    }

    @Override
    public AdditionalDataInjector additionalData(AdditionalDataView additionalData,
        AdditionalDataValidationPresenter additionalDataValidationPresenter) {
      dagger.internal.Preconditions.checkNotNull(additionalData);
      dagger.internal.Preconditions.checkNotNull(additionalDataValidationPresenter);
      return new AdditionalDataComponent(component, additionalData, additionalDataValidationPresenter);
    }

    @Override
    public GoToForeignTransferInjector continueToInternational(CurrencyScreenHolder currencyHolder) {
      dagger.internal.Preconditions.checkNotNull(currencyHolder);
      return new ContinueToInternationalComponent(component, currencyHolder);
    }

    @Override
    public PermanentTransferInjector permanentConfiguration(
        TransferConfigurationHolder configurationHolder,
        PermanentTransferConfigurationViewHolder viewHolder) {
      dagger.internal.Preconditions.checkNotNull(configurationHolder);
      dagger.internal.Preconditions.checkNotNull(viewHolder);
      return new PermanentConfigurationComponent(component, configurationHolder, viewHolder);
    }

    @Override
    public AccountSelectorInjector accountSelector(
        AccountSelectorHolder accountSelectorHolder, KeyPassScreen keyPassScreen,
        PaylibFromAccountSelectorViewHolder paylibView) {
      dagger.internal.Preconditions.checkNotNull(accountSelectorHolder);
      dagger.internal.Preconditions.checkNotNull(keyPassScreen);
      dagger.internal.Preconditions.checkNotNull(paylibView);
      return new AccountSelectorComponentImpl(component, accountSelectorHolder, keyPassScreen, paylibView);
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
      return new ConfigurationComponent(component, accountViews, configurationHolder, parentHolder, validationViews, holder, navigationHolder, currencyHolder, gskHolder, gskInteractorFactory, kycRepositoryFactory);
    }

    @Override
    public SmsAuthenticationAttacher smsAuthentication(TransferSmsAuthenticationModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new TransferSmsAuthenticationComponentImpl(component, module);
    }

    @Override
    public TransferStrongAuthenticationAttacher strongAuthentication(
        TransferStrongAuthenticationViewHolder view) {
      dagger.internal.Preconditions.checkNotNull(view);
      // The strong-authentication factory returns a TransferStrongAuthenticationComponentImpl.
      // strongAuthenticationConfirmation, further down, instead takes a presenter and returns a
      // ConfirmationUnitComponent; the two must not be confused.
      return new TransferStrongAuthenticationComponentImpl(component, view);
    }

    @Override
    public PermanentTransferConfirmationListener permanentConfirmation(
        PermanentConfirmationViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new PermanentConfirmationComponent(component, holder);
    }

    @Override
    public PermanentTransferSummaryInjector permanentSummary(PermanentSummaryHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new PermanentSummaryComponent(component, holder);
    }

    @Override
    public UnitInternationalTransferSmsAuthenticationInjector2 internationalSmsAuthentication(
        InternationalScreenHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new UnitInternationalTransferSmsAuthenticationComponentImpl(component, holder);
    }

    @Override
    public UnitInternationalTransferRemoteStrongAuthenticationInjector2 internationalStrongAuthentication(
        StrongAuthenticationPresenter presenter) {
      dagger.internal.Preconditions.checkNotNull(presenter);
      return new UnitInternationalTransferRemoteStrongAuthenticationComponentImpl(component, presenter);
    }

    @Override
    public InstantTransferConfigurationListener instantConfiguration(
        InstantTransferConfigurationScreen view) {
      dagger.internal.Preconditions.checkNotNull(view);
      return new InstantConfiguration(component, view);
    }

    @Override
    public InstantTransferSummaryCallback instantSummary(
        InstantTransferSummaryViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InstantSummaryComponent(component, holder);
    }

    @Override
    public ConfirmationReadyListener instantConfirmation(
        fr.lorveto.transfer.instant.confirmation.ConfirmationViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InstantConfirmationInjector(component, holder);
    }

    @Override
    public UnitInternationalTransferConfirmationInjector2 internationalConfirmation(
        InternationalViewHolder holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InternationalConfirmation(component, holder);
    }

    @Override
    public ExternalTransferInjector externalConfiguration(
        TransferConfigurationHolder configurationHolder,
        ParentTransferConfigurationHolder parentHolder, UnitExternalViewHolder externalViewHolder) {
      dagger.internal.Preconditions.checkNotNull(configurationHolder);
      dagger.internal.Preconditions.checkNotNull(parentHolder);
      dagger.internal.Preconditions.checkNotNull(externalViewHolder);
      return new ExternalConfigurationComponent(component, configurationHolder, parentHolder, externalViewHolder);
    }

    @Override
    public UnitInternalListener internalConfiguration(
        TransferConfigurationHolder configurationHolder,
        ParentTransferConfigurationHolder parentHolder, InternalTransferViewHolder viewHolder) {
      dagger.internal.Preconditions.checkNotNull(configurationHolder);
      dagger.internal.Preconditions.checkNotNull(parentHolder);
      dagger.internal.Preconditions.checkNotNull(viewHolder);
      return new InternalConfigurationComponent(component, configurationHolder, parentHolder, viewHolder);
    }

    @Override
    public ConfirmationHandler internalConfirmation(
        fr.lorveto.transfer.confirmation.unit.internal.ConfirmationViewHolder internalConfirmationViewHolder,
        ConfirmationViewHolder confirmationViewHolder) {
      dagger.internal.Preconditions.checkNotNull(internalConfirmationViewHolder);
      dagger.internal.Preconditions.checkNotNull(confirmationViewHolder);
      // The internal and external confirmation factories both take a ConfirmationViewHolder next
      // to their own view holder. Both holders are passed on in the same order.
      return new InternalConfirmationImpl(component, internalConfirmationViewHolder, confirmationViewHolder);
    }

    @Override
    public SummaryActivityAttachment internalSummary(SummaryViewHolder summaryViewHolder,
        InterstitialScreenViewHolder interstitialScreenViewHolder) {
      dagger.internal.Preconditions.checkNotNull(summaryViewHolder);
      dagger.internal.Preconditions.checkNotNull(interstitialScreenViewHolder);
      return new UnitInternalTransferSummaryComponentImpl(component, summaryViewHolder, interstitialScreenViewHolder);
    }

    @Override
    public SummaryViewAttacher externalSummary(SummaryViewHolder summaryViewHolder,
        InterstitialScreenViewHolder interstitialScreenViewHolder) {
      dagger.internal.Preconditions.checkNotNull(summaryViewHolder);
      dagger.internal.Preconditions.checkNotNull(interstitialScreenViewHolder);
      return new ExternalSummaryComponent(component, summaryViewHolder, interstitialScreenViewHolder);
    }

    @Override
    public SummaryActivityAttacher internationalSummary(InternationalSummaryScreen holder) {
      dagger.internal.Preconditions.checkNotNull(holder);
      return new InternationalSummaryComponent(component, holder);
    }

    @Override
    public UnitExternalCurrencyChoiceListener currencyChoice(
        CurrencyDataSourceProvider currencyDataSourceProvider,
        ExternalViewHolder externalViewHolder) {
      dagger.internal.Preconditions.checkNotNull(currencyDataSourceProvider);
      dagger.internal.Preconditions.checkNotNull(externalViewHolder);
      return new ExternalCurrencyChoice(component, currencyDataSourceProvider, externalViewHolder);
    }

    @Override
    public TransferConfirmationUnitListener strongAuthenticationConfirmation(
        StrongAuthenticationPresenter strongAuthenticationPresenter) {
      dagger.internal.Preconditions.checkNotNull(strongAuthenticationPresenter);
      return new ConfirmationUnitComponent(component, strongAuthenticationPresenter);
    }

    @Override
    public UnitExternalTransferConfirmationListener externalConfirmation(
        ExternalConfirmationViewHolder externalConfirmationViewHolder,
        ConfirmationViewHolder confirmationViewHolder) {
      dagger.internal.Preconditions.checkNotNull(externalConfirmationViewHolder);
      dagger.internal.Preconditions.checkNotNull(confirmationViewHolder);
      return new UnitExternalTransferConfirmationComponentImpl(component, externalConfirmationViewHolder, confirmationViewHolder);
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

    // ---- moved in from TransferComponent2.2.java ----
    // Dagger-generated components injecting the transfer authentication screens.

    /**
     * Component for TransferSmsAuthenticationActivity. Its only screen-specific input is the
     * TransferSmsAuthenticationModule passed in by the caller, which supplies both the view and the
     * repository.
     */
    public static final class TransferSmsAuthenticationComponentImpl
            implements SmsAuthenticationAttacher {
        /**
         * Refers to this same instance and is set once at construction.
         */
        public final TransferSmsAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.smsauthentication.TransferSmsAuthenticationModule smsAuthenticationModule;

        /**
         * The module is stored as given. Both smsAuthenticationPresenter and
         * smsAuthenticationRepository read it, so the view and the repository for one screen
         * always come from the same module instance.
         */
        public TransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.smsauthentication.TransferSmsAuthenticationModule module) {
            this.transferComponentImpl = transferComponentImpl;
            smsAuthenticationModule = module;
        }

        /**
         * Fills the activity's fields one layer at a time, in this order: base activity, connected
         * activity, app activity, secure activity, the mes-comptes base activity, and finally the
         * screen's own controller. The controller goes last. Building it builds a new presenter,
         * interactor and repository, and none of the earlier injections depend on it.
         */
        public final TransferSmsAuthenticationActivity injectTransferSmsAuthenticationActivity(TransferSmsAuthenticationActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            // Each call builds a new controller chain: controller, interactor, presenter, view and
            // repository.
            net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.TransferSmsAuthenticationInjector.injectInfrastructure(activity, smsAuthenticationController());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one, so passing null as the marker changes nothing here.
         */
        public TransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.smsauthentication.TransferSmsAuthenticationModule module,
                net.norvemex.mescomptes.transfer.TransferComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void attach(TransferSmsAuthenticationActivity activity) {
            injectTransferSmsAuthenticationActivity(activity);
        }


        /**
         * Returns a new interactor on each call. notationManager() calls it, so every
         * RatingPresenter gets its own interactor.
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getNotationSaveRepository()));
        }

        public final fr.lorveto.android.common.notation.RatingPresenter notationManager() {
            return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()));
        }

        /**
         * The order of construction is controller, interactor, presenter plus repository. Every
         * call returns a fresh chain.
         */
        public final fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationController smsAuthenticationController() {
            return new fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationController(smsAuthenticationInteractor());
        }

        public final fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationInteractor smsAuthenticationInteractor() {
            return new fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationInteractor(smsAuthenticationPresenter(), smsAuthenticationRepository());
        }

        /**
         * The view comes from the module given at construction. Errors go through the main
         * component's error presenter.
         */
        public final fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationPresenter smsAuthenticationPresenter() {
            return new fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationPresenter(fr.lorveto.transfer.smsauthentication.SmsInfrastructureFactory.create(smsAuthenticationModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorMapper()));
        }

        /**
         * The repository is provided through the module, together with the main component's
         * local date converter, data source factory, cache manager and error reporter.
         */
        public final fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository smsAuthenticationRepository() {
            return fr.lorveto.transfer.smsauthentication.SmsRepositoryFactory.create(smsAuthenticationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getLocalDateConverter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }

    }

    /**
     * Component for TransferStrongAuthenticationActivity. It takes the TransferStrongAuthenticationViewHolder
     * from the caller but creates its own TransferStrongAuthenticationModule.
     */
    public static final class TransferStrongAuthenticationComponentImpl
            implements TransferStrongAuthenticationAttacher {
        public final TransferStrongAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationViewHolder strongAuthenticationModule;
        /**
         * Always created in the constructor, never supplied from outside. Both the repository and
         * the delay manager are provided from this one instance.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationModule strongAuthenticationRepositoryModule;

        /**
         * Only the view module comes from the caller. The repository module is created here on
         * every construction.
         */
        public TransferStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationViewHolder module) {
            this.transferComponentImpl = transferComponentImpl;
            strongAuthenticationModule = module;
            strongAuthenticationRepositoryModule = new fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationModule();
        }

        /**
         * Uses the same layer order as the SMS component. The strong-authentication controller is
         * injected last.
         */
        public final TransferStrongAuthenticationActivity injectTransferStrongAuthenticationActivity(TransferStrongAuthenticationActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication.TransferStrongAuthenticationInjector.injectInfrastructure(activity, strongAuthenticationController());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one.
         */
        public TransferStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.shared.strongauthentication.TransferStrongAuthenticationViewHolder module,
                net.norvemex.mescomptes.transfer.TransferComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void attach(TransferStrongAuthenticationActivity activity) {
            injectTransferStrongAuthenticationActivity(activity);
        }




        /**
         * Every call returns a new controller with a new interactor behind it.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationFacade strongAuthenticationController() {
            return new fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationFacade(strongAuthenticationInteractor());
        }

        /**
         * The arguments are the presenter, the repository and the delay manager, in that order. The
         * delay manager comes from the locally created repository module, not from the main component.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.interactor.TransferStrongAuthenticationInteractor strongAuthenticationInteractor() {
            return new fr.lorveto.transfer.shared.strongauthentication.interactor.TransferStrongAuthenticationInteractor(strongAuthenticationPresenter(), strongAuthenticationRepository(),
                    fr.lorveto.transfer.shared.strongauthentication.AuthInfrastructureFactory.create(strongAuthenticationRepositoryModule));
        }

        /**
         * The view comes from the caller's TransferStrongAuthenticationViewHolder. Errors go through the main
         * component's error presenter.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationPresenter strongAuthenticationPresenter() {
            return new fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationPresenter(fr.lorveto.transfer.shared.strongauthentication.InfrastructureProviderFactory.create(strongAuthenticationModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorMapper()));
        }

        /**
         * Provided from the locally created repository module, together with the main component's
         * local date converter, data source factory, cache manager and error reporter.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository strongAuthenticationRepository() {
            return fr.lorveto.transfer.shared.strongauthentication.AuthRepositoryFactory.create(strongAuthenticationRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getLocalDateConverter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }

    }

    /**
     * Component for UnitInternationalTransferSmsAuthenticationActivity. It combines the caller's
     * InternationalScreenHolder with a StrongAuthenticationDataSources that it
     * creates itself.
     */
    public static final class UnitInternationalTransferSmsAuthenticationComponentImpl
            implements UnitInternationalTransferSmsAuthenticationInjector2 {
        public final UnitInternationalTransferSmsAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        /**
         * Always created in the constructor. The security-check data source is provided from it.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources securityCheckModule;
        public final fr.lorveto.transfer.confirmation.unit.international.InternationalScreenHolder internationalConfirmationModule;

        /**
         * Only the confirmation module comes from the caller. The security-check module is created
         * here on every construction.
         */
        public UnitInternationalTransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.international.InternationalScreenHolder module) {
            this.transferComponentImpl = transferComponentImpl;
            securityCheckModule = new fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources();
            internationalConfirmationModule = module;
        }

        /**
         * Uses the same layer order as the other components. The international SMS controller is
         * injected last.
         */
        public final UnitInternationalTransferSmsAuthenticationActivity injectUnitInternationalTransferSmsAuthenticationActivity(UnitInternationalTransferSmsAuthenticationActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            // Each call builds a new controller, interactor, presenter and security-check
            // repository.
            net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationInjector.injectInfrastructure(activity, controller());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one.
         */
        public UnitInternationalTransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.international.InternationalScreenHolder module,
                TransferComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void inject(UnitInternationalTransferSmsAuthenticationActivity activity) {
            injectUnitInternationalTransferSmsAuthenticationActivity(activity);
        }


        /**
         * Typed on the security-check request and response JSON classes. The data source is
         * provided from the local security-check module and the main component's data source factory only.
         * It is not given the network client.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse> securityCheckDataSource() {
            return fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthSecurityCheckDatasourceFactory.create(securityCheckModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
        }



        /**
         * Every call returns a new controller built on a new interactor.
         */
        public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.SmsCodeSubmitter controller() {
            return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.SmsCodeSubmitter(interactor());
        }

        /**
         * The arguments are the repository first, then the presenter. The strong-authentication
         * interactors take the presenter first, so the order matters when switching between them.
         */
        public final fr.lorveto.transfer.confirmation.unit.international.interactor.SecurityCheckInteractor interactor() {
            return new fr.lorveto.transfer.confirmation.unit.international.interactor.SecurityCheckInteractor(securityCheckRepository(), presenter());
        }

        /**
         * The view comes from the caller's confirmation module. Errors go through the parent's
         * transfer error handler.
         */
        public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationActionsPresenter presenter() {
            return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationActionsPresenter(fr.lorveto.transfer.confirmation.unit.international.InternationalGatewayFactory.create(internationalConfirmationModule),
                    TransferComponentImpl.getTransferRepository(transferComponentImpl));
        }

        /**
         * The last argument is whatever the parent's international transfer repository provider
         * returns, cast to UnitInternationalTransferConfirmationDetails. If that provider yields any other
         * type, this throws ClassCastException at runtime.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository securityCheckRepository() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository(securityCheckDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()),
                    TransferComponentImpl.getInternationalConfirmationRepositoryProvider(transferComponentImpl).get());
        }

    }

    /**
     * Component for UnitInternationalTransferRemoteStrongAuthenticationActivity. It takes the
     * caller's StrongAuthenticationPresenter and creates its own
     * StrongAuthenticationDataSources.
     */
    public static final class UnitInternationalTransferRemoteStrongAuthenticationComponentImpl
            implements UnitInternationalTransferRemoteStrongAuthenticationInjector2 {
        public final UnitInternationalTransferRemoteStrongAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter strongAuthenticationModule;
        /**
         * Always created in the constructor. It feeds securityCheckDataSource() in the same way as
         * in the international SMS component.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources securityCheckModule;

        /**
         * Only the strong-authentication module comes from the caller. The security-check module
         * is created here on every construction.
         */
        public UnitInternationalTransferRemoteStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter module) {
            this.transferComponentImpl = transferComponentImpl;
            strongAuthenticationModule = module;
            securityCheckModule = new fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources();
        }

        /**
         * Uses the same layer order as the other components. The unit strong-authentication
         * controller is injected last.
         */
        public final UnitInternationalTransferRemoteStrongAuthenticationActivity injectUnitInternationalTransferRemoteStrongAuthenticationActivity(UnitInternationalTransferRemoteStrongAuthenticationActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationInjector.injectInfrastructure(activity, controller());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one.
         */
        public UnitInternationalTransferRemoteStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationPresenter module,
                TransferComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void inject(UnitInternationalTransferRemoteStrongAuthenticationActivity activity) {
            injectUnitInternationalTransferRemoteStrongAuthenticationActivity(activity);
        }


        /**
         * Provided from the local security-check module and the data source factory only, as in the
         * international SMS component.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse> securityCheckDataSource() {
            return fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthSecurityCheckDatasourceFactory.create(securityCheckModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
        }



        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationForwarder controller() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationForwarder(interactor());
        }

        /**
         * The arguments are the presenter, the repository and the delay manager, in that order. The
         * delay manager is created directly here on each call rather than provided from a module.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.SecurityCheckPollingInteractor interactor() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.SecurityCheckPollingInteractor(presenter(), securityCheckRepository(),
                    new fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.DelayManager());
        }

        /**
         * The view comes from the caller's strong-authentication module. Errors go through the
         * parent's transfer error handler.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationPresenter presenter() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationPresenter(fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthInfrastructureFactory.create(strongAuthenticationModule),
                    TransferComponentImpl.getTransferRepository(transferComponentImpl));
        }

        /**
         * Built the same way as in the international SMS component. The cast on the provider's
         * result throws ClassCastException if the provider returns another type.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository securityCheckRepository() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository(securityCheckDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()),
                    TransferComponentImpl.getInternationalConfirmationRepositoryProvider(transferComponentImpl).get());
        }

    }

    // ---- moved in from TransferComponent2.3.java ----
    // Dagger component that builds the nested injectors for the confirmation,
    // configuration and additional-data activities of the transfer flows.

    /**
     * Per-confirmation child component. It implements the listener itself, so both
     * strong-authentication activities are injected from one object that shares the parent's
     * scoped providers.
     */
    public static final class ConfirmationUnitComponent implements TransferConfirmationUnitListener {
        public final TransferComponentImpl transferComponent;
        /**
         * A self-reference in the generated style. It lets nested factories reach this component
         * without capturing the outer instance.
         */
        public final ConfirmationUnitComponent confirmationUnitComponent;
        public final StrongAuthenticationDataSources strongAuthenticationDataSourceFactory;
        public final StrongAuthenticationPresenter strongAuthenticationPresenterFactory;

        /**
         * The module is kept, not copied, so every presenter built here uses the one
         * StrongAuthenticationPresenter instance passed in by the caller.
         */
        public ConfirmationUnitComponent(TransferComponentImpl transferComponent,
                                         StrongAuthenticationPresenter strongAuthenticationModule) {
            this.confirmationUnitComponent = this;
            this.transferComponent = transferComponent;
            // A new data-source holder is created for each component instance, so two confirmation
            // components never share it.
            strongAuthenticationDataSourceFactory = new StrongAuthenticationDataSources();
            this.strongAuthenticationPresenterFactory = strongAuthenticationModule;
        }

        /**
         * Routes the listener callback to the typed injector. The internal and external activities
         * need different final injection targets.
         */
        @Override
        public void bindInternalTransferActivity(UnitInternalTransferRemoteStrongAuthenticationActivity internalTransferRemoteStrongAuthenticationActivity) {
            injectInternal(internalTransferRemoteStrongAuthenticationActivity);
        }

        @Override
        public void bindExternalTransferActivity(UnitExternalTransferRemoteStrongAuthenticationActivity externalTransferRemoteStrongAuthenticationActivity) {
            injectExternal(externalTransferRemoteStrongAuthenticationActivity);
        }

        /**
         * Fills every injectable member of the external activity and returns the same instance so
         * the caller can chain. The steps follow the class hierarchy, base injector first and the
         * activity's own injector last. Each step sets only its own members, so the order is for
         * readability, not for correctness.
         */
        public final net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivity injectExternal(net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferRemoteStrongAuthenticationActivity unitExternalTransferRemoteStrongAuthenticationActivity) {
            BaseActivityInjector.injectBatch(unitExternalTransferRemoteStrongAuthenticationActivity, transferComponent.batchManager());
            BaseActivityInjector.injectAnalytics(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(unitExternalTransferRemoteStrongAuthenticationActivity, transferComponent.endPointResolver());
            BaseActivityInjector.injectRepository(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(unitExternalTransferRemoteStrongAuthenticationActivity, transferComponent.ratingPresenter());
            BaseActivityInjector.injectCelebrus(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(unitExternalTransferRemoteStrongAuthenticationActivity, transferComponent.batchManager());
            GreenActivityInjector.injectFeatureFlipper(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(unitExternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getLoginFeature()));
            // The strong-authentication graph is built last and freshly for this activity. It
            // includes the repository, the interactor, the presenter and a new DelayManager.
            UnitExternalTransferRemoteStrongAuthenticationActivityInjector.injectExternalStrongAuthentication(unitExternalTransferRemoteStrongAuthenticationActivity, createStrongAuthenticationInfrastructure());
            return unitExternalTransferRemoteStrongAuthenticationActivity;
        }

        /**
         * Mirrors injectExternal step for step. Only the final injector differs, so any change to
         * the shared member list has to be made in both methods.
         */
        public final UnitInternalTransferRemoteStrongAuthenticationActivity injectInternal(UnitInternalTransferRemoteStrongAuthenticationActivity unitInternalTransferRemoteStrongAuthenticationActivity) {
            BaseActivityInjector.injectBatch(unitInternalTransferRemoteStrongAuthenticationActivity, transferComponent.batchManager());
            BaseActivityInjector.injectAnalytics(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(unitInternalTransferRemoteStrongAuthenticationActivity, transferComponent.endPointResolver());
            BaseActivityInjector.injectRepository(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(unitInternalTransferRemoteStrongAuthenticationActivity, transferComponent.ratingPresenter());
            BaseActivityInjector.injectCelebrus(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(unitInternalTransferRemoteStrongAuthenticationActivity, transferComponent.batchManager());
            GreenActivityInjector.injectFeatureFlipper(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(unitInternalTransferRemoteStrongAuthenticationActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getLoginFeature()));
            UnitInternalTransferRemoteStrongAuthenticationActivityInjector.injectInternalStrongAuthentication(unitInternalTransferRemoteStrongAuthenticationActivity, createStrongAuthenticationInfrastructure());
            return unitInternalTransferRemoteStrongAuthenticationActivity;
        }


        /**
         * The data source pairs the request configuration type with the JSON response type for the
         * strong-authentication save call. It is built over the main component's data source
         * factory.
         */
        public final DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> createStrongAuthenticationDatasource() {
            return StrongAuthDatasourceFactory.create(strongAuthenticationDataSourceFactory, TransferComponentImpl.getAppComponent(transferComponent).getDataSourceFactory());
        }



        /**
         * Depends on the per-call data source plus lazy user, device-id and security-manager
         * providers. Each call builds a new repository.
         */
        public final SaveStrongAuthenticationRepository createStrongAuthenticationRepository() {
            return new SaveStrongAuthenticationRepository(createStrongAuthenticationDatasource(), TransferComponentImpl.getAppComponent(transferComponent).getCacheManager(), TransferComponentImpl.getAppComponent(transferComponent).getErrorReporter(), TransferComponentImpl.getAppComponent(transferComponent).getLocalDateConverter());
        }

        /**
         * The forwarder is the object handed to the activity. Everything below it is rebuilt on
         * each call, so two calls produce two independent interactor chains.
         */
        public final TransferSecurityCheckForwarder createStrongAuthenticationInfrastructure() {
            return new TransferSecurityCheckForwarder(createStrongAuthenticationInteractor());
        }

        /**
         * The four transfer-state values are taken with get() at build time, not wrapped lazily.
         * Their current values from the parent's providers are fixed when the interactor is
         * created. A new DelayManager is made for each interactor.
         */
        public final TransferSecurityCheckInteractor createStrongAuthenticationInteractor() {
            return new TransferSecurityCheckInteractor(createStrongAuthenticationRepository(), TransferComponentImpl.getUnitConfirmationProvider(transferComponent).get(), TransferComponentImpl.getCommonConfigurationProvider(transferComponent).get(), TransferComponentImpl.getUnitValidationProvider(transferComponent).get(), TransferComponentImpl.getSepaConfirmationRepositoryProvider(transferComponent).get(), createStrongAuthenticationGateway(), new DelayManager());
        }

        /**
         * The presenter uses the infrastructure from the module passed to the constructor and the
         * parent's transfer repository.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationPresenter createStrongAuthenticationGateway() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationPresenter(StrongAuthInfrastructureFactory.create(strongAuthenticationPresenterFactory), TransferComponentImpl.getTransferRepository(transferComponent));
        }

    }

    /**
     * Child component for the dropdown list screen. It also acts as the ActivityBinder that the
     * activity calls to get its members.
     */
    public static final class DropdownListComponent implements ActivityBinder {
        public final TransferComponentImpl transferComponent;
        public final DropdownListComponent dropdownListComponent;
        /**
         * The view is supplied by the creator of this component and is wrapped by the loading
         * presenter. A component is therefore tied to one view instance.
         */
        public final DropdownListView dropdownListView;

        public DropdownListComponent(TransferComponentImpl transferComponent,
                                     DropdownListView dropdownListView) {
            this.dropdownListComponent = this;
            this.transferComponent = transferComponent;
            this.dropdownListView = dropdownListView;
        }

        /**
         * The binder entry point, which delegates to the typed injector.
         */
        @Override
        public void bind(DropdownListActivity dropdownListActivity) {
            injectBinder(dropdownListActivity);
        }

        /**
         * Same shared member list as the confirmation injectors, followed by the dropdown-specific
         * loading and save collaborators. Both of those read the parent's additional-data
         * repository.
         */
        public final DropdownListActivity injectBinder(DropdownListActivity dropdownListActivity) {
            BaseActivityInjector.injectBatch(dropdownListActivity, transferComponent.batchManager());
            BaseActivityInjector.injectAnalytics(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(dropdownListActivity, transferComponent.endPointResolver());
            BaseActivityInjector.injectRepository(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(dropdownListActivity, transferComponent.ratingPresenter());
            BaseActivityInjector.injectCelebrus(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(dropdownListActivity, transferComponent.batchManager());
            GreenActivityInjector.injectFeatureFlipper(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(dropdownListActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getLoginFeature()));
            // The loading chain is controller, then interactor, then presenter. The presenter
            // writes results to dropdownListView.
            DropdownListActivityInjector.injectDropdownLoading(dropdownListActivity, createLoadingDataSource());
            // The save path uses only the repository. It has no presenter, so saving a selection
            // does not go back through the view from here.
            DropdownListActivityInjector.injectDropdownSave(dropdownListActivity, createSaveGateway());
            return dropdownListActivity;
        }


        public final DropdownListController createLoadingDataSource() {
            return new DropdownListController(createLoadingInteractor());
        }

        public final DropdownListInteractor createLoadingInteractor() {
            // The repository is fetched with get() when the interactor is built. The loading and
            // save chains both call get() on the same parent provider, so they use whatever
            // instance that provider returns.
            return new DropdownListInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createLoadingGateway());
        }

        public final DropdownListPresenter createLoadingGateway() {
            return new DropdownListPresenter(dropdownListView.getView());
        }

        public final DropdownItemSaveAdapter createSaveGateway() {
            return new DropdownItemSaveAdapter(createSaveInteractor());
        }

        public final DropdownSelectionInteractor createSaveInteractor() {
            return new DropdownSelectionInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get());
        }



    }

    /**
     * Child component for the additional-data form. It holds the view and a validation presenter
     * supplied by the creator.
     */
    public static final class AdditionalDataComponent implements AdditionalDataInjector {
        public final AdditionalDataComponent additionalDataComponent;
        public final TransferComponentImpl transferComponent;
        public final AdditionalDataView additionalDataView;
        /**
         * Passed through the validation factory to build the controller that validation results
         * are reported to.
         */
        public final AdditionalDataValidationPresenter validationAdapter;

        public AdditionalDataComponent(TransferComponentImpl transferComponent,
                                       AdditionalDataView additionalDataView,
                                       AdditionalDataValidationPresenter validationAdapter) {
            this.additionalDataComponent = this;
            this.transferComponent = transferComponent;
            this.additionalDataView = additionalDataView;
            this.validationAdapter = validationAdapter;
        }

        @Override
        public void inject(AdditionalDataActivity additionalDataActivity) {
            injectData(additionalDataActivity);
        }

        /**
         * Shared member list as in the other components, then the form's loading and save
         * infrastructure, which come last.
         */
        public final AdditionalDataActivity injectData(AdditionalDataActivity additionalDataActivity) {
            BaseActivityInjector.injectBatch(additionalDataActivity, transferComponent.batchManager());
            BaseActivityInjector.injectAnalytics(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(additionalDataActivity, transferComponent.endPointResolver());
            BaseActivityInjector.injectRepository(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(additionalDataActivity, transferComponent.ratingPresenter());
            BaseActivityInjector.injectCelebrus(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(additionalDataActivity, transferComponent.batchManager());
            GreenActivityInjector.injectFeatureFlipper(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(additionalDataActivity, Preconditions.checkNotNullFromComponent(transferComponent.appComponent.getLoginFeature()));
            // Loading builds its own ValidationInteractor through createLoadingInteractor.
            AdditionalDataActivityInjector.injectLoadingInfrastructure(additionalDataActivity, createLoadingGateway());
            // Saving builds another, separate ValidationInteractor. The loading and save paths
            // each hold their own validation instance, and both report to the same
            // validationAdapter.
            AdditionalDataActivityInjector.injectSaveInfrastructure(additionalDataActivity, createSaveGateway());
            return additionalDataActivity;
        }

        public final AdditionalDataLoadingController createLoadingGateway() {
            return new AdditionalDataLoadingController(createLoadingInteractor());
        }

        /**
         * Takes the repository, a presenter bound to additionalDataView, and a validation
         * interactor, so loaded data can be validated and shown.
         */
        public final AdditionalDataLoadingInteractor createLoadingInteractor() {
            return new AdditionalDataLoadingInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createLoadingAdapter(), createValidationInteractor());
        }

        public final AdditionalDataLoadingPresenter createLoadingAdapter() {
            return new AdditionalDataLoadingPresenter(AdditionalDataFactory.provideAdditionalData(additionalDataView));
        }

        public final AdditionalDataSaveAdapter createSaveGateway() {
            return new AdditionalDataSaveAdapter(createSaveInteractor());
        }

        public final AdditionalDataSaveInteractor createSaveInteractor() {
            // The same repository provider is used as in the loading path, together with a fresh
            // validation interactor.
            return new AdditionalDataSaveInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createValidationInteractor());
        }

        /**
         * Each call creates a new interactor and a new ValidationViewController around the same
         * validationAdapter.
         */
        public final ValidationInteractor createValidationInteractor() {
            return new ValidationInteractor(TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponent).get(), createValidationGateway());
        }

        public final ValidationViewController createValidationGateway() {
            return new ValidationViewController(AdditionalDataValidationFactory.provideAdditionalDataValidation(validationAdapter));
        }




    }

    // ---- moved in from TransferComponent2.4.java ----

    /**
     * Object graph for GoToForeignTransferActivity. Transfer-wide state comes from
     * transferComponentImpl, and the screen's view comes from currencyModule.
     */
    public static final class ContinueToInternationalComponent implements GoToForeignTransferInjector {
        public final ContinueToInternationalComponent continueToInternationalComponent = this;

        public final TransferComponentImpl transferComponentImpl;

        public final CurrencyScreenHolder currencyModule;

        public ContinueToInternationalComponent(TransferComponentImpl transferComponentImpl, CurrencyScreenHolder currencyModule) {
            this.transferComponentImpl = transferComponentImpl;
            this.currencyModule = currencyModule;
        }

        /**
         * Fills the activity's fields in base-to-subclass order: base, authenticated, themed,
         * green, then screen-specific. Every app-level value wrapped in checkNotNullFromComponent
         * throws NullPointerException here if the app component returns null.
         */
        public final GoToForeignTransferActivity injectLocalBinding(GoToForeignTransferActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            GoToForeignTransferActivityInjector.injectForeignTransferCurrencies(activity, createCurrencyInfrastructure());
            return activity;
        }

        /**
         * This overload ignores the tag and only delegates. It gives callers a distinct signature
         * without changing construction.
         */
        public ContinueToInternationalComponent(TransferComponentImpl transferComponentImpl, CurrencyScreenHolder currencyModule,
                TransferComponentMarker tag) {
            this(transferComponentImpl, currencyModule);
        }

        @Override
        public void inject(GoToForeignTransferActivity activity) {
            injectLocalBinding(activity);
        }


        public final CurrencyScreenController createCurrencyInfrastructure() {
            return new CurrencyScreenController(createCurrencyInteractor(), createParentInteractor());
        }

        public final CurrenciesSaver createCurrencyInteractor() {
            // The cast assumes the external configuration provider yields an
            // ExternalTransferState. Any other type fails with ClassCastException when the screen
            // is injected.
            return new CurrenciesSaver(TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get());
        }

        public final FeatureFlagRouter createParentInteractor() {
            return new FeatureFlagRouter(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()), createParent());
        }

        /**
         * The view comes from currencyModule. The device info manager and error provider must be
         * non-null, or construction throws.
         */
        public final DeviceLayoutPresenter createParent() {
            return new DeviceLayoutPresenter(fr.lorveto.transfer.configuration.currencies.ParentConfigurationFactory.provideParentConfiguration(this.currencyModule), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorProvider()));
        }



    }

    /**
     * Object graph for the external-transfer currency choice screen. It loads the currency list
     * through createExternalInfrastructure and saves the choice through
     * createExternalPresenterInfrastructure.
     */
    public static final class ExternalCurrencyChoice implements UnitExternalCurrencyChoiceListener {
        public final ExternalCurrencyChoice externalCurrencyChoice = this;

        public final TransferComponentImpl transferComponentImpl;

        public final CurrencyDataSourceProvider currencyChoiceModule;

        public final ExternalViewHolder externalModule;

        public ExternalCurrencyChoice(TransferComponentImpl transferComponentImpl, CurrencyDataSourceProvider currencyChoiceModule,
                ExternalViewHolder externalModule) {
            this.transferComponentImpl = transferComponentImpl;
            this.currencyChoiceModule = currencyChoiceModule;
            this.externalModule = externalModule;
        }

        /**
         * Same base injection sequence as the other components. The last two steps add the
         * currency loader and the currency saver specific to this screen.
         */
        public final UnitExternalTransferCurrencyChoiceActivity injectLocalBinding(UnitExternalTransferCurrencyChoiceActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            UnitExternalTransferCurrencyChoiceActivityInjector.injectExternalCurrencyLoader(activity, createExternalInfrastructure());
            UnitExternalTransferCurrencyChoiceActivityInjector.injectExternalCurrencySaver(activity, createExternalPresenterInfrastructure());
            return activity;
        }

        public ExternalCurrencyChoice(TransferComponentImpl transferComponentImpl, CurrencyDataSourceProvider currencyChoiceModule,
                ExternalViewHolder externalModule, TransferComponentMarker tag) {
            this(transferComponentImpl, currencyChoiceModule, externalModule);
        }

        @Override
        public void bindActivity(UnitExternalTransferCurrencyChoiceActivity activity) {
            injectLocalBinding(activity);
        }


        /**
         * Each call builds a new presenter around the view from currencyChoiceModule. Callers that
         * invoke it separately therefore hold different presenter instances.
         */
        public final CurrencyChoicePresenter createCurrencyInfrastructure() {
            return new CurrencyChoicePresenter(fr.lorveto.transfer.configuration.currencies.CurrenciesFactory.provideCurrencyInfrastructure(this.currencyChoiceModule),
                TransferComponentImpl.getTransferRepository(transferComponentImpl));
        }

        public final CurrenciesInteractor createCurrencyChoiceInteractor() {
            return new CurrenciesInteractor(createCurrencyInfrastructure());
        }

        /**
         * The data source is bound to currencyChoiceModule and the app network client. A null
         * network client fails here, not at request time.
         */
        public final DataSource<String, JsonCurrencyChoiceResponse> createCurrencyChoiceDataSource() {
            return fr.lorveto.transfer.configuration.currencies.CurrencyChoiceDataSourceFactory.provideCurrencyChoiceDataSource(this.currencyChoiceModule, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
        }

        public final CurrencyChoiceRepository createCurrencyRepository() {
            return new CurrencyChoiceRepository(createCurrencyChoiceDataSource(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }

        public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> createRouteDataSource() {
            return fr.lorveto.transfer.configuration.currencies.TransferRouteDataSourceFactory.provideTransferRouteDataSource(this.currencyChoiceModule, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
        }

        public final AdditionalDataMapper createAdditionalDataFactory() {
            // A new PlaceholderLengthParser is created for every mapper, so no parser state is
            // shared between mappers.
            return new AdditionalDataMapper(new PlaceholderLengthParser());
        }

        public final GmtDataLabelRepository createAdditionalDataSource() {
            return new GmtDataLabelRepository(TransferComponentImpl.getGmtDataLabelDatasource(transferComponentImpl), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }



        /**
         * The route mapper combines three inputs: the route repository, the additional-data label
         * repository and the additional-data mapper. Each comes from a fresh helper call.
         */
        public final TransferRouteMapper createInfrastructure() {
            return new TransferRouteMapper(createInfrastructureGateway(), createAdditionalDataSource(), createAdditionalDataFactory());
        }

        public final TransferRouteRepository createInfrastructureGateway() {
            return new TransferRouteRepository(createRouteDataSource(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }

        public final CurrencySelectionPresenter createExternalInfrastructure() {
            return new CurrencySelectionPresenter(createExternalInteractor());
        }

        public final CurrencyInteractor createExternalInteractor() {
            // createCurrencyInfrastructure is reached twice in this call, once directly and once
            // through createCurrencyChoiceInteractor. The interactor therefore holds two separate
            // CurrencyChoicePresenter instances.
            return new CurrencyInteractor(createCurrencyRepository(), TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get(), createCurrencyChoiceInteractor(), createCurrencyInfrastructure());
        }

        public final CurrencySelectedPresenter createExternalPresenterInfrastructure() {
            return new CurrencySelectedPresenter(createTransferRouteInteractor());
        }

        /**
         * Takes the external, common, international and additional-data state from
         * transferComponentImpl's providers. Each provider result is cast to its expected type,
         * and a wrong type throws ClassCastException during injection.
         */
        public final TransferRouteInteractor createTransferRouteInteractor() {
            return new TransferRouteInteractor(createInfrastructure(),
                TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get(),
                TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get(),
                TransferComponentImpl.getInternationalConfigurationProvider(transferComponentImpl).get(),
                TransferComponentImpl.getAdditionalDataRepositoryProvider(transferComponentImpl).get(),
                createExternalTransferErrorPresenter());
        }


        /**
         * The error presenter is bound to the view from externalModule, not to the currency choice
         * view.
         */
        public final ExternalTransferErrorPresenter createExternalTransferErrorPresenter() {
            return new ExternalTransferErrorPresenter(fr.lorveto.transfer.configuration.unit.external.ExternalUnitFactory.provideExternalUnit(this.externalModule),
                TransferComponentImpl.getTransferRepository(transferComponentImpl));
        }
    }

    /**
     * Object graph for the external transfer summary screen, adding interstitial banner support
     * and sharing. Only the share-related providers are scoped; every other dependency is rebuilt
     * per call.
     */
    public static final class ExternalSummaryComponent implements SummaryViewAttacher {
        public Provider<com.elnovex.executordecorator.ValueHolder<ShareView>> executorDecoratorProvider;

        public Provider<ShareView> sharePresenterProvider;

        public Provider<ExportPresenter> shareProvider;

        public final ExternalSummaryComponent externalSummaryComponent = this;

        public final TransferComponentImpl transferComponentImpl;

        public final SummaryViewHolder summaryModule;

        public final InterstitialRepositoryFactory interstitialModule;

        public final InterstitialScreenViewHolder interstitialComponent;

        public final UnitSummaryFactory commonModule;

        /**
         * Runs initialize at the end of construction, so the share providers exist before any
         * inject call.
         */
        public ExternalSummaryComponent(TransferComponentImpl transferComponentImpl, SummaryViewHolder summaryModule,
                InterstitialScreenViewHolder interstitialComponent) {
            this.transferComponentImpl = transferComponentImpl;
            this.summaryModule = summaryModule;
            // The interstitial module is created here rather than passed in. Every repository and
            // callback built by this component shares this one module instance.
            this.interstitialModule = new InterstitialRepositoryFactory();
            this.interstitialComponent = interstitialComponent;
            this.commonModule = new UnitSummaryFactory();
            // initialize reads commonModule and transferComponentImpl, so it must stay after those
            // fields are assigned. Otherwise the factories would receive null.
            initialize(summaryModule, interstitialComponent);
        }

        // Builds the scoped providers of the share feature.
        public final void initialize(SummaryViewHolder summaryModule, InterstitialScreenViewHolder interstitialComponent) {
            // The three share providers are wrapped in DoubleCheck, so each is built at most once
            // per ExternalSummaryComponent and then reused. The order matters: the share presenter
            // is built from executorDecorator, and shareProvider from sharePresenter, so each
            // local must be assigned before the next factory is created.
            Provider executorDecorator = executorDecoratorProvider = DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.ExecutorDecoratorFactory
                .create(commonModule, TransferComponentImpl.getAndroidSharedProvider(transferComponentImpl)));
            Provider sharePresenter = sharePresenterProvider = DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.ShareDelegateFactory
                .create(commonModule, executorDecorator));
            shareProvider = DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.ShareServiceFactory.create(commonModule, sharePresenter,
                TransferComponentImpl.getExecutorProvider(transferComponentImpl),
                TransferComponentImpl.getShareProvider(transferComponentImpl),
                TransferComponentImpl.getFeatureFlipperProvider(transferComponentImpl),
                TransferComponentImpl.getCoreCommonProvider(transferComponentImpl)));
        }

        /**
         * After the common base fields, this injects the summary runner, interstitial banner,
         * reviewer, share display, share helper, file helper and share executor decorator.
         */
        public final UnitExternalTransferSummaryActivity injectLocalBinding(UnitExternalTransferSummaryActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            UnitExternalTransferSummaryActivityInjector.injectInfrastructure(activity, createSummaryInfrastructure());
            UnitExternalTransferSummaryActivityInjector.injectInterstitial(activity, createInterstitialPresenter());
            UnitExternalTransferSummaryActivityInjector.injectReviewer(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getAppReview()));
            // shareProvider.get() returns the same ExportPresenter on every inject into this
            // component, unlike the create* helpers, which build a new object on each call.
            UnitExternalTransferSummaryActivityInjector.injectShareDisplay(activity, this.shareProvider.get());
            UnitExternalTransferSummaryActivityInjector.injectShareHelper(activity, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getShareManager()));
            UnitExternalTransferSummaryActivityInjector.injectHelper(activity, createHelpersPresenter());
            // The activity receives the same decorator instance that the scoped share presenter
            // was built from. This keeps the presenter and the activity on one shared wrapper.
            UnitExternalTransferSummaryActivityInjector.injectShareProvider(activity, this.executorDecoratorProvider.get());
            return activity;
        }

        /**
         * This overload ignores the tag and delegates to the three-argument constructor, so
         * initialize still runs exactly once.
         */
        public ExternalSummaryComponent(TransferComponentImpl transferComponentImpl, SummaryViewHolder summaryModule,
                InterstitialScreenViewHolder interstitialComponent, TransferComponentMarker tag) {
            this(transferComponentImpl, summaryModule, interstitialComponent);
        }

        @Override
        public void attach(UnitExternalTransferSummaryActivity activity) {
            injectLocalBinding(activity);
        }

        /**
         * Each formatter wraps its own new CurrencyFormatter.
         */
        public final TransferAmountFormatter createFormatter() {
            return new TransferAmountFormatter(new CurrencyFormatter());
        }


        public final FileUriProvider createHelpersPresenter() {
            return new FileUriProvider(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getContext()));
        }


        /**
         * The summary presenter gets the view from summaryModule, a fresh amount formatter and a
         * fresh DateFormatter.
         */
        public final ExternalSummaryPresenter createSummarySummaryPresenter() {
            return new ExternalSummaryPresenter(fr.lorveto.transfer.summary.SummaryUnitFactory.create(this.summaryModule), createFormatter(), new DateFormatter());
        }


        public final InterstitialBannerController createInterstitialPresenter() {
            return new InterstitialBannerController(createInterstitialInteractor());
        }

        public final ImagePreloadCallback createImagePreloadCallback() {
            return new ImagePreloadCallback(new ImageLoader());
        }

        public final InterstitialResponseTransformer createInterstitialResponseTransformer() {
            return new InterstitialResponseTransformer(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getObjectMapper()));
        }


        /**
         * The callback gets its own ImagePreloadCallback and response transformer. These are
         * distinct from the ones the interactor and repository build separately.
         */
        public final CelebrusResponseCallback createCelebrusResponseCallback() {
            return fr.lorveto.celebrus.interstitial.InterstitialRemoteSourceFactory.proxyProvideInterstitialCachedRepository(this.interstitialModule, Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()), createImagePreloadCallback(), createInterstitialResponseTransformer());
        }

        /**
         * createImagePreloadCallback is called here and again inside the response callback built
         * for the repository, so two ImageLoader instances exist per interactor.
         */
        public final TransferInterstitialInteractor createInterstitialInteractor() {
            return new TransferInterstitialInteractor(createInterstitialRepository(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()), createInterstitialInfrastructure(), createImagePreloadCallback());
        }

        public final ExternalSummaryRunner createSummaryInfrastructure() {
            return new ExternalSummaryRunner(createSummaryInteractor());
        }

        /**
         * Each state object is read from its transferComponentImpl provider and cast. The session
         * must be non-null, or construction throws.
         */
        public final ExternalSummaryInteractor createSummaryInteractor() {
            return new ExternalSummaryInteractor(
                TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get(),
                TransferComponentImpl.getUnitConfirmationProvider(transferComponentImpl).get(),
                TransferComponentImpl.getExternalConfigurationProvider(transferComponentImpl).get(),
                TransferComponentImpl.getUnitValidationRulesProvider(transferComponentImpl).get(),
                TransferComponentImpl.getSepaConfirmationProvider(transferComponentImpl).get(),
                createSummarySummaryPresenter(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()));
        }

        /**
         * Wraps the app's shared preferences, which must be non-null.
         */
        public final MockJsonPreferences createMockJsonPreferences() {
            return new MockJsonPreferences(Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getPreferences()));
        }

        /**
         * The feature flag is passed without a null check, unlike the other app-level arguments
         * here.
         */
        public final InterstitialRepository createInterstitialRepository() {
            return fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory2.proxyProvideBannerRepository(this.interstitialModule,
                TransferComponentImpl.getAppComponent(transferComponentImpl).isFeatureEnabled(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCelebrus()), createInterstitialResponseTransformer(), createMockJsonPreferences(), Preconditions
                .checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()), createCelebrusResponseCallback());
        }

        /**
         * The anchor view comes from interstitialComponent, the component passed in, not from
         * interstitialModule.
         */
        public final AnchorViewController createInterstitialInfrastructure() {
            return new AnchorViewController(fr.lorveto.celebrus.interstitial.InterstitialInfrastructureFactory.proxyProvideView(this.interstitialComponent));
        }
    }

    // ---- moved in from TransferComponent2.5.java ----


    // Builds the object graph of the unit internal transfer confirmation screen.
    public static final class InternalConfirmationImpl implements ConfirmationHandler {
        public final InternalConfirmationImpl internalConfirmationImpl = this;
        public final TransferComponentImpl componentImpl;
        public final fr.lorveto.transfer.confirmation.TransferSaveDataSourceProvider transferSaveModule;
        public final fr.lorveto.transfer.confirmation.unit.internal.ConfirmationViewHolder internalModule;
        public final fr.lorveto.transfer.confirmation.ConfirmationViewHolder confirmationModule;
        public final fr.lorveto.transfer.configuration.TransferDataSourceFactory transferInitModule;
        public final fr.lorveto.transfer.confirmation.unit.ConfirmationInteractorFactory unitConfirmationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.TransferEmailDestRepositoryFactory sepaDestinationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.TransferSendEmailRepositoryFactory sepaSendModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SenderEmailRepositoryFactory sepaSenderModule;
        public final fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory contactModule;
        public final fr.lorveto.android.common.contact.ContactRepositoryFactory contactRepositoryModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.StrongAuthenticationDataSourceFactory sepaStrongAuthenticationModule;

        /**
         * The two view holders are supplied by the caller because they are tied to the activity's
         * views. All other modules are stateless holders created here, one set per component
         * instance.
         */
        public InternalConfirmationImpl(TransferComponentImpl componentImpl,
                fr.lorveto.transfer.confirmation.unit.internal.ConfirmationViewHolder internalModule,
                fr.lorveto.transfer.confirmation.ConfirmationViewHolder confirmationModule) {
            this.componentImpl = componentImpl;
            transferSaveModule = new fr.lorveto.transfer.confirmation.TransferSaveDataSourceProvider();
            this.internalModule = internalModule;
            this.confirmationModule = confirmationModule;
            transferInitModule = new fr.lorveto.transfer.configuration.TransferDataSourceFactory();
            unitConfirmationModule = new fr.lorveto.transfer.confirmation.unit.ConfirmationInteractorFactory();
            sepaDestinationModule = new fr.lorveto.transfer.confirmation.unit.sepa.TransferEmailDestRepositoryFactory();
            sepaSendModule = new fr.lorveto.transfer.confirmation.unit.sepa.TransferSendEmailRepositoryFactory();
            sepaSenderModule = new fr.lorveto.transfer.confirmation.unit.sepa.SenderEmailRepositoryFactory();
            contactModule = new fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory();
            contactRepositoryModule = new fr.lorveto.android.common.contact.ContactRepositoryFactory();
            sepaStrongAuthenticationModule = new fr.lorveto.transfer.confirmation.unit.sepa.StrongAuthenticationDataSourceFactory();
        }

        /**
         * This returns the same activity it receives, with all injectable fields set.
         */
        public final UnitInternalTransferConfirmationActivity injectUnitInternalTransferConfirmationActivity(UnitInternalTransferConfirmationActivity activity) {
            BaseActivityInjector.injectBatch(activity, componentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, componentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, componentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, componentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getLoginFeature()));
            net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferConfirmationActivityInjector.injectInternalConfirmationInfrastructure(activity, presenter());
            return activity;
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SendEmailInteractor sepaSendInteractor() {
            // The e-mail sender is assembled from three network repositories and a contact
            // interactor. Each is built fresh for this call.
            return fr.lorveto.transfer.confirmation.unit.SepaTransferInteractorFactory.create(unitConfirmationModule, sepaDestinationRepository(), sepaSendRepository(), sepaSenderRepository(), contactInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getSessionStore()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailSender sepaSendRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSendRepositoryFactory.create(sepaSendModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getErrorReporter()));
        }

        public final fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationController presenter() {
            // Every argument is built by a fresh method call. The controller's full-transfer
            // delegate is a separate instance from the one inside unitInternalConfirmationInteractor
            // and sepaStrongAuthenticationInteractor, and each also receives its own
            // TransferConfirmationPresenter. Any state kept in those objects is not shared between them.
            return new fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationController(unitInternalConfirmationInteractor(), sepaConfirmationFlowInteractor(), sepaStrongAuthenticationInteractor(), sepaResultInteractor());
        }

        public final fr.lorveto.transfer.confirmation.unit.internal.interactor.TransferConfirmationInteractor unitInternalConfirmationInteractor() {
            // The repositories below come from the parent's providers, not from this component.
            // Whether they are shared with other screens depends on how the parent scopes them.
            // The casts are needed because the parent exposes those providers without a type
            // argument.
            return new fr.lorveto.transfer.confirmation.unit.internal.interactor.TransferConfirmationInteractor(transferSaveGateway(), unitInternalConfirmationDisplay(), confirmationViewAdapter(), sepaResultInteractor(), transferConfigurationGateway(),
                    TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get(),
                    TransferComponentImpl.getUnitConfirmationProvider(componentImpl).get(),
                    TransferComponentImpl.getSepaConfirmationProvider(componentImpl).get(),
                    TransferComponentImpl.getSepaConfirmationRepositoryProvider(componentImpl).get(),
                    TransferComponentImpl.getUnitValidationProvider(componentImpl).get(), transferAuthenticationChecker());
        }

        public final fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationPresenter unitInternalConfirmationDisplay() {
            // The presenter's view comes from internalModule. It is tied to the view holder passed
            // in at construction and must not outlive that activity.
            return new fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationPresenter(fr.lorveto.transfer.confirmation.unit.internal.InternalInfrastructureFactory.create(internalModule),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(), transferFormatter(),
                    new fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate sepaResultInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate(TransferComponentImpl.getUnitConfirmationProvider(componentImpl)
                    .get(), TransferComponentImpl.getSepaConfirmationProvider(componentImpl).get(), confirmationViewAdapter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getFeatureFlipper()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailConfirmationInteractor sepaConfirmationFlowInteractor() {
            // The e-mail interactor takes a freshly built configuration builder and sender. Those
            // in turn rebuild the init repository and its data source.
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailConfirmationInteractor(sepaConfirmationInteractor(), sepaSendInteractor(), confirmationViewAdapter());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor sepaStrongAuthenticationInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor(strongAuthenticationGateway(), sepaResultInteractor(), confirmationViewAdapter(),
                    TransferComponentImpl.getUnitConfirmationProvider(componentImpl).get(),
                    TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get(),
                    TransferComponentImpl.getUnitValidationProvider(componentImpl).get(),
                    TransferComponentImpl.getSepaConfirmationRepositoryProvider(componentImpl).get());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferStrongAuthenticationRepository strongAuthenticationGateway() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferStrongAuthenticationRepository(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getLocalDateConverter()), strongAuthenticationDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getErrorReporter()));
        }

        public final fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository transferSaveGateway() {
            return new fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getLocalDateConverter()), transferSaveDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getErrorReporter()));
        }


        @Override
        public void inject(UnitInternalTransferConfirmationActivity activity) {
            injectUnitInternalTransferConfirmationActivity(activity);
        }

        public final fr.lorveto.transfer.common.authentication.AuthenticationPolicy transferAuthenticationChecker() {
            // The status repository comes from the parent component and is shared with
            // statusRepository and keyPassFeatureFlipping below.
            return new fr.lorveto.transfer.common.authentication.AuthenticationPolicy(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDeviceInfoManager()), TransferComponentImpl.getStatusRepository(componentImpl), statusInteractor());
        }


        public final fr.lorveto.core.interactors.contact.ContactInteractor contactInteractor() {
            return fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory2.provideInteractor(contactModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getSessionStore()), contactRepository());
        }

        public final fr.lorveto.core.repository.contact.ContactInfoRepository contactRepository() {
            return fr.lorveto.android.common.contact.ContactFeedRepositoryFactory.provideFeedRepository(contactRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getErrorReporter()));
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave, fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse> transferSaveDataSource() {
            return fr.lorveto.transfer.confirmation.ConfirmationSaveDataSourceFactory.provideTransferSaveDataSource(transferSaveModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDataSourceFactory()));
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> strongAuthenticationDataSource() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthDatasourceFactory.create(sepaStrongAuthenticationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDataSourceFactory()));
        }

        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonTransferInitResponse> transferInitDataSource() {
            return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferInitModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDataSourceFactory()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailTemplate sepaAvailabilityInteractor() {
            return fr.lorveto.transfer.confirmation.unit.SepaResourcesInteractorFactory.create(unitConfirmationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getResources()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepository sepaSenderRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderRepositoryFactory.create(sepaSenderModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getErrorReporter()), unitConfirmationFormatter());
        }

        public final fr.lorveto.transfer.confirmation.unit.TransferEmailUrlResolver unitConfirmationFormatter() {
            return new fr.lorveto.transfer.confirmation.unit.TransferEmailUrlResolver(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getVersioning()));
        }

        public final fr.lorveto.keypass.rewrite.status.StatusFacade statusInteractor() {
            return new fr.lorveto.keypass.rewrite.status.StatusFacade(statusRepository());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage keyPassTransferPreferences() {
            // The Gson instance is obtained from the parent's key pass module on every call.
            return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(TransferComponentImpl.getSharedPreferences(componentImpl), fr.lorveto.keypass.rewrite.GsonFactory.provideGson(TransferComponentImpl.getKeyPassModule(componentImpl)));
        }

        public final fr.lorveto.keypass.rewrite.status.StatusChecker statusRepository() {
            // The checker combines the key pass manager and store, the shared status repository,
            // the stored profile, the SDK configuration, the device and the feature flipper. Only
            // the main-component values are null-checked.
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getNavigation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getKeyPassStore()), TransferComponentImpl.getStatusRepository(componentImpl), keyPassTransferRepositoryProperties(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getSdkConfig()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDeviceInfoManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getFeatureFlipper()), keyPassFeatureFlipping());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor keyPassTransferRepositoryProperties() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(keyPassTransferPreferences());
        }

        public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker keyPassFeatureFlipping() {
            return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(TransferComponentImpl.getStatusRepository(componentImpl), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getKeyPassStore()));
        }



        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.ConfirmationConfigBuilder sepaConfirmationInteractor() {
            // This call and parentConfigurationInteractor each build their own
            // TransferInitRepository, so the builder and its account list provider do not share
            // one repository instance.
            return fr.lorveto.transfer.confirmation.unit.SepaConfirmationInteractorFactory.create(unitConfirmationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getResources()), sepaAvailabilityInteractor(),
                    TransferComponentImpl.getUnitConfirmationProvider(componentImpl).get(),
                    TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get(), transferConfigurationGateway(), parentConfigurationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getSessionStore()));
        }

        public final fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider parentConfigurationInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider(transferConfigurationGateway(),
                    TransferComponentImpl.getCommonConfigurationProvider(componentImpl).get());
        }

        public final fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter confirmationViewAdapter() {
            // The error handler comes straight from the parent and is shared by every
            // TransferConfirmationPresenter built here. Only the view is per presenter.
            return new fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter(fr.lorveto.transfer.confirmation.ConfirmationFactory.provideConfirmation(confirmationModule), TransferComponentImpl.getTransferRepository(componentImpl));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepository sepaDestinationRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaDestRepositoryFactory.create(sepaDestinationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getErrorReporter()));
        }

        public final fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter transferFormatter() {
            return new fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter(new fr.lorveto.shared.android.formatter.DateFormatter());
        }

        public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository transferConfigurationGateway() {
            // The repository needs the feature flipper and local date converter in addition to the
            // network helpers. A null from the main component stops construction at this point.
            return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(transferInitDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getFeatureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(componentImpl).getLocalDateConverter()));
        }
    }

    // Builds the object graph of the instant transfer summary screen.
    public static final class InstantSummaryComponent implements InstantTransferSummaryCallback {
        /**
         * These three fields are assigned only in initialize, which the constructor calls. They
         * are null until then, so nothing may read them from an earlier point in construction.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.share.ShareView>> executorDecoratorProvider;
        public javax.inject.Provider<fr.lorveto.android.common.share.ShareView> shareProvider;
        public javax.inject.Provider<fr.lorveto.android.common.share.ExportPresenter> shareDecoratorProvider;
        public final InstantSummaryComponent self = this;
        public final TransferComponentImpl parentComponent;
        public final fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder instantSummaryModule;
        public final fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory commonSummaryModule;

        public InstantSummaryComponent(TransferComponentImpl parentComponent, fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder instantSummaryModule) {
            this.parentComponent = parentComponent;
            this.instantSummaryModule = instantSummaryModule;
            commonSummaryModule = new fr.lorveto.transfer.summary.unit.common.UnitSummaryFactory();
            initialize(instantSummaryModule);
        }

        public final void initialize(fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder instantSummaryModule) {
            // Each DoubleCheck provider returns the same instance for the life of this component.
            // The executor decorator handed to the activity and the one inside the share view are
            // therefore one object. The three providers are built in dependency order: the share
            // view factory needs the executor decorator provider and the export presenter factory
            // needs the share view provider. Reordering these lines would pass a null provider
            // into the next factory.
            javax.inject.Provider executorDecorator = executorDecoratorProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.ExecutorDecoratorFactory.create(commonSummaryModule, TransferComponentImpl.getAndroidSharedProvider(parentComponent)));
            // The same provider instance is stored in the field and in the local variable. The
            // export presenter below is wired to exactly the provider that the field exposes.
            javax.inject.Provider shareView = shareProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.ShareDelegateFactory.create(commonSummaryModule, executorDecorator));
            // Besides the share view, the export presenter draws four providers from the parent
            // component. Those are shared with other screens, not memoized here.
            shareDecoratorProvider = dagger.internal.DoubleCheck.provider(fr.lorveto.transfer.summary.unit.common.ShareServiceFactory.create(commonSummaryModule, shareView, TransferComponentImpl.getExecutorProvider(parentComponent), TransferComponentImpl.getShareProvider(parentComponent),
                    TransferComponentImpl.getFeatureFlipperProvider(parentComponent), TransferComponentImpl.getCoreCommonProvider(parentComponent)));
        }

        public final InstantTransferSummaryActivity injectInstantTransferSummaryActivity(InstantTransferSummaryActivity activity) {
            BaseActivityInjector.injectBatch(activity, parentComponent.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, parentComponent.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, parentComponent.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, parentComponent.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(parentComponent.appComponent.getLoginFeature()));
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectInfrastructure(activity, presenter());
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectReviewer(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parentComponent).getAppReview()));
            // The export presenter comes from the memoized provider, so repeated injection into a
            // new activity from this same component reuses one presenter instance.
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectShareDisplay(activity, shareDecoratorProvider.get());
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectShareHelper(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parentComponent).getShareManager()));
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectHelper(activity, snackbarHelper());
            // This is the memoized provider, so it is the same decorator object the share view
            // wraps. Replacing it with a fresh factory call would split the activity's decorator
            // from the share view's.
            net.norvemex.mescomptes.transfer.summary.unit.instant.InstantTransferSummaryActivityInjector.injectShareProvider(activity, executorDecoratorProvider.get());
            return activity;
        }

        @Override
        public void attach(InstantTransferSummaryActivity activity) {
            injectInstantTransferSummaryActivity(activity);
        }


        public final fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryController presenter() {
            return new fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryController(summaryInteractor());
        }

        public final fr.lorveto.transfer.instant.summary.interactor.InstantTransferSummaryInteractor summaryInteractor() {
            // The three repositories are taken from parent providers and cast, as in the
            // confirmation graph. They are expected to hold the transfer state that the summary
            // displays.
            return new fr.lorveto.transfer.instant.summary.interactor.InstantTransferSummaryInteractor(TransferComponentImpl.getCommonConfigurationProvider(parentComponent)
                    .get(), TransferComponentImpl.getUnitConfirmationProvider(parentComponent).get(), summaryDisplay(),
                    TransferComponentImpl.getInstantProvider(parentComponent).get());
        }

        public final fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryPresenter summaryDisplay() {
            // Missing resources, feature flipper or clock in the main component make this throw
            // during injection.
            return new fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryPresenter(fr.lorveto.transfer.instant.summary.SummaryInfrastructureFactory.provideInfrastructure(instantSummaryModule),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parentComponent).getResources()), transferFormatter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parentComponent).getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parentComponent).getClock()));
        }



        public final fr.lorveto.android.common.helpers.FileUriProvider snackbarHelper() {
            return new fr.lorveto.android.common.helpers.FileUriProvider(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parentComponent).getContext()));
        }

        public final fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter transferFormatter() {
            return new fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter(new fr.lorveto.shared.android.formatter.DateFormatter());
        }

    }

    // ---- moved in from TransferComponent2.6.java ----
    // Dependency injection for the transfer screens: instant transfer confirmation and configuration,
    // and international transfer summary.
  /**
   * Wires one InstantTransferConfirmationActivity per instance. The screen-specific
   * fr.lorveto.transfer.instant.confirmation.ConfirmationViewHolder is fixed at construction, and every other dependency is pulled from the
   * parent component on each call.
   */
  public static final class InstantConfirmationInjector implements ConfirmationReadyListener {
    public final TransferComponentImpl component;

    /**
     * Refers to this object, so code holding the field reaches the same injector. Nothing in this
     * class reads it.
     */
    public final InstantConfirmationInjector self = this;

    /**
     * Created once per injector and passed into every init data source built here, so all of them
     * share this factory.
     */
    public final TransferDataSourceFactory configurationModule = new TransferDataSourceFactory();

    /**
     * The screen-bound part of the confirmation graph. It only reaches the presenter through
     * ConfirmationInfrastructureFactory.
     */
    public final fr.lorveto.transfer.instant.confirmation.ConfirmationViewHolder confirmationModule;

    public final InstantTransferConfirmationRepositoryFactory confirmationHelper = new InstantTransferConfirmationRepositoryFactory();

    public InstantConfirmationInjector(
        TransferComponentImpl component, fr.lorveto.transfer.instant.confirmation.ConfirmationViewHolder confirmationModuleParam) {
      this.component = component;
      confirmationModule = confirmationModuleParam;
    }

    /**
     * The activity calls back here when it is ready. Injection happens at that moment, not at
     * construction, so the activity must exist before any member is set.
     */
    @Override
    public void onReady(InstantTransferConfirmationActivity activity) {
      injectActivity(activity);
    }


    /**
     * Wraps the shared data source factory with the per-injector configurationModule. A new data source
     * results on each call, so repositories built from separate calls do not share one.
     */
    public final DataSource<kotlin.Unit, JsonTransferInitResponse> createInitDataSource() {
      return InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(
          configurationModule,
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getDataSourceFactory()));
    }

    /**
     * The activity-facing entry point. The full interactor graph below is rebuilt each time this
     * is called.
     */
    public final ConfirmationInteractorAdapter createInfrastructure() {
      return new ConfirmationInteractorAdapter(createInteractor());
    }

    /**
     * Argument order follows the interactor's constructor. The instant, common-configuration and
     * unit-confirmation values come from the parent component's providers, and a new one is
     * fetched on each call. The gateway, init repository and confirmation repository are built
     * fresh here.
     */
    public final InstantConfirmationInteractor createInteractor() {
      return new InstantConfirmationInteractor(
          TransferComponentImpl.getInstantProvider(component).get(),
          createConfigurationInfrastructure(),
          TransferComponentImpl.getCommonConfigurationProvider(component).get(),
          createInstantConfirmationGateway(),
          TransferComponentImpl.getUnitConfirmationProvider(component).get(),
          createRepository());
    }

    /**
     * Despite its name, this returns the confirmation presenter, which the interactor receives as
     * its gateway. A new CurrencyFormatter and BalanceChecker are created for each presenter.
     */
    public final InstantTransferConfirmationPresenter createInstantConfirmationGateway() {
      return new InstantTransferConfirmationPresenter(
          ConfirmationInfrastructureFactory.provideInfrastructure(confirmationModule),
          new CurrencyFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getErrorMapper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getMaskedNumberFormatter()),
          new BalanceChecker(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getResources()));
    }

    /**
     * The per-injector confirmationHelper is reused across calls. The network, dispatcher, cache
     * and crash-reporting dependencies come from the app component.
     */
    public final InstantTransferConfirmationRepository createRepository() {
      return ConfirmationRepositoryFactory.provideRepository(
          confirmationHelper,
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getDataSourceFactory()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getLocalDateConverter()));
    }



    /**
     * Named as infrastructure, but it returns the TransferInitRepository that the confirmation
     * interactor takes as its second argument.
     */
    public final TransferInitRepository createConfigurationInfrastructure() {
      return new TransferInitRepository(
          createInitDataSource(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getCacheManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getErrorReporter()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getLocalDateConverter()));
    }


    /**
     * Members are set in base-class order: base activity first, then authenticated, secured,
     * themed, the app-wide layer, and the screen-specific infrastructure last. The instance passed
     * in is returned so calls can be chained.
     */
    public final InstantTransferConfirmationActivity injectActivity(
        InstantTransferConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, component.batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, component.endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, component.ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, component.batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getLoginFeature()));
      // Calling createInfrastructure here builds the whole confirmation graph: interactor,
      // presenter, repositories and init data source.
      InstantTransferConfirmationActivityInjector.injectInstantConfirmationInfrastructure(
          instance, createInfrastructure());
      return instance;
    }
  }

  /**
   * Wires InstantTransferConfigurationActivity. The InstantTransferConfigurationScreen is fixed at
   * construction, and everything else comes from the parent component on each call.
   */
  public static final class InstantConfiguration implements
      InstantTransferConfigurationListener {
    public final TransferComponentImpl component;

    /**
     * Refers to this object. Nothing in this class reads it.
     */
    public final InstantConfiguration self = this;

    public final InstantTransferConfigurationScreen configurationFactory;

    public InstantConfiguration(
        TransferComponentImpl component,
        InstantTransferConfigurationScreen configurationFactoryParam) {
      this.component = component;
      configurationFactory = configurationFactoryParam;
    }

    /**
     * Injection runs when the activity reports itself through this listener callback.
     */
    @Override
    public void onInstantTransferConfigured(InstantTransferConfigurationActivity activity) {
      injectActivity(activity);
    }


    public final InstantTransferConfigurationController createInfrastructure() {
      return new InstantTransferConfigurationController(createInteractor());
    }

    /**
     * Takes a new gateway together with the session, the instant provider value, feature flags and
     * the account repository, passed in the constructor's order.
     */
    public final InstantTransferConfigInteractor createInteractor() {
      return new InstantTransferConfigInteractor(
          createGateway(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getSessionStore()),
          TransferComponentImpl.getInstantProvider(component).get(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getFeatureFlipper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getVersioning()));
    }

    /**
     * Named as a gateway, but it returns the configuration presenter. The screen reaches it only
     * through ConfigurationInfrastructureFactory.
     */
    public final InstantTransferConfigurationPresenter createGateway() {
      return new InstantTransferConfigurationPresenter(
          ConfigurationInfrastructureFactory.provideInfrastructure(configurationFactory),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getErrorMapper()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getResources()));
    }




    /**
     * Same layered order as the confirmation injector. Only the last step differs, as it sets the
     * configuration controller.
     */
    public final InstantTransferConfigurationActivity injectActivity(
        InstantTransferConfigurationActivity instance) {
      BaseActivityInjector.injectBatch(instance, component.batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, component.endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, component.ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, component.batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getLoginFeature()));
      InstantTransferConfigurationActivityInjector.injectConfigurationInfrastructure(
          instance, createInfrastructure());
      return instance;
    }
  }

  /**
   * Wires UnitInternationalTransferSummaryActivity around the InternationalSummaryScreen given at
   * construction.
   */
  public static final class InternationalSummaryComponent implements
      SummaryActivityAttacher {
    public final TransferComponentImpl component;

    /**
     * Refers to this object. Nothing in this class reads it.
     */
    public final InternationalSummaryComponent self = this;

    public final InternationalSummaryScreen summaryFactory;

    public InternationalSummaryComponent(
        TransferComponentImpl component, InternationalSummaryScreen summaryFactoryParam) {
      this.component = component;
      summaryFactory = summaryFactoryParam;
    }

    /**
     * Injection runs when the activity attaches itself through SummaryActivityAttacher.
     */
    @Override
    public void attach(UnitInternationalTransferSummaryActivity activity) {
      injectActivity(activity);
    }




    /**
     * Wraps a new summary interactor. The full summary graph is rebuilt on each call.
     */
    public final InternationalSummaryRunner createSummaryGateway() {
      return new InternationalSummaryRunner(createSummaryInteractor());
    }

    /**
     * The international confirmation and additional-data repositories come from the parent
     * component's providers. The session comes from the app component.
     */
    public final TransferSummaryInteractor createSummaryInteractor() {
      return new TransferSummaryInteractor(
          createSummaryDataSource(),
          TransferComponentImpl.getInternationalConfirmationRepositoryProvider(component).get(),
          TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getSessionStore()));
    }

    /**
     * Named as a data source, but it returns the summary presenter, which the interactor receives
     * first. It combines the screen infrastructure, the parent's transfer repository and a new
     * mapper.
     */
    public final InternationalSummaryPresenter createSummaryDataSource() {
      return new InternationalSummaryPresenter(
          InternationalInfrastructureFactory.provideInfrastructure(summaryFactory),
          TransferComponentImpl.getTransferRepository(component),
          createSummaryRepository());
    }


    /**
     * Named as a repository, but it returns a mapper that formats dates through
     * ExecutionDateFormatter and amounts through a new CurrencyFormatter.
     */
    public final InternationalSummaryMapper createSummaryRepository() {
      return new InternationalSummaryMapper(
          createFormatter(),
          new CurrencyFormatter());
    }

    /**
     * Each call wraps a new DateFormatter, so no formatter state is shared between mappers.
     */
    public final ExecutionDateFormatter createFormatter() {
      return new ExecutionDateFormatter(new DateFormatter());
    }

    /**
     * Same layered order as the other injectors. In addition, this screen receives its summary
     * infrastructure and then a reviewer from the app component.
     */
    public final UnitInternationalTransferSummaryActivity injectActivity(
        UnitInternationalTransferSummaryActivity instance) {
      BaseActivityInjector.injectBatch(instance, component.batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, component.endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, component.ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, component.batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getLoginFeature()));
      UnitInternationalTransferSummaryActivityInjector.injectInfrastructure(
          instance, createSummaryGateway());
      UnitInternationalTransferSummaryActivityInjector.injectReviewer(
          instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(component).getAppReview()));
      return instance;
    }
  }

    // ---- moved in from TransferComponent2.7.java ----
    // Dagger components that inject the international transfer confirmation and currency choice screens.

  /**
   * Injects the international transfer confirmation screen. This component is created for one
   * InternationalViewHolder and is not scoped. Every factory method below builds a new object on
   * each call, so two callers never share an instance unless the app component provides it.
   */
  public static final class InternationalConfirmation implements net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationInjector2 {

    public final TransferComponentImpl appComponent;

    public final fr.lorveto.transfer.confirmation.unit.international.InternationalRepositoryModule confirmationRepositoryDataSource;

    public final fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources securityCheckRepositoryDataSource;

    public final fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder internationalTransferConfirmationRepository;

    public final fr.lorveto.transfer.configuration.TransferDataSourceFactory transferInitConfiguration;

    /**
     * Points at this component itself. It is kept alongside the fields, although nothing in this
     * class reads it.
     */
    public final InternationalConfirmation self = this;

    /**
     * Takes the screen's view holder here because the presenters built below need it, and it
     * cannot come from the app component. The appComponent argument is not null-checked at this
     * point. A null surfaces later, on the first getter call.
     */
    public InternationalConfirmation(TransferComponentImpl appComponent,
        fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder internationalTransferConfirmationRepository) {
      this.appComponent = appComponent;
      // Each component gets fresh module instances. All the data sources below are built from
      // these three objects, so they share the module state of this component only.
      this.confirmationRepositoryDataSource = new fr.lorveto.transfer.confirmation.unit.international.InternationalRepositoryModule();
      this.securityCheckRepositoryDataSource = new fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthenticationDataSources();
      this.internationalTransferConfirmationRepository = internationalTransferConfirmationRepository;
      this.transferInitConfiguration = new fr.lorveto.transfer.configuration.TransferDataSourceFactory();
    }

    /**
     * Single entry point for the activity. The real wiring is in inject2, which also returns the
     * instance for chaining.
     */
    @Override
    public void inject(UnitInternationalTransferConfirmationActivity instance) {
      inject2(instance);
    }

    /**
     * Builds a new keypass status chain (StatusFacade, then StatusChecker, then ProfileInteractor,
     * then PreferencesStorage) on every call. Nothing here reuses a previous policy.
     */
    public final fr.lorveto.transfer.common.authentication.AuthenticationPolicy authenticationHelper() {
      return new fr.lorveto.transfer.common.authentication.AuthenticationPolicy(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDeviceInfoManager()), TransferComponentImpl.getStatusRepository(appComponent), keypassStatus());
    }

    /**
     * The confirmation details come from the app component's provider, not from this component.
     * Whether the interactor and the repositories see the same details object depends on that
     * provider's scoping. The interactor also builds its own confirmationFormatters, separate from
     * the one confirmationInteractor2 builds.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationInteractor confirmationInteractor() {
      return new fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationInteractor(executionRepository(), securityCheckRepository(), authenticationHelper(), TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get(), confirmationFormatters(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSessionStore()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getVersioning()));
    }

    /**
     * Configuration and additional data are read from app-level providers and cast to their
     * concrete types. The cast fails with ClassCastException if a provider's type changes.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationRequestFactory additionalDataInfrastructure() {
      return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationRequestFactory(TransferComponentImpl.getCommonConfigurationProvider(appComponent).get(), TransferComponentImpl.getAdditionalDataRepositoryProvider(appComponent).get());
    }


    /**
     * Feeds the loading path. It combines the confirmation repository, the transfer init
     * repository, both configuration providers, the shared details, the request factory and a
     * fresh presenter.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationLoader confirmationInteractor2() {
      return new fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationLoader(confirmationRepository(), transferInitInfrastructure(), TransferComponentImpl.getCommonConfigurationProvider(appComponent).get(), TransferComponentImpl.getInternationalConfigurationProvider(appComponent).get(), TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get(), additionalDataInfrastructure(), confirmationFormatters());
    }

    /**
     * The view holder is wrapped through its factory before it reaches the presenter. The three
     * formatters built with new are stateless here, while formatter() pulls the session and
     * resources from the app component.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenter confirmationFormatters() {
      return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenter(fr.lorveto.transfer.confirmation.unit.international.InternationalInfrastructureFactory.create(internationalTransferConfirmationRepository), TransferComponentImpl.getTransferRepository(appComponent), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getResources()), new DateFormatter(), new CurrencyFormatter(), formatter(), new PercentFormatter());
    }

    /**
     * Assembled through a static factory rather than a constructor. It also receives the module
     * instance, so the confirmation request and response data source and the repository share
     * confirmationRepositoryDataSource.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationRepository confirmationRepository() {
      return fr.lorveto.transfer.confirmation.unit.international.InternationalConfirmationRepositoryFactory.create(confirmationRepositoryDataSource, confirmTransferDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getErrorReporter()), unitInternationalTransferConfirmationMapper());
    }

    /**
     * Uses the same cache manager and exception logger as the other repositories. The security
     * check data source is built from securityCheckRepositoryDataSource, not from the confirmation
     * module.
     */
    public final fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository securityCheckRepository() {
      return new fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository(securityCheckDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getErrorReporter()), TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get());
    }

    public final fr.lorveto.shared.android.formatter.IbanFormatter formatter() {
      return new fr.lorveto.shared.android.formatter.IbanFormatter(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSessionStore()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getResources()));
    }

    /**
     * Every collaborator except the status repository and the two local helpers is fetched through
     * checkNotNullFromComponent. A null from the app component throws NullPointerException here,
     * before a StatusChecker exists.
     */
    public final StatusChecker keypassStatusCheck() {
      return new StatusChecker(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getNavigation()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getKeyPassStore()), TransferComponentImpl.getStatusRepository(appComponent), keypassSharedPreferencesCheck(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getSdkConfig()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()), sharedKeypassStatus());
    }

    /**
     * Wraps a freshly built checker. Repeated calls yield independent facades.
     */
    public final StatusFacade keypassStatus() {
      return new StatusFacade(keypassStatusCheck());
    }

    /**
     * Shares the app-level status repository and keypass store with keypassStatusCheck. Any state
     * these objects hold lives in them, not in the checker.
     */
    public final KeyPassStatusChecker sharedKeypassStatus() {
      return new KeyPassStatusChecker(TransferComponentImpl.getStatusRepository(appComponent), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getKeyPassStore()));
    }


    /**
     * Gson comes from GsonFactory using the app component's keypass module, so serialization
     * settings follow that module.
     */
    public final PreferencesStorage keypassSharedPreferences() {
      return new PreferencesStorage(TransferComponentImpl.getSharedPreferences(appComponent), GsonFactory.provideGson(TransferComponentImpl.getKeyPassModule(appComponent)));
    }

    public final ProfileInteractor keypassSharedPreferencesCheck() {
      return new ProfileInteractor(keypassSharedPreferences());
    }


    /**
     * The local date converter and feature flipper are passed in as well, so the repository
     * depends on both app-wide settings.
     */
    public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository transferInitInfrastructure() {
      return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(transferInitDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getErrorReporter()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLocalDateConverter()));
    }

    /**
     * Execution, confirmation and security check each have their own data source. All three
     * resolve endpoints through the same app-level endpoint factory.
     */
    public final DataSource<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse> executeTransferDataSource() {
      return fr.lorveto.transfer.confirmation.unit.international.InternationalExecuteDatasourceFactory.create(confirmationRepositoryDataSource, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDataSourceFactory()));
    }

    public final DataSource<JsonUnitInternationalTransferConfirmationRequest, JsonUnitInternationalTransferConfirmationResponse> confirmTransferDataSource() {
      return fr.lorveto.transfer.confirmation.unit.international.InternationalConfirmationDatasourceFactory.create(confirmationRepositoryDataSource, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDataSourceFactory()));
    }

    public final DataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse> securityCheckDataSource() {
      return fr.lorveto.transfer.confirmation.unit.strongauthentication.StrongAuthSecurityCheckDatasourceFactory.create(securityCheckRepositoryDataSource, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDataSourceFactory()));
    }

    /**
     * Built from transferInitConfiguration. It is the only data source here that does not use one
     * of the two repository modules.
     */
    public final DataSource<kotlin.Unit, JsonTransferInitResponse> transferInitDataSource() {
      return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferInitConfiguration, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDataSourceFactory()));
    }

    /**
     * The mapper only needs the local date converter. A new mapper is created for each
     * confirmationRepository() call.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationMapper unitInternationalTransferConfirmationMapper() {
      return new fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationMapper(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLocalDateConverter()));
    }

    /**
     * Gets its own executeTransferDataSource. It shares the details provider with the security
     * check repository and the confirmation interactor.
     */
    public final fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteInternationalTransferRepository executionRepository() {
      return new fr.lorveto.transfer.confirmation.unit.international.repository.execution.ExecuteInternationalTransferRepository(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getLocalDateConverter()), executeTransferDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getErrorReporter()), TransferComponentImpl.getInternationalConfirmationRepositoryProvider(appComponent).get());
    }

    /**
     * Fills fields from the most general base class to the screen-specific ones. The two
     * controllers are set last. Each app-level dependency is null-checked at the moment it is
     * injected, so a missing one throws partway through, with earlier fields already set.
     */
    public final UnitInternationalTransferConfirmationActivity inject2(
        UnitInternationalTransferConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, appComponent.batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, appComponent.endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, appComponent.ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, appComponent.batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getLoginFeature()));
      // The execution and loading controllers each build their own interactor graph. Nothing
      // created for one is shared with the other.
      UnitInternationalTransferConfirmationInjector.injectInfrastructure(instance, executionController());
      UnitInternationalTransferConfirmationInjector.injectSessionInfrastructure(instance, loadingController());
      return instance;
    }

    public final ExecutionController executionController() {
      return new ExecutionController(confirmationInteractor());
    }

    public final LoadingController loadingController() {
      return new LoadingController(confirmationInteractor2());
    }

  }

  /**
   * Parent component for the configuration flow. It owns the memoized TransferState provider that
   * every child created by this object reads.
   */
  public static final class InternationalConfiguration implements net.norvemex.mescomptes.transfer.configuration.international.TransferConfigurationFactory {

    public final TransferComponentImpl appComponent;

    public final fr.lorveto.transfer.configuration.unit.international.TransferStateFactory internationalConfigurationModule;

    /**
     * Assigned only in initialize(). It is null between field initialization and that call, so it
     * must not be read earlier.
     */
    public Provider<fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState> internationalInfrastructureProvider;

    public final InternationalConfiguration self = this;

    /**
     * The module must be assigned before initialize(), because the provider factory captures it at
     * creation time. Swapping these two lines would capture null.
     */
    public InternationalConfiguration(TransferComponentImpl appComponent) {
      this.appComponent = appComponent;
      this.internationalConfigurationModule = new fr.lorveto.transfer.configuration.unit.international.TransferStateFactory();
      initialize();
    }

    /**
     * Static accessor that children use to reach the shared provider. It returns a raw Provider,
     * so callers have to cast the result of get().
     */
    public static Provider getInternationalInfrastructureProvider(InternationalConfiguration configuration) {
      return configuration.internationalInfrastructureProvider;
    }

    /**
     * DoubleCheck.provider memoizes: the first get() creates the TransferState, and every later
     * get() on this component returns that same instance. All currency choice subcomponents
     * created from this parent therefore share one TransferState.
     */
    @SuppressWarnings("unchecked")
    public final void initialize() {
      this.internationalInfrastructureProvider = DoubleCheck.provider(fr.lorveto.transfer.configuration.unit.international.InternationalUnitProviderFactory.create(internationalConfigurationModule));
    }

    /**
     * Arguments are checked before the child is built, so a null view holder fails here rather
     * than inside a presenter later. The child receives this parent through self.
     */
    @Override
    public ActivityInjector createActivityInjector(
        fr.lorveto.transfer.configuration.unit.international.ConfigurationViewHolder configurationViewHolder,
        fr.lorveto.transfer.configuration.additionaldata.checking.CheckingViewHolder checkingViewHolder) {
      Preconditions.checkNotNull(configurationViewHolder);
      Preconditions.checkNotNull(checkingViewHolder);
      return new InternationalConfigurationSetup(appComponent, self, configurationViewHolder, checkingViewHolder);
    }

    /**
     * Same fail-fast checks as above. Each call creates a new subcomponent, but all of them
     * resolve TransferState through this parent's single provider.
     */
    @Override
    public CurrencyChoiceInjector createCurrencyChoiceComponent(
        fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider currencyDataSourceProvider,
        fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder internationalViewHolder) {
      Preconditions.checkNotNull(currencyDataSourceProvider);
      Preconditions.checkNotNull(internationalViewHolder);
      return new CurrencyChoiceSubcomponent(appComponent, self, currencyDataSourceProvider, internationalViewHolder);
    }
  }

  /**
   * Child of InternationalConfiguration for the currency choice screen. Apart from TransferState,
   * which comes from the parent, every object is built fresh on each call.
   */
  public static final class CurrencyChoiceSubcomponent implements CurrencyChoiceInjector {

    public final TransferComponentImpl appComponent;

    public final InternationalConfiguration configurationComponent;

    public final fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider currenciesConfiguration;

    public final fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder unitInternationalConfiguration;

    public final CurrencyChoiceSubcomponent self = this;

    /**
     * Stores its arguments as given. The null checks happen in the parent's create method, so a
     * direct constructor call skips them.
     */
    public CurrencyChoiceSubcomponent(TransferComponentImpl appComponent,
        InternationalConfiguration configurationComponent,
        fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider currenciesConfiguration,
        fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder unitInternationalConfiguration) {
      this.appComponent = appComponent;
      this.configurationComponent = configurationComponent;
      this.currenciesConfiguration = currenciesConfiguration;
      this.unitInternationalConfiguration = unitInternationalConfiguration;
    }

    @Override
    public void inject(UnitInternationalTransferCurrencyChoiceActivity instance) {
      injectCurrencyChoiceActivity(instance);
    }

    /**
     * Wraps the string-keyed currency data source with the app-level cache manager and exception
     * logger.
     */
    public final fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository currenciesRepository() {
      return new fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository(currenciesDataSource(), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getCacheManager()), Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getErrorReporter()));
    }

    public final fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor currenciesInteractor() {
      return new fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor(currenciesInfrastructure());
    }

    /**
     * A new presenter is built for each call. currencyConversionInteractor passes one instance
     * directly and builds a second one inside currenciesInteractor().
     */
    public final fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter currenciesInfrastructure() {
      return new fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter(fr.lorveto.transfer.configuration.currencies.CurrenciesFactory.provideCurrencyInfrastructure(currenciesConfiguration), TransferComponentImpl.getTransferRepository(appComponent));
    }

    /**
     * The request type is String. The currency configuration and the app endpoint factory decide
     * which endpoint is used.
     */
    public final DataSource<String, JsonCurrencyChoiceResponse> currenciesDataSource() {
      return fr.lorveto.transfer.configuration.currencies.CurrencyChoiceDataSourceFactory.provideCurrencyChoiceDataSource(currenciesConfiguration, Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(appComponent).getDataSourceFactory()));
    }

    public final CurrencyInputPresenter currencyInputPresenter() {
      return new CurrencyInputPresenter(currencyConversionInteractor());
    }

    public final CurrencyPresenter currencyPresenter() {
      return new CurrencyPresenter(currencyCandidateInteractor());
    }

    /**
     * TransferState comes from the parent's memoized provider, so candidates picked here update
     * the state object that other consumers from the same parent also hold. The raw cast requires
     * that provider to keep supplying TransferState.
     */
    public final CandidateCurrencyInteractor currencyCandidateInteractor() {
      return new CandidateCurrencyInteractor((fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState) InternationalConfiguration.getInternationalInfrastructureProvider(configurationComponent).get(), actionPresenter());
    }

    /**
     * Combines the currencies repository, the app-level international configuration, an interactor
     * and a presenter. Each of these is newly built, except the configuration.
     */
    public final CurrencyConversionInteractor currencyConversionInteractor() {
      return new CurrencyConversionInteractor(currenciesRepository(), TransferComponentImpl.getInternationalConfigurationProvider(appComponent).get(), currenciesInteractor(), currenciesInfrastructure());
    }




    /**
     * Follows the same order as the confirmation screen: base fields first, screen-specific
     * presenters last. An app-level dependency that returns null throws at its own line.
     */
    public final UnitInternationalTransferCurrencyChoiceActivity injectCurrencyChoiceActivity(
        UnitInternationalTransferCurrencyChoiceActivity instance) {
      BaseActivityInjector.injectBatch(instance, appComponent.batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, appComponent.endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, appComponent.ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, appComponent.batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.appComponent.getLoginFeature()));
      // The input presenter is injected into the field named for the loader, and the candidate
      // presenter into the field named for the saver.
      UnitInternationalTransferCurrencyChoiceActivityInjector.injectCurrencyChoiceLoader(instance, currencyInputPresenter());
      UnitInternationalTransferCurrencyChoiceActivityInjector.injectCurrencyChoiceSaver(instance, currencyPresenter());
      return instance;
    }

    /**
     * The view holder goes through its factory before it reaches the presenter. Every call wraps
     * the same unitInternationalConfiguration.
     */
    public final ActionPresenter actionPresenter() {
      return new ActionPresenter(fr.lorveto.transfer.configuration.unit.international.InternationalUnitFactory.provideInternationalUnit(unitInternationalConfiguration));
    }

  }

    // ---- moved in from TransferComponent2.8.java ----
    // Holds the per-screen injection components of the transfer flow. Each nested component takes its
    // app-wide dependencies from a TransferComponentImpl parent and builds screen-level objects fresh
    // on every call.

  /**
   * Wires the permanent-transfer confirmation activity. The view holder passed at construction is
   * the only view that every presenter built here writes to.
   */
  public static final class PermanentConfirmationComponent implements PermanentTransferConfirmationListener {

    /**
     * Points at this same instance; nothing in this class reads it.
     */
    public final PermanentConfirmationComponent self = this;

    /**
     * Every app-wide dependency (network, parser, feature flipper, configuration providers) is
     * reached through this parent, so it must not be null.
     */
    public final TransferComponentImpl parent;

    public final PermanentTransferRegisterRepositoryFactory permanentTransferRegisterRepositoryFactory;

    public final PermanentConfirmationViewHolder permanentConfirmationViewHolder;

    public final PermanentRepositoryFactory permanentRepositoryFactory;

    public final TransferDataSourceFactory transferDataSourceFactory;

    /**
     * The three factories are created once per component, so every repository built by this
     * component shares the same factory instances.
     */
    public PermanentConfirmationComponent(TransferComponentImpl parent,
        PermanentConfirmationViewHolder permanentConfirmationViewHolder) {
      this.parent = parent;
      this.permanentTransferRegisterRepositoryFactory = new PermanentTransferRegisterRepositoryFactory();
      this.permanentConfirmationViewHolder = permanentConfirmationViewHolder;
      this.permanentRepositoryFactory = new PermanentRepositoryFactory();
      this.transferDataSourceFactory = new TransferDataSourceFactory();
    }

    /**
     * Fills the activity's fields from the base injectors up to the screen-specific one. The
     * confirmation controller goes in last, after every field the base activity classes receive.
     */
    public final PermanentTransferConfirmationActivity injectActivity(PermanentTransferConfirmationActivity instance) {
      BaseActivityInjector.injectBatch(instance, parent.batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, parent.endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, parent.ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, parent.batchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getLoginFeature()));
      // This one call builds the whole confirmation graph: controller, interactors, repositories
      // and presenters.
      PermanentTransferConfirmationActivityInjector.injectPermanentConfirmationInfrastructure(instance, createPermanentTransferConfirmationController());
      return instance;
    }

    /**
     * The listener's attach callback only injects. Calling it twice on one activity replaces every
     * injected field with newly built objects.
     */
    @Override
    public void attachActivity(PermanentTransferConfirmationActivity activity) {
      injectActivity(activity);
    }

    /**
     * The configuration objects come from the parent's providers, so this interactor reads the
     * same transfer state as the configuration screens. The casts assume those providers yield
     * these exact types.
     */
    public final AlimentationAutomatiqueConfirmationInteractor createAlimentationAutomatiqueConfirmationInteractor() {
      return new AlimentationAutomatiqueConfirmationInteractor(createRegisterRepository(),
          TransferComponentImpl.getCommonConfigurationProvider(parent).get(),
          TransferComponentImpl.getPermanentRepositoryProvider(parent).get(),
          createPermanentTransferConfirmationPresenter(), TransferComponentImpl.getRestitutionVppRepository(parent));
    }

    /**
     * Registers through the permanentRepositoryFactory field, with a new DateFormatter on each
     * call.
     */
    public final RegisterRepository createRegisterRepository() {
      return fr.lorveto.transfer.confirmation.permanent.ConfirmationPermanentRepositoryFactory.provideRegisterRepository(permanentRepositoryFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getErrorReporter()), new DateFormatter());
    }


    /**
     * Builds the data source that fetches the transfer init response. It shares the component's
     * transferDataSourceFactory but creates a new source on each call.
     */
    public final DataSource<kotlin.Unit, JsonTransferInitResponse> createNetworkDataSource() {
      return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory
          .proxyCreateTransferInitDataSource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getDataSourceFactory()));
    }



    /**
     * The controller owns the interactor graph built below. Each call builds a full, independent
     * graph.
     */
    public final PermanentTransferConfirmationController createPermanentTransferConfirmationController() {
      return new PermanentTransferConfirmationController(createTransferConfirmationInteractor());
    }

    /**
     * Each create call here builds its own presenter. With the two sub-interactors, one controller
     * ends up holding three separate PermanentTransferConfirmationPresenter instances, all bound
     * to the same view holder.
     */
    public final TransferConfirmationInteractor createTransferConfirmationInteractor() {
      return new TransferConfirmationInteractor(createPermanentTransferConfirmationInteractor(), createAlimentationAutomatiqueConfirmationInteractor(),
          TransferComponentImpl.getPermanentRepositoryProvider(parent).get(),
          TransferComponentImpl.getCommonConfigurationProvider(parent).get(),
          createTransferInitRepository(), createPermanentTransferConfirmationPresenter());
    }

    /**
     * Takes the same shared configuration objects as the automatic-alimentation interactor, but
     * registers through the permanent-transfer register repository instead of RegisterRepository.
     */
    public final PermanentTransferConfirmationInteractor createPermanentTransferConfirmationInteractor() {
      return new PermanentTransferConfirmationInteractor(createPermanentTransferRegisterRepository(),
          TransferComponentImpl.getCommonConfigurationProvider(parent).get(),
          TransferComponentImpl.getPermanentRepositoryProvider(parent).get(),
          createPermanentTransferConfirmationPresenter(), TransferComponentImpl.getRestitutionVppRepository(parent));
    }

    /**
     * The formatters and the error mapper are new per presenter. Only the view-holder-backed
     * infrastructure and the app's string provider are shared.
     */
    public final PermanentTransferConfirmationPresenter createPermanentTransferConfirmationPresenter() {
      return new PermanentTransferConfirmationPresenter(new CurrencyFormatter(), new DateFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getResources()), new PermanentTransferErrorMapper(), fr.lorveto.transfer.confirmation.permanent.ConfirmationPermanentFactory.provideConfirmationPermanentInfrastructure(permanentConfirmationViewHolder));
    }

    public final PermanentTransferRegisterRepository createPermanentTransferRegisterRepository() {
      return fr.lorveto.transfer.confirmation.permanentv2.RegisterVpeRepositoryFactory.create(permanentTransferRegisterRepositoryFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getErrorReporter()), new DateFormatter());
    }

    /**
     * Combines a new network data source with the app-wide transferInitCache. Separate
     * repositories can therefore see the same cached init data.
     */
    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getLocalDateConverter()));
    }

  }

  /**
   * Wires the permanent-transfer configuration fragment, routing through the given
   * TransferConfigurationHolder.
   */
  public static final class PermanentConfigurationComponent implements PermanentTransferInjector {

    public final PermanentConfigurationComponent self = this;

    public final TransferComponentImpl parent;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final PermanentTransferConfigurationViewHolder permanentTransferConfigurationViewHolder;

    public final TransferConfigurationHolder transferConfigurationHolder;

    /**
     * The transferConfigurationHolder feeds the route presenter, and the view holder feeds the
     * configuration presenter.
     */
    public PermanentConfigurationComponent(TransferComponentImpl parent,
        TransferConfigurationHolder transferConfigurationHolder,
        PermanentTransferConfigurationViewHolder permanentTransferConfigurationViewHolder) {
      this.parent = parent;
      this.transferDataSourceFactory = new TransferDataSourceFactory();
      this.permanentTransferConfigurationViewHolder = permanentTransferConfigurationViewHolder;
      this.transferConfigurationHolder = transferConfigurationHolder;
    }

    /**
     * Performs the analytics injections first, then the main-activity ones, then the screen
     * controller. Each call injects a new BatchManager.
     */
    public final PermanentTransferConfigurationFragment injectPermanentTransferConfigurationFragment(
        PermanentTransferConfigurationFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, parent.batchManager());
      // The controller built here carries its own interactor, presenters and repositories. Nothing
      // is reused from an earlier injection.
      PermanentTransferConfigurationInjector.injectPermanentConfigurationInfrastructure(instance, createPermanentTransferConfigurationController());
      return instance;
    }

    /**
     * Injector entry point. It calls the method above and builds the whole graph again on each
     * call.
     */
    @Override
    public void inject(PermanentTransferConfigurationFragment fragment) {
      injectPermanentTransferConfigurationFragment(fragment);
    }


    public final DataSource<kotlin.Unit, JsonTransferInitResponse> createNetworkDataSource() {
      return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getDataSourceFactory()));
    }

    /**
     * The TextSanitizer is new per controller.
     */
    public final PermanentTransferConfigurationController createPermanentTransferConfigurationController() {
      return new PermanentTransferConfigurationController(createPermanentTransferConfigInteractor(), new TextSanitizer());
    }

    /**
     * This interactor shares the restitution data source and configuration state with the parent,
     * so edits made here are what the confirmation component later reads.
     */
    public final PermanentTransferConfigInteractor createPermanentTransferConfigInteractor() {
      return new PermanentTransferConfigInteractor(TransferComponentImpl.getRestitutionVppDatasource(parent),
          TransferComponentImpl.getCommonConfigurationProvider(parent).get(), createTransferInitRepository(),
          TransferComponentImpl.getPermanentRepositoryProvider(parent).get(),
          createPermanentTransferConfigurationPresenter(), createTransferRoutePresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getClock()));
    }

    public final PermanentTransferConfigurationPresenter createPermanentTransferConfigurationPresenter() {
      return new PermanentTransferConfigurationPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getClock()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getResources()), new DateFormatter(), new PermanentTransferErrorMapper(), fr.lorveto.transfer.configuration.permanent.PermanentFactory.providePermanent(permanentTransferConfigurationViewHolder));
    }

    /**
     * Navigation goes through the transferConfigurationHolder infrastructure together with the
     * parent's transfer repository.
     */
    public final TransferRoutePresenter createTransferRoutePresenter() {
      return new TransferRoutePresenter(fr.lorveto.transfer.configuration.InfrastructureConfigurationFactory.proxyProvideInfrastructure(transferConfigurationHolder), TransferComponentImpl.getTransferRepository(parent));
    }

    /**
     * Same construction as in the confirmation component. The shared transferInitCache is what
     * links the instances.
     */
    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getLocalDateConverter()));
    }
  }

  /**
   * Wires the external unit-transfer configuration fragment.
   */
  public static final class ExternalConfigurationComponent implements ExternalTransferInjector {

    public final ExternalConfigurationComponent self = this;

    public final TransferComponentImpl parent;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final UnitExternalViewHolder unitExternalViewHolder;

    public final TransferConfigurationHolder transferConfigurationHolder;

    // parentTransferConfigurationHolder is not used by this component
    public ExternalConfigurationComponent(TransferComponentImpl parent,
        TransferConfigurationHolder transferConfigurationHolder,
        ParentTransferConfigurationHolder parentTransferConfigurationHolder,
        UnitExternalViewHolder unitExternalViewHolder) {
      this.parent = parent;
      this.transferDataSourceFactory = new TransferDataSourceFactory();
      this.unitExternalViewHolder = unitExternalViewHolder;
      this.transferConfigurationHolder = transferConfigurationHolder;
    }

    /**
     * The feature flipper goes in after the input presenter. Both come from the same app-wide
     * feature flipper used inside the interactor.
     */
    public final UnitExternalTransferConfigurationFragment injectExternalTransferConfigurationFragment(
        UnitExternalTransferConfigurationFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, parent.batchManager());
      UnitExternalTransferConfigurationInjector.injectExternalConfigurationInfrastructure(instance, createExternalTransferInputPresenter());
      UnitExternalTransferConfigurationInjector.injectExternalFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()));
      return instance;
    }

    /**
     * Injector entry point. Each call rebuilds the input presenter chain.
     */
    @Override
    public void inject(UnitExternalTransferConfigurationFragment fragment) {
      injectExternalTransferConfigurationFragment(fragment);
    }


    public final DataSource<kotlin.Unit, JsonTransferInitResponse> createNetworkDataSource() {
      return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getDataSourceFactory()));
    }

    public final fr.lorveto.transfer.configuration.common.AccountMessageResolver createCommonConfiguration() {
      return new fr.lorveto.transfer.configuration.common.AccountMessageResolver(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getResources()));
    }

    public final TransferRoutePresenter createTransferRoutePresenter() {
      return new TransferRoutePresenter(fr.lorveto.transfer.configuration.InfrastructureConfigurationFactory.proxyProvideInfrastructure(transferConfigurationHolder), TransferComponentImpl.getTransferRepository(parent));
    }

    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getLocalDateConverter()));
    }

    /**
     * The presenter wraps a new TransferInitialisationInteractor on each call.
     */
    public final ExternalTransferInputPresenter createExternalTransferInputPresenter() {
      return new ExternalTransferInputPresenter(createTransferInitialisationInteractor());
    }

    /**
     * Reads ExternalTransferState from the parent provider, so the state is shared with other
     * users of that provider and not kept per fragment.
     */
    public final TransferInitialisationInteractor createTransferInitialisationInteractor() {
      return new TransferInitialisationInteractor(createTransferInitRepository(),
          TransferComponentImpl.getCommonConfigurationProvider(parent).get(),
          TransferComponentImpl.getExternalConfigurationProvider(parent).get(), createExternalTransferScreenPresenter(), createTransferRoutePresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getClock()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()));
    }

    /**
     * Uses both the unit view holder and the transferConfigurationHolder. Both must stay valid for
     * as long as the presenter is used.
     */
    public final ExternalTransferScreenPresenter createExternalTransferScreenPresenter() {
      return new ExternalTransferScreenPresenter(fr.lorveto.transfer.configuration.unit.external.ExternalUnitInfrastructureFactory.provideExternalUnitInfrastructure(unitExternalViewHolder),
          fr.lorveto.transfer.configuration.InfrastructureConfigurationFactory.proxyProvideInfrastructure(transferConfigurationHolder), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getDeviceInfoManager()),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getResources()), new DateFormatter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getClock()), createCommonConfiguration());
    }
  }

  /**
   * Wires the internal unit-transfer configuration fragment. It mirrors the external component but
   * has no external transfer state.
   */
  public static final class InternalConfigurationComponent implements UnitInternalListener {

    public final InternalConfigurationComponent self = this;

    public final TransferComponentImpl parent;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final InternalTransferViewHolder internalUnitViewHolder;

    public final TransferConfigurationHolder transferConfigurationHolder;

    // parentTransferConfigurationHolder is not used by this component
    public InternalConfigurationComponent(TransferComponentImpl parent,
        TransferConfigurationHolder transferConfigurationHolder,
        ParentTransferConfigurationHolder parentTransferConfigurationHolder,
        InternalTransferViewHolder internalUnitViewHolder) {
      this.parent = parent;
      this.transferDataSourceFactory = new TransferDataSourceFactory();
      this.internalUnitViewHolder = internalUnitViewHolder;
      this.transferConfigurationHolder = transferConfigurationHolder;
    }

    /**
     * The order matches the external component: analytics, then main-activity fields, then the
     * input presenter and the feature flipper.
     */
    public final UnitInternalTransferConfigurationFragment injectInternalTransferConfigurationFragment(
        UnitInternalTransferConfigurationFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(parent.appComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, parent.batchManager());
      UnitInternalTransferConfigurationInjector.injectInternalConfigurationInfrastructure(instance, createInternalTransferInputPresenter());
      UnitInternalTransferConfigurationInjector.injectInternalFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()));
      return instance;
    }

    /**
     * The listener's attach callback injects the fragment. Calling it again replaces every
     * injected field with new instances.
     */
    @Override
    public void attachUnit(UnitInternalTransferConfigurationFragment fragment) {
      injectInternalTransferConfigurationFragment(fragment);
    }


    public final DataSource<kotlin.Unit, JsonTransferInitResponse> createNetworkDataSource() {
      return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferDataSourceFactory, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getDataSourceFactory()));
    }

    public final fr.lorveto.transfer.configuration.common.AccountMessageResolver createCommonConfiguration() {
      return new fr.lorveto.transfer.configuration.common.AccountMessageResolver(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getResources()));
    }

    public final TransferRoutePresenter createTransferRoutePresenter() {
      return new TransferRoutePresenter(fr.lorveto.transfer.configuration.InfrastructureConfigurationFactory.proxyProvideInfrastructure(transferConfigurationHolder), TransferComponentImpl.getTransferRepository(parent));
    }

    public final TransferInitRepository createTransferInitRepository() {
      return new TransferInitRepository(createNetworkDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getLocalDateConverter()));
    }

    public final InternalTransferInputPresenter createInternalTransferInputPresenter() {
      return new InternalTransferInputPresenter(createInternalTransferInteractor());
    }

    /**
     * Unlike the external interactor, this one takes no ExternalTransferState. Its shared input is
     * the transfer configuration alone.
     */
    public final InternalTransferInteractor createInternalTransferInteractor() {
      return new InternalTransferInteractor(createTransferInitRepository(),
          TransferComponentImpl.getCommonConfigurationProvider(parent).get(), createInternalTransferPresenter(), createTransferRoutePresenter(),
          dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getClock()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getFeatureFlipper()));
    }

    /**
     * A new AccountMessageResolver and DateFormatter are built per presenter, over the app's
     * resources.
     */
    public final InternalTransferPresenter createInternalTransferPresenter() {
      return new InternalTransferPresenter(fr.lorveto.transfer.configuration.unit.internal.InternalUnitFactory.provideInternalUnit(internalUnitViewHolder),
          fr.lorveto.transfer.configuration.InfrastructureConfigurationFactory.proxyProvideInfrastructure(transferConfigurationHolder), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getResources()),
          new DateFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(parent).getClock()), createCommonConfiguration());
    }
  }

    // ---- moved in from TransferComponent2.9.java ----
    // Holder for the transfer configuration subcomponent. It has no state or behaviour of its own.

    // Subcomponent building the object graph of the transfer configuration screen.
    public static final class ConfigurationComponent implements ConfigurationCallback {
        /**
         * Self-reference kept as a field. Nothing in this class reads it, so removing it changes
         * no wiring here.
         */
        public final ConfigurationComponent configurationComponent = this;
        /**
         * Parent graph. Every app-wide service is reached through
         * TransferComponentImpl.getAppComponent(applicationComponent), and every shared repository
         * through TransferComponentImpl's static provider accessors.
         */
        public final TransferComponentImpl applicationComponent;
        /**
         * Shared by the route and init data sources. Both are obtained from this one instance, so
         * replacing it changes both together.
         */
        public final TransferDataSourceFactory transferNavigationFactory;
        public final fr.lorveto.transfer.configuration.AccountViews transferConfigurationModule;
        public final fr.lorveto.transfer.configuration.TransferTypeNavigationHolder parentConfigurationModule;
        public final fr.lorveto.transfer.configuration.TransferConfigurationHolder transferConfigurationResourcesModule;
        public final fr.lorveto.transfer.configuration.currencies.CurrencyScreenHolder currenciesModule;
        public final fr.lorveto.transfer.validation.unit.TransferValidationDataSourceProvider transferValidationDatasourceModule;
        public final fr.lorveto.transfer.validation.unit.TransferValidationViews unitValidationModule;
        public final fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferValidationViewHolder permanentTransferValidationModule;
        /**
         * These factories are built once per component. Every repository the component creates
         * comes from the same instance.
         */
        public final PermanentTransferControlRepositoryFactory permanentTransferControlFactory;
        public final AlimentationAutomatiqueControlFactory alimentationAutomatiqueControlFactory;
        public final RepositoryFactory ipeRepositoryFactory;
        public final net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskInteractorModule;
        public final fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder ipeModule;

        // unitTransferConfigurationModule and kycModule are not stored: nothing in this graph needs them.
        public ConfigurationComponent(TransferComponentImpl applicationComponent,
                fr.lorveto.transfer.configuration.AccountViews transferConfigurationModule,
                fr.lorveto.transfer.configuration.TransferConfigurationHolder transferConfigurationResourcesModule,
                fr.lorveto.transfer.configuration.unit.ParentTransferConfigurationHolder unitTransferConfigurationModule,
                fr.lorveto.transfer.validation.unit.TransferValidationViews unitValidationModule,
                fr.lorveto.transfer.configuration.permanent.validation.PermanentTransferValidationViewHolder permanentTransferValidationModule,
                fr.lorveto.transfer.configuration.TransferTypeNavigationHolder parentConfigurationModule,
                fr.lorveto.transfer.configuration.currencies.CurrencyScreenHolder currenciesModule, fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder ipeModule,
                net.norvemex.mescomptes.kyc.gsk.InteractorFactory gskInteractorModule, fr.lorveto.kyc.KycRepositoryFactory kycModule) {
            // Assigned first because every create* method dereferences it. The constructor itself
            // calls none of them, so the order of the remaining assignments does not matter.
            this.applicationComponent = applicationComponent;
            transferNavigationFactory = new TransferDataSourceFactory();
            this.transferConfigurationModule = transferConfigurationModule;
            this.parentConfigurationModule = parentConfigurationModule;
            this.transferConfigurationResourcesModule = transferConfigurationResourcesModule;
            this.currenciesModule = currenciesModule;
            transferValidationDatasourceModule = new fr.lorveto.transfer.validation.unit.TransferValidationDataSourceProvider();
            this.unitValidationModule = unitValidationModule;
            this.permanentTransferValidationModule = permanentTransferValidationModule;
            permanentTransferControlFactory = new PermanentTransferControlRepositoryFactory();
            alimentationAutomatiqueControlFactory = new AlimentationAutomatiqueControlFactory();
            ipeRepositoryFactory = new RepositoryFactory();
            this.gskInteractorModule = gskInteractorModule;
            this.ipeModule = ipeModule;
        }

        /**
         * Fills every injected member of the fragment and returns the same instance. Each call
         * builds a completely new graph: a new facade, interactors, gateways, data sources and
         * BatchManager. Calling it twice replaces the fragment's collaborators rather than reusing
         * them. Base fragment members are set first, then app fragment members, then the screen's
         * own members. A later injector never depends on an earlier one, so the order only
         * reflects the class hierarchy.
         */
        public final TransferConfigurationFragment injectTransferConfigurationFragment(TransferConfigurationFragment fragment) {
            AnalyticsInjector.injectManagers(fragment, Preconditions.checkNotNullFromComponent(applicationComponent.appComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(applicationComponent.appComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment, Preconditions.checkNotNullFromComponent(applicationComponent.appComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment, Preconditions.checkNotNullFromComponent(applicationComponent.appComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment, Preconditions.checkNotNullFromComponent(applicationComponent.appComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(fragment, applicationComponent.batchManager());
            // The most expensive member to build. See createTransferConfigurationFacade for
            // everything it pulls in.
            net.norvemex.mescomptes.transfer.configuration.ConfigurationInjector.injectParentDependency(fragment, createTransferConfigurationFacade());
            net.norvemex.mescomptes.transfer.configuration.ConfigurationInjector.injectFeatureFlipper(fragment, Preconditions.checkNotNullFromComponent(
                    TransferComponentImpl.getAppComponent(applicationComponent).getFeatureFlipper()));
            // Builds the whole IPE chain: gateway, interactor, repository and configuration
            // provider.
            net.norvemex.mescomptes.transfer.configuration.ConfigurationInjector.injectKycDependency(fragment, createIpeGateway());
            return fragment;
        }

        /**
         * Returns a new interactor on every call. Its repositories come from app-wide providers,
         * so state written through one interactor is seen by every other interactor holding the
         * same repository.
         */
        public final fr.lorveto.transfer.configuration.parent.interactor.ConfigurationInitializer createTransferTypeInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.ConfigurationInitializer(createTransferInitGateway(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getClock()),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getParentConfigurationProvider(applicationComponent).get());
        }

        /**
         * Widest graph in the component. It creates its own init gateway and also builds an init
         * interactor, a type interactor and a currency interactor, each with its own init gateway.
         * One call therefore creates three separate fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository instances, each with its
         * own init data source. They agree only through the shared repositories. Argument order
         * must match the fr.lorveto.transfer.configuration.parent.interactor.ParentConfigurationInteractor constructor, and several neighbouring
         * parameters are repositories whose types differ only by the cast.
         */
        public final fr.lorveto.transfer.configuration.parent.interactor.ParentConfigurationInteractor createTransferConfigurationInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.ParentConfigurationInteractor(createTransferInitGateway(), createTransferRouteRepository(),
                    createDebitAccountGateway(), createBeneficiaryAccountGateway(), createParentConfigurationMapper(),
                    createTransferConfigurationMapper(), createCurrencyGateway(),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getAdditionalDataRepositoryProvider(applicationComponent).get(),
                    TransferComponentImpl.getParentConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getInternationalConfigurationProvider(applicationComponent).get(),
                    createTransferInitInteractor(), createTransferTypeInteractor(), createCurrencyInteractor(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getClock()));
        }

        /**
         * Combines screen-specific resources from the module with the transfer-wide resources of
         * the parent component.
         */
        public final fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter createTransferConfigurationMapper() {
            return new fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter(
                    fr.lorveto.transfer.configuration.InfrastructureConfigurationFactory.proxyProvideInfrastructure(transferConfigurationResourcesModule),
                    TransferComponentImpl.getTransferRepository(applicationComponent));
        }

        /**
         * Builds a new init data source on every call. No gateway or response is cached at this
         * level.
         */
        public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository createTransferInitGateway() {
            return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(createInitDatasource(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getLocalDateConverter()));
        }

        /**
         * The route gateway, the additional-data gateway and the converter are all built fresh,
         * one set per repository.
         */
        public final fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper createTransferRouteRepository() {
            return new fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper(createTransferRouteGateway(), createAdditionalDataGateway(),
                    createAdditionalDataConverter());
        }

        /**
         * Does not take the feature flipper or the date provider, unlike the init gateway.
         */
        public final fr.lorveto.transfer.configuration.infrastructure.TransferRouteRepository createTransferRouteGateway() {
            return new fr.lorveto.transfer.configuration.infrastructure.TransferRouteRepository(createRouteRequestDatasource(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorReporter()));
        }

        /**
         * Each converter gets its own JSON mapper. No mapper is shared between converters.
         */
        public final fr.lorveto.transfer.configuration.infrastructure.AdditionalDataMapper createAdditionalDataConverter() {
            return new fr.lorveto.transfer.configuration.infrastructure.AdditionalDataMapper(new fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser());
        }

        public final fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigationPresenter createParentConfigurationMapper() {
            return new fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationNavigationPresenter(fr.lorveto.transfer.configuration.ParentInfrastructureFactory.proxyProvideParentInfrastructure(parentConfigurationModule));
        }

        /**
         * Reads and writes six app-wide in-memory repositories. This is the only interactor here
         * that also gets the instant transfer repository and the remote config. Only the three
         * nested gateways and mappers are per-call.
         */
        public final fr.lorveto.transfer.validation.unit.external.interactor.TransferValidationInteractor createExternalValidationInteractor() {
            return new fr.lorveto.transfer.validation.unit.external.interactor.TransferValidationInteractor(createValidationGateway(), createTransferInitGateway(),
                    createExternalValidationMapper(),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getExternalConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getUnitValidationRulesProvider(applicationComponent).get(),
                    TransferComponentImpl.getUnitValidationProvider(applicationComponent).get(),
                    TransferComponentImpl.getUnitConfirmationProvider(applicationComponent).get(),
                    new fr.lorveto.transfer.common.TextSanitizer(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getSessionStore()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getFeatureFlipper()),
                    TransferComponentImpl.getInstantProvider(applicationComponent).get(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getVersioning()));
        }

        /**
         * External resources come from unitValidationModule. The internal mapper draws on the same
         * module but calls a different provider.
         */
        public final fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationPresenter createExternalValidationMapper() {
            return new fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationPresenter(fr.lorveto.transfer.validation.unit.ExternalInfrastructureFactory.provideInfrastructure(unitValidationModule),
                    TransferComponentImpl.getTransferRepository(applicationComponent));
        }

        /**
         * Shares no gateway instance with the external validation interactor. Each builds its own
         * validation gateway and init gateway.
         */
        public final fr.lorveto.transfer.validation.unit.internal.interactor.ValidationInteractor createInternalValidationInteractor() {
            return new fr.lorveto.transfer.validation.unit.internal.interactor.ValidationInteractor(createValidationGateway(), createTransferInitGateway(),
                    createInternalValidationMapper(),
                    TransferComponentImpl.getUnitValidationProvider(applicationComponent).get(),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getUnitConfirmationProvider(applicationComponent).get(),
                    new fr.lorveto.transfer.common.TextSanitizer());
        }

        public final fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationErrorPresenter createInternalValidationMapper() {
            return new fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationErrorPresenter(fr.lorveto.transfer.validation.unit.InternalInfrastructureFactory.provideInfrastructure(unitValidationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getResources()),
                    TransferComponentImpl.getTransferRepository(applicationComponent));
        }

        /**
         * The error mapper is created per gateway. Network errors go through the shared
         * networkErrorMapper, and validation errors through this local one.
         */
        public final fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository createValidationGateway() {
            return new fr.lorveto.transfer.validation.unit.infrastructure.TransferValidationRepository(createValidationDatasource(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getLocalDateConverter()),
                    new fr.lorveto.transfer.validation.AmountParser());
        }

        /**
         * Callback entry point. All injection for the configuration fragment passes through here.
         * It has the same per-call rebuild cost as injectTransferConfigurationFragment.
         */
        @Override
        public void onConfigurationEvent(TransferConfigurationFragment fragment) {
            injectTransferConfigurationFragment(fragment);
        }

        /**
         * Shares the transfer configuration and permanent transfer repositories with the VPE and
         * amount interactors. The validation gateway is a separate instance.
         */
        public final fr.lorveto.transfer.configuration.permanent.validation.interactor.AlimentationAutomatiqueControlValidationInteractor createControlAaInteractor() {
            return new fr.lorveto.transfer.configuration.permanent.validation.interactor.AlimentationAutomatiqueControlValidationInteractor(createControlAaRepository(),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getPermanentRepositoryProvider(applicationComponent).get(),
                    createGateway());
        }

        /**
         * Built through the stored AA factory, so every AA repository from this component comes
         * from one factory instance. A new DateFormatter is passed each time.
         */
        public final fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository createControlAaRepository() {
            return fr.lorveto.transfer.configuration.permanent.validation.PermanentValidationRepositoryFactory.provideControlAaRepository(
                    alimentationAutomatiqueControlFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorReporter()),
                    new DateFormatter());
        }


        /**
         * Uses the credit account resources. fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountPresenter uses the debit resources from the
         * same module. Swapping the two provider calls would mix up the labels on the two sides of
         * the transfer.
         */
        public final fr.lorveto.transfer.configuration.parent.CreditAccountPresenter createBeneficiaryAccountGateway() {
            return new fr.lorveto.transfer.configuration.parent.CreditAccountPresenter(
                    fr.lorveto.transfer.configuration.ParentConfigurationFactory.proxyProvideParent(transferConfigurationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getMaskedNumberFormatter()),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(), new fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker(), createAccountFormatter(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getResources()));
        }

        /**
         * The route and init data sources both come from transferNavigationFactory, each time as a
         * new call with the shared API client.
         */
        public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> createRouteRequestDatasource() {
            return fr.lorveto.transfer.configuration.RouteDatasourceFactory.proxyCreateTransferRouteDataSource(transferNavigationFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getDataSourceFactory()));
        }

        public final DataSource<Unit, JsonTransferInitResponse> createInitDatasource() {
            return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferNavigationFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getDataSourceFactory()));
        }

        /**
         * The validation data source uses its own module instance, created in the constructor, not
         * transferNavigationFactory.
         */
        public final DataSource<fr.lorveto.transfer.validation.unit.infrastructure.ValidationConfiguration, JsonTransferValidationResponse> createValidationDatasource() {
            return fr.lorveto.transfer.validation.unit.ValidationDatasourceFactory.provideDatasource(transferValidationDatasourceModule,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getDataSourceFactory()));
        }

        public final fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountPresenter createDebitAccountGateway() {
            return new fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountPresenter(
                    fr.lorveto.transfer.configuration.DebitAccountConfigurationFactory.proxyProvideDebitAccount(transferConfigurationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getMaskedNumberFormatter()),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(), new fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker());
        }

        /**
         * Wraps the configuration supplied by ipeModule. A new provider is built per IPE
         * interactor.
         */
        public final fr.lorveto.kyc.ipe.infrastructure.PrioritySolicitationPresenter createIpeConfigurationProvider() {
            return new fr.lorveto.kyc.ipe.infrastructure.PrioritySolicitationPresenter(fr.lorveto.kyc.ipe.IpeGatewayFactory.provideGateway(ipeModule));
        }

        /**
         * Uses the stored repository factory together with the app-wide API client, error mapper,
         * session manager and document repository. Each call creates a new response mapper.
         */
        public final fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository createIpeRepository() {
            return fr.lorveto.kyc.ipe.IpeRepositoryFactory.provideRepository(ipeRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorReporter()),
                    new fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getApiUrl()));
        }

        public final fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler createIpeGateway() {
            return new fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler(createIpeInteractor());
        }

        /**
         * The feature flipper is checked for null here and again separately during fragment
         * injection. Both lookups go through the parent component.
         */
        public final fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor createIpeInteractor() {
            return new fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor(createIpeRepository(),
                    Preconditions.checkNotNullFromProvides(gskInteractorModule.createInteractor()),
                    createIpeConfigurationProvider(),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getFeatureFlipper()));
        }

        /**
         * The data source comes straight from the parent component without a null check. The error
         * mapper and session manager are checked.
         */
        public final fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository createAdditionalDataGateway() {
            return new fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository(TransferComponentImpl.getGmtDataLabelDatasource(applicationComponent),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorReporter()));
        }

        public final fr.lorveto.shared.android.formatter.IbanFormatter createAccountFormatter() {
            return new fr.lorveto.shared.android.formatter.IbanFormatter(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getSessionStore()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getResources()));
        }

        /**
         * Builds its own fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter and does not share the one given to the configuration
         * interactor.
         */
        public final fr.lorveto.transfer.configuration.parent.interactor.FeatureFlagRouter createCurrencyInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.FeatureFlagRouter(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getFeatureFlipper()),
                    createCurrencyGateway());
        }

        public final fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter createCurrencyGateway() {
            // The currency gateway depends on the application context and the locale repository.
            // What it produces therefore follows the current locale.
            return new fr.lorveto.transfer.configuration.parent.DeviceLayoutPresenter(fr.lorveto.transfer.configuration.currencies.ParentConfigurationFactory.provideParentConfiguration(currenciesModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getDeviceInfoManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorProvider()));
        }

        /**
         * Top of the screen's graph. One call builds the configuration interactor, both unit
         * validation interactors and the permanent validation chain. That is at least six
         * fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository instances, none shared.
         */
        public final fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationActionHandler createTransferConfigurationFacade() {
            return new fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationActionHandler(createTransferConfigurationInteractor(), createInternalValidationInteractor(),
                    createExternalValidationInteractor(), createValidationInteractor2());
        }

        /**
         * One of three permanent-transfer interactors that each get their own
         * fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationPresenter from createGateway.
         */
        public final AmountValidationInteractor createValidationInteractor() {
            return new AmountValidationInteractor(createTransferInitGateway(),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get(),
                    createGateway());
        }

        /**
         * The only permanent-transfer interactor that also receives a
         * PermanentTransferConfiguration.
         */
        public final fr.lorveto.transfer.configuration.permanent.validation.interactor.PermanentTransferControlValidationInteractor createVpeValidationInteractor() {
            return new fr.lorveto.transfer.configuration.permanent.validation.interactor.PermanentTransferControlValidationInteractor(createControlVpeRepository(), createTransferInitGateway(),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get(),
                    TransferComponentImpl.getPermanentRepositoryProvider(applicationComponent).get(),
                    createPermanentTransferConfiguration(), createGateway());
        }

        /**
         * Mirrors createControlAaRepository but uses the VPE factory. The two repositories share
         * the API client, error mapper and session manager, and nothing else.
         */
        public final fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository createControlVpeRepository() {
            return fr.lorveto.transfer.configuration.permanent.validation.ControlVpeRepositoryFactory.provideControlVpeRepository(
                    permanentTransferControlFactory,
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getCacheManager()),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getErrorReporter()),
                    new DateFormatter());
        }

        /**
         * Aggregates the amount, VPE and AA interactors, which all read the same app-wide
         * permanent transfer repository as this interactor. The argument order must match the
         * constructor, because all three come after the repository.
         */
        public final PermanentValidationInteractor createValidationInteractor2() {
            return new PermanentValidationInteractor(TransferComponentImpl.getPermanentRepositoryProvider(applicationComponent)
                    .get(), createValidationInteractor(), createVpeValidationInteractor(), createControlAaInteractor());
        }

        /**
         * A new gateway per call. The amount parser and the module's validation rules are not
         * shared between interactors.
         */
        public final fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationPresenter createGateway() {
            return new fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationPresenter(new fr.lorveto.transfer.common.PermanentTransferErrorMapper(),
                    fr.lorveto.transfer.configuration.permanent.validation.ValidationInfrastructureFactory.provideValidationInfrastructure(permanentTransferValidationModule),
                    Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent).getResources()));
        }

        /**
         * A new configuration per call, with its own label mapper.
         */
        public final fr.lorveto.transfer.configuration.permanent.validation.infrastructure.ReasonBuilder createPermanentTransferConfiguration() {
            return new fr.lorveto.transfer.configuration.permanent.validation.infrastructure.ReasonBuilder(Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(applicationComponent)
                    .getResources()), new fr.lorveto.transfer.common.TextSanitizer());
        }

        /**
         * The init gateway built here is separate from the one the configuration interactor
         * receives directly. Both write through the shared transfer configuration repository.
         */
        public final fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider createTransferInitInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider(createTransferInitGateway(),
                    TransferComponentImpl.getCommonConfigurationProvider(applicationComponent).get());
        }
    }

    // ---- moved in from TransferComponent2.10.java ----
    // Dependency wiring of the transfer feature: the account selector screen and the component builder.

  // Builds and injects the dependencies of the transfer account selector screen.
  public static final class AccountSelectorComponentImpl implements AccountSelectorInjector {
    /**
     * Refers to this same instance, so code that reads this field reaches the component itself.
     */
    public final AccountSelectorComponentImpl accountSelectorComponent = this;

    public final TransferComponentImpl transferComponentImpl;

    public final TransferDataSourceFactory transferDataSourceFactory;

    public final AccountSelectorHolder accountSelectorHolder;

    public final KeyPassScreen keyPassScreen;

    public final PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;

    public final PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2;

    public final PaylibFromAccountSelectorViewHolder paylibFromAccountSelectorViewHolder;

    /**
     * The three view holders are stored as given and only wrapped later by the view providers,
     * each time an infrastructure object is built. The factories are made once here and reused by
     * every data source and repository this component creates.
     */
    public AccountSelectorComponentImpl(
        TransferComponentImpl transferComponentImpl,
        AccountSelectorHolder accountSelectorHolder,
        KeyPassScreen keyPassScreen,
        PaylibFromAccountSelectorViewHolder paylibFromAccountSelectorViewHolder) {
      this.transferComponentImpl = transferComponentImpl;
      // There is one factory per component, shared by the route and init data sources. Both of
      // those data sources are still rebuilt on every call.
      transferDataSourceFactory = new TransferDataSourceFactory();
      this.accountSelectorHolder = accountSelectorHolder;
      this.keyPassScreen = keyPassScreen;
      phoneCodeRepositoryFactory = new PhoneCodeRepositoryFactory();
      phoneNumberRepositoryFactory2 = new PhoneNumberRepositoryFactory2();
      this.paylibFromAccountSelectorViewHolder = paylibFromAccountSelectorViewHolder;
    }

    /**
     * Fills the activity's fields from the most general injector to the most specific: base
     * activity, authenticated activity, green-themed activity, then the screen's own presenters.
     * Each call sets a separate field, so the order only matters for keeping related steps
     * together.
     */
    public final TransferAccountSelectorActivity injectAccountSelectorActivity(
        TransferAccountSelectorActivity instance) {
      BaseActivityInjector.injectBatch(instance, transferComponentImpl.batchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, transferComponentImpl.endPointResolver());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, transferComponentImpl.ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
      // Each presenter builds its own object graph on every call. The account selector, key pass
      // and paylib presenters therefore share no interactors or repositories with each other.
      TransferAccountSelectorInjector.setAccountSelectorPresenter(instance, accountSelectorPresenter());
      TransferAccountSelectorInjector.setKeyPassPresenter(instance, keyPassPresenter());
      TransferAccountSelectorInjector.setPaylibPresenter(instance, paylibPresenter());
      return instance;
    }

    /**
     * Builds a new repository on every call. Its data source factory, cache,
     * status mapper, date converter and error reporter come from the main component.
     */
    public final fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository phoneNumberRepository() {
      return PhoneNumberApiFactory.createSessionRepository(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
          PhoneNumberTransformerFactory.createStatusMapper(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getLocalDateConverter()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
    }

    /**
     * Reuses the factory created in the constructor. The Retrofit, mapper and executor come from
     * the main component on each call.
     */
    public final fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow phoneNumberDataRepository() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(
          phoneNumberRepositoryFactory2,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
    }

    /**
     * Builds its own account selector infrastructure. That is a different instance from the one
     * passed to AccountSelectorInteractor, even though both wrap the same holder.
     */
    public final BeneficiaryActivationInteractor beneficiaryActivationInteractor() {
      return new BeneficiaryActivationInteractor(
          accountSelectorInfrastructure(),
          TransferComponentImpl.getBeneficiaryRepository(transferComponentImpl),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()),
          TransferComponentImpl.getStatusRepository(transferComponentImpl),
          keyPassStatusInteractor());
    }

    /**
     * The common configuration is taken from the transfer component's provider on each call and
     * cast to TransferFormData. The init repository is built twice in this graph: once here and
     * once inside accountListProvider().
     */
    public final AccountSelectorInteractor accountSelectorInteractor() {
      return new AccountSelectorInteractor(
          transferInitRepository(),
          transferRouteConfigurationRepository(),
          accountListProvider(),
          accountSelectorInfrastructure(),
          
              TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get(),
          beneficiaryActivationInteractor());
    }

    public final AccountListProvider accountListProvider() {
      return new AccountListProvider(
          transferInitRepository(),
          
              TransferComponentImpl.getCommonConfigurationProvider(transferComponentImpl).get());
    }

    /**
     * Each call builds a new init data source as well, so repositories created by separate calls
     * share no state.
     */
    public final TransferInitRepository transferInitRepository() {
      return new TransferInitRepository(
          transferInitDataSource(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getLocalDateConverter()));
    }

    public final fr.lorveto.transfer.configuration.paylib.interactor.PaylibConfigurationInteractor paylibInteractor() {
      return new fr.lorveto.transfer.configuration.paylib.interactor.PaylibConfigurationInteractor(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          phoneNumberInteractor(),
          paylibInfrastructure());
    }

    /**
     * Combines route data with additional-data labels. The route repository, the additional-data
     * repository and the mapper are all created new for this instance.
     */
    public final fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper transferRouteConfigurationRepository() {
      return new fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper(
          transferRouteRepository(),
          additionalDataRepository(),
          transferAdditionalDataMapper());
    }

    public final TransferRouteRepository transferRouteRepository() {
      return new TransferRouteRepository(
          transferRouteDataSource(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
    }

    public final fr.lorveto.transfer.configuration.infrastructure.AdditionalDataMapper transferAdditionalDataMapper() {
      return new fr.lorveto.transfer.configuration.infrastructure.AdditionalDataMapper(new fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser());
    }


    /**
     * This is the entry point used by the activity. It delegates so that the injected instance can
     * also be returned to callers that need it.
     */
    @Override
    public void inject(TransferAccountSelectorActivity instance) {
      injectAccountSelectorActivity(instance);
    }

    public final fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorController accountSelectorPresenter() {
      return new fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorController(accountSelectorInteractor());
    }

    /**
     * Wraps the account selector holder in a fresh view for each instance. The formatters and the
     * balance checker are new per call, while the configuration, the device manager and the
     * resources come from the main component.
     */
    public final fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorPresenter accountSelectorInfrastructure() {
      return new fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorPresenter(
          fr.lorveto.transfer.configuration.accountselector.AccountSelectorFactory.provideAccountSelector(accountSelectorHolder),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getMaskedNumberFormatter()),
          new CurrencyFormatter(),
          ibanFormatter(),
          new BalanceChecker(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()),
          TransferComponentImpl.getTransferRepository(transferComponentImpl),
          accountSelectorProviderImpl(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getResources()));
    }

    public final fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassController keyPassPresenter() {
      return new fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassController(keyPassInteractor());
    }

    /**
     * Checks the authentication means against a key pass view built from the screen given at
     * construction.
     */
    public final KeyPassInteractor keyPassInteractor() {
      return new KeyPassInteractor(
          authenticationMeansCheckRepository(),
          keypassInfrastructure());
    }

    public final fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassPresenter keypassInfrastructure() {
      return new fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassPresenter(fr.lorveto.beneficiaries.keypass.KeypassInfrastructureFactory.provideInfrastructure(keyPassScreen));
    }

    /**
     * The status checker and the rewrite status repository are built here independently. The
     * rewrite repository builds its own status checker too, so two checker instances exist in this
     * graph.
     */
    public final AuthenticationMeansCheckRepository authenticationMeansCheckRepository() {
      return new AuthenticationMeansCheckRepository(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()),
          keyPassStatusChecker(),
          keyPassRewriteStatusRepository());
    }


    public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> transferRouteDataSource() {
      return fr.lorveto.transfer.configuration.RouteDatasourceFactory.proxyCreateTransferRouteDataSource(
          transferDataSourceFactory,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
    }

    /**
     * The request type is kotlin.Unit, so this data source takes no request payload of its own,
     * unlike the route data source.
     */
    public final DataSource<kotlin.Unit, JsonTransferInitResponse> transferInitDataSource() {
      return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(
          transferDataSourceFactory,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
    }

    /**
     * The label data source comes from the transfer component, while the parsing and threading
     * helpers come from the main component.
     */
    public final fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository additionalDataRepository() {
      return new fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository(
          TransferComponentImpl.getGmtDataLabelDatasource(transferComponentImpl),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
    }

    public final AccountSelectorProviderImpl accountSelectorProviderImpl() {
      return new AccountSelectorProviderImpl(
          statusInteractor(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()));
    }

    public final IbanFormatter ibanFormatter() {
      return new IbanFormatter(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getResources()));
    }

    public final StatusInteractor statusInteractor() {
      return new StatusInteractor(TransferComponentImpl.getStatusRepository(transferComponentImpl));
    }

    public final fr.lorveto.keypass.rewrite.status.StatusFacade keyPassStatusInteractor() {
      return new fr.lorveto.keypass.rewrite.status.StatusFacade(keyPassRewriteStatusRepository());
    }

    /**
     * Reads from the transfer component's shared preferences. The rewrite module supplies its Gson
     * through GsonFactory.
     */
    public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage keyPassPreferencesStorage() {
      return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(
          TransferComponentImpl.getSharedPreferences(transferComponentImpl),
          GsonFactory.provideGson(
              TransferComponentImpl.getKeyPassModule(transferComponentImpl)));
    }

    /**
     * Combines the key pass manager and wrapper, the shared status repository, the preferences,
     * configuration, device and feature flags, and a new status checker. Each call creates the
     * whole chain again, preferences storage included.
     */
    public final fr.lorveto.keypass.rewrite.status.StatusChecker keyPassRewriteStatusRepository() {
      return new fr.lorveto.keypass.rewrite.status.StatusChecker(
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getNavigation()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassStore()),
          TransferComponentImpl.getStatusRepository(transferComponentImpl),
          keyPassPreferencesRepository(),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getSdkConfig()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
          keyPassStatusChecker());
    }

    public final fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor keyPassPreferencesRepository() {
      return new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(keyPassPreferencesStorage());
    }

    public final KeyPassStatusChecker keyPassStatusChecker() {
      return new KeyPassStatusChecker(
          TransferComponentImpl.getStatusRepository(transferComponentImpl),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassStore()));
    }



    public final fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationController paylibPresenter() {
      return new fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationController(paylibInteractor());
    }

    /**
     * Wraps the paylib view holder given at construction, together with the paylib settings from
     * the main component.
     */
    public final fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationErrorPresenter paylibInfrastructure() {
      return new fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationErrorPresenter(
          fr.lorveto.transfer.configuration.paylib.PaylibFactory.providePaylib(paylibFromAccountSelectorViewHolder),
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorProvider()));
    }

    public final fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository phoneCodeRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(
          phoneCodeRepositoryFactory,
          Preconditions.checkNotNullFromComponent(
              TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
    }

    /**
     * The repositories for numbers, codes and number data are each created new, so each interactor
     * has its own set.
     */
    public final PhoneNumberInteractor phoneNumberInteractor() {
      return new PhoneNumberInteractor(
          phoneNumberRepository(),
          phoneCodeRepository(),
          phoneNumberDataRepository());
    }
  }

  // Creates the modules that were not supplied and assembles the transfer component.
  public static final class Builder {
    public TransferModule transferModule;

    public ErrorModule transferConfigModule;

    public KeypassRewriteModule keypassRewriteModule;

    public KeyPassStatusRepositoryFactory profileModule;

    public RestitutionRepositoryFactory permanentValidationModule;

    public BeneficiaryModule beneficiaryModule;

    public MainComponent appComponent;

    public Builder() {}

    /**
     * Every module left null is replaced by a fresh default, so callers only need to set the ones
     * they want to override. The main component has no default and must be supplied before this
     * call.
     */
    public TransferComponent3 build() {
      if (transferModule == null) {
        transferModule = new TransferModule();
      }
      if (transferConfigModule == null) {
        transferConfigModule = new ErrorModule();
      }
      if (keypassRewriteModule == null) {
        keypassRewriteModule = new KeypassRewriteModule();
      }
      if (profileModule == null) {
        profileModule = new KeyPassStatusRepositoryFactory();
      }
      if (permanentValidationModule == null) {
        permanentValidationModule = new RestitutionRepositoryFactory();
      }
      if (beneficiaryModule == null) {
        beneficiaryModule = new BeneficiaryModule();
      }
      // Fails here when appComponent was never set, so the missing dependency is reported at build
      // time rather than later, inside a provider method.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new TransferComponentImpl(
          transferModule,
          transferConfigModule,
          keypassRewriteModule,
          profileModule,
          permanentValidationModule,
          beneficiaryModule,
          appComponent);
    }

    public Builder appComponent(MainComponent appComponent) {
      // The argument is checked when it is set, so a null main component is rejected at this call
      // and never stored.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

    // ---- moved in from TransferComponent.2.java ----


    // Builds and injects the dependencies of the internal transfer summary screen.
    public static final class UnitInternalTransferSummaryComponentImpl
            implements SummaryActivityAttachment {
        /**
         * Points at this same instance; nothing else in the class reads it.
         */
        public final UnitInternalTransferSummaryComponentImpl internalSummaryComponentImpl = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.summary.SummaryViewHolder summaryModule;
        public final fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory interstitialModule;
        public final fr.lorveto.celebrus.interstitial.InterstitialScreenViewHolder interstitialDataModule;

        public UnitInternalTransferSummaryComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.summary.SummaryViewHolder summaryModule,
                fr.lorveto.celebrus.interstitial.InterstitialScreenViewHolder interstitialDataModule) {
            this.transferComponentImpl = transferComponentImpl;
            this.summaryModule = summaryModule;
            // The interstitial module is created here rather than passed in, while the data module
            // comes from the caller. Screen-specific interstitial data therefore has to travel
            // through interstitialDataModule.
            interstitialModule = new fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory();
            this.interstitialDataModule = interstitialDataModule;
        }

        /**
         * Base-class members are set before the SecuredActivity and screen-specific members,
         * following the class hierarchy. Every member is assigned before the activity is returned,
         * and the same activity instance is handed back.
         */
        public final UnitInternalTransferSummaryActivity injectUnitInternalTransferSummaryActivity(
                UnitInternalTransferSummaryActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivityInjector
                    .injectInfrastructure(activity, unitInternalSummaryInfrastructure());
            net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivityInjector
                    .injectInterstitial(activity, interstitialInfrastructure());
            net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivityInjector
                    .injectReviewer(activity,
                            Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getAppReview()));
            return activity;
        }

        /**
         * The token is accepted so callers can pick this overload, but it is never read or stored;
         * construction is the same as the three-argument constructor.
         */
        public UnitInternalTransferSummaryComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.summary.SummaryViewHolder summaryModule,
                fr.lorveto.celebrus.interstitial.InterstitialScreenViewHolder interstitialDataModule,
                net.norvemex.mescomptes.transfer.TransferComponentMarker token) {
            this(transferComponentImpl, summaryModule, interstitialDataModule);
        }

        /**
         * Entry point for the activity; all work is delegated so the typed inject method can also
         * be called directly.
         */
        @Override
        public void attach(UnitInternalTransferSummaryActivity activity) {
            injectUnitInternalTransferSummaryActivity(activity);
        }


        public final fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerController interstitialInfrastructure() {
            return new fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerController(interstitialInteractor());
        }

        /**
         * Analytics is passed lazily, so it is not resolved until the interactor uses it. The
         * repository, screen infrastructure and display interactor are created eagerly along with
         * it.
         */
        public final fr.lorveto.celebrus.interstitial.interactor.TransferInterstitialInteractor interstitialInteractor() {
            return new fr.lorveto.celebrus.interstitial.interactor.TransferInterstitialInteractor(interstitialRepository(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper(),
                    interstitialScreenInfrastructure(), interstitialDisplayInteractor());
        }

        /**
         * The screen infrastructure is fed from the caller-supplied interstitial data module,
         * which is how screen-specific interstitial data reaches this graph.
         */
        public final fr.lorveto.celebrus.interstitial.infrastructure.AnchorViewController interstitialScreenInfrastructure() {
            return new fr.lorveto.celebrus.interstitial.infrastructure.AnchorViewController(
                    fr.lorveto.celebrus.interstitial.InterstitialInfrastructureFactory.proxyProvideView(interstitialDataModule));
        }

        /**
         * The display repository is constructed inline with no arguments, so every call yields an
         * independent repository.
         */
        public final fr.lorveto.celebrus.interstitial.interactor.ImagePreloadCallback interstitialDisplayInteractor() {
            return new fr.lorveto.celebrus.interstitial.interactor.ImagePreloadCallback(
                    new fr.lorveto.celebrus.interstitial.repository.ImageLoader());
        }

        /**
         * interstitialDisplayInteractor() is called both here, through celebrusRepository(), and
         * by interstitialInteractor(). That makes separate image preload callbacks, each with its
         * own new ImageLoader.
         */
        public final fr.lorveto.celebrus.interstitial.repository.InterstitialRepository interstitialRepository() {
            return fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory2.proxyProvideBannerRepository(interstitialModule,
                    TransferComponentImpl.getAppComponent(transferComponentImpl).isFeatureEnabled(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).getCelebrus(),
                    interstitialImageRepository(), celebrusPreferencesRepository(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager(),
                    celebrusRepository());
        }

        public final fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer interstitialImageRepository() {
            return new fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer(
                    TransferComponentImpl.getAppComponent(transferComponentImpl).getObjectMapper());
        }

        public final fr.lorveto.celebrus.repository.MockJsonPreferences celebrusPreferencesRepository() {
            return new fr.lorveto.celebrus.repository.MockJsonPreferences(
                    TransferComponentImpl.getAppComponent(transferComponentImpl).getPreferences());
        }

        /**
         * Gets its own image repository and display interactor, separate from the ones given to
         * interstitialRepository().
         */
        public final fr.lorveto.celebrus.repository.CelebrusResponseCallback celebrusRepository() {
            return fr.lorveto.celebrus.interstitial.InterstitialRemoteSourceFactory.proxyProvideInterstitialCachedRepository(interstitialModule,
                    TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager(),
                    interstitialDisplayInteractor(), interstitialImageRepository());
        }



        public final fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryRunner unitInternalSummaryInfrastructure() {
            return new fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryRunner(
                    unitInternalSummaryInteractor());
        }

        /**
         * Each call to a store provider's get() is cast to the concrete store type the interactor
         * expects. The providers live on the parent component, so this interactor reads the same
         * configuration, confirmation and SEPA stores that other transfer screens of that parent
         * write to.
         */
        public final fr.lorveto.transfer.summary.unit.internal.interactor.InternalSummaryInteractor unitInternalSummaryInteractor() {
            return new fr.lorveto.transfer.summary.unit.internal.interactor.InternalSummaryInteractor(
                    TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getSepaConfirmationProvider(transferComponentImpl).get(),
                    TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore(),
                    unitInternalSummaryFormatter());
        }

        /**
         * Formatter inputs come from the caller-supplied summary module plus fresh amount and date
         * formatters, so formatting is not shared between calls.
         */
        public final fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryPresenter unitInternalSummaryFormatter() {
            return new fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryPresenter(
                    fr.lorveto.transfer.summary.SummaryUnitFactory.create(summaryModule),
                    new fr.lorveto.shared.android.formatter.CurrencyFormatter(),
                    new fr.lorveto.shared.android.formatter.DateFormatter());
        }

    }

    // Builds and injects the dependencies of the external transfer confirmation screen.
    public static final class UnitExternalTransferConfirmationComponentImpl
            implements UnitExternalTransferConfirmationListener {
        /**
         * Points at this same instance; nothing else in the class reads it.
         */
        public final UnitExternalTransferConfirmationComponentImpl externalConfirmationComponentImpl = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.confirmation.TransferSaveDataSourceProvider transferConfirmationModule;
        public final fr.lorveto.transfer.confirmation.unit.external.ExternalConfirmationViewHolder unitExternalConfirmationModule;
        public final fr.lorveto.transfer.confirmation.ConfirmationViewHolder confirmationDataModule;
        public final fr.lorveto.transfer.configuration.TransferDataSourceFactory transferConfigurationModule;
        public final fr.lorveto.transfer.confirmation.unit.ConfirmationInteractorFactory unitConfirmationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.TransferEmailDestRepositoryFactory sepaDestinationModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.TransferSendEmailRepositoryFactory sepaSendModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.SenderEmailRepositoryFactory sepaSenderModule;
        public final fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory transferContactsModule;
        public final fr.lorveto.android.common.contact.ContactRepositoryFactory contactRepositoryModule;
        public final fr.lorveto.transfer.confirmation.unit.sepa.StrongAuthenticationDataSourceFactory sepaStrongAuthenticationModule;

        public UnitExternalTransferConfirmationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.external.ExternalConfirmationViewHolder unitExternalConfirmationModule,
                fr.lorveto.transfer.confirmation.ConfirmationViewHolder confirmationDataModule) {
            this.transferComponentImpl = transferComponentImpl;
            // These modules are constructed here and take no arguments. Only the external
            // confirmation module and the confirmation data module are supplied by the caller, so
            // those two carry the screen-specific input.
            transferConfirmationModule = new fr.lorveto.transfer.confirmation.TransferSaveDataSourceProvider();
            this.unitExternalConfirmationModule = unitExternalConfirmationModule;
            this.confirmationDataModule = confirmationDataModule;
            transferConfigurationModule = new fr.lorveto.transfer.configuration.TransferDataSourceFactory();
            unitConfirmationModule = new fr.lorveto.transfer.confirmation.unit.ConfirmationInteractorFactory();
            sepaDestinationModule = new fr.lorveto.transfer.confirmation.unit.sepa.TransferEmailDestRepositoryFactory();
            sepaSendModule = new fr.lorveto.transfer.confirmation.unit.sepa.TransferSendEmailRepositoryFactory();
            sepaSenderModule = new fr.lorveto.transfer.confirmation.unit.sepa.SenderEmailRepositoryFactory();
            transferContactsModule = new fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory();
            contactRepositoryModule = new fr.lorveto.android.common.contact.ContactRepositoryFactory();
            sepaStrongAuthenticationModule = new fr.lorveto.transfer.confirmation.unit.sepa.StrongAuthenticationDataSourceFactory();
        }

        public final UnitExternalTransferConfirmationActivity injectUnitExternalTransferConfirmationActivity(
                UnitExternalTransferConfirmationActivity activity) {
            BaseActivityInjector.injectBatch(activity, transferComponentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, transferComponentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, transferComponentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, transferComponentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(transferComponentImpl.appComponent.getLoginFeature()));
            net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationActivityInjector
                    .injectExternalConfirmationInfrastructure(activity, unitExternalConfirmationInfrastructure());
            return activity;
        }

        /**
         * The token is ignored: this overload only delegates, so both constructors yield the same
         * graph.
         */
        public UnitExternalTransferConfirmationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.external.ExternalConfirmationViewHolder unitExternalConfirmationModule,
                fr.lorveto.transfer.confirmation.ConfirmationViewHolder confirmationDataModule,
                net.norvemex.mescomptes.transfer.TransferComponentMarker token) {
            this(transferComponentImpl, unitExternalConfirmationModule, confirmationDataModule);
        }

        public final fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter transferDateFormatter() {
            return new fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter(
                    new fr.lorveto.shared.android.formatter.DateFormatter());
        }

        /**
         * Each call creates a new init data source through transferInitDataSource(). The mappers,
         * analytics and feature flipper are resolved lazily.
         */
        public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository transferInitRepository() {
            return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(transferInitDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getLocalDateConverter()));
        }

        /**
         * The recipient interactor builds its own destination, send and sender repositories, plus
         * a contacts interactor, on every call.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SendEmailInteractor sepaRecipientInteractor() {
            return fr.lorveto.transfer.confirmation.unit.SepaTransferInteractorFactory.create(unitConfirmationModule,
                    sepaDestinationRepository(), sepaSendRepository(), sepaSenderRepository(), contactsInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailSender sepaSendRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSendRepositoryFactory.create(sepaSendModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }

        /**
         * The confirmation, preparation, strong authentication and SEPA confirmation interactors
         * are built independently, so none of them shares an object with another except through
         * the parent's stores.
         */
        public final fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationController unitExternalConfirmationInfrastructure() {
            return new fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationController(
                    unitExternalConfirmationInteractor(), sepaPreparationInteractor(),
                    sepaStrongAuthenticationInteractor(), sepaConfirmationInteractor());
        }

        /**
         * The configuration, validation, confirmation, validation status, SEPA confirmation and
         * strong authentication stores all come from parent providers, and each is cast to the
         * exact type the constructor declares.
         */
        public final fr.lorveto.transfer.confirmation.unit.external.interactor.TransferConfirmationInteractor unitExternalConfirmationInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.external.interactor.TransferConfirmationInteractor(
                    transferSaveRepository(), unitExternalConfirmationFormatter(), confirmationDataHolder(),
                    sepaConfirmationInteractor(), transferInitRepository(),
                    TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getExternalConfigurationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getUnitValidationRulesProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getUnitValidationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getSepaConfirmationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getSepaConfirmationRepositoryProvider(transferComponentImpl).get(),
                    transferAuthenticationChecker());
        }

        /**
         * Mixes fresh stateless formatters with the caller-supplied confirmation module. Only the
         * session is deferred.
         */
        public final fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationPresenter unitExternalConfirmationFormatter() {
            return new fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationPresenter(
                    fr.lorveto.transfer.confirmation.unit.external.ExternalInfrastructureFactory.create(unitExternalConfirmationModule),
                    transferAmountFormatter(), new fr.lorveto.shared.android.formatter.CurrencyFormatter(), transferDateFormatter(),
                    new fr.lorveto.transfer.confirmation.unit.infrastructure.BalanceChecker(), accountFormatter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate sepaConfirmationInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.FullTransferDelegate(
                    TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getSepaConfirmationProvider(transferComponentImpl).get(),
                    confirmationDataHolder(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()));
        }

        /**
         * Preparation gets its own details interactor, recipient interactor and data holder, built
         * fresh on each call.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailConfirmationInteractor sepaPreparationInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailConfirmationInteractor(
                    sepaTransferDetailsInteractor(), sepaRecipientInteractor(), confirmationDataHolder());
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor sepaStrongAuthenticationInteractor() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.interactor.SepaConfirmationInteractor(
                    sepaStrongAuthenticationRepository(), sepaConfirmationInteractor(), confirmationDataHolder(),
                    TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getUnitValidationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getSepaConfirmationRepositoryProvider(transferComponentImpl).get());
        }

        /**
         * Uses its own strong authentication data source, built from the strong authentication
         * module created in the constructor.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferStrongAuthenticationRepository sepaStrongAuthenticationRepository() {
            return new fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferStrongAuthenticationRepository(
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getLocalDateConverter()),
                    sepaStrongAuthenticationDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }

        /**
         * The feature flipper is passed alongside the data source, and all mapper dependencies
         * stay lazy until a save is made.
         */
        public final fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository transferSaveRepository() {
            return new fr.lorveto.transfer.confirmation.unit.infrastructure.TransferConfirmationRepository(
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getLocalDateConverter()),
                    transferSaveDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }


        /**
         * Entry point for the activity; delegates to the typed injector.
         */
        @Override
        public void bindConfirmationActivity(UnitExternalTransferConfirmationActivity activity) {
            injectUnitExternalTransferConfirmationActivity(activity);
        }

        public final fr.lorveto.transfer.formatter.TransferAmountFormatter transferAmountFormatter() {
            return new fr.lorveto.transfer.formatter.TransferAmountFormatter(new fr.lorveto.shared.android.formatter.CurrencyFormatter());
        }

        /**
         * The key pass manager is taken straight from the parent rather than lazily. The status
         * checker beneath it is rebuilt on every call.
         */
        public final fr.lorveto.transfer.common.authentication.AuthenticationPolicy transferAuthenticationChecker() {
            return new fr.lorveto.transfer.common.authentication.AuthenticationPolicy(
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()),
                    TransferComponentImpl.getStatusRepository(transferComponentImpl), keyPassStatusChecker());
        }


        /**
         * The contact repository underneath is new per call; the interactor and repository modules
         * are this component's.
         */
        public final fr.lorveto.core.interactors.contact.ContactInteractor contactsInteractor() {
            return fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory2.provideInteractor(transferContactsModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()),
                    contactsRepository());
        }

        public final fr.lorveto.core.repository.contact.ContactInfoRepository contactsRepository() {
            return fr.lorveto.android.common.contact.ContactFeedRepositoryFactory.provideFeedRepository(contactRepositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }

        /**
         * The generic types tie this data source to TransferSave input and
         * JsonTransferSaveResponse output; the repository that consumes it must agree on these.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave, fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse> transferSaveDataSource() {
            return fr.lorveto.transfer.confirmation.ConfirmationSaveDataSourceFactory.provideTransferSaveDataSource(transferConfirmationModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
        }

        /**
         * Typed to TransferSaveStrongAuthenticationConfiguration input and
         * JsonTransferSaveStrongAuthenticationResponse output, matching what the strong
         * authentication repository consumes.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> sepaStrongAuthenticationDataSource() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaStrongAuthDatasourceFactory.create(sepaStrongAuthenticationModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
        }

        /**
         * Takes kotlin.Unit as input, so the contacts call is made with no request body.
         */


        /**
         * Takes kotlin.Unit as input; the init call needs no request payload.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonTransferInitResponse> transferInitDataSource() {
            return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferConfigurationModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()));
        }

        /**
         * String resources are resolved lazily through the string provider when the interactor
         * first needs them.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailTemplate sepaResourcesInteractor() {
            return fr.lorveto.transfer.confirmation.unit.SepaResourcesInteractorFactory.create(unitConfirmationModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getResources()));
        }

        /**
         * The sender profile provider is created per repository and reads session and profile data
         * lazily.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepository sepaSenderRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaSenderRepositoryFactory.create(sepaSenderModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()),
                    senderProfileProvider());
        }

        public final fr.lorveto.transfer.confirmation.unit.TransferEmailUrlResolver senderProfileProvider() {
            return new fr.lorveto.transfer.confirmation.unit.TransferEmailUrlResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getVersioning()));
        }

        /**
         * Account formatting depends on the session and the string provider, both resolved lazily
         * on first use.
         */
        public final fr.lorveto.shared.android.formatter.IbanFormatter accountFormatter() {
            return new fr.lorveto.shared.android.formatter.IbanFormatter(
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getResources()));
        }

        public final fr.lorveto.keypass.rewrite.status.StatusFacade keyPassStatusChecker() {
            return new fr.lorveto.keypass.rewrite.status.StatusFacade(keyPassStatusRepository());
        }

        /**
         * Storage is bound to the parent's context and to the shared preferences supplied by the
         * parent's key pass rewrite module. Any two storages built here therefore read and write
         * the same preferences.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage keyPassPreferencesStorage() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(
                    TransferComponentImpl.getSharedPreferences(transferComponentImpl),
                    fr.lorveto.keypass.rewrite.GsonFactory.provideGson(
                            TransferComponentImpl.getKeyPassModule(transferComponentImpl)));
        }

        /**
         * The checker and the shared status both use the parent's status repository, so the
         * StatusChecker and its KeyPassStatusChecker see the same status the parent returns.
         */
        public final fr.lorveto.keypass.rewrite.status.StatusChecker keyPassStatusRepository() {
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getNavigation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassStore()),
                    TransferComponentImpl.getStatusRepository(transferComponentImpl), keyPassPreferencesRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSdkConfig()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDeviceInfoManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getFeatureFlipper()),
                    sharedKeyPassStatus());
        }

        public final fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor keyPassPreferencesRepository() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(keyPassPreferencesStorage());
        }

        public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker sharedKeyPassStatus() {
            return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(TransferComponentImpl.getStatusRepository(transferComponentImpl),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getKeyPassStore()));
        }



        /**
         * This builds a second transfer init repository on top of the one inside
         * transferInitInteractor(), so the interactor and the factory hold distinct repositories
         * over distinct data sources.
         */
        public final fr.lorveto.transfer.confirmation.unit.sepa.interactor.ConfirmationConfigBuilder sepaTransferDetailsInteractor() {
            return fr.lorveto.transfer.confirmation.unit.SepaConfirmationInteractorFactory.create(unitConfirmationModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getResources()),
                    sepaResourcesInteractor(),
                    TransferComponentImpl
                            .getUnitConfirmationProvider(transferComponentImpl).get(),
                    TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get(),
                    transferInitRepository(), transferInitInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getSessionStore()));
        }

        /**
         * The init repository comes from a fresh transferInitRepository() call. Results are saved
         * through the parent-scoped configuration store.
         */
        public final fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider transferInitInteractor() {
            return new fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider(transferInitRepository(),
                    TransferComponentImpl
                            .getCommonConfigurationProvider(transferComponentImpl).get());
        }

        /**
         * A new holder is returned per call. Each one is built from the data module's value and
         * the parent's transfer store, so holders made by separate calls differ as objects but
         * point at that same store.
         */
        public final fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter confirmationDataHolder() {
            return new fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter(
                    fr.lorveto.transfer.confirmation.ConfirmationFactory.provideConfirmation(confirmationDataModule),
                    TransferComponentImpl.getTransferRepository(transferComponentImpl));
        }

        public final fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepository sepaDestinationRepository() {
            return fr.lorveto.transfer.confirmation.unit.sepa.SepaDestRepositoryFactory.create(sepaDestinationModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.getAppComponent(transferComponentImpl).getErrorReporter()));
        }
    }

    // ---- moved in from TransferComponent.3.java ----
    // Dependency graph of the transfer feature, with the subcomponents that inject its activities.

	public static final class PermanentSummaryComponent implements PermanentTransferSummaryInjector {
		/**
		 * Points back at this instance, and it is set before the constructor body runs.
		 */
		public final PermanentSummaryComponent selfRef = this;

		public final TransferComponentImpl component;

		public final PermanentSummaryHolder summaryDependencies;

		public PermanentSummaryComponent(
			final TransferComponentImpl component, final PermanentSummaryHolder summaryDependencies) {
			this.component = component;
			// One cache per subcomponent. Every data source built by this component receives this
			// same instance, while another PermanentSummaryComponent gets its own.
			this.configurationCache = new TransferDataSourceFactory();
			this.accountHelper = new AccountModule();
			this.summaryDependencies = summaryDependencies;
		}

		@Override
		public void inject(PermanentTransferSummaryActivity permanentSummaryActivity) {
			injectPermanentSummaryActivity(permanentSummaryActivity);
		}

		/**
		 * Every call builds fresh collaborators, so two activities injected by the same component
		 * share only what the app component and the scoped providers hand out.
		 * batchManager is called twice here, so the base batch field and the batch client
		 * field hold two distinct BatchManager instances.
		 */
		public final PermanentTransferSummaryActivity injectPermanentSummaryActivity(
			final PermanentTransferSummaryActivity instance) {
			BaseActivityInjector.injectBatch(instance, component.batchManager());
			BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, component.endPointResolver());
			BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVersioningUrlRepository()));
			BaseActivityInjector.injectNotation(instance, component.ratingPresenter());
			BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getSessionStore()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getResettableCache()));
			AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getDeviceInfoManager()));
			AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVerifyPasswordRepository()));
			AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getMainThreadExecutor()));
			GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getNavigator()));
			GreenActivityInjector.injectBatchClient(instance, component.batchManager());
			GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getFeatureFlipper()));
			GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getErrorMapper()));
			GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getLoginFeature()));
			// Feature-specific members are set last, after every base class member, so the wiring
			// matches the activity hierarchy from the base activity down.
			PermanentTransferSummaryActivityInjector.injectInfrastructure(
				instance,
				createPermanentSummaryRepository());
			PermanentTransferSummaryActivityInjector.injectReviewer(
				instance,
				TransferComponentImpl.getAppComponent(component).getAppReview());
			return instance;
		}

		public final PermanentSummaryController createPermanentSummaryRepository() {
			return new PermanentSummaryController(createPermanentSummaryInteractor());
		}

		/**
		 * Final and assigned only in the constructor, so it stays fixed for the life of this
		 * component.
		 */
		public final TransferDataSourceFactory configurationCache;

		public final AccountModule accountHelper;



		/**
		 * Each call returns a new data source, but all of them wrap the single configurationCache
		 * of this component.
		 */
		public final DataSource<Unit, JsonTransferInitResponse> createTransferInitDataSource() {
			return InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(
				configurationCache,
				TransferComponentImpl.getAppComponent(component).getDataSourceFactory());
		}



		/**
		 * accountHelper is the module instance created in the constructor and reused for every
		 * repository this component builds.
		 */
		public final AccountRepository createAccountRepository() {
			return AccountRepositoryFactory.provideRepository(
				accountHelper,
				TransferComponentImpl.getAppComponent(component).getDataSourceFactory(),
				TransferComponentImpl.getAppComponent(component).getSessionStore(),
				TransferComponentImpl.getAppComponent(component).getCacheManager(),
				TransferComponentImpl.getAppComponent(component).getErrorReporter());
		}

		/**
		 * The two repositories come from component-level providers and are cast to their declared
		 * types. The summary data source, the account repository and the formatter are rebuilt on
		 * every call.
		 */
		public final PermanentSummaryInteractor createPermanentSummaryInteractor() {
			return new PermanentSummaryInteractor(
				TransferComponentImpl.getCommonConfigurationProvider(component).get(),
				TransferComponentImpl.getPermanentRepositoryProvider(component).get(),
				createSharedConfigurationDataSource(),
				createAccountRepository(),
				createPermanentSummaryFormatter());
		}

		/**
		 * summaryDependencies is the holder passed to the constructor, so the summary factory sees
		 * exactly what the caller supplied when it created this component.
		 */
		public final PermanentSummaryPresenter createPermanentSummaryFormatter() {
			return new PermanentSummaryPresenter(
				TransferComponentImpl.getAppComponent(component).getResources(),
				new DateFormatter(),
				fr.lorveto.transfer.summary.permanent.PermanentSummaryFactory.create(summaryDependencies));
		}

		public final TransferInitRepository createSharedConfigurationDataSource() {
			return new TransferInitRepository(
				createTransferInitDataSource(),
				TransferComponentImpl.getAppComponent(component).getCacheManager(),
				TransferComponentImpl.getAppComponent(component).getErrorReporter(),
				TransferComponentImpl.getAppComponent(component).getFeatureFlipper(),
				TransferComponentImpl.getAppComponent(component).getLocalDateConverter());
		}
	}

	public static final class InternationalConfigurationSetup
		implements net.norvemex.mescomptes.transfer.configuration.international.ActivityInjector {
		/**
		 * Points back at this instance, and it is set before the constructor body runs.
		 */
		public final InternationalConfigurationSetup selfRef = this;

		public final TransferComponentImpl component;

		/**
		 * Source of the transfer state provider. Every interactor built here reads that state
		 * through this module, which lets them observe one shared state only if that provider is
		 * scoped.
		 */
		public final InternationalConfiguration internationalModule;

		public final ConfigurationViewHolder internationalDependencies;

		public final CheckingViewHolder checkingDependencies;

		public InternationalConfigurationSetup(
			final TransferComponentImpl component,
			final InternationalConfiguration internationalModule,
			final ConfigurationViewHolder internationalDependencies,
			final CheckingViewHolder checkingDependencies) {
			this.component = component;
			this.internationalModule = internationalModule;
			// The init and route data sources built below share this one cache, so route and init
			// responses for a single configuration flow pass through the same instance.
			this.configurationCache = new TransferDataSourceFactory();
			this.internationalDependencies = internationalDependencies;
			this.checkingDependencies = checkingDependencies;
		}

		@Override
		public void inject(
			net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity
				unitInternationalTransferConfigurationActivity) {
			injectUnitActivity(unitInternationalTransferConfigurationActivity);
		}

		/**
		 * The order mirrors the summary component: base activity members first, then
		 * authenticated, themed and green members, then the three international members.
		 */
		public final net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity
		injectUnitActivity(
			final net.norvemex.mescomptes.transfer.configuration.international.UnitInternationalTransferConfigurationActivity
				instance) {
			BaseActivityInjector.injectBatch(instance, component.batchManager());
			BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getAnalytics()));
			BaseActivityInjector.injectBellaRen(instance, component.endPointResolver());
			BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVersioningUrlRepository()));
			BaseActivityInjector.injectNotation(instance, component.ratingPresenter());
			BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getCelebrus()));
			BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getSessionStore()));
			BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getResettableCache()));
			AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getDeviceInfoManager()));
			AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getVerifyPasswordRepository()));
			AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getMainThreadExecutor()));
			GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getNavigator()));
			GreenActivityInjector.injectBatchClient(instance, component.batchManager());
			GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getFeatureFlipper()));
			GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getErrorMapper()));
			GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(component.appComponent.getLoginFeature()));
			// The amount presenter, the navigation presenter and the checking controller each
			// build their own interactor graph, so none of the delegates below is shared between
			// them.
			UnitInternationalTransferConfigurationActivityInjector.injectUnitInternationalRepository(
				instance,
				createInternationalRepository());
			UnitInternationalTransferConfigurationActivityInjector.injectUnitInternationalInteractor(
				instance,
				createInternationalGateway());
			UnitInternationalTransferConfigurationActivityInjector.injectAdditionalDataChecking(
				instance,
				createAdditionalDataChecking());
			return instance;
		}

		public final AmountPresenter createInternationalRepository() {
			return new AmountPresenter(createInternationalTransferInteractor());
		}

		public final TransferDataSourceFactory configurationCache;

		public final NavigationPresenter createInternationalGateway() {
			return new NavigationPresenter(createInternationalInteractor());
		}


		public final CheckingController createAdditionalDataChecking() {
			return new CheckingController(createAdditionalDataCheckingInteractor());
		}

		public final DataSource<Unit, JsonTransferInitResponse> createTransferInitDataSource() {
			return InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(
				configurationCache,
				TransferComponentImpl.getAppComponent(component).getDataSourceFactory());
		}


		public final CheckingInteractor createAdditionalDataCheckingInteractor() {
			return new CheckingInteractor(
				TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get(),
				createCheckingDataSource());
		}


		public final TransferRouteMapper createConfigurationRepository() {
			return new TransferRouteMapper(
				createConfigurationDataSource(),
				createAdditionalDataProvider(),
				createConfigurationMapper());
		}

		public final TransferInitRepository createSharedConfigurationDataSource() {
			return new TransferInitRepository(
				createTransferInitDataSource(),
				TransferComponentImpl.getAppComponent(component).getCacheManager(),
				TransferComponentImpl.getAppComponent(component).getErrorReporter(),
				TransferComponentImpl.getAppComponent(component).getFeatureFlipper(),
				TransferComponentImpl.getAppComponent(component).getLocalDateConverter());
		}

		/**
		 * The largest graph in this component. createTransferFormatter runs once here directly and
		 * once more inside each delegate that takes it, giving several independent presenters that
		 * all write to the same international output.
		 */
		public final InternationalConfigurationInteractor createInternationalTransferInteractor() {
			return new InternationalConfigurationInteractor(
				createSharedConfigurationDataSource(),
				TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				(fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState) InternationalConfiguration.getInternationalInfrastructureProvider(
					internationalModule).get(),
				TransferComponentImpl.getCommonConfigurationProvider(component).get(),
				createInternationalDataSource(),
				createTransferFormatter(),
				createInternationalSummaryInteractor(),
				createInternationalValidationInteractor(),
				createInternationalAdditionalDataInteractor(),
				createParentInteractor());
		}

		/**
		 * The checking view holder passed at construction is turned into the checking output on
		 * every call.
		 */
		public final CheckingPresenter createCheckingDataSource() {
			return new CheckingPresenter(AdditionalDataCheckingFactory.provideAdditionalDataChecking(checkingDependencies));
		}

		public final fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferRouteRepository createInternationalDataSource() {
			return new fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferRouteRepository(
				createTransferRouteDataSource(),
				TransferComponentImpl.getAppComponent(component).getCacheManager(),
				TransferComponentImpl.getAppComponent(component).getErrorReporter());
		}

		/**
		 * Used both by the international route repository and by the generic route repository,
		 * with a new data source each time over the shared configurationCache.
		 */
		public final DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> createTransferRouteDataSource() {
			return RouteDatasourceFactory.proxyCreateTransferRouteDataSource(
				configurationCache,
				TransferComponentImpl.getAppComponent(component).getDataSourceFactory());
		}

		public final FeesDelegateInteractor createInternationalAdditionalDataInteractor() {
			return new FeesDelegateInteractor(
				TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				createTransferFormatter(),
				TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get());
		}

		/**
		 * Despite its name, this returns the currency change delegate. It reads the same
		 * configuration, state and common repositories as the other international interactors.
		 */
		public final CurrencyChangeDelegateInteractor createTransferValidationInteractor() {
			return new CurrencyChangeDelegateInteractor(
				TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				(fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState) InternationalConfiguration.getInternationalInfrastructureProvider(
					internationalModule).get(),
				TransferComponentImpl.getCommonConfigurationProvider(component).get());
		}

		public final AdditionalDataMapper createConfigurationMapper() {
			// Each mapper gets its own placeholder length parser; none is shared.
			return new AdditionalDataMapper(new PlaceholderLengthParser());
		}

		public final AccountListProvider createParentInteractor() {
			return new AccountListProvider(
				createSharedConfigurationDataSource(),
				TransferComponentImpl.getCommonConfigurationProvider(component).get());
		}

		/**
		 * The output comes from internationalDependencies, fixed at construction, so every
		 * presenter instance writes to the same view-side target.
		 */
		public final InternationalTransferPresenter createTransferFormatter() {
			return new InternationalTransferPresenter(
				fr.lorveto.transfer.configuration.unit.international.InternationalUnitOutputFactory.provideInternationalOutput(internationalDependencies),
				TransferComponentImpl.getTransferRepository(component),
				TransferComponentImpl.getAppComponent(component).getResources(),
				new CurrencyFormatter(),
				TransferComponentImpl.getAppComponent(component).getFeatureFlipper());
		}

		/**
		 * The label data source comes from the parent component, so its state is shared across
		 * subcomponents, while the mapper and executor stay lazy until first use.
		 */
		public final GmtDataLabelRepository createAdditionalDataProvider() {
			return new GmtDataLabelRepository(
				TransferComponentImpl.getGmtDataLabelDatasource(component),
				TransferComponentImpl.getAppComponent(component).getCacheManager(),
				TransferComponentImpl.getAppComponent(component).getErrorReporter());
		}

		public final TransferRouteRepository createConfigurationDataSource() {
			return new TransferRouteRepository(
				createTransferRouteDataSource(),
				TransferComponentImpl.getAppComponent(component).getCacheManager(),
				TransferComponentImpl.getAppComponent(component).getErrorReporter());
		}


		/**
		 * Navigation needs the route mapper, through createConfigurationRepository, to resolve
		 * routes, as well as the fees, currency and exchange rate delegates. Each of those is
		 * rebuilt here rather than taken from the configuration interactor.
		 */
		public final fr.lorveto.transfer.configuration.unit.international.interactor.TransferConfigurationInteractor createInternationalInteractor() {
			return new fr.lorveto.transfer.configuration.unit.international.interactor.TransferConfigurationInteractor(
				TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				(fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState) InternationalConfiguration.getInternationalInfrastructureProvider(
					internationalModule).get(),
				TransferComponentImpl.getAdditionalDataRepositoryProvider(component).get(),
				createTransferFormatter(),
				createInternationalAdditionalDataInteractor(),
				createTransferValidationInteractor(),
				createInternationalSummaryInteractor(),
				createConfigurationRepository());
		}

		public final InternationalValidationDelegateInteractor createInternationalValidationInteractor() {
			return new InternationalValidationDelegateInteractor(
				TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				createTransferFormatter());
		}

		public final ExchangeRateDelegateInteractor createInternationalSummaryInteractor() {
			return new ExchangeRateDelegateInteractor(
				TransferComponentImpl.getInternationalConfigurationProvider(component)
					.get(),
				createTransferFormatter());
		}

	}

}
