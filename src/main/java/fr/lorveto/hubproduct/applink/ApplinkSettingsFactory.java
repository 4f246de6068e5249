package fr.lorveto.hubproduct.applink;

import dagger.internal.b;
import dagger.internal.c;

/**
 * Exposes the view held by ApplinkModule.
 */
public final class ApplinkSettingsFactory implements b<ApplinkView> {
    public static ApplinkView provideApplinkSettings(ApplinkModule module) {
        return c.e(module.getView());
    }
}
