/*
 * Builds the dependency graph for CheckSegmentActivity. A Builder collects a
 * CheckSegmentViewHolder and a MainComponent, and build() checks both before creating
 * CheckSegmentComponentImpl. On inject, the impl builds a controller chain and hands it, with the
 * login feature, to CheckSegmentMembersInjector. The chain is a presenter from the view holder, an
 * interactor from the session store plus that presenter, and a controller around the interactor.
 * Nothing is cached, so every inject call produces a fresh controller, interactor and presenter.
 */
package net.norvemex.mescomptes.checksegment;

import dagger.internal.Preconditions;

import fr.lorveto.navigation.checksegment.CheckSegmentServiceFactory;
import fr.lorveto.navigation.checksegment.CheckSegmentViewHolder;
import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentController;
import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentPresenter;
import fr.lorveto.navigation.checksegment.interactor.CheckSegmentInteractor;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCheckSegmentComponent {

    /**
     * Create a builder for the {@link CheckSegmentInjector} Component.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class CheckSegmentComponentImpl implements CheckSegmentInjector {
        public final CheckSegmentComponentImpl self = this;
        public final MainComponent mainComponent;
        public final CheckSegmentViewHolder viewHolder;

        public CheckSegmentComponentImpl(final CheckSegmentViewHolder view, final MainComponent component) {
            this.mainComponent = component;
            this.viewHolder = view;
        }

        @Override
        public void inject(final CheckSegmentActivity activity) {
            injectActivity(activity);
        }

        /**
         * The controller is set first, then the login handler. The login feature passes through
         * checkNotNullFromComponent, so a null from MainComponent throws NullPointerException here
         * instead of leaving a null field in the activity.
         */
        public final CheckSegmentActivity injectActivity(final CheckSegmentActivity activity) {
            CheckSegmentMembersInjector.injectNavigator(activity, controller());
            CheckSegmentMembersInjector.injectLoginHandler(activity,  Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));

            return activity;
        }

        /**
         * Builds the chain from the bottom up on each call: interactor(), which in turn calls
         * provideCheckSegmentServiceImpl(). Two calls therefore yield two independent controllers
         * that share no state.
         */
        public final CheckSegmentController controller() {
            return new CheckSegmentController(this.interactor());
        }

        public final CheckSegmentPresenter provideCheckSegmentServiceImpl() {
            return new CheckSegmentPresenter(
                    CheckSegmentServiceFactory.provideCheckSegmentService(this.viewHolder)
            );
        }

        /**
         * The session store must be non-null or NullPointerException is thrown. The presenter is
         * constructed anew for this interactor alone.
         */
        public final CheckSegmentInteractor interactor() {
            return new CheckSegmentInteractor(
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()),
                    this.provideCheckSegmentServiceImpl())
                    ;
        }

    }

    /**
     * A Builder for CheckSegment Injector Component.
     */
    public static final class Builder {
        public CheckSegmentViewHolder viewHolder;
        public MainComponent mainComponent;

        public Builder() {
        }

        /**
         * @return the generated the {@link CheckSegmentInjector}
         */
        public CheckSegmentInjector build() {
            // Both values must be set through the setters before build(). A missing one makes
            // checkBuilderRequirement throw IllegalStateException naming the absent class, and no
            // component is created.
            Preconditions.checkBuilderRequirement(this.viewHolder, CheckSegmentViewHolder.class);
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new CheckSegmentComponentImpl(viewHolder, mainComponent);
        }

        /**
         * Method invoked by the generated code to add an {@link CheckSegmentViewHolder} dependency.
         *
         * @param viewHolder object to inject.
         * @return the builder to build or use for further modules/Components integration.
         */
        public Builder setViewHolder(final CheckSegmentViewHolder viewHolder) {
            // A null argument throws NullPointerException at once, so the field stays null only if
            // the setter was never called. Calling it again replaces the earlier view holder.
            this.viewHolder = Preconditions.checkNotNull(viewHolder);
            return this;
        }


        public Builder setMainComponent(final MainComponent component) {
            // Same rule as setViewHolder: null is rejected with NullPointerException, and a second
            // call overwrites the first value.
            this.mainComponent = Preconditions.checkNotNull(component);

            return this;
        }


    }
}
