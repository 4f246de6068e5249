/*
 * Supplies the choose-account presenter to the injection graph by passing an executor and the
 * concrete presenter to the module's createPresenter and returning what it builds. get() pulls
 * fresh values from both providers on each call. create() makes the same call for callers that
 * already hold the instances.
 */
package fr.lorveto.android.common.checkscan.chooseacccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ChooseAccountPresenterFactory implements Factory<ChooseAccountPresenter> {
    private final ChooseAccountModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<ChooseAccountPresenterImpl> presenterProvider;

    public ChooseAccountPresenterFactory(ChooseAccountModule chooseAccountModule,
                                         Provider<Executor> executorProvider,
                                         Provider<ChooseAccountPresenterImpl> chooseAccountPresenterProvider) {
        module = chooseAccountModule;
        this.executorProvider = executorProvider;
        this.presenterProvider = chooseAccountPresenterProvider;
    }

    /**
     * Dagger's checkNotNullFromProvides throws NullPointerException if createPresenter returns
     * null, so a null presenter fails here during injection rather than at first use.
     */
    @Override
    public ChooseAccountPresenter get() {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(executorProvider.get(),
                this.presenterProvider.get()));
    }

    public static ChooseAccountPresenter create(ChooseAccountModule chooseAccountModule,
                                                Executor executor,
                                                ChooseAccountPresenterImpl chooseAccountPresenterImpl) {
        return Preconditions.checkNotNullFromProvides(chooseAccountModule.createPresenter(executor,
                chooseAccountPresenterImpl));
    }
}
