/*
 * Factory with no inputs: get() calls CommonModule.provideCookieManager each time and throws a
 * NullPointerException if it returns null. This class stores nothing but the module, so whether
 * repeated calls give the same CookieManager depends only on that module method.
 */
package fr.lorveto.android.common;

import java.net.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieManagerProvider implements Factory<CookieManager> {
    public final CommonModule module;

    public CookieManagerProvider(CommonModule module) {
        this.module = module;
    }

    @Override
    public CookieManager get() {
        return provideCookieManager(module);
    }

    public static CookieManagerProvider create(CommonModule module) {
        return new CookieManagerProvider(module);
    }

    public static CookieManager provideCookieManager(CommonModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
    }
}
