/*
 * Asks the activation module to take the ActivationView out of a ValueHolder, throwing a
 * NullPointerException if it returns null.
 */
package fr.lorveto.android.common.fingerprint.activation;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;

public final class ActivationViewFactory {
    public static ActivationView create(FingerprintActivationModule fingerprintActivationModule, ValueHolder<ActivationView> valueHolder) {
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.unwrapActivationView(valueHolder));
    }
}
