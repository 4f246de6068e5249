/*
 * Wires the card upgrade steps and the product hub screens to their controllers. A root component,
 * made by Builder around a required MainComponent, hands out one small subcomponent per screen,
 * and each subcomponent's inject method fills an activity or fragment with framework services and
 * then with its controllers. Each controller heads a chain built fresh at injection time:
 * controller, interactor, then presenter and repository, with repositories reading data sources
 * made from MainComponent's data source factory and base URL. Only three objects are shared: the
 * CardUpgradeFormState handed to the step, summary, signature and initialisation interactors, and
 * the CallbackHolder and CallbackProductParametres read by the callback and next-step chains. They
 * live in lazily created single-instance providers on the root, so every subcomponent of one root
 * sees the same three objects, while a root from another build() gets its own.
 */
package net.norvemex.mescomptes.cardupgrade;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;

import fr.lorveto.cardupgrade.eligibility.repository.JsonCardUpgradeEligibilityResponse;
import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormResponse;
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationResponse;
import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonResponse;
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormRequest;
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormResponse;
import fr.lorveto.cardupgrade.signature.repository.JsonCardUpgradeSignatureResponse;
import fr.lorveto.cardupgrade.stepsdata.repository.JsonCardUpgradeStepsDataResponse;
import fr.lorveto.cardupgrade.summary.repository.JsonCardUpgradeValidationDataResponse;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.cardupgrade.analytics.CardUpgradeAnalyticsFactory;
import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.analytics.CardUpgradeTrackerFactory;
import fr.lorveto.cardupgrade.associatedservices.AssociatedServicesHolder;
import fr.lorveto.cardupgrade.associatedservices.CardUpgradeAssociatedServicesFactory;
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedOptionsTransformer;
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesController;
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesPresenter;
import fr.lorveto.cardupgrade.associatedservices.interactor.AssociatedServicesInteractor;
import fr.lorveto.cardupgrade.cardselection.CardSelectionPresenter;
import fr.lorveto.cardupgrade.cardselection.CardUpgradeCardSelectionFactory;
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionController;
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionMapper;
import fr.lorveto.cardupgrade.cardselection.interactor.CardSelectionInteractor;
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter;
import fr.lorveto.cardupgrade.eligibility.CardUpgradeEligibilityDetailFactory;
import fr.lorveto.cardupgrade.eligibility.CardUpgradeEligibilityStatusFactory;
import fr.lorveto.cardupgrade.eligibility.CardUpgradeInitialisationFactory;
import fr.lorveto.cardupgrade.eligibility.EligibilityDataSourceProvider;
import fr.lorveto.cardupgrade.eligibility.EligibilityViewHolder;
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityResultPresenter;
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityStarter;
import fr.lorveto.cardupgrade.eligibility.interactor.EligibilityCheckInteractor;
import fr.lorveto.cardupgrade.eligibility.repository.CardUpgradeEligibilityRepository;
import fr.lorveto.cardupgrade.eligibility.repository.JsonCardUpgradeEligibilityRequest;
import fr.lorveto.cardupgrade.form.CardUpgradeFormDataSourceFactory;
import fr.lorveto.cardupgrade.form.CardUpgradeFormRepositoryFactory;
import fr.lorveto.cardupgrade.form.CardUpgradeFormCompletionFactory;
import fr.lorveto.cardupgrade.form.CardUpgradeFormFetchFactory;
import fr.lorveto.cardupgrade.form.CardUpgradeFormStatusFactory;
import fr.lorveto.cardupgrade.form.FormDataSourceFactory;
import fr.lorveto.cardupgrade.form.FormRepositoryFactory;
import fr.lorveto.cardupgrade.form.FormScreenHolder;
import fr.lorveto.cardupgrade.form.FormViewHolder;
import fr.lorveto.cardupgrade.form.FormViewPair;
import fr.lorveto.cardupgrade.form.CardUpgradeSaveFormDataSourceFactory;
import fr.lorveto.cardupgrade.form.infrastructure.FormPresenter;
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormPresenter;
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormPresenter2;
import fr.lorveto.cardupgrade.form.infrastructure.DebitTypePresenter;
import fr.lorveto.cardupgrade.form.infrastructure.FormNavigator;
import fr.lorveto.cardupgrade.form.infrastructure.CardSummaryPresenter;
import fr.lorveto.cardupgrade.form.interactor.CardUpgradeFormInteractor;
import fr.lorveto.cardupgrade.form.interactor.CardUpgradeInteractor;
import fr.lorveto.cardupgrade.form.interactor.CardUpgradeSummaryInteractor;
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormRepository;
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState;
import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormRequest;
import fr.lorveto.cardupgrade.initialisation.CardUpgradeInitialisationDataSourceFactory;
import fr.lorveto.cardupgrade.initialisation.InitialisationDataSourceFactory;
import fr.lorveto.cardupgrade.initialisation.InitialisationViewHolder;
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationViewDelegate;
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationInteractor;
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationRepository;
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationTransformer;
import fr.lorveto.cardupgrade.offerscomparison.CardUpgradeOffersComparisonPresenter;
import fr.lorveto.cardupgrade.offerscomparison.OffersComparisonDataSourceFactory;
import fr.lorveto.cardupgrade.offerscomparison.OffersComparisonInfrastructureFactory;
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.AccessibilityStringEnhancer;
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonActionHandler;
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonMapper;
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonRenderer;
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.SelectCardTypeHandler;
import fr.lorveto.cardupgrade.offerscomparison.interactor.EligibilityInteractor;
import fr.lorveto.cardupgrade.offerscomparison.interactor.OffersComparisonInteractor;
import fr.lorveto.cardupgrade.offerscomparison.repository.CardUpgradeOffersComparisonRepository;
import fr.lorveto.cardupgrade.saveform.SaveFormDataSourceFactory2;
import fr.lorveto.cardupgrade.saveform.SaveFormDataSourceFactory;
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormPresenter;
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormSubmitter;
import fr.lorveto.cardupgrade.saveform.interactor.SaveFormInteractor;
import fr.lorveto.cardupgrade.saveform.repository.CardUpgradeSaveFormRepository;
import fr.lorveto.cardupgrade.signature.CardUpgradeSignatureDataSourceProvider;
import fr.lorveto.cardupgrade.signature.CardUpgradeSignatureHolder;
import fr.lorveto.cardupgrade.signature.SignatureDataSourceFactory;
import fr.lorveto.cardupgrade.signature.SignatureInfrastructureFactory;
import fr.lorveto.cardupgrade.signature.infrastructure.SignaturePresenter;
import fr.lorveto.cardupgrade.signature.infrastructure.SignatureStarter;
import fr.lorveto.cardupgrade.signature.interactor.SignatureInteractor;
import fr.lorveto.cardupgrade.signature.repository.CardUpgradeSignatureRepository;
import fr.lorveto.cardupgrade.signature.repository.JsonCardUpgradeSignatureRequest;
import fr.lorveto.cardupgrade.signaturepreaccepted.SignaturePreAcceptedInfrastructureFactory;
import fr.lorveto.cardupgrade.signaturepreaccepted.SignaturePreAcceptedScreen;
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedController;
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedPresenter;
import fr.lorveto.cardupgrade.signaturepreaccepted.interactor.SignaturePreAcceptedInteractor;
import fr.lorveto.cardupgrade.stepsdata.CardUpgradeStepsDataModule;
import fr.lorveto.cardupgrade.stepsdata.StepsDataDataSourceFactory;
import fr.lorveto.cardupgrade.stepsdata.StepsDataInfrastructureFactory;
import fr.lorveto.cardupgrade.stepsdata.StepsDataRepositoryFactory;
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataPresenter;
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataController;
import fr.lorveto.cardupgrade.stepsdata.interactor.CardUpgradeStepsDataInteractor;
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeStepsRepository;
import fr.lorveto.cardupgrade.summary.CardUpgradeSummaryViewHolder;
import fr.lorveto.cardupgrade.summary.CardUpgradeValidationDataSourceFactory;
import fr.lorveto.cardupgrade.summary.SummaryDataSourceFactory;
import fr.lorveto.cardupgrade.summary.SummaryInfrastructureFactory;
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryActions;
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryTextFormatter;
import fr.lorveto.cardupgrade.summary.infrastructure.SummaryPresenter;
import fr.lorveto.cardupgrade.summary.interactor.SummaryInteractor;
import fr.lorveto.cardupgrade.summary.repository.CardUpgradeValidationRepository;
import fr.lorveto.cardupgrade.summary.repository.PdfUrlResolver;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.flagship.flags.FlagProvider;
import fr.lorveto.flagship.track.EventTracker;
import fr.lorveto.hubproduct.callback.repository.CallbackParametersMapper;
import fr.lorveto.hubproduct.callback.repository.CallbackProductMapper;
import fr.lorveto.hubproduct.callback.CallbackRepositoryFactory;
import fr.lorveto.hubproduct.callback.repository.CallbackProductRepository;
import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsPresenter;
import fr.lorveto.hubproduct.callback.CallbackViewHolder;
import fr.lorveto.hubproduct.callback.infrastructure.ProductHubController;
import fr.lorveto.hubproduct.callback.infrastructure.CallbackController;
import fr.lorveto.hubproduct.callback.interactor.CallbackInteractor;
import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackPresenter;
import fr.lorveto.hubproduct.callback.interactor.ProductHubParamInteractor;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.hubproduct.callback.repository.CallbackAppointmentsRepository;
import fr.lorveto.hubproduct.callback.repository.CallbackCacheFactory;
import fr.lorveto.hubproduct.callback.repository.CallbackHolder;
import fr.lorveto.hubproduct.callback.repository.CallbackHolderFactory;
import fr.lorveto.hubproduct.callback.repository.CallbackProductParametres;
import fr.lorveto.hubproduct.callback.repository.CallbackProductParametresFactory;
import fr.lorveto.hubproduct.callback.repository.CallbackStoreFactory;
import fr.lorveto.hubproduct.callback.repository.CallbackTimeslotsRepository;
import fr.lorveto.hubproduct.card.CardComponent;
import fr.lorveto.hubproduct.card.CardDataRepositoryFactory;
import fr.lorveto.hubproduct.card.CardRepositoryFactory;
import fr.lorveto.hubproduct.card.CardServiceFactory;
import fr.lorveto.hubproduct.card.infrastructure.UrlHandler;
import fr.lorveto.hubproduct.card.infrastructure.CardPresenter;
import fr.lorveto.hubproduct.card.interactors.ProductCardInteractor;
import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.hubproduct.card.repository.ProductCardRepository;
import fr.lorveto.hubproduct.nextstep.NextStepPresenter;
import fr.lorveto.hubproduct.nextstep.NextStepServiceFactory;
import fr.lorveto.hubproduct.nextstep.eermineur.AliasRepository;
import fr.lorveto.hubproduct.nextstep.eermineur.EermineurFactory;
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler;
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepLinkOpener;
import fr.lorveto.hubproduct.nextstep.interactors.NextStepInteractor;
import fr.lorveto.hubproduct.productinformationdetail.ProductInfoRepositoryFactory;
import fr.lorveto.hubproduct.productinformationdetail.ProductInfoServiceFactory;
import fr.lorveto.hubproduct.productinformationdetail.ProductInformationDetailModule;
import fr.lorveto.hubproduct.productinformationdetail.ProductInfoDataSourceFactory;
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailController;
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailPresenter;
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailRepository;
import fr.lorveto.hubproduct.productinformationdetail.interactors.ProductInformationInteractor;
import fr.lorveto.shared.android.formatter.AccountNumberFormatter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper;
import net.norvemex.mescomptes.cardupgrade.offerscomparison.CardUpgradeOffersComparisonActivity;
import net.norvemex.mescomptes.cardupgrade.signature.CardUpgradeSignatureActivity;
import net.norvemex.mescomptes.cardupgrade.signature.ActivityAttacher;
import net.norvemex.mescomptes.cardupgrade.signaturepreaccepted.CardUpgradeSignaturePreAcceptedActivity;
import net.norvemex.mescomptes.cardupgrade.signaturepreaccepted.ActivityInjector;
import net.norvemex.mescomptes.cardupgrade.step1ChooseCard.CardSelectionListener;
import net.norvemex.mescomptes.cardupgrade.step1ChooseCard.CardUpgradeStep1ChooseCardFragment;
import net.norvemex.mescomptes.cardupgrade.step2ChooseEspritLibre.CardUpgradeStep2EspritLibreFragment;
import net.norvemex.mescomptes.cardupgrade.step2ChooseEspritLibre.EspritLibreSelectionListener;
import net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType.CardUpgradeStep3ChooseDebitTypeFragment;
import net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType.FragmentInjector;
import net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices.CardUpgradeStep4ChooseAssociatedServicesFragment;
import net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices.ServiceSelectionListener;
import net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions.CardUpgradeStep5CustomizeCardOptionsFragment;
import net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions.CustomizeCardOptionsListener;
import net.norvemex.mescomptes.cardupgrade.step6Summary.CardUpgradeStep6SummaryFragment;
import net.norvemex.mescomptes.cardupgrade.step6Summary.SummaryListener;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.producthub.ProductInformationDetailActivity;
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreenDelegate;
import net.norvemex.mescomptes.producthub.ProductInformationDetailCallback;
import net.norvemex.mescomptes.producthub.callback.fragment.ProductCallbackFragment;
import net.norvemex.mescomptes.producthub.callback.fragment.ProductCallbackFragmentListener;
import net.norvemex.mescomptes.producthub.callback.fragment.ProductRemindedFragment;
import net.norvemex.mescomptes.producthub.callback.fragment.FragmentCallbackListener;
import net.norvemex.mescomptes.producthub.card.ProductCardActivity;
import net.norvemex.mescomptes.producthub.card.ProductCardListener;

/**
 * Dagger component of the card upgrade journey and of the product hub screens.
 * The {@link MainComponent} dependency is required, the modules fall back to their defaults.
 */
public final class CardUpgradeComponents {
    /**
     * Returns a new Builder on every call; nothing is cached here. Two builders therefore give two
     * independent roots, each with its own form state and callback objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the graph. It owns the three scoped providers and the module instances handed in by
     * Builder, and each provideX method returns a new subcomponent that keeps a reference back to
     * this object to reach mainComponent, the providers and the root's data source helpers. Apart
     * from the three scoped objects nothing is cached: every helper method here and in the
     * subcomponents builds a new instance on each call.
     */
    public static final class DefaultCardUpgradeComponent implements CardUpgradeFactory {
        /**
         * Single CardUpgradeFormState for the whole root, created on the first get(). The step
         * interactors, the steps-data, initialisation, signature and summary interactors and every
         * tracker all receive this same object, which is how state held by one screen's chain is
         * visible to the chain of the next screen. It stays null until initialize() has run inside
         * the constructor.
         */
        public Provider<CardUpgradeFormState> formRepositoryProvider;
        /**
         * Scoped like formRepositoryProvider. Only the reminded fragment's interactor reads the
         * CallbackHolder, but repeated get() calls still return the same object.
         */
        public Provider<CallbackHolder> callbackRemoteRepositoryProvider;
        /**
         * Scoped single CallbackProductParametres. The callback fragment, the reminded fragment and
         * both next-step interactors all receive the same instance.
         */
        public Provider<CallbackProductParametres> callbackRepositoryProvider;
        /**
         * Self reference passed to every subcomponent constructor; it is the same object as this,
         * so subcomponents and callers see one root.
         */
        public final DefaultCardUpgradeComponent defaultCardUpgradeComponent = this;
        /**
         * Source of all framework services. Most getters are wrapped in checkNotNullFromComponent
         * at the point of use, so a null return becomes a NullPointerException during an
         * injection, not when the root is built.
         */
        public final MainComponent mainComponent;
        /**
         * Kept after construction because initialisationDataSource() passes it to the data source
         * factory on every call.
         */
        public final InitialisationDataSourceFactory initialisationModule;
        /**
         * Kept so that each cardUpgradeTracker() call can hand it to CardUpgradeAnalyticsFactory.
         */
        public final CardUpgradeTrackerFactory analyticsModule;
        /**
         * Kept for saveFormDataSource(), which passes it on each call together with the
         * MainComponent network services.
         */
        public final SaveFormDataSourceFactory saveFormModule;

        /**
         * Stores the fields that the helper methods read later, then sets up the scoped providers.
         * In this file only Builder.build() calls it, after replacing null modules with defaults,
         * so its module arguments are non-null and mainComponent has passed the builder
         * requirement check.
         */
        public DefaultCardUpgradeComponent(FormRepositoryFactory repositoryModule,
                InitialisationDataSourceFactory initialisationModule, SaveFormDataSourceFactory saveFormModule,
                CardUpgradeTrackerFactory analyticsModule, CallbackHolderFactory callbackRemoteRepositoryModule,
                CallbackProductParametresFactory callbackRepositoryModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.initialisationModule = initialisationModule;
            this.analyticsModule = analyticsModule;
            this.saveFormModule = saveFormModule;
            // Runs after the fields are set and before any provideX call can hand this object to a
            // subcomponent, so every subcomponent finds the three providers already in place.
            initialize(repositoryModule, initialisationModule, saveFormModule, analyticsModule,
                    callbackRemoteRepositoryModule, callbackRepositoryModule, mainComponent);
        }

        /**
         * Rejects a null view holder with a NullPointerException right away, so a missing holder
         * fails here rather than later inside the subcomponent's presenter factory.
         */
        @Override
        public EspritLibreSelectionListener provideEspritLibrePresenter(FormViewHolder espritLibreStepScreenViewHolder) {
            Preconditions.checkNotNull(espritLibreStepScreenViewHolder);
            return new EspritLibreStepSubcomponent(defaultCardUpgradeComponent, espritLibreStepScreenViewHolder);
        }

        /**
         * Each call returns a new DebitTypeStepSubcomponent with its own FormDataSourceFactory;
         * two calls give two subcomponents that still share this root's form state.
         */
        @Override
        public FragmentInjector provideDebitTypePresenter(FormScreenHolder debitTypeStepScreenViewHolder) {
            Preconditions.checkNotNull(debitTypeStepScreenViewHolder);
            return new DebitTypeStepSubcomponent(defaultCardUpgradeComponent, debitTypeStepScreenViewHolder);
        }

        /**
         * The one FormViewPair is stored in the subcomponent and feeds both the options presenter
         * and the save-form presenter of step 5.
         */
        @Override
        public CustomizeCardOptionsListener provideCustomizeOptionsPresenter(FormViewPair customizeOptionsStepViewPair) {
            Preconditions.checkNotNull(customizeOptionsStepViewPair);
            return new CustomizeCardOptionsSubcomponent(defaultCardUpgradeComponent, customizeOptionsStepViewPair);
        }

        /**
         * All four arguments are checked before anything is built, in argument order, so the first
         * null one is the one reported. For example, with a valid module and view holder but a
         * null nextStepView, the third check throws and no subcomponent exists.
         */
        @Override
        public ProductInformationDetailCallback provideProductPresenter(
                ProductInformationDetailModule informationDetailModuleParam,
                EligibilityViewHolder formScreenViewHolderParam, NextStepPresenter nextStepView,
                InitialisationViewHolder initialisationScreenViewHolder) {
            Preconditions.checkNotNull(informationDetailModuleParam);
            Preconditions.checkNotNull(formScreenViewHolderParam);
            Preconditions.checkNotNull(nextStepView);
            Preconditions.checkNotNull(initialisationScreenViewHolder);
            return new ProductInformationDetailSubcomponent(defaultCardUpgradeComponent, informationDetailModuleParam,
                    formScreenViewHolderParam, nextStepView, initialisationScreenViewHolder);
        }

        /**
         * Returns a summary subcomponent whose CardUpgradeValidationDataSourceFactory is made in
         * its constructor, once per call to this method.
         */
        @Override
        public SummaryListener provideSummaryPresenter(CardUpgradeSummaryViewHolder cardUpgradeSummaryViewHolder) {
            Preconditions.checkNotNull(cardUpgradeSummaryViewHolder);
            return new SummaryStepSubcomponent(defaultCardUpgradeComponent, cardUpgradeSummaryViewHolder);
        }

        /**
         * Takes two different InitialisationViewHolder types: the imported one drives the
         * initialisation chain, the fully qualified eligibility one drives the eligibility chain.
         * Swapping them is a compile error, since the types differ.
         */
        @Override
        public CardUpgradeOffersComparisonInjector provideOffersComparisonPresenter(
                CardUpgradeOffersComparisonPresenter offersComparisonPresenter,
                InitialisationViewHolder initialisationViewHolder,
                fr.lorveto.cardupgrade.eligibility.InitialisationViewHolder eligibilityInitialisationViewHolder) {
            Preconditions.checkNotNull(offersComparisonPresenter);
            Preconditions.checkNotNull(initialisationViewHolder);
            Preconditions.checkNotNull(eligibilityInitialisationViewHolder);
            return new OffersComparisonSubcomponent(defaultCardUpgradeComponent, offersComparisonPresenter,
                    initialisationViewHolder, eligibilityInitialisationViewHolder);
        }

        /**
         * The returned subcomponent shares nothing with earlier ones except what comes through
         * this root's scoped providers.
         */
        @Override
        public ServiceSelectionListener provideAssociatedServicesPresenter(AssociatedServicesHolder associatedServicesHolder) {
            Preconditions.checkNotNull(associatedServicesHolder);
            return new AssociatedServicesStepSubcomponent(defaultCardUpgradeComponent, associatedServicesHolder);
        }

        /**
         * The returned subcomponent also sets this root's tracker on the activity, so
         * getAnalytics() must be non-null when that activity is injected.
         */
        @Override
        public ActivityInjector provideSignaturePreAcceptedPresenter(
                SignaturePreAcceptedScreen signaturePreAcceptedScreen) {
            Preconditions.checkNotNull(signaturePreAcceptedScreen);
            return new SignaturePreAcceptedSubcomponent(defaultCardUpgradeComponent, signaturePreAcceptedScreen);
        }

        /**
         * The returned subcomponent reads only the scoped CallbackProductParametres from this
         * root, never the CallbackHolder.
         */
        @Override
        public ProductCallbackFragmentListener provideProductCallbackPresenter(CallbackViewHolder holder) {
            Preconditions.checkNotNull(holder);
            return new CallbackFragmentSubcomponent(defaultCardUpgradeComponent, holder);
        }

        /**
         * The CallbackRepositoryFactory argument does two jobs in the returned subcomponent: it
         * builds all four callback repositories and it supplies the view for the timeslots
         * presenter.
         */
        @Override
        public FragmentCallbackListener provideProductRemindedPresenter(CallbackRepositoryFactory factory) {
            Preconditions.checkNotNull(factory);
            return new HubCallbackFragmentSubcomponent(defaultCardUpgradeComponent, factory);
        }

        /**
         * The module configures the steps-data source and repository and also supplies the
         * presenter's infrastructure in the returned subcomponent.
         */
        @Override
        public CardUpgradeActivityInjector2 provideStepsDataPresenter(CardUpgradeStepsDataModule dataModule) {
            Preconditions.checkNotNull(dataModule);
            return new CardUpgradeActivitySubcomponent(defaultCardUpgradeComponent, dataModule);
        }

        /**
         * In the returned subcomponent this CardSelectionPresenter only serves as the source for
         * CardUpgradeCardSelectionFactory; the chain's own presenter is a CardSelectionMapper.
         */
        @Override
        public CardSelectionListener provideChooseCardPresenter(CardSelectionPresenter chooseCardViewHolder) {
            Preconditions.checkNotNull(chooseCardViewHolder);
            return new ChooseCardStepSubcomponent(defaultCardUpgradeComponent, chooseCardViewHolder);
        }

        /**
         * The router subcomponent gives its activity the common activity fields and a single
         * initialisation controller.
         */
        @Override
        public CardUpgradeRouterInjector2 provideInitialisationPresenter(InitialisationViewHolder initialisationViewHolder) {
            Preconditions.checkNotNull(initialisationViewHolder);
            return new CardUpgradeRouterSubcomponent(defaultCardUpgradeComponent, initialisationViewHolder);
        }

        /**
         * Same four checks as provideProductPresenter, but the subcomponent derives its
         * NextStepMapper from the CardComponent rather than from a ProductInformationDetailModule.
         */
        @Override
        public ProductCardListener provideProductCardPresenter(CardComponent cardComponent,
                EligibilityViewHolder eligibilityViewHolder, NextStepPresenter nextStepView,
                InitialisationViewHolder initialisationViewHolder) {
            Preconditions.checkNotNull(cardComponent);
            Preconditions.checkNotNull(eligibilityViewHolder);
            Preconditions.checkNotNull(nextStepView);
            Preconditions.checkNotNull(initialisationViewHolder);
            return new ProductCardSubcomponent(defaultCardUpgradeComponent, cardComponent, eligibilityViewHolder,
                    nextStepView, initialisationViewHolder);
        }

        /**
         * The returned subcomponent makes one CardUpgradeSignatureDataSourceProvider and reuses it
         * for every signature data source it builds.
         */
        @Override
        public ActivityAttacher provideSignaturePresenter(CardUpgradeSignatureHolder holder) {
            Preconditions.checkNotNull(holder);
            return new CardUpgradeSignatureSubcomponent(defaultCardUpgradeComponent, holder);
        }

        /**
         * Wraps each provider in DoubleCheck, which creates the object on the first get() under a
         * lock and returns that same object to every later caller on any thread. The form
         * repository module and the two callback modules feed the providers; the other modules
         * reach the helper methods through the fields set in the constructor.
         */
        public final void initialize(FormRepositoryFactory repositoryModule,
                InitialisationDataSourceFactory initialisationModule, SaveFormDataSourceFactory saveFormModule,
                CardUpgradeTrackerFactory analyticsModule, CallbackHolderFactory callbackRemoteRepositoryModule,
                CallbackProductParametresFactory callbackRepositoryModule, MainComponent mainComponent) {
            // No get() is called here, so the form state is only created when the first chain or
            // tracker asks for it.
            formRepositoryProvider = DoubleCheck.provider(CardUpgradeFormRepositoryFactory.create(repositoryModule));
            callbackRemoteRepositoryProvider = DoubleCheck.provider(CallbackStoreFactory.create(callbackRemoteRepositoryModule));
            callbackRepositoryProvider = DoubleCheck.provider(CallbackCacheFactory.create(callbackRepositoryModule));
        }

        /**
         * A new tracker on each call, but every tracker receives the same scoped form state.
         * Arguments are evaluated left to right: the form state is created first if needed, then
         * getAnalytics() is checked, so a null analytics service throws after the form state
         * already exists.
         */
        public final CardUpgradeTracker cardUpgradeTracker() {
            return CardUpgradeAnalyticsFactory.provideCardUpgradeAnalytics(analyticsModule, formRepositoryProvider.get(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        }

        /**
         * Builds a new save-form data source on every call. isFeatureEnabled() is passed through
         * unchecked, while the data source factory, base URL and APIM source must be non-null.
         */
        public final DataSource<JsonCardUpgradeSaveFormRequest, JsonCardUpgradeSaveFormResponse> saveFormDataSource() {
            return SaveFormDataSourceFactory2.provideDataSource(saveFormModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
        }

        /**
         * Like saveFormDataSource() but with one more required service, the feature flipper. The
         * detail, router, product card and offers comparison subcomponents each call this for
         * their initialisation repository and each gets its own new data source.
         */
        public final DataSource<String, JsonCardUpgradeInitialisationResponse> initialisationDataSource() {
            return CardUpgradeInitialisationDataSourceFactory.provideDataSource(initialisationModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }
    }

    /**
     * Wires the reminded fragment. Its controller leads to a CallbackInteractor that combines four
     * repositories made by the given CallbackRepositoryFactory with both scoped callback objects
     * of the root; it is the only chain that reads the CallbackHolder.
     */
    public static final class HubCallbackFragmentSubcomponent implements FragmentCallbackListener {
        public final HubCallbackFragmentSubcomponent hubCallbackFragmentSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        /**
         * Kept for the subcomponent's life; every repository method and the presenter call into it
         * again, so each call yields new repositories.
         */
        public final CallbackRepositoryFactory factory;

        public HubCallbackFragmentSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                CallbackRepositoryFactory factory) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.factory = factory;
        }

        /**
         * Follows the fragment class chain: the BaseFragment fields first, then the
         * PasswordVerifyingActivity fields, then the fragment's own controller. Any null
         * MainComponent getter aborts injection partway through, leaving the fragment partly
         * injected.
         */
        public final ProductRemindedFragment injectProductRemindedFragment(ProductRemindedFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            // A new BatchManager for this injection; nothing else in the subcomponent keeps a
            // reference to it.
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            // Building the controller builds the presenter and all four repositories at this
            // moment, so the view returned by factory.getView() is the one captured now, not one
            // looked up when the fragment later acts.
            fragment.setController(productRemindedController());
            return fragment;
        }

        /**
         * Entry point reached through FragmentCallbackListener; the fragment is injected in place
         * and the returned reference is dropped.
         */
        @Override
        public void onFragmentEvent(ProductRemindedFragment fragment) {
            injectProductRemindedFragment(fragment);
        }

        /**
         * Only getEnvironment() is null-checked; the app code, cache size and both retry settings
         * are passed as MainComponent returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * Needs a non-null data source factory, cache manager, error reporter and base URL; the
         * feature flag goes through unchecked. A new repository on each call.
         */
        public final CallbackAppointmentsRepository callbackAppointmentsRepository() {
            return factory.createCallbackProductConfirmationRepository(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled());
        }

        /**
         * Only this repository takes the product mapper, which turns the campaign parameters into
         * products through a new CallbackParametersMapper.
         */
        public final CallbackProductRepository callbackRequestRepository() {
            return factory.createCallbackProductRepository(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    callbackRequestMapper(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled());
        }

        /**
         * A new mapper pair on each call, built without any MainComponent service; the product
         * repository is its only user here.
         */
        public final CallbackProductMapper callbackRequestMapper() {
            return new CallbackProductMapper(new CallbackParametersMapper());
        }

        /**
         * Same dependencies and checks as the appointments repository, through the factory's
         * timeslots method.
         */
        public final CallbackTimeslotsRepository callbackTimeslotsRepository() {
            return factory.createCallbackTimeslotsRepository(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled());
        }

        /**
         * The client information repository, built by the same callback factory. It needs no base
         * URL or feature flag, unlike its siblings.
         */
        public final AuthenticationRepository aggregationAccountsRepository() {
            return factory.createInfosClientRepository(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        /**
         * Head of the reminded fragment's chain: controller, CallbackInteractor, then presenter
         * and repositories.
         */
        public final CallbackController productRemindedController() {
            return new CallbackController(productRemindedInteractor());
        }

        /**
         * Arguments are evaluated left to right, so the presenter is built first and
         * getResources() is checked before any repository. The two scoped objects are fetched last
         * and are the same instances on every call, unlike the four repositories, which are new
         * each time.
         */
        public final CallbackInteractor productRemindedInteractor() {
            return new CallbackInteractor(productRemindedPresenter(), callbackRequestRepository(),
                    callbackTimeslotsRepository(), callbackAppointmentsRepository(), aggregationAccountsRepository(),
                    cardUpgradeComponent.callbackRemoteRepositoryProvider.get(),
                    cardUpgradeComponent.callbackRepositoryProvider.get());
        }

        /**
         * Reads the view from the factory whenever it is built, so each injection fixes the
         * presenter to the view that getView() returns at that moment.
         */
        public final CallbackTimeslotsPresenter productRemindedPresenter() {
            return new CallbackTimeslotsPresenter(factory.getView(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()));
        }
    }

    /**
     * Subcomponent for the callback fragment. Its interactor works only on the shared
     * CallbackProductParametres and a presenter over the given view holder.
     */
    public static final class CallbackFragmentSubcomponent implements ProductCallbackFragmentListener {
        public final CallbackFragmentSubcomponent callbackFragmentSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        /**
         * View source for ProductCallbackPresenter; its view is read when the chain is built
         * during injection.
         */
        public final CallbackViewHolder holder;

        public CallbackFragmentSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent, CallbackViewHolder holder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.holder = holder;
        }

        /**
         * Same base and password-verifying fragment injection order as the other fragment
         * subcomponents, then the controller.
         */
        public final ProductCallbackFragment injectProductCallbackFragment(ProductCallbackFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            // Separate BatchManager from any other subcomponent, since batchManager() makes a new
            // one on every call.
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            fragment.setController(productCallbackController());
            return fragment;
        }

        /**
         * Delegates to injectProductCallbackFragment and drops its return value.
         */
        @Override
        public void attachCallback(ProductCallbackFragment fragment) {
            injectProductCallbackFragment(fragment);
        }

        /**
         * Same construction as in every other subcomponent of this file: only getEnvironment() is
         * null-checked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * ProductHubController wraps a ProductHubParamInteractor; no repository or data source is
         * built for this screen.
         */
        public final ProductHubController productCallbackController() {
            return new ProductHubController(productCallbackInteractor());
        }

        /**
         * Reads the scoped CallbackProductParametres, so values written by the next-step
         * interactors can be seen here in the same component.
         */
        public final ProductHubParamInteractor productCallbackInteractor() {
            return new ProductHubParamInteractor(cardUpgradeComponent.callbackRepositoryProvider.get(),
                    productCallbackPresenter());
        }

        /**
         * Takes the view from the holder when the chain is built, during injection.
         */
        public final ProductCallbackPresenter productCallbackPresenter() {
            return new ProductCallbackPresenter(holder.getView());
        }
    }

    /**
     * Wires the product information detail activity with four controllers: the product detail one,
     * a next-step one, an eligibility check and the initialisation chain. The module, eligibility
     * view holder, next-step view and initialisation view holder come from provideProductPresenter
     * and stay fixed for the subcomponent's life.
     */
    public static final class ProductInformationDetailSubcomponent implements ProductInformationDetailCallback {
        public final ProductInformationDetailSubcomponent productInformationDetailSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final ProductInformationDetailModule productInformationDetailModule;
        public final NextStepPresenter nextStepView;
        public final EligibilityViewHolder viewHolder;
        /**
         * Created once in the constructor, so every eligibility data source from this subcomponent
         * is made by the same provider object.
         */
        public final EligibilityDataSourceProvider eligibilityDataSourceProvider;
        public final InitialisationViewHolder initialisationViewHolder;

        public ProductInformationDetailSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                ProductInformationDetailModule informationDetailModuleParam, EligibilityViewHolder viewHolderParam,
                NextStepPresenter nextStepViewParam, InitialisationViewHolder initialisationViewHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.productInformationDetailModule = informationDetailModuleParam;
            this.nextStepView = nextStepViewParam;
            this.viewHolder = viewHolderParam;
            this.eligibilityDataSourceProvider = new EligibilityDataSourceProvider();
            this.initialisationViewHolder = initialisationViewHolder;
        }

        /**
         * Injection follows the activity class chain from BaseActivityInjector to
         * GreenActivityInjector before the screen's own controllers. The batch manager is
         * set twice, with two separate instances, through the base and the green
         * injectors.
         */
        public final ProductInformationDetailActivity injectProductInformationDetailActivity(
                ProductInformationDetailActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            // Each controller below builds its own interactor chain. The next step mapper
            // is therefore created several times per injection: for detail, card data and alias
            // repositories.
            activity.setController(
                    productInformationDetailController());
            // The next-step chain builds three more NextStepMapper objects and fetches the scoped
            // CallbackProductParametres shared with the callback screens.
            activity.setControllerNextStep(nextStepController());
            // Eligibility chain: a presenter over two data sources taken from the same
            // EligibilityViewHolder, and a repository with its own eligibility data source.
            activity.setCardUpgradeEligibilityController(eligibilityStarter());
            // Initialisation chain; its interactor shares the root's form state with the card
            // upgrade steps.
            activity.setCardUpgradeInitialisationController(initialisationController());
            return activity;
        }

        /**
         * Reached through ProductInformationDetailCallback. Each call runs the full injection
         * again, building new chains and setting them on the activity again.
         */
        @Override
        public void inject(ProductInformationDetailActivity activity) {
            injectProductInformationDetailActivity(activity);
        }

        /**
         * New instance per call; injection calls this twice, once for the base batch field and
         * once for the green batch client.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * Each call builds a new eligibility data source through the shared provider, plus a
         * checked cache manager and error reporter.
         */
        public final CardUpgradeEligibilityRepository cardUpgradeEligibilityRepository() {
            return new CardUpgradeEligibilityRepository(eligibilityDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        /**
         * Head of the eligibility chain handed to setCardUpgradeEligibilityController.
         */
        public final EligibilityStarter eligibilityStarter() {
            return new EligibilityStarter(eligibilityCheckInteractor());
        }

        /**
         * Pairs the result presenter with a fresh repository; unlike the initialisation
         * interactor, it does not take the scoped form state.
         */
        public final EligibilityCheckInteractor eligibilityCheckInteractor() {
            return new EligibilityCheckInteractor(eligibilityResultPresenter(), cardUpgradeEligibilityRepository());
        }

        /**
         * Both data sources come from the same viewHolder: one through the detail factory, one
         * through the status factory.
         */
        public final EligibilityResultPresenter eligibilityResultPresenter() {
            return new EligibilityResultPresenter(CardUpgradeEligibilityDetailFactory.provideEligibilityDetailDataSource(viewHolder),
                    CardUpgradeEligibilityStatusFactory.provideEligibilityStatusDataSource(viewHolder));
        }

        /**
         * Initialisation chain: handler, interactor, then repository and presenter; the interactor
         * also gets the scoped form state.
         */
        public final InitialisationActionHandler initialisationController() {
            return new InitialisationActionHandler(cardUpgradeInitialisationInteractor());
        }

        /**
         * Argument order is repository, presenter, form state. The repository's data source comes
         * from the root, so all initialisation chains use the root's module but each gets its own
         * data source instance.
         */
        public final CardUpgradeInitialisationInteractor cardUpgradeInitialisationInteractor() {
            return new CardUpgradeInitialisationInteractor(cardUpgradeInitialisationRepository(), initialisationPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        /**
         * Reads the view from initialisationViewHolder each time the presenter is built, which is
         * at injection.
         */
        public final InitialisationScreenDelegate initialisationPresenter() {
            return new InitialisationScreenDelegate(initialisationViewHolder.getView());
        }

        /**
         * Gets a new data source from the root's initialisationDataSource(), which also requires a
         * non-null feature flipper, and a new CardUpgradeInitialisationTransformer.
         */
        public final CardUpgradeInitialisationRepository cardUpgradeInitialisationRepository() {
            return new CardUpgradeInitialisationRepository(cardUpgradeComponent.initialisationDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    new CardUpgradeInitialisationTransformer());
        }

        /**
         * Same checks as the root data sources: the data source factory, base URL and APIM source must
         * be non-null, and the feature flag is passed as is.
         */
        public final DataSource<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse> eligibilityDataSource() {
            return eligibilityDataSourceProvider.createEligibilityDataSource(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApimDataSource()));
        }

        /**
         * The alias repository gets its own next step mapper instance, separate from the
         * ones held by the detail and card data repositories.
         */
        public final AliasRepository aliasRepository() {
            return EermineurFactory.provideEermineur(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    productCardRepository());
        }

        /**
         * Returns the NextStepMapper used by three repositories. One injection calls this four
         * times: once through productInformationDetailController's repository, then three times
         * inside nextStepInteractor for the detail, card data and alias repositories, so four
         * separate mappers are made from the same module.
         */
        public NextStepMapper productCardRepository() {
            return ProductInfoRepositoryFactory.provideProductInfoRepository(productInformationDetailModule,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }

        /**
         * Handed to setControllerNextStep; wraps the next-step interactor.
         */
        public final NextStepLinkOpener nextStepController() {
            return new NextStepLinkOpener(nextStepInteractor());
        }

        /**
         * Argument order matters to the NextStepInteractor constructor. The last argument is the
         * scoped CallbackProductParametres shared with the callback screens.
         */
        public final NextStepInteractor nextStepInteractor() {
            return new NextStepInteractor(nextStepLinkOpener(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()),
                    productInformationDetailRepository(), productCardDataRepository(), aliasRepository(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()),
                    cardUpgradeComponent.callbackRepositoryProvider.get());
        }

        /**
         * Builds the next-step service from nextStepView and wraps it in the fully qualified
         * NextStepPresenter, a different type from the imported NextStepPresenter used as the
         * view.
         */
        public final fr.lorveto.hubproduct.nextstep.infrastructure.NextStepPresenter nextStepLinkOpener() {
            return new fr.lorveto.hubproduct.nextstep.infrastructure.NextStepPresenter(NextStepServiceFactory.provideNextStepService(nextStepView));
        }

        /**
         * Tag and save repositories must be non-null; a new interactor is made each time
         * ratingPresenter() runs.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Handed to injectNotation. The interactor is built first, so the notation repositories
         * are checked before the two executors and the feature flipper.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        /**
         * Card data repository over a new NextStepMapper; the session store is checked last.
         */
        public final ProductCardRepository productCardDataRepository() {
            return CardDataRepositoryFactory.provideCardDataRepository(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    productCardRepository(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
        }

        /**
         * Head of the product detail chain, set through setController.
         */
        public final ProductInformationDetailController productInformationDetailController() {
            return new ProductInformationDetailController(productInformationInteractor());
        }

        /**
         * Repository before presenter, in both argument and build order; this repository is
         * separate from the one nextStepInteractor builds.
         */
        public final ProductInformationInteractor productInformationInteractor() {
            return new ProductInformationInteractor(productInformationDetailRepository(), productInformationDetailPresenter());
        }

        /**
         * The presenter's service comes from the module through ProductInfoServiceFactory; no
         * MainComponent service is used.
         */
        public final ProductInformationDetailPresenter productInformationDetailPresenter() {
            return new ProductInformationDetailPresenter(ProductInfoServiceFactory.provideProductInfoService(productInformationDetailModule));
        }

        /**
         * Argument order is cache manager, data source factory, error reporter, mapper, session
         * store, all checked for null in that order.
         */
        public final ProductInformationDetailRepository productInformationDetailRepository() {
            return ProductInfoDataSourceFactory.provideProductInfoDataSource(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    productCardRepository(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
        }

        /**
         * Built per call for injectBellaRen; needs a non-null data source factory and endpoint
         * resolver.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Wires the router activity: the common activity fields plus a single initialisation
     * controller, with no eligibility or next-step pieces.
     */
    public static final class CardUpgradeRouterSubcomponent implements CardUpgradeRouterInjector2 {
        public final CardUpgradeRouterSubcomponent cardUpgradeRouterSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final InitialisationViewHolder initialisationViewHolder;

        public CardUpgradeRouterSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                InitialisationViewHolder viewHolderParam) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.initialisationViewHolder = viewHolderParam;
        }

        /**
         * Base fields first, then the authenticated, themed and green fields, with the controller
         * last. As with the other activities, injectBatch and injectBatchClient each receive their
         * own BatchManager.
         */
        public final CardUpgradeRouterActivity injectCardUpgradeRouterActivity(CardUpgradeRouterActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            // Only controller this activity receives; building it creates a new initialisation
            // data source and reads the view holder's view.
            activity.setCardUpgradeInitialisationController(initialisationController());
            return activity;
        }

        /**
         * Reached through CardUpgradeRouterInjector2; runs the full injection and drops the
         * returned activity.
         */
        @Override
        public void inject(CardUpgradeRouterActivity activity) {
            injectCardUpgradeRouterActivity(activity);
        }

        /**
         * Only getEnvironment() is checked; the four other settings go through unchecked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        public final InitialisationActionHandler initialisationController() {
            return new InitialisationActionHandler(cardUpgradeInitialisationInteractor());
        }

        /**
         * Same interactor shape as the detail and card screens: repository, presenter, then the
         * scoped form state.
         */
        public final CardUpgradeInitialisationInteractor cardUpgradeInitialisationInteractor() {
            return new CardUpgradeInitialisationInteractor(cardUpgradeInitialisationRepository(), initialisationPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final InitialisationScreenDelegate initialisationPresenter() {
            return new InitialisationScreenDelegate(initialisationViewHolder.getView());
        }

        /**
         * The transformer is new for each repository and holds no MainComponent service.
         */
        public final CardUpgradeInitialisationRepository cardUpgradeInitialisationRepository() {
            return new CardUpgradeInitialisationRepository(cardUpgradeComponent.initialisationDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    new CardUpgradeInitialisationTransformer());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Same construction as in the other activity subcomponents; the rating presenter is new
         * per injection.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        /**
         * New per call; both MainComponent services must be non-null.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Wires the product card activity. It mirrors ProductInformationDetailSubcomponent, except
     * that the NextStepMapper comes from the CardComponent, the main controller is a UrlHandler
     * over a card interactor, and the activity also gets a new EventTracker.
     */
    public static final class ProductCardSubcomponent implements ProductCardListener {
        public final ProductCardSubcomponent productCardSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final CardComponent cardComponent;
        public final NextStepPresenter nextStepView;
        public final EligibilityViewHolder viewHolder;
        public final EligibilityDataSourceProvider eligibilityDataSourceProvider;
        public final InitialisationViewHolder initialisationViewHolder;

        public ProductCardSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent, CardComponent cardComponent,
                EligibilityViewHolder eligibilityViewHolder, NextStepPresenter nextStepView,
                InitialisationViewHolder initialisationViewHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.cardComponent = cardComponent;
            this.nextStepView = nextStepView;
            this.viewHolder = eligibilityViewHolder;
            // One provider object per subcomponent, reused by every eligibilityDataSource() call.
            this.eligibilityDataSourceProvider = new EligibilityDataSourceProvider();
            this.initialisationViewHolder = initialisationViewHolder;
        }

        /**
         * After the shared activity fields it sets four controllers and an EventTracker.
         * Controllers are built in the order they are set, so the card chain's repositories exist
         * before the next-step chain is built.
         */
        public final ProductCardActivity injectProductCardActivity(ProductCardActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            activity.setController(cardController());
            activity.setControllerNextStep(nextStepController());
            activity.setCardUpgradeEligibilityController(eligibilityStarter());
            activity.setCardUpgradeInitialisationController(initialisationController());
            // A fresh EventTracker per injection, not shared with the pre-accepted signature
            // screen's tracker.
            activity.setFlagShipTracking(new EventTracker());
            return activity;
        }

        /**
         * Reached through ProductCardListener; the activity is injected in place.
         */
        @Override
        public void onCardActivityReady(ProductCardActivity activity) {
            injectProductCardActivity(activity);
        }

        /**
         * New on every call; the activity gets two different instances from one injection.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * Fresh eligibility data source from the subcomponent's single provider, plus checked
         * cache manager and error reporter.
         */
        public final CardUpgradeEligibilityRepository cardUpgradeEligibilityRepository() {
            return new CardUpgradeEligibilityRepository(eligibilityDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        public final EligibilityStarter eligibilityStarter() {
            return new EligibilityStarter(eligibilityCheckInteractor());
        }

        public final EligibilityCheckInteractor eligibilityCheckInteractor() {
            return new EligibilityCheckInteractor(eligibilityResultPresenter(), cardUpgradeEligibilityRepository());
        }

        /**
         * Detail and status data sources are both taken from the one EligibilityViewHolder passed
         * to the subcomponent.
         */
        public final EligibilityResultPresenter eligibilityResultPresenter() {
            return new EligibilityResultPresenter(CardUpgradeEligibilityDetailFactory.provideEligibilityDetailDataSource(viewHolder),
                    CardUpgradeEligibilityStatusFactory.provideEligibilityStatusDataSource(viewHolder));
        }

        public final InitialisationActionHandler initialisationController() {
            return new InitialisationActionHandler(cardUpgradeInitialisationInteractor());
        }

        public final CardUpgradeInitialisationInteractor cardUpgradeInitialisationInteractor() {
            // The form state comes from the root, so this screen's initialisation chain and the
            // card upgrade steps see the same object.
            return new CardUpgradeInitialisationInteractor(cardUpgradeInitialisationRepository(), initialisationPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final InitialisationScreenDelegate initialisationPresenter() {
            return new InitialisationScreenDelegate(initialisationViewHolder.getView());
        }

        public final CardUpgradeInitialisationRepository cardUpgradeInitialisationRepository() {
            return new CardUpgradeInitialisationRepository(cardUpgradeComponent.initialisationDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    new CardUpgradeInitialisationTransformer());
        }

        /**
         * The data source factory, base URL and getApimDataSource() must be non-null; the feature
         * flag is passed as is.
         */
        public final DataSource<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse> eligibilityDataSource() {
            return eligibilityDataSourceProvider.createEligibilityDataSource(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApimDataSource()));
        }

        /**
         * Gets its own NextStepMapper, separate from the ones inside the detail and card data
         * repositories.
         */
        public final AliasRepository aliasRepository() {
            return EermineurFactory.provideEermineur(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    productCardRepository());
        }

        /**
         * One injection calls this four times: once through cardInteractor's data repository and
         * three times inside nextStepInteractor, giving four separate NextStepMapper objects, each
         * built from the same cardComponent.
         */
        public NextStepMapper productCardRepository() {
            return CardRepositoryFactory.provideCardRepository(cardComponent,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }

        public final NextStepLinkOpener nextStepController() {
            return new NextStepLinkOpener(nextStepInteractor());
        }

        public final NextStepInteractor nextStepInteractor() {
            // Same argument order as on the detail screen; the last argument is the scoped
            // CallbackProductParametres.
            return new NextStepInteractor(nextStepLinkOpener(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()),
                    productInformationDetailRepository(), productCardDataRepository(), aliasRepository(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()),
                    cardUpgradeComponent.callbackRepositoryProvider.get());
        }

        /**
         * The next-step service is built from nextStepView each time and wrapped in the fully
         * qualified presenter type.
         */
        public final fr.lorveto.hubproduct.nextstep.infrastructure.NextStepPresenter nextStepLinkOpener() {
            return new fr.lorveto.hubproduct.nextstep.infrastructure.NextStepPresenter(NextStepServiceFactory.provideNextStepService(nextStepView));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        /**
         * UrlHandler is the controller set through setController; it wraps the card interactor.
         */
        public final UrlHandler cardController() {
            return new UrlHandler(cardInteractor());
        }

        /**
         * Gets its own card data repository, distinct from the one nextStepInteractor builds, and
         * a new FlagProvider on each call.
         */
        public final ProductCardInteractor cardInteractor() {
            return new ProductCardInteractor(productCardDataRepository(), cardPresenter(), new FlagProvider());
        }

        /**
         * The card service comes from cardComponent through CardServiceFactory; no MainComponent
         * service is read.
         */
        public final CardPresenter cardPresenter() {
            return new CardPresenter(CardServiceFactory.provideCardService(cardComponent));
        }

        /**
         * Checks cache manager, data source factory and error reporter, builds a new mapper, then
         * checks the session store.
         */
        public final ProductCardRepository productCardDataRepository() {
            return CardDataRepositoryFactory.provideCardDataRepository(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    productCardRepository(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
        }

        /**
         * Built here only for nextStepInteractor; this screen has no product detail controller.
         */
        public final ProductInformationDetailRepository productInformationDetailRepository() {
            return ProductInfoDataSourceFactory.provideProductInfoDataSource(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    productCardRepository(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
        }

        /**
         * New per call for injectBellaRen.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Wires the pre-accepted signature activity: controller, interactor and presenter, with the
     * interactor reading the scoped form state and no data source of its own.
     */
    public static final class SignaturePreAcceptedSubcomponent implements ActivityInjector {
        public final SignaturePreAcceptedSubcomponent signaturePreAcceptedSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        /**
         * Source of the presenter's infrastructure, read when the chain is built.
         */
        public final SignaturePreAcceptedScreen signaturePreAcceptedScreen;

        public SignaturePreAcceptedSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                SignaturePreAcceptedScreen signaturePreAcceptedScreen) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.signaturePreAcceptedScreen = signaturePreAcceptedScreen;
        }

        public final CardUpgradeSignaturePreAcceptedActivity injectCardUpgradeSignaturePreAcceptedActivity(
                CardUpgradeSignaturePreAcceptedActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            // Set before the analytics delegate, so a null getAnalytics() in cardUpgradeTracker()
            // throws with the controller already set.
            activity.setController(signaturePreAcceptedController());
            // The tracker reads the same scoped form state as this screen's interactor.
            activity.setAnalyticsDelegate(cardUpgradeComponent.cardUpgradeTracker());
            activity.setFlagShipTracking(new EventTracker());
            return activity;
        }

        @Override
        public void inject(CardUpgradeSignaturePreAcceptedActivity activity) {
            injectCardUpgradeSignaturePreAcceptedActivity(activity);
        }

        /**
         * New instance per call; only the environment is checked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        public final SignaturePreAcceptedController signaturePreAcceptedController() {
            return new SignaturePreAcceptedController(signaturePreAcceptedInteractor());
        }

        /**
         * Presenter first, then the scoped form state; no repository is involved.
         */
        public final SignaturePreAcceptedInteractor signaturePreAcceptedInteractor() {
            return new SignaturePreAcceptedInteractor(signaturePreAcceptedPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        /**
         * The screen passed at construction becomes the presenter's infrastructure through
         * SignaturePreAcceptedInfrastructureFactory.
         */
        public final SignaturePreAcceptedPresenter signaturePreAcceptedPresenter() {
            return new SignaturePreAcceptedPresenter(SignaturePreAcceptedInfrastructureFactory.provideInfrastructure(signaturePreAcceptedScreen));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Same rating chain as the other activities; a new NotationInteractor per presenter.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Wires the signature activity: controller, interactor, presenter and a repository over a
     * signature data source, with the interactor also reading the scoped form state.
     */
    public static final class CardUpgradeSignatureSubcomponent implements ActivityAttacher {
        public final CardUpgradeSignatureSubcomponent cardUpgradeSignatureSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final CardUpgradeSignatureHolder holder;
        /**
         * Made once per subcomponent; each signatureDataSource() call passes this same object to
         * SignatureDataSourceFactory.
         */
        public final CardUpgradeSignatureDataSourceProvider signatureDataSourceFactory;

        public CardUpgradeSignatureSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                CardUpgradeSignatureHolder holder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.holder = holder;
            this.signatureDataSourceFactory = new CardUpgradeSignatureDataSourceProvider();
        }

        public final CardUpgradeSignatureActivity injectCardUpgradeSignatureActivity(CardUpgradeSignatureActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            // Only controller; this activity gets no analytics delegate or EventTracker here,
            // unlike the pre-accepted screen.
            activity.setController(signatureStarter());
            return activity;
        }

        @Override
        public void attachTo(CardUpgradeSignatureActivity activity) {
            injectCardUpgradeSignatureActivity(activity);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * Handed to setController; wraps the signature interactor.
         */
        public final SignatureStarter signatureStarter() {
            return new SignatureStarter(signatureInteractor());
        }

        /**
         * Argument order is presenter, form state, repository; the form state is fetched before
         * the repository and its data source are built.
         */
        public final SignatureInteractor signatureInteractor() {
            return new SignatureInteractor(signaturePresenter(), cardUpgradeComponent.formRepositoryProvider.get(),
                    cardUpgradeSignatureRepository());
        }

        public final SignaturePresenter signaturePresenter() {
            return new SignaturePresenter(SignatureInfrastructureFactory.provideInfrastructure(holder));
        }

        /**
         * New repository and data source per call, with checked cache manager and error reporter.
         */
        public final CardUpgradeSignatureRepository cardUpgradeSignatureRepository() {
            return new CardUpgradeSignatureRepository(signatureDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        /**
         * The data source factory, base URL and getApimDataSource() must be non-null; the feature
         * flag is not checked.
         */
        public final DataSource<JsonCardUpgradeSignatureRequest, JsonCardUpgradeSignatureResponse> signatureDataSource() {
            return SignatureDataSourceFactory.provideDataSource(signatureDataSourceFactory,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApimDataSource()));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Wires step 6: a controller over a SummaryInteractor that combines a validation repository, a
     * presenter with several formatters, the scoped form state, a PDF URL resolver and the session
     * store.
     */
    public static final class SummaryStepSubcomponent implements SummaryListener {
        public final SummaryStepSubcomponent summaryStepSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        /**
         * Made once in the constructor and reused by every validationDataSource() call.
         */
        public final CardUpgradeValidationDataSourceFactory summaryDataSourceFactory;
        public final CardUpgradeSummaryViewHolder cardUpgradeSummaryViewHolder;

        public SummaryStepSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                CardUpgradeSummaryViewHolder cardUpgradeSummaryViewHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.summaryDataSourceFactory = new CardUpgradeValidationDataSourceFactory();
            this.cardUpgradeSummaryViewHolder = cardUpgradeSummaryViewHolder;
        }

        public final CardUpgradeStep6SummaryFragment injectCardUpgradeStep6SummaryFragment(
                CardUpgradeStep6SummaryFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            // Controller before analytics delegate: a null getAnalytics() inside
            // cardUpgradeTracker() throws after the controller is already set.
            fragment.setController(cardUpgradeSummaryActions());
            fragment.setAnalyticsDelegate(cardUpgradeComponent.cardUpgradeTracker());
            return fragment;
        }

        @Override
        public void onSummaryAction(CardUpgradeStep6SummaryFragment fragment) {
            // Reached through SummaryListener; runs the full injection.
            injectCardUpgradeStep6SummaryFragment(fragment);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * Needs a non-null base URL and endpoint resolver; a new resolver per interactor.
         */
        public final PdfUrlResolver pdfUrlResolver() {
            return new PdfUrlResolver(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }

        public final CardUpgradeSummaryActions cardUpgradeSummaryActions() {
            return new CardUpgradeSummaryActions(summaryInteractor());
        }

        /**
         * Carries its own CurrencyFormatter and checked resources.
         */
        public final CardUpgradeSummaryTextFormatter cardUpgradeSummaryTextFormatter() {
            return new CardUpgradeSummaryTextFormatter(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()));
        }

        /**
         * Build order follows the arguments: validation repository, presenter, scoped form state,
         * PDF URL resolver, then the checked session store.
         */
        public final SummaryInteractor summaryInteractor() {
            return new SummaryInteractor(cardUpgradeValidationRepository(), summaryPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get(), pdfUrlResolver(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
        }

        /**
         * Each presenter gets two separate CurrencyFormatter objects, one inside the text
         * formatter and one as its last argument, and getResources() is checked three times:
         * directly, in the text formatter and in the account number formatter.
         */
        public final SummaryPresenter summaryPresenter() {
            return new SummaryPresenter(SummaryInfrastructureFactory.provideInfrastructure(cardUpgradeSummaryViewHolder),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    cardUpgradeSummaryTextFormatter(), new AccessibilityStringEnhancer(), accountNumberFormatter(),
                    new CurrencyFormatter());
        }

        /**
         * New repository with a new data source from the subcomponent's single factory.
         */
        public final CardUpgradeValidationRepository cardUpgradeValidationRepository() {
            return new CardUpgradeValidationRepository(validationDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        /**
         * String-keyed validation data source. Same null checks on the data source factory, base URL
         * and APIM source as the other form-step sources.
         */
        public final DataSource<String, JsonCardUpgradeValidationDataResponse> validationDataSource() {
            return SummaryDataSourceFactory.provideDataSource(summaryDataSourceFactory,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApimDataSource()));
        }

        /**
         * Needs non-null resources; new per call.
         */
        public final AccountNumberFormatter accountNumberFormatter() {
            return new AccountNumberFormatter(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()));
        }
    }

    /**
     * Wires step 5 with two controllers over the same FormViewPair: a form controller over
     * CardUpgradeFormInteractor and a save-form controller over SaveFormInteractor using the
     * root's save-form data source. Both interactors receive the scoped form state.
     */
    public static final class CustomizeCardOptionsSubcomponent implements CustomizeCardOptionsListener {
        public final CustomizeCardOptionsSubcomponent customizeCardOptionsSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final FormViewPair customizeOptionsStepViewPair;

        public CustomizeCardOptionsSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                FormViewPair customizeOptionsStepViewPair) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.customizeOptionsStepViewPair = customizeOptionsStepViewPair;
        }

        public final CardUpgradeStep5CustomizeCardOptionsFragment injectCardUpgradeStep5CustomizeCardOptionsFragment(
                CardUpgradeStep5CustomizeCardOptionsFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            fragment.setController(customizeOptionsController());
            // Building the save-form controller builds the root's save-form data source now, at
            // injection, and checks its MainComponent services.
            fragment.setSaveFormController(saveFormSubmitter());
            fragment.setAnalyticsDelegate(cardUpgradeComponent.cardUpgradeTracker());
            return fragment;
        }

        @Override
        public void onOptionSelected(CardUpgradeStep5CustomizeCardOptionsFragment fragment) {
            // Reached through CustomizeCardOptionsListener; runs the full injection.
            injectCardUpgradeStep5CustomizeCardOptionsFragment(fragment);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * CurrencyFormatter and AccessibilityStringEnhancer are new per formatter, so step 5's
         * presenter holds its own pair here.
         */
        public final ContributionsFormatter contributionsFormatter() {
            return new ContributionsFormatter(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        public final FormPresenter customizeOptionsController() {
            return new FormPresenter(customizeOptionsInteractor());
        }

        public final CardUpgradeFormInteractor customizeOptionsInteractor() {
            // The presenter is built before the form state is fetched from the root.
            return new CardUpgradeFormInteractor(customizeOptionsPresenter(), cardUpgradeComponent.formRepositoryProvider.get());
        }

        /**
         * Resources are checked three times per presenter: directly, in the options transformer
         * and in the contributions formatter.
         */
        public final CardUpgradeFormPresenter customizeOptionsPresenter() {
            return new CardUpgradeFormPresenter(CardUpgradeFormDataSourceFactory.provideFormDataSource(customizeOptionsStepViewPair),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    associatedOptionsTransformer(), contributionsFormatter());
        }

        public final AssociatedOptionsTransformer associatedOptionsTransformer() {
            return new AssociatedOptionsTransformer(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        public final SaveFormSubmitter saveFormSubmitter() {
            return new SaveFormSubmitter(saveFormInteractor());
        }

        /**
         * Argument order is presenter, repository, form state; the repository and its data source
         * are built before the form state is fetched.
         */
        public final SaveFormInteractor saveFormInteractor() {
            return new SaveFormInteractor(saveFormPresenter(), cardUpgradeSaveFormRepository(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final SaveFormPresenter saveFormPresenter() {
            // The same FormViewPair as the options presenter, read through the save-form data
            // source factory.
            return new SaveFormPresenter(CardUpgradeSaveFormDataSourceFactory.provideSaveFormDataSource(customizeOptionsStepViewPair));
        }

        /**
         * Uses the root's saveFormDataSource(), so the data source factory, base URL and
         * getApimDataSource() must be non-null.
         */
        public final CardUpgradeSaveFormRepository cardUpgradeSaveFormRepository() {
            return new CardUpgradeSaveFormRepository(cardUpgradeComponent.saveFormDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }
    }

    /**
     * Wires step 4: controller, interactor over the scoped form state, and a presenter built from
     * the holder with its own transformer and formatter.
     */
    public static final class AssociatedServicesStepSubcomponent implements ServiceSelectionListener {
        public final AssociatedServicesStepSubcomponent associatedServicesStepSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final AssociatedServicesHolder associatedServicesHolder;

        public AssociatedServicesStepSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                AssociatedServicesHolder associatedServicesHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.associatedServicesHolder = associatedServicesHolder;
        }

        public final CardUpgradeStep4ChooseAssociatedServicesFragment injectCardUpgradeStep4ChooseAssociatedServicesFragment(
                CardUpgradeStep4ChooseAssociatedServicesFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            // Setting the controller builds the whole chain and reads the holder now.
            fragment.setController(associatedServicesController());
            fragment.setAnalyticsDelegate(cardUpgradeComponent.cardUpgradeTracker());
            return fragment;
        }

        @Override
        public void onServiceSelected(CardUpgradeStep4ChooseAssociatedServicesFragment fragment) {
            // Reached through ServiceSelectionListener; runs the full injection.
            injectCardUpgradeStep4ChooseAssociatedServicesFragment(fragment);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        public final AssociatedServicesController associatedServicesController() {
            return new AssociatedServicesController(associatedServicesInteractor());
        }

        public final AssociatedServicesInteractor associatedServicesInteractor() {
            // Presenter first, then the scoped form state; no repository.
            return new AssociatedServicesInteractor(associatedServicesPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final AssociatedServicesPresenter associatedServicesPresenter() {
            // Resources come last in this constructor, after the transformer and formatter,
            // whereas step 5's presenter takes them second.
            return new AssociatedServicesPresenter(CardUpgradeAssociatedServicesFactory.provideAssociatedServicesDataSource(associatedServicesHolder),
                    associatedOptionsTransformer(), contributionsFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()));
        }

        public final ContributionsFormatter contributionsFormatter() {
            return new ContributionsFormatter(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        public final AssociatedOptionsTransformer associatedOptionsTransformer() {
            return new AssociatedOptionsTransformer(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }
    }

    /**
     * Wires step 3: a controller over a CardUpgradeInteractor that combines a presenter, a form
     * repository over its own data source and the scoped form state.
     */
    public static final class DebitTypeStepSubcomponent implements FragmentInjector {
        public final DebitTypeStepSubcomponent debitTypeStepSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final FormScreenHolder debitTypeStepViewHolder;
        /**
         * Made once in the constructor and passed to every formDataSource() call.
         */
        public final FormDataSourceFactory formDataSourceFactory;

        public DebitTypeStepSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                FormScreenHolder debitTypeStepViewHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.debitTypeStepViewHolder = debitTypeStepViewHolder;
            this.formDataSourceFactory = new FormDataSourceFactory();
        }

        public final CardUpgradeStep3ChooseDebitTypeFragment injectCardUpgradeStep3ChooseDebitTypeFragment(
                CardUpgradeStep3ChooseDebitTypeFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            // Setting the controller builds the form repository and its data source during
            // injection.
            fragment.setController(debitTypeController());
            fragment.setAnalyticsDelegate(cardUpgradeComponent.cardUpgradeTracker());
            return fragment;
        }

        @Override
        public void inject(CardUpgradeStep3ChooseDebitTypeFragment fragment) {
            // Reached through FragmentInjector; runs the full injection.
            injectCardUpgradeStep3ChooseDebitTypeFragment(fragment);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        public final ContributionsFormatter contributionsFormatter() {
            return new ContributionsFormatter(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        public final DebitTypePresenter debitTypeController() {
            return new DebitTypePresenter(debitTypeInteractor());
        }

        /**
         * Unlike the other step interactors it also gets a CardUpgradeFormRepository; build order
         * is presenter, repository, then the scoped form state.
         */
        public final CardUpgradeInteractor debitTypeInteractor() {
            return new CardUpgradeInteractor(debitTypePresenter(), cardUpgradeFormRepository(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        /**
         * The presenter takes no resources directly; they reach it only through the transformer
         * and formatter.
         */
        public final CardUpgradeFormPresenter2 debitTypePresenter() {
            return new CardUpgradeFormPresenter2(CardUpgradeFormCompletionFactory.provideFormCompletionDataSource(debitTypeStepViewHolder),
                    associatedOptionsTransformer(), contributionsFormatter());
        }

        /**
         * New repository per call, over a new data source from the single FormDataSourceFactory.
         */
        public final CardUpgradeFormRepository cardUpgradeFormRepository() {
            return new CardUpgradeFormRepository(formDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        public final AssociatedOptionsTransformer associatedOptionsTransformer() {
            return new AssociatedOptionsTransformer(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        /**
         * Built anew for each repository. The data source factory, base URL and APIM source must be
         * non-null.
         */
        public final DataSource<JsonCardUpgradeFormRequest, JsonCardUpgradeFormResponse> formDataSource() {
            return CardUpgradeFormFetchFactory.provideFormResponseDataSource(formDataSourceFactory,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApimDataSource()));
        }
    }

    /**
     * Wires step 2: a FormNavigator over a CardUpgradeSummaryInteractor and a
     * CardSummaryPresenter, with the interactor reading the scoped form state.
     */
    public static final class EspritLibreStepSubcomponent implements EspritLibreSelectionListener {
        public final EspritLibreStepSubcomponent espritLibreStepSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final FormViewHolder espritLibreStepScreenViewHolder;

        public EspritLibreStepSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                FormViewHolder espritLibreStepScreenViewHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.espritLibreStepScreenViewHolder = espritLibreStepScreenViewHolder;
        }

        public final CardUpgradeStep2EspritLibreFragment injectCardUpgradeStep2EspritLibreFragment(
                CardUpgradeStep2EspritLibreFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            // Controller before analytics delegate, as in the other steps.
            fragment.setController$mescomptes(espritLibreController());
            fragment.setAnalyticsDelegate$mescomptes(cardUpgradeComponent.cardUpgradeTracker());
            return fragment;
        }

        @Override
        public void onSelected(CardUpgradeStep2EspritLibreFragment fragment) {
            // Reached through EspritLibreSelectionListener; runs the full injection.
            injectCardUpgradeStep2EspritLibreFragment(fragment);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        public final ContributionsFormatter contributionsFormatter() {
            return new ContributionsFormatter(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        public final FormNavigator espritLibreController() {
            return new FormNavigator(espritLibreInteractor());
        }

        public final CardUpgradeSummaryInteractor espritLibreInteractor() {
            // Presenter first, then the scoped form state; no repository or data source.
            return new CardUpgradeSummaryInteractor(espritLibrePresenter(), cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final CardSummaryPresenter espritLibrePresenter() {
            // getResources() is checked three times for one presenter: in
            // contributionsFormatter(), directly, and in accountNumberFormatter().
            return new CardSummaryPresenter(CardUpgradeFormStatusFactory.provideFormStatusDataSource(espritLibreStepScreenViewHolder),
                    contributionsFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    accountNumberFormatter());
        }

        public final AccountNumberFormatter accountNumberFormatter() {
            return new AccountNumberFormatter(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()));
        }
    }

    /**
     * Wires step 1: controller, CardSelectionInteractor over the scoped form state, and a
     * CardSelectionMapper built from the CardSelectionPresenter argument.
     */
    public static final class ChooseCardStepSubcomponent implements CardSelectionListener {
        public final ChooseCardStepSubcomponent chooseCardStepSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final CardSelectionPresenter chooseCardViewHolder;

        public ChooseCardStepSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                CardSelectionPresenter chooseCardViewHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.chooseCardViewHolder = chooseCardViewHolder;
        }

        public final CardUpgradeStep1ChooseCardFragment injectCardUpgradeStep1ChooseCardFragment(
                CardUpgradeStep1ChooseCardFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            fragment.setController(cardSelectionController());
            fragment.setAnalyticsDelegate(cardUpgradeComponent.cardUpgradeTracker());
            // Set after the controller and analytics delegate, so a null getLoginFeature() throws
            // with both already set.
            fragment.setLoginFactory(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            return fragment;
        }

        @Override
        public void inject(CardUpgradeStep1ChooseCardFragment fragment) {
            // Reached through CardSelectionListener; runs the full injection.
            injectCardUpgradeStep1ChooseCardFragment(fragment);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        public final CardSelectionController cardSelectionController() {
            return new CardSelectionController(cardSelectionInteractor());
        }

        public final CardSelectionInteractor cardSelectionInteractor() {
            // Mapper first, then the scoped form state.
            return new CardSelectionInteractor(cardSelectionViewPresenter(), cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final CardSelectionMapper cardSelectionViewPresenter() {
            // Seven arguments; two CurrencyFormatter objects are made per mapper, one inside
            // contributionsFormatter() and one direct, and the feature flipper is checked last.
            return new CardSelectionMapper(CardUpgradeCardSelectionFactory.provideCardSelectionDataSource(chooseCardViewHolder),
                    new CardTypeDrawableMapper(), contributionsFormatter(), accountNumberFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        public final ContributionsFormatter contributionsFormatter() {
            return new ContributionsFormatter(new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        public final AccountNumberFormatter accountNumberFormatter() {
            return new AccountNumberFormatter(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()));
        }
    }

    /**
     * Wires the card upgrade activity: a controller over CardUpgradeStepsDataInteractor, which
     * combines a steps repository, a presenter from the module and the scoped form state.
     */
    public static final class CardUpgradeActivitySubcomponent implements CardUpgradeActivityInjector2 {
        public final CardUpgradeActivitySubcomponent cardUpgradeActivitySubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        /**
         * Configures the data source and repository and supplies the presenter's infrastructure.
         */
        public final CardUpgradeStepsDataModule dataModule;

        public CardUpgradeActivitySubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                CardUpgradeStepsDataModule dataModuleParam) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.dataModule = dataModuleParam;
        }

        public final CardUpgradeActivity injectCardUpgradeActivity(CardUpgradeActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            // Only controller; building it creates the steps data source and repository now.
            activity.setController(stepsDataController());
            return activity;
        }

        @Override
        public void inject(CardUpgradeActivity activity) {
            // Reached through CardUpgradeActivityInjector2; runs the full injection.
            injectCardUpgradeActivity(activity);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        public final CardUpgradeStepsDataController stepsDataController() {
            return new CardUpgradeStepsDataController(cardUpgradeStepsDataInteractor());
        }

        public final CardUpgradeStepsDataInteractor cardUpgradeStepsDataInteractor() {
            // Repository before presenter before form state, in both argument and build order.
            return new CardUpgradeStepsDataInteractor(cardUpgradeStepsRepository(), cardUpgradeStepsDataPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final CardUpgradeStepsDataPresenter cardUpgradeStepsDataPresenter() {
            return new CardUpgradeStepsDataPresenter(StepsDataInfrastructureFactory.provideInfrastructure(dataModule));
        }

        public final CardUpgradeStepsRepository cardUpgradeStepsRepository() {
            // The module is passed again, with a new data source; the repository also gets the
            // data source factory directly, after the cache manager and error reporter.
            return StepsDataRepositoryFactory.provideRepository(dataModule, stepsDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()));
        }

        public final DataSource<Unit, JsonCardUpgradeStepsDataResponse> stepsDataSource() {
            // Keyed by Unit, so callers pass no request value; needs a non-null data source
            // factory and session store, and no base URL.
            return StepsDataDataSourceFactory.provideDataSource(dataModule,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Wires the offers comparison activity with three controllers: an offers chain over its own
     * data source, an eligibility chain using the eligibility-package view holder, and an
     * initialisation chain using the other view holder and the scoped form state.
     */
    public static final class OffersComparisonSubcomponent implements CardUpgradeOffersComparisonInjector {
        public final OffersComparisonSubcomponent offersComparisonSubcomponent = this;
        public final DefaultCardUpgradeComponent cardUpgradeComponent;
        public final CardUpgradeOffersComparisonPresenter offersComparisonPresenter;
        /**
         * Created once per subcomponent and reused for every eligibilityDataSource() call.
         */
        public final EligibilityDataSourceProvider eligibilityDataSourceProvider;
        public final fr.lorveto.cardupgrade.eligibility.InitialisationViewHolder eligibilityInitialisationViewHolder;
        public final InitialisationViewHolder initialisationViewHolder;

        public OffersComparisonSubcomponent(DefaultCardUpgradeComponent cardUpgradeComponent,
                CardUpgradeOffersComparisonPresenter offersComparisonPresenter,
                InitialisationViewHolder initialisationViewHolder,
                fr.lorveto.cardupgrade.eligibility.InitialisationViewHolder eligibilityInitialisationViewHolder) {
            this.cardUpgradeComponent = cardUpgradeComponent;
            this.offersComparisonPresenter = offersComparisonPresenter;
            this.eligibilityDataSourceProvider = new EligibilityDataSourceProvider();
            this.eligibilityInitialisationViewHolder = eligibilityInitialisationViewHolder;
            this.initialisationViewHolder = initialisationViewHolder;
        }

        public final CardUpgradeOffersComparisonActivity injectCardUpgradeOffersComparisonActivity(
                CardUpgradeOffersComparisonActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getLoginFeature()));
            activity.setController(offersComparisonController());
            // Eligibility controller is a SelectCardTypeHandler over EligibilityInteractor, not
            // the EligibilityStarter used by the product screens.
            activity.setEligibilityController(selectCardTypeHandler());
            activity.setInitialisationController(initialisationController());
            return activity;
        }

        @Override
        public void inject(CardUpgradeOffersComparisonActivity activity) {
            // Reached through CardUpgradeOffersComparisonInjector; runs the full injection.
            injectCardUpgradeOffersComparisonActivity(activity);
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEnvironment()),
                    cardUpgradeComponent.mainComponent.getAppCode(), cardUpgradeComponent.mainComponent.getMaxCacheSize(),
                    cardUpgradeComponent.mainComponent.getRetryCount(), cardUpgradeComponent.mainComponent.getMaxRetries());
        }

        /**
         * Repository first, then a delegate over the eligibility-package view holder; no scoped
         * form state.
         */
        public final EligibilityInteractor eligibilityInteractor() {
            return new EligibilityInteractor(cardUpgradeEligibilityRepository(), initialisationViewDelegate());
        }

        public final InitialisationViewDelegate initialisationViewDelegate() {
            // Uses eligibilityInitialisationViewHolder, not initialisationViewHolder; the two feed
            // different chains.
            return new InitialisationViewDelegate(CardUpgradeInitialisationFactory.provideInitialisationDataSource(eligibilityInitialisationViewHolder));
        }

        public final CardUpgradeEligibilityRepository cardUpgradeEligibilityRepository() {
            return new CardUpgradeEligibilityRepository(eligibilityDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        public final InitialisationActionHandler initialisationController() {
            return new InitialisationActionHandler(cardUpgradeInitialisationInteractor());
        }

        public final CardUpgradeInitialisationInteractor cardUpgradeInitialisationInteractor() {
            // This chain alone in the subcomponent reads the root's form state.
            return new CardUpgradeInitialisationInteractor(cardUpgradeInitialisationRepository(), initialisationPresenter(),
                    cardUpgradeComponent.formRepositoryProvider.get());
        }

        public final InitialisationScreenDelegate initialisationPresenter() {
            // Reads the view from the imported initialisation view holder at injection.
            return new InitialisationScreenDelegate(initialisationViewHolder.getView());
        }

        public final CardUpgradeInitialisationRepository cardUpgradeInitialisationRepository() {
            return new CardUpgradeInitialisationRepository(cardUpgradeComponent.initialisationDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()),
                    new CardUpgradeInitialisationTransformer());
        }

        public final OffersComparisonActionHandler offersComparisonController() {
            return new OffersComparisonActionHandler(offersComparisonInteractor());
        }

        public final SelectCardTypeHandler selectCardTypeHandler() {
            return new SelectCardTypeHandler(eligibilityInteractor());
        }

        public final OffersComparisonInteractor offersComparisonInteractor() {
            // Repository before renderer; the repository's data source is built first.
            return new OffersComparisonInteractor(offersComparisonRepository(), offersComparisonRenderer());
        }

        public final OffersComparisonRenderer offersComparisonRenderer() {
            // The presenter argument becomes the renderer's infrastructure; resources are checked
            // and a new mapper and AccessibilityStringEnhancer are made per renderer.
            return new OffersComparisonRenderer(OffersComparisonInfrastructureFactory.provideInfrastructure(offersComparisonPresenter),
                    offersComparisonMapper(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getResources()),
                    new AccessibilityStringEnhancer());
        }

        public final CardUpgradeOffersComparisonRepository offersComparisonRepository() {
            return new CardUpgradeOffersComparisonRepository(offersComparisonDataSource(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getErrorReporter()));
        }

        public final OffersComparisonMapper offersComparisonMapper() {
            // Each mapper gets its own CardTypeDrawableMapper and AccessibilityStringEnhancer.
            return new OffersComparisonMapper(new CardTypeDrawableMapper(), new AccessibilityStringEnhancer());
        }

        /**
         * Same checks as the other eligibility sources: data source factory, base URL and
         * getApimDataSource() must be non-null.
         */
        public final DataSource<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse> eligibilityDataSource() {
            return eligibilityDataSourceProvider.createEligibilityDataSource(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    cardUpgradeComponent.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getApimDataSource()));
        }

        public final DataSource<Unit, JsonCardUpgradeOffersComparisonResponse> offersComparisonDataSource() {
            // Keyed by Unit and built from the presenter argument plus the data source factory
            // only; no base URL or feature flag is checked here, unlike the eligibility source.
            return OffersComparisonDataSourceFactory.provideDataSource(offersComparisonPresenter,
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            // Same rating chain as the other activity subcomponents.
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(cardUpgradeComponent.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * The builder for {@link DefaultCardUpgradeComponent}: modules that are not set get their default instance.
     */
    public static final class Builder {
        /**
         * Public fields: callers may set modules directly, and any left null are replaced with
         * defaults in build().
         */
        public FormRepositoryFactory repositoryModule;
        public InitialisationDataSourceFactory initialisationModule;
        public SaveFormDataSourceFactory saveFormModule;
        public CardUpgradeTrackerFactory analyticsModule;
        public CallbackHolderFactory callbackRemoteRepositoryModule;
        public CallbackProductParametresFactory callbackRepositoryModule;
        /**
         * Required; build() fails without it.
         */
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Fills null modules with defaults in place, so a second build() on the same Builder
         * reuses those module objects. Each build still returns a new root with its own scoped
         * providers and therefore its own form state and callback objects.
         */
        public CardUpgradeFactory build() {
            if (repositoryModule == null) {
                repositoryModule = new FormRepositoryFactory();
            }
            if (initialisationModule == null) {
                initialisationModule = new InitialisationDataSourceFactory();
            }
            if (saveFormModule == null) {
                saveFormModule = new SaveFormDataSourceFactory();
            }
            if (analyticsModule == null) {
                analyticsModule = new CardUpgradeTrackerFactory();
            }
            if (callbackRemoteRepositoryModule == null) {
                callbackRemoteRepositoryModule = new CallbackHolderFactory();
            }
            if (callbackRepositoryModule == null) {
                callbackRepositoryModule = new CallbackProductParametresFactory();
            }
            // Throws IllegalStateException naming MainComponent when it was never set; the module
            // fields have already been defaulted by then.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DefaultCardUpgradeComponent(repositoryModule, initialisationModule, saveFormModule, analyticsModule,
                    callbackRemoteRepositoryModule, callbackRepositoryModule, mainComponent);
        }

        /**
         * Null is rejected here with a NullPointerException, so build() can only fail on
         * mainComponent if this setter was never called or the field was set to null directly.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
