/*
 * Supplies AndroidContactResourceProvider objects for Dagger injection. get() reads Resources from
 * the held provider and hands it to newInstance, which constructs a new wrapper each time.
 */
package net.norvemex.mescomptes.contact.utils;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceWrapperFactory implements Factory<AndroidContactResourceProvider> {
    public final Provider<Resources> resourcesProvider;

    public ResourceWrapperFactory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourceWrapperFactory create(Provider<Resources> resourcesProvider) {
        return new ResourceWrapperFactory(resourcesProvider);
    }

    /**
     * Static entry point that builds the wrapper from a Resources object already in hand, skipping
     * the provider lookup.
     */
    public static AndroidContactResourceProvider newInstance(Resources resources) {
        return new AndroidContactResourceProvider(resources);
    }

    @Override // javax.inject.Provider
    public AndroidContactResourceProvider get() {
        return newInstance(this.resourcesProvider.get());
    }
}
