/*
 * Supplies the module's getCategoryCode string; it throws if that value is null.
 */
package net.norvemex.mescomptes.preferencesmarketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientIdProvider {
    public static String provideClientId(PreferencesMarketingModule module) {
        return Preconditions.checkNotNullFromProvides(module.getCategoryCode());
    }
}
