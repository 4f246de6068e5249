/*
 * Exposes the module's ApplinkView for injection, failing with a NullPointerException if getView
 * returns null.
 */
package fr.lorveto.hubproduct.applink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplinkSettingsFactory {
    public static ApplinkView provideApplinkSettings(ApplinkModule module) {
        return Preconditions.checkNotNullFromProvides(module.getView());
    }
}
