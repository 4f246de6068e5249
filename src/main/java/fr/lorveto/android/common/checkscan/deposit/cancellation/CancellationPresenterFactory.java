/*
 * Supplies the deposit-cancellation presenter by passing an executor and the concrete presenter to
 * the module's createPresenter. get() asks both providers again on each call; create() takes the
 * instances directly.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class CancellationPresenterFactory implements Factory<CancelDepositPresenter> {
    private final CancelDepositModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<CancelDepositPresenterImpl> presenterProvider;

    public CancellationPresenterFactory(CancelDepositModule cancelDepositModule,
                                        Provider<Executor> executorProvider,
                                        Provider<CancelDepositPresenterImpl> presenterProvider) {
        module = cancelDepositModule;
        this.executorProvider = executorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when createPresenter returns null, so a
     * missing presenter fails during injection instead of at first use.
     */
    @Override
    public CancelDepositPresenter get() {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(executorProvider.get(),
                this.presenterProvider.get()));
    }

    /**
     * Same argument order as get(): executor first, then the concrete presenter.
     */
    public static CancelDepositPresenter create(CancelDepositModule cancelDepositModule,
                                                Executor executor,
                                                CancelDepositPresenterImpl cancelDepositPresenterImpl) {
        return Preconditions.checkNotNullFromProvides(cancelDepositModule.createPresenter(executor,
                cancelDepositPresenterImpl));
    }
}
