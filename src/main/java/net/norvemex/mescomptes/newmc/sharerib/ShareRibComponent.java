/*
 * Assembles the objects behind the share-RIB redirection screen from services held by a
 * MainComponent. The Builder requires a MainComponent, fills in a default RibModule and returns a
 * ShareRibComponentImpl. Each getViewModel call runs createInteractor, which calls
 * createRepository, and every MainComponent value is null-checked where it is read. The component
 * keeps no built objects, so each call runs the whole chain again.
 */
package net.norvemex.mescomptes.newmc.sharerib;

import dagger.internal.Preconditions;

import fr.lorveto.sharerib.data.RibListRepository;
import fr.lorveto.sharerib.di.RibModule;
import fr.lorveto.sharerib.di.ShareribRepositoryFactory;
import fr.lorveto.sharerib.domain.RibListUseCase;
import fr.lorveto.sharerib.presentation.ShareRibRedirectionViewModel;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component related to the ShareRib feature.
 */
public final class ShareRibComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Implementation of the ShareRib component, built on the main component.
     */
    public static final class ShareRibComponentImpl implements ShareRibRedirectionProvider {

        private final RibModule shareRibModule;
        private final MainComponent mainComponent;
        private final ShareRibComponentImpl component = this;

        private ShareRibComponentImpl(
                final RibModule shareRibModule,

                final MainComponent mainComponent
        ) {
            this.mainComponent = mainComponent;
            this.shareRibModule = shareRibModule;
        }

        @Override
        public ShareRibRedirectionViewModel getViewModel() {
            // Arguments are evaluated left to right, so a null coroutine scope throws before the
            // interactor and repository are built. A null masked-number formatter throws only
            // after them.
            return new ShareRibRedirectionViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()),
                    createInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter())
            );
        }


        /**
         * Preconditions.checkNotNullFromComponent fails fast if the main component hands back null for any of these, so a
         * missing dependency surfaces here instead of later inside the repository.
         */
        private RibListRepository createRepository() {
            return ShareribRepositoryFactory.provideRepository(
                    shareRibModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        /**
         * Calls createRepository every time, so each use case gets the result of its own factory
         * call.
         */
        private RibListUseCase createInteractor() {
            return new RibListUseCase(createRepository());
        }
    }

    /**
     * Builder of the Share RIB feature, containing dependencies
     */
    public static final class Builder {
        private RibModule diModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so a missing main component shows up
         * when it is set rather than during build.
         */
        public Builder setMainComponent(final MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * The module default is stored in the builder, so repeated build calls pass the same
         * RibModule instance to each component. If setMainComponent was never called,
         * checkBuilderRequirement throws IllegalStateException.
         */
        public ShareRibRedirectionProvider build() {
            if (diModule == null) {
                this.diModule = new RibModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ShareRibComponentImpl(diModule, mainComponent);
        }
    }
}
