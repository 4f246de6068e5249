/*
 * Builds the ROP root screen's header view model in Dagger's style. The builder needs a
 * MainComponent, and each RopComponentImpl builds its own operations graph with
 * FutureOperationsModule(false). The header view model takes its accounts interactor from that
 * graph.
 */
package net.norvemex.mescomptes.newmc.rop;

import dagger.internal.Preconditions;

import fr.lorveto.rop.RopHeaderViewModel;

import net.norvemex.mescomptes.account.future.FutureOperationsModule;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.newmc.rop.operations.DaggerRopOperationsComponent;

/**
 * Graph of the ROP root screen (RopScreen): its header view model, on the accounts interactor of
 * the operations tab's graph (DaggerRopOperationsComponent) and the app's dispatcher and masked
 * number formatter.
 */
public final class RopComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class RopComponentImpl implements RopViewModelProvider {

        private final MainComponent mainComponent;

        private final DaggerRopOperationsComponent.RopOperationsComponentImpl operations;

        private RopComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            // Built once per impl and cast to its implementation class to reach the
            // homeAccountsInteractorProvider field.
            this.operations = (DaggerRopOperationsComponent.RopOperationsComponentImpl) DaggerRopOperationsComponent.builder()
                    .setMainComponent(mainComponent)
                    .setFutureModule(new FutureOperationsModule(false))
                    .build();
        }

        @Override
        public RopHeaderViewModel headerViewModel() {
            // Makes a new view model on each call. A null dispatcher or formatter from the main
            // component fails here rather than inside the view model.
            return new RopHeaderViewModel(
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()),
                    operations.homeAccountsInteractorProvider.get(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()));
        }
    }

    public static final class Builder {

        private MainComponent mainComponent;

        public Builder setAppComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public RopViewModelProvider build() {
            // build fails if setAppComponent was never called, and setAppComponent itself rejects
            // null.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new RopComponentImpl(mainComponent);
        }
    }
}
