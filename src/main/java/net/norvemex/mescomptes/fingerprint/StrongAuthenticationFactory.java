package net.norvemex.mescomptes.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView;

/**
 * Exposes the strong authentication view held by the decorator as a plain view binding.
 */
public final class StrongAuthenticationFactory {
    public static StrongAuthenticationView provideStrongAuthentication(LoginModule module,
            com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView> view) {
        // The module's unwrap result must not be null, because Preconditions.checkNotNullFromProvides guards it.
        return Preconditions.checkNotNullFromProvides(module.unwrapStrongAuthView(view));
    }

}
