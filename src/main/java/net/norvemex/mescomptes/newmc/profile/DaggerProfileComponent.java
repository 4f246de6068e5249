/*
 * Builds the profile tab's view model from services exposed by a MainComponent. A caller gets a
 * Builder from builder(), passes the main component to setMainDeps, then calls build(). The
 * ProfileComponentImpl it returns keeps only that component and asks it for every shared service
 * each time getProfileInfrastructure is called.
 */
package net.norvemex.mescomptes.newmc.profile;

import dagger.internal.Preconditions;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerProfileComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Caches nothing, so the interactor, users helper, entry mapper and date formatter are
     * constructed again on each request; only the services obtained from the main component can be
     * shared between calls.
     */
    public static final class ProfileComponentImpl implements ProfileDependencies {
        public final ProfileComponentImpl profileComponentImpl = this;
        public final MainComponent mainComponent;

        public ProfileComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        /**
         * The profile tab's view model (ProfileScreenContent): a new one per call, on the main
         * component's IO dispatcher.
         */
        @Override
        public fr.lorveto.profile.vous.infrastructure.ProfileViewModel getProfileInfrastructure() {
            // Each main component getter goes through checkNotNullFromComponent, which throws
            // NullPointerException if the getter returned null, so a missing service fails here at
            // construction. The session store is fetched twice, once for the interactor and once
            // for the users helper.
            return new fr.lorveto.profile.vous.infrastructure.ProfileViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    new fr.lorveto.profile.vous.interactor.ProfileVousInteractor(
                            Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                            Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                            new fr.lorveto.multiprofile.MultiProfileUsersHelper(
                                    Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
                                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()))),
                    new fr.lorveto.profile.vous.infrastructure.ProfileEntryMapper(),
                    new fr.lorveto.shared.android.formatter.DateFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }
    }

    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        public ProfileDependencies build() {
            // Throws IllegalStateException when setMainDeps was never called before build().
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ProfileComponentImpl(mainComponent);
        }

        public Builder setMainDeps(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
