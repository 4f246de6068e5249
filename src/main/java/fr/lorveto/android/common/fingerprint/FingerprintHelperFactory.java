package fr.lorveto.android.common.fingerprint;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new KeyguardDeviceSecurityChecker on every get(), taking the Context
 * from the provider each time.
 */
public final class FingerprintHelperFactory implements Factory<KeyguardDeviceSecurityChecker> {
    public final Provider<Context> contextProvider;

    public FingerprintHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FingerprintHelperFactory create(Provider<Context> contextProvider) {
        return new FingerprintHelperFactory(contextProvider);
    }

    /**
     * Static entry point so generated component code can build the instance without holding a
     * factory.
     */
    public static KeyguardDeviceSecurityChecker newInstance(Context context) {
        return new KeyguardDeviceSecurityChecker(context);
    }

    @Override
    public KeyguardDeviceSecurityChecker get() {
        return newInstance(this.contextProvider.get());
    }
}
