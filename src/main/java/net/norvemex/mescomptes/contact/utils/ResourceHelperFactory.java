/*
 * Supplies AppointmentDisplayHelper objects for Dagger injection. Each get() call fetches
 * Resources from the injected provider at that moment and passes it to newInstance, so every call
 * builds a new helper and none is cached here.
 */
package net.norvemex.mescomptes.contact.utils;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceHelperFactory implements Factory<AppointmentDisplayHelper> {
    public final Provider<Resources> resourcesProvider;

    public ResourceHelperFactory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourceHelperFactory create(Provider<Resources> resourcesProvider) {
        return new ResourceHelperFactory(resourcesProvider);
    }

    public static AppointmentDisplayHelper newInstance(Resources resources) {
        return new AppointmentDisplayHelper(resources);
    }

    @Override // javax.inject.Provider
    public AppointmentDisplayHelper get() {
        // The provider is resolved only when get() runs, not when the factory is constructed.
        return newInstance(this.resourcesProvider.get());
    }
}
