/*
 * Assembles the permanent transfer history activity, which holds two independent object graphs:
 * one for scheduled transfers and one for permanent transfers. The Builder takes a MainComponent,
 * a PermanentTransferHistoryPresenter, a PermanentTransferHistoryViewHolder and a
 * ScheduledTransferHistoryScreen, and defaults three repository factories. build() then returns
 * the implementation behind PermanentTransferHistoryInjector. inject() first sets the fields
 * shared with other authenticated activities, then the scheduled controller, the permanent adapter
 * and the contact utilities. Provision methods build new objects on every call and take every
 * app-wide service from MainComponent. The builder-supplied presenter, view holder and screen are
 * where the views of both graphs come from.
 */
package net.norvemex.mescomptes.transfer.history.permanent;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.transfer.common.PermanentTransferErrorMapper;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionVppGatewayFactory;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository;
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorPresenter;
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryInteractorAdapter;
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryPresenter;
import fr.lorveto.transfer.history.permanent.interactor.PermanentTransferHistoryInteractor;
import fr.lorveto.transfer.history.scheduled.ScheduledTransferHistoryRepositoryFactory;
import fr.lorveto.transfer.history.scheduled.ScheduledTransferHistoryScreen;
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryController;
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryPresenter;
import fr.lorveto.transfer.history.scheduled.interactor.ScheduledTransferHistoryInteractor;
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository;
import fr.lorveto.transfer.history.transferhistory.TransferHistoryRepositoryFactory;
import fr.lorveto.transfer.history.transferhistory.repository.TransferHistoryRepositoryApi;
import fr.lorveto.transfer.shared.common.BeneficiaryMapper;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class PermanentTransferHistoryComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the seven build-time values and caches nothing else. Each inject() call builds a new
     * scheduled graph and a new permanent graph, while the factories, presenter, view holder and
     * screen stay shared between calls.
     */
    public static final class PermanentTransferHistoryComponentImpl implements PermanentTransferHistoryInjector {
        public final PermanentTransferHistoryComponentImpl componentImpl = this;
        public final MainComponent mainComponent;
        public final ScheduledTransferHistoryRepositoryFactory scheduledTransferHistoryRepositoryFactory;
        public final ScheduledTransferHistoryScreen scheduledTransferHistoryScreen;
        public final RestitutionRepositoryFactory restitutionRepositoryFactory;
        public final TransferHistoryRepositoryFactory transferHistoryRepositoryFactory;
        public final PermanentTransferHistoryViewHolder permanentTransferHistoryViewHolder;
        public final PermanentTransferHistoryPresenter permanentTransferHistoryPresenter;

        /**
         * build() passes its values in exactly this parameter order, and all seven are non-null by
         * then.
         */
        public PermanentTransferHistoryComponentImpl(
                ScheduledTransferHistoryRepositoryFactory scheduledTransferHistoryRepositoryFactory,
                ScheduledTransferHistoryScreen scheduledTransferHistoryScreen,
                TransferHistoryRepositoryFactory transferHistoryRepositoryFactory,
                RestitutionRepositoryFactory restitutionRepositoryFactory,
                PermanentTransferHistoryPresenter permanentTransferHistoryPresenter,
                PermanentTransferHistoryViewHolder permanentTransferHistoryViewHolder,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.scheduledTransferHistoryRepositoryFactory = scheduledTransferHistoryRepositoryFactory;
            this.scheduledTransferHistoryScreen = scheduledTransferHistoryScreen;
            this.restitutionRepositoryFactory = restitutionRepositoryFactory;
            this.transferHistoryRepositoryFactory = transferHistoryRepositoryFactory;
            this.permanentTransferHistoryViewHolder = permanentTransferHistoryViewHolder;
            this.permanentTransferHistoryPresenter = permanentTransferHistoryPresenter;
        }

        /**
         * Returns the same activity with all fields set. The shared fields come first, then the
         * three history-specific ones. The scheduled graph is built before the permanent one, and
         * the two share no object constructed in this component.
         */
        public final PermanentTransferHistoryActivity injectPermanentTransferHistoryActivity(
                PermanentTransferHistoryActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            // Second batchManager() call: this builds another BatchManager, so the batch client
            // differs from the object given to injectBatch above.
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            // Builds the scheduled graph: a controller over an interactor that holds a repository
            // and a presenter bound to the scheduled screen's view.
            PermanentHistoryInjector.injectScheduledRepository(activity, scheduledTransferHistoryController());
            // Builds the permanent graph, which pulls in the restitution gateway, the
            // transfer-history API, two presenters and the feature flipper through
            // permanentTransferHistoryInteractor().
            PermanentHistoryInjector.injectPermanentRepository(activity, permanentHistoryInteractorAdapter());
            // The only screen-specific field taken directly from MainComponent rather than built
            // by this component.
            PermanentHistoryInjector.injectContactUtils(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContactUtils()));
            return activity;
        }

        /**
         * Interface entry point; it delegates and drops the returned activity.
         */
        @Override
        public void inject(PermanentTransferHistoryActivity activity) {
            injectPermanentTransferHistoryActivity(activity);
        }

        /**
         * Only the environment is null-checked; the other four values pass through as
         * MainComponent returns them. Each call creates a new BatchManager.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Its only caller here is transferHistoryRepositoryApi(), so each repository gets a new
         * mapper with its own feature-flipper lookup.
         */
        public final BeneficiaryMapper beneficiaryMapper() {
            return new BeneficiaryMapper(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Built with a new NotationInteractor from notationInteractor(), plus two executors and
         * another feature-flipper lookup.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Wraps a newly built interactor; this adapter is what the activity keeps in
         * controllerPermanentTransferHistory.
         */
        public final PermanentHistoryInteractorAdapter permanentHistoryInteractorAdapter() {
            return new PermanentHistoryInteractorAdapter(permanentTransferHistoryInteractor());
        }

        /**
         * Pairs a new PermanentTransferErrorMapper with the error view taken from the builder's
         * PermanentTransferHistoryPresenter. A null view throws here, during injection, rather
         * than when the presenter is first used.
         */
        public final PermanentHistoryErrorPresenter permanentHistoryErrorPresenter() {
            return new PermanentHistoryErrorPresenter(new PermanentTransferErrorMapper(),
                    PermanentHistoryRepositoryFactory.provideRepository(permanentTransferHistoryPresenter));
        }

        /**
         * Left-to-right argument evaluation builds, in order, the restitution gateway, the
         * transfer-history API, the list presenter and the error presenter, each used only by this
         * interactor. The feature flipper is a further MainComponent lookup, separate from those
         * made for the activity, the rating presenter and the beneficiary mapper.
         */
        public final PermanentTransferHistoryInteractor permanentTransferHistoryInteractor() {
            return new PermanentTransferHistoryInteractor(restitutionVppRepository(), transferHistoryRepositoryApi(),
                    permanentHistoryPresenter(), permanentHistoryErrorPresenter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * The list view comes from the view holder through PermanentHistoryFormatterFactory, so
         * the view holder must already return a non-null view when inject() runs. The date and
         * currency formatters are new instances, not shared with the scheduled presenter.
         */
        public final PermanentHistoryPresenter permanentHistoryPresenter() {
            return new PermanentHistoryPresenter(new DateFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    new CurrencyFormatter(), PermanentHistoryFormatterFactory.provideFormatter(permanentTransferHistoryViewHolder));
        }

        /**
         * Reuses the component's single restitution factory, and fetches and null-checks the five
         * MainComponent services again on each call.
         */
        public final RestitutionVppRepository restitutionVppRepository() {
            return RestitutionVppGatewayFactory.provideRestitutionVppGateway(restitutionRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getClock()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Head of the scheduled graph, stored in the activity's scheduledController field.
         */
        public final ScheduledTransferHistoryController scheduledTransferHistoryController() {
            return new ScheduledTransferHistoryController(scheduledTransferHistoryInteractor());
        }

        /**
         * The repository is built before the presenter by left-to-right argument evaluation;
         * neither receives the other.
         */
        public final ScheduledTransferHistoryInteractor scheduledTransferHistoryInteractor() {
            return new ScheduledTransferHistoryInteractor(scheduledTransferHistoryRepository(),
                    scheduledTransferHistoryPresenter());
        }

        /**
         * The permanent presenters get their views through null-checking factory methods, but the
         * scheduled screen's getView() result is passed on directly, with no check at this point.
         * Resources are a separate MainComponent lookup from the one made for the permanent
         * presenter.
         */
        public final ScheduledTransferHistoryPresenter scheduledTransferHistoryPresenter() {
            return new ScheduledTransferHistoryPresenter(new DateFormatter(), new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    scheduledTransferHistoryScreen.getView());
        }

        /**
         * Uses the builder's factory instance, or the default when none was set, with four
         * MainComponent services. Each call yields a new repository, typed as
         * TransferHistoryRepository.
         */
        public final TransferHistoryRepository scheduledTransferHistoryRepository() {
            return scheduledTransferHistoryRepositoryFactory.createRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Takes eight MainComponent services, each null-checked, followed by a new
         * BeneficiaryMapper. The session store is looked up here in addition to the lookup for the
         * activity's session field.
         */
        public final TransferHistoryRepositoryApi transferHistoryRepositoryApi() {
            return transferHistoryRepositoryFactory.createRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getFlagChecker()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getStringToBigDecimalConverter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()), beneficiaryMapper());
        }

        /**
         * Pairs the data-source factory with MainComponent's endpoint resolver; each call returns
         * a new EndPointResolver.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Of the seven public fields, four have setters: appComponent, notation, sharedComponent and
     * scheduledProvider. The three factories can only be supplied by direct field assignment, and
     * otherwise build() creates them.
     */
    public static final class Builder {
        public ScheduledTransferHistoryRepositoryFactory scheduledTransferHistoryRepositoryFactory;
        public ScheduledTransferHistoryScreen scheduledTransferHistoryScreen;
        public TransferHistoryRepositoryFactory transferHistoryRepositoryFactory;
        public RestitutionRepositoryFactory restitutionRepositoryFactory;
        public PermanentTransferHistoryPresenter permanentTransferHistoryPresenter;
        public PermanentTransferHistoryViewHolder permanentTransferHistoryViewHolder;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Defaults and checks run in field order: the scheduled factory is defaulted before the
         * screen is checked. When several values are missing, the first IllegalStateException
         * therefore names ScheduledTransferHistoryScreen, and the presenter, the view holder and
         * MainComponent follow in that order. Defaults are written back into the builder, so a
         * second build() reuses the same factory objects.
         */
        public PermanentTransferHistoryInjector build() {
            if (scheduledTransferHistoryRepositoryFactory == null) {
                scheduledTransferHistoryRepositoryFactory = new ScheduledTransferHistoryRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(scheduledTransferHistoryScreen, ScheduledTransferHistoryScreen.class);
            if (transferHistoryRepositoryFactory == null) {
                transferHistoryRepositoryFactory = new TransferHistoryRepositoryFactory();
            }
            if (restitutionRepositoryFactory == null) {
                restitutionRepositoryFactory = new RestitutionRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(permanentTransferHistoryPresenter,
                    PermanentTransferHistoryPresenter.class);
            Preconditions.checkBuilderRequirement(permanentTransferHistoryViewHolder,
                    PermanentTransferHistoryViewHolder.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new PermanentTransferHistoryComponentImpl(scheduledTransferHistoryRepositoryFactory,
                    scheduledTransferHistoryScreen, transferHistoryRepositoryFactory, restitutionRepositoryFactory,
                    permanentTransferHistoryPresenter, permanentTransferHistoryViewHolder, mainComponent);
        }

        /**
         * Rejects null at once with a NullPointerException, so build() sees null only if this was
         * never called.
         */
        public Builder appComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Stores the presenter whose getView() supplies the permanent error view; a null argument
         * throws immediately.
         */
        public Builder notation(PermanentTransferHistoryPresenter module) {
            permanentTransferHistoryPresenter = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the view holder whose getView() supplies the permanent list view; a null argument
         * throws immediately.
         */
        public Builder sharedComponent(PermanentTransferHistoryViewHolder controller) {
            permanentTransferHistoryViewHolder = Preconditions.checkNotNull(controller);
            return this;
        }

        /**
         * Stores the screen whose getView() feeds the scheduled presenter; a null argument throws
         * immediately.
         */
        public Builder scheduledProvider(ScheduledTransferHistoryScreen scheduledProvider) {
            scheduledTransferHistoryScreen = Preconditions.checkNotNull(scheduledProvider);
            return this;
        }
    }
}
