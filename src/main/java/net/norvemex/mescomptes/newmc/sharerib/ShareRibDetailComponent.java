/*
 * Wires the RIB detail screen. The Builder supplies default instances of three module objects and
 * requires a MainComponent, and the resulting ShareRibDetailComponentImpl builds a
 * RibDetailViewModel on demand. The view model receives a coroutine scope, an interactor that
 * combines a detail repository with a PDF interactor, a FileUriProvider and a display mapper. On
 * the PDF side, ribHelper feeds both the PDF repository and the file repository, and ribBuilder
 * feeds the PDF interactor. Every MainComponent value is null-checked where it is read, and no
 * built object is kept between calls.
 */
package net.norvemex.mescomptes.newmc.sharerib;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.android.common.rib.RibFileRepositoryFactory;
import fr.lorveto.android.common.rib.RibModule;
import fr.lorveto.android.common.rib.RibPdfInteractorFactory;
import fr.lorveto.android.common.rib.RibPdfRepositoryFactory;
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor;
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;
import fr.lorveto.sharerib.detail.data.RibDetailRepository;
import fr.lorveto.sharerib.detail.di.DetailRepositoryFactory;
import fr.lorveto.sharerib.detail.di.RibDetailRepositoryFactory;
import fr.lorveto.sharerib.detail.domain.RibDetailInteractor;
import fr.lorveto.sharerib.detail.presentation.RibDetailViewModel;
import fr.lorveto.sharerib.detail.presentation.RibDisplayMapper;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component related to the Display RIB detail
 */
public final class ShareRibDetailComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Implementation of the RIB detail component, built on the main component.
     */
    public static final class ShareRibDetailComponentImpl implements ShareRibDetailProvider {

        private final RibDetailRepositoryFactory detailModule;
        private final RibModule ribBuilder;
        private final RibDataModule ribHelper;
        private final MainComponent mainComponent;
        private final ShareRibDetailComponentImpl component = this;

        /**
         * The parameter order differs from the field order, with ribHelper before ribBuilder, and
         * the builder passes them in this order. RibDataModule and RibModule are distinct types,
         * so swapping them would not compile.
         */
        private ShareRibDetailComponentImpl(
                final RibDetailRepositoryFactory detailModule,
                final RibDataModule ribHelper,
                final RibModule ribBuilder,
                final MainComponent mainComponent
        ) {
            this.mainComponent = mainComponent;
            this.detailModule = detailModule;
            this.ribBuilder = ribBuilder;
            this.ribHelper = ribHelper;
        }

        @Override
        public RibDetailViewModel getRibDetailViewModel() {
            // Arguments run left to right: first the scope check, then the whole interactor chain,
            // then the context read for the FileUriProvider. As a result, getContext is queried
            // twice per call, once inside createPdfInteractor and once in createFormatter.
            return new RibDetailViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope()),
                    createInteractor(),
                    createFormatter(),
                    new RibDisplayMapper()
            );
        }

        /**
         * Java evaluates constructor arguments in order, so the detail repository is built before
         * the PDF interactor. A null caught by either chain's checks stops construction before the
         * interactor exists.
         */
        private RibDetailInteractor createInteractor() {
            return new RibDetailInteractor(
                    createRepository(),
                    createPdfInteractor()
            );
        }

        private RibDetailRepository createRepository() {
            return DetailRepositoryFactory.provideDetailRepository(
                    detailModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        /**
         * The context must be non-null here, since Preconditions.checkNotNullFromComponent rejects a null value before the
         * interactor is created.
         */
        private RibPdfInteractor createPdfInteractor() {
            // The file repository comes from the same ribHelper instance that createPdfRepository
            // passes to its own factory.
            return RibPdfInteractorFactory.providePdfInteractor(
                    ribBuilder,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
                    createPdfRepository(),
                    RibFileRepositoryFactory.fileRepository(ribHelper)
            );
        }

        private RibPdfRepository createPdfRepository() {
            // Needs seven inputs, more than the detail repository. Besides the data source
            // factory, cache manager and error reporter, it reads the feature flipper, versioning
            // and session store, and each of these throws if the main component returns null.
            return RibPdfRepositoryFactory.ribPdfRepository(
                    ribHelper,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore())
            );
        }

        /**
         * Reads the context again instead of reusing the one given to the PDF interactor, so both
         * reads must return non-null.
         */
        private FileUriProvider createFormatter() {
            return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }
    }

    /**
     * Builder for the share Rib detail feature
     */
    public static final class Builder {
        private RibDetailRepositoryFactory detailModule;
        private RibDataModule ribHelper;
        private RibModule ribBuilder;
        private MainComponent mainComponent;

        private Builder() {
        }

        public Builder setMainComponent(final MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Each default is created only when its field is null and is then stored, so later build
         * calls on the same builder reuse those three instances. The main component check runs
         * last and throws IllegalStateException when setMainComponent was never called.
         */
        public ShareRibDetailProvider build() {
            if (detailModule == null) {
                this.detailModule = new RibDetailRepositoryFactory();
            }
            if (ribHelper == null) {
                this.ribHelper = new RibDataModule();
            }
            if (ribBuilder == null) {
                this.ribBuilder = new RibModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ShareRibDetailComponentImpl(detailModule, ribHelper, ribBuilder, mainComponent);
        }
    }
}
