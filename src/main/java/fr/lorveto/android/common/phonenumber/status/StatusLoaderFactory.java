/*
 * Dagger factory that builds the status loader by passing the executor, sink, interactor and
 * presenter to PillControllerFactory.createController. Each get() asks all four providers again,
 * so whether the loader shares its sink with other classes depends on how those providers are
 * scoped. A null from createController fails through checkNotNullFromProvides.
 */
package fr.lorveto.android.common.phonenumber.status;

import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class StatusLoaderFactory implements dagger.internal.Factory<StatusLoader> {
    private final Provider<Executor> executorProvider;
    private final Provider<StatusSink> sinkProvider;
    private final Provider<PhoneNumberInteractor> interactorProvider;
    private final Provider<PillStatusPresenter> presenterProvider;

    /**
     * Private constructor; create only stores the four providers and resolves none of them until
     * get() runs.
     */
    private StatusLoaderFactory(
            Provider<Executor> executorProvider,
            Provider<StatusSink> sinkProvider,
            Provider<PhoneNumberInteractor> interactorProvider,
            Provider<PillStatusPresenter> presenterProvider) {
        this.executorProvider = executorProvider;
        this.sinkProvider = sinkProvider;
        this.interactorProvider = interactorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StatusLoader get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PillControllerFactory.createController(executorProvider.get(), sinkProvider.get(), interactorProvider.get(), presenterProvider.get()));
    }

    public static dagger.internal.Factory<StatusLoader> create(
            Provider<Executor> executorProvider,
            Provider<StatusSink> sinkProvider,
            Provider<PhoneNumberInteractor> interactorProvider,
            Provider<PillStatusPresenter> presenterProvider) {
        return new StatusLoaderFactory(executorProvider, sinkProvider, interactorProvider, presenterProvider);
    }

    /**
     * Static form of get() that takes resolved values, for callers that already hold them.
     */
    public static StatusLoader provideLoader(Executor executor, StatusSink sink, PhoneNumberInteractor interactor, PillStatusPresenter presenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PillControllerFactory.createController(executor, sink, interactor, presenter));
    }
}
