/*
 * Logs out on the calling thread and reports the outcome to a LogoutCallback. Network failures are
 * mapped to an error display model by the ErrorProvider.
 */
package fr.lorveto.android.common.logout;

import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.shared.network.exception.NetworkException;

public class InteractorLogout implements Logout {

    public final LogoutInteractor logoutInteractor;

    public final LogoutCallback listener;

    public final ErrorProvider errorMapper;

    public final CelebrusApi celebrus;

    public InteractorLogout(LogoutInteractor logoutInteractor, LogoutCallback listener, ErrorProvider errorMapper, CelebrusApi celebrus) {
        this.logoutInteractor = logoutInteractor;
        this.listener = listener;
        this.errorMapper = errorMapper;
        this.celebrus = celebrus;
    }

    @Override
    public void logout() {
        try {
            // Order matters here: celebrus.stop() and onLogout run only after the interactor
            // logout returns. A NetworkException skips both and calls onError instead.
            logoutInteractor.logout();
            celebrus.stop();
            listener.onLogout();
        } catch (NetworkException e) {
            listener.onError(errorMapper.toError(e));
        }
    }
}
