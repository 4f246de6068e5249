/*
 * Builds the future operations screen's view models in Dagger's style. The builder needs both a
 * MainComponent and a FutureOperationsModule, and FutureRopComponentImpl then builds one
 * operations graph with that same module. Each view model method makes fresh objects on every
 * call. The dispatcher, resources and design system utilities come from the main component, and
 * the interactors come from the operations graph.
 */
package net.norvemex.mescomptes.newmc.rop.future;

import dagger.internal.Preconditions;

import fr.lorveto.rop.future.FutureItemsMapper;
import fr.lorveto.rop.future.RopFutureViewModel;
import fr.lorveto.rop.future.header.RopFutureHeaderTransformer;
import fr.lorveto.rop.future.header.RopFutureHeaderViewModel;
import fr.lorveto.rop.interactors.OperationSorter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.account.future.FutureOperationsModule;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.newmc.rop.operations.DaggerRopOperationsComponent;

/**
 * Graph of the future operations screen (RopFutureScreen): its list and header view models, on the
 * future ROP interactor and accounts interactor of the ROP operations graph
 * (DaggerRopOperationsComponent, built with the same future module).
 */
public final class FutureRopComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class FutureRopComponentImpl {

        private final MainComponent mainComponent;

        private final DaggerRopOperationsComponent.RopOperationsComponentImpl operations;

        /**
         * Passes the caller's module straight through, whereas RopComponent always builds its
         * graph with FutureOperationsModule(false).
         */
        private FutureRopComponentImpl(MainComponent mainComponent, FutureOperationsModule futureModule) {
            this.mainComponent = mainComponent;
            this.operations = (DaggerRopOperationsComponent.RopOperationsComponentImpl) DaggerRopOperationsComponent.builder()
                    .setMainComponent(mainComponent)
                    .setFutureModule(futureModule)
                    .build();
        }

        /**
         * The list and the header each call createRopInteractor() themselves instead of sharing
         * one result. Resources are read from the main component twice: once for the mapper and
         * once for the view model.
         */
        public RopFutureViewModel ropFutureViewModel() {
            return new RopFutureViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    operations.createRopInteractor(),
                    new OperationSorter(),
                    operations.homeAccountsInteractorProvider.get(),
                    new FutureItemsMapper(
                            new DateFormatter(),
                            new CurrencyFormatter(),
                            Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                            Preconditions.checkNotNullFromComponent(mainComponent.getDesignSystemUtils())),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Uses the same dispatcher source and its own createRopInteractor() call, with a
         * transformer that formats amounts with a new CurrencyFormatter.
         */
        public RopFutureHeaderViewModel ropFutureHeaderViewModel() {
            return new RopFutureHeaderViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    operations.createRopInteractor(),
                    new RopFutureHeaderTransformer(
                            Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                            new CurrencyFormatter()));
        }
    }

    public static final class Builder {

        private MainComponent mainComponent;

        private FutureOperationsModule futureModule;

        public Builder setAppComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder setFutureModule(FutureOperationsModule futureModule) {
            this.futureModule = Preconditions.checkNotNull(futureModule);
            return this;
        }

        /**
         * Checks both requirements before construction, the main component first. Each setter
         * already rejects null, so these checks catch a setter that was never called.
         */
        public FutureRopComponentImpl build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            Preconditions.checkBuilderRequirement(futureModule, FutureOperationsModule.class);
            return new FutureRopComponentImpl(mainComponent, futureModule);
        }
    }
}
