/*
 * Builds everything the permanent-transfer edit-confirmation activity needs and hands each value
 * to the activity through static injector helpers. The Builder collects an
 * EditConfirmationController and a MainComponent and fills in a default
 * RestitutionRepositoryFactory. build() then returns the implementation behind
 * PermanentTransferEditConfirmationInjector. inject() sets the activity's fields one by one,
 * taking each value either straight from MainComponent behind a null check or from a provision
 * method that constructs new objects on every call. The screen's own chain goes from the scoped
 * controller to its view, then to the presenter, the interactor and finally the action handler,
 * which is assigned to the activity last.
 */
package net.norvemex.mescomptes.transfer.history.detail.editconfirmation;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionRepositoryFactory;
import fr.lorveto.transfer.configuration.permanent.validation.RestitutionVppGatewayFactory;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository;
import fr.lorveto.transfer.history.editconfirmation.EditConfirmationController;
import fr.lorveto.transfer.history.editconfirmation.EditConfirmationViewFactory;
import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationActionHandler;
import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationPresenter;
import fr.lorveto.transfer.history.editconfirmation.interactor.EditConfirmationInteractor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class EditConfirmationComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps only the three values fixed at build time and caches nothing else. Two inject() calls
     * on the same instance therefore build two separate object graphs, which share only the
     * controller, the restitution factory and whatever MainComponent returns.
     */
    public static final class EditConfirmationComponentImpl implements PermanentTransferEditConfirmationInjector {
        public final EditConfirmationComponentImpl componentImpl = this;
        public final MainComponent mainComponent;
        public final RestitutionRepositoryFactory restitutionRepositoryFactory;
        public final EditConfirmationController editConfirmationController;

        /**
         * Builder.build() calls this after it has rejected a null controller or main component and
         * has substituted a default factory when none was given.
         */
        public EditConfirmationComponentImpl(EditConfirmationController editConfirmationController,
                RestitutionRepositoryFactory restitutionRepositoryFactory, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.restitutionRepositoryFactory = restitutionRepositoryFactory;
            this.editConfirmationController = editConfirmationController;
        }

        /**
         * Returns the same activity it was given, with every injectable field set. The
         * screen-specific action handler is the final assignment, after all fields shared with
         * other authenticated activities.
         */
        public final PermanentTransferEditConfirmationActivity injectPermanentTransferEditConfirmationActivity(
                PermanentTransferEditConfirmationActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            // Preconditions.checkNotNullFromComponent wraps every value that mainComponent provides. A dependency that
            // cannot be provided therefore fails here, during injection, and not later inside the
            // activity.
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
            // This is a second batchManager() call, so it builds another BatchManager. The batch
            // client here is therefore a different object from the one passed to injectBatch at
            // the top.
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            // Building this handler runs editConfirmationInteractor(), which in turn builds the
            // restitution repository and the presenter with its view. The result lands in the
            // activity's controller field.
            EditConfirmationInjector.injectRepository(activity, editConfirmationActionHandler());
            return activity;
        }

        /**
         * Interface entry point; it drops the returned activity, which the caller already holds.
         */
        @Override
        public void inject(PermanentTransferEditConfirmationActivity activity) {
            injectPermanentTransferEditConfirmationActivity(activity);
        }

        /**
         * Only the environment goes through the component null check; the app code, cache size,
         * retry count and max retries are forwarded exactly as MainComponent returns them. Each
         * call builds a new BatchManager.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Built afresh for each ratingPresenter() call from MainComponent's tag and save
         * repositories.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Combines a new NotationInteractor with two executors and the feature flipper.
         * getFeatureFlipper() is asked for again here, separately from the lookup that fills the
         * activity's own feature-flipper field.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Top of the screen's chain: each call builds a new interactor, repository and presenter
         * beneath it.
         */
        public final EditConfirmationActionHandler editConfirmationActionHandler() {
            return new EditConfirmationActionHandler(editConfirmationInteractor());
        }

        /**
         * Java evaluates constructor arguments left to right, so the repository is built before
         * the presenter; neither uses the other during construction.
         */
        public final EditConfirmationInteractor editConfirmationInteractor() {
            return new EditConfirmationInteractor(restitutionVppRepository(), editConfirmationPresenter());
        }

        /**
         * EditConfirmationViewFactory.provideView turns the controller given to Builder.scope()
         * into a view, so the presenter is bound to the view derived from that scoped controller.
         */
        public final EditConfirmationPresenter editConfirmationPresenter() {
            return new EditConfirmationPresenter(EditConfirmationViewFactory.provideView(editConfirmationController));
        }

        /**
         * Reuses the single restitution factory held by this component, while the five
         * MainComponent values are fetched and null-checked again on each call.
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
         * Pairs MainComponent's data-source factory with its endpoint resolver; each call returns
         * a new EndPointResolver.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * All fields are public. restitutionRepositoryFactory has no setter method, so it can only be
     * supplied by assigning the field directly; otherwise build() creates one.
     */
    public static final class Builder {
        public EditConfirmationController editConfirmationController;
        public RestitutionRepositoryFactory restitutionRepositoryFactory;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * The check order decides which error is raised: a missing controller is reported before a
         * missing MainComponent, each through checkBuilderRequirement's IllegalStateException
         * naming the class. A null restitution factory is not an error; the default is stored back
         * into the builder, so a later build() reuses the same factory.
         */
        public PermanentTransferEditConfirmationInjector build() {
            Preconditions.checkBuilderRequirement(editConfirmationController, EditConfirmationController.class);
            if (restitutionRepositoryFactory == null) {
                restitutionRepositoryFactory = new RestitutionRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new EditConfirmationComponentImpl(editConfirmationController, restitutionRepositoryFactory,
                    mainComponent);
        }

        /**
         * Rejects null at once with a NullPointerException. build() can therefore only find this
         * field null if the setter was never called or the public field was cleared.
         */
        public Builder appComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Stores the controller that becomes the screen's view source; a null argument throws
         * immediately.
         */
        public Builder scope(EditConfirmationController controller) {
            editConfirmationController = Preconditions.checkNotNull(controller);
            return this;
        }
    }
}
