package net.norvemex.mescomptes.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView;

/**
 * Binds FingerprintLoginView to the view the module unwraps from the decorator.
 */
public final class FingerprintLoginDelegateFactory {
    public static FingerprintLoginView provideFingerprintLoginDelegate(LoginModule module,
            com.elnovex.executordecorator.ValueHolder<FingerprintLoginView> model) {
        // The module's unwrap result must not be null, because Preconditions.checkNotNullFromProvides guards it.
        return Preconditions.checkNotNullFromProvides(module.unwrapFingerprintLoginView(model));
    }

}
