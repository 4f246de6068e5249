/*
 * Supplies an R3cChoiceActivity's dependencies. Builder.setMainComponent followed by build()
 * yields a ChoiceListener, and calling onChoiceSelected with the activity runs
 * injectChoiceActivity. That method fills the base-activity fields from MainComponent getters and
 * create* methods, then sets the ResiliationUrlBuilder. The component keeps no state except the
 * MainComponent, so each injection builds its BatchManager, RatingPresenter, EndPointResolver and
 * ResiliationUrlBuilder anew.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.android.common.emergency.helpemergency.ResiliationUrlBuilder;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class ChoiceActivityComponent
{
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * onChoiceSelected is the entry point here, and nothing is cached between calls.
     */
    public static final class ChoiceActivityComponentImpl implements ChoiceListener
    {

        public final ChoiceActivityComponentImpl self=this;

        public final MainComponent mainComponent;

        public ChoiceActivityComponentImpl(MainComponent mainComponent)
        {
            this.mainComponent=mainComponent;
        }
        @Override
        public void onChoiceSelected(R3cChoiceActivity target)
        {
            injectChoiceActivity(target);
        }

        /**
         * Base-activity members are set first, through BaseActivityInjector and
         * GreenLockedActivityInjector, then the activity's own field through
         * ChoiceActivityInjector. A null from any checked MainComponent getter throws partway
         * through, leaving the earlier fields already set.
         */
        public final R3cChoiceActivity injectChoiceActivity(R3cChoiceActivity instance)
        {
            BaseActivityInjector.injectBatch(instance,createBatchService());
            BaseActivityInjector.injectAnalytics(instance,Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            // This EndPointResolver and the one built inside createEmergencyInteractor are two
            // separate instances.
            BaseActivityInjector.injectBellaRen(instance,createBellaRen());
            BaseActivityInjector.injectRepository(instance,Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            // The RatingPresenter's NotationInteractor is also created fresh here, from the two
            // notation repositories.
            BaseActivityInjector.injectNotation(instance,createNotationService());
            BaseActivityInjector.injectCelebrus(instance,Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenLockedActivityInjector.injectManager(instance,Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            ChoiceActivityInjector.setEmergencyHelper(instance,createEmergencyInteractor());
            return instance;
        }

        /**
         * Only the environment is null-checked; the app code, cache size and the two retry values
         * pass through unchecked.
         */
        public final BatchManager createBatchService()
        {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),mainComponent.getAppCode(),mainComponent.getMaxCacheSize(),mainComponent.getRetryCount(),mainComponent.getMaxRetries());
        }
        public final NotationInteractor createNotationInteractor()
        {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Takes both getExecutor and getAppExecutor from MainComponent, plus the feature flipper
         * and a new interactor.
         */
        public final RatingPresenter createNotationService()
        {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));

        }

        /**
         * Combines a new EndPointResolver with the versioning and session store values from
         * MainComponent, each null-checked.
         */
        public final ResiliationUrlBuilder createEmergencyInteractor()
        {
            return new ResiliationUrlBuilder(createBellaRen(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        public final EndPointResolver createBellaRen()
        {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * setMainComponent rejects null immediately, and build() throws IllegalStateException if
     * setMainComponent was never called.
     */
    public static final class Builder
    {
        public MainComponent mainComponent;

        public Builder()
        {
        }

        public Builder setMainComponent(MainComponent mainComponent)
        {
            this.mainComponent=Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Each call returns a new ChoiceActivityComponentImpl that shares the same MainComponent.
         */
        public ChoiceListener build()
        {
            Preconditions.checkBuilderRequirement(mainComponent,MainComponent.class);
            return new ChoiceActivityComponentImpl(mainComponent);
        }
    }
}
