/*
 * Gets the ScreenOriginHandler from PresenterFactory.createPresenter, given an executor and an
 * IpeOriginInteractor. If the module returns null, Preconditions.checkNotNullFromProvides throws.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.ScreenOriginHandler;
import fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor;
import java.util.concurrent.Executor;

public final class IpeDispatcherFactory {
    public static ScreenOriginHandler provideDispatcher(PresenterFactory presenterFactory, Executor executor, IpeOriginInteractor ipeOriginInteractor) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(executor, ipeOriginInteractor));
    }
}
