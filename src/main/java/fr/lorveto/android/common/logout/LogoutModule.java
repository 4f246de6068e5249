/*
 * Builds the logout objects: a Logout whose interactor work is queued on a given executor, and a
 * LogoutListenerHolder on the main-thread executor. The holder serves both as the callback and as
 * the store for the real listener.
 */
package fr.lorveto.android.common.logout;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class LogoutModule {

    public Logout provideLogout(Executor executor,
                         LogoutInteractor logoutInteractor,
                         LogoutCallback logoutCallback,
                         ErrorProvider errorMapper,
                         CelebrusApi celebrus) {
        // The InteractorLogout runs on the given executor, so its callback is invoked from that
        // executor's thread.
        return new ExecutorLogout(executor, new InteractorLogout(
                logoutInteractor,
                logoutCallback,
                errorMapper,
                celebrus));
    }

    public LogoutCallback provideLogoutListener(ValueHolder<LogoutCallback> listenerProvider) {
        return listenerProvider.getDecorated();
    }

    public ValueHolder<LogoutCallback> provideListenerProvider(MainThreadExecutor mainThreadExecutor) {
        return new LogoutListenerHolder(mainThreadExecutor);
    }

}
