/*
 * Builds the fingerprint login actions for injection. It passes the job executor, the fingerprint
 * login, the fingerprint login and strong authentication views, the error provider, the user
 * interactor and the key store manager to the module's presenter creation method, then null-checks
 * the result.
 */
package net.norvemex.mescomptes.fingerprint;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLogin;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView;
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager;

public final class FingerprintLoginFactory {
    /**
     * Static and stateless; the arguments are forwarded in the order received, so keep this
     * signature and the module method aligned when either changes.
     */
    public static FingerprintLoginActions provideFingerprintLogin(LoginModule module,
            Executor jobExecutor, FingerprintLogin fingerprintLogin,
            FingerprintLoginView fingerprintLoginView, StrongAuthenticationView strongAuthentication,
            ErrorProvider errorProvider, UserInteractor userInteractor,
            KeyStoreManager keyStoreManager) {
        // Preconditions.checkNotNullFromProvides guards the module result, so the presenter creation method must not
        // return null.
        return Preconditions.checkNotNullFromProvides(module.createFingerprintLoginPresenter(jobExecutor, fingerprintLogin, fingerprintLoginView, strongAuthentication, errorProvider, userInteractor, keyStoreManager));
    }

}
