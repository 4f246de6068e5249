/*
 * Dagger factory that builds an ApplicationNameProvider from an ApplicationName. On every call,
 * get() reads the name from its provider and passes it to the static provideCelebrusClient, which
 * delegates to CelebrusModule.INSTANCE.createUserAgentBuilder. This factory caches nothing.
 */
package net.norvemex.mescomptes.celebrus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.celebrus.ApplicationNameProvider;
import fr.lorveto.shared.entity.versioning.ApplicationName;

import javax.inject.Provider;

public final class CelebrusClientFactory implements Factory<ApplicationNameProvider> {

    public final Provider<ApplicationName> versioningProvider;

    public CelebrusClientFactory(Provider<ApplicationName> versioningProvider) {
        this.versioningProvider = versioningProvider;
    }

    @Override
    public ApplicationNameProvider get() {
        return provideCelebrusClient(versioningProvider.get());
    }

    public static CelebrusClientFactory create(Provider<ApplicationName> versioningProvider) {
        return new CelebrusClientFactory(versioningProvider);
    }

    public static ApplicationNameProvider provideCelebrusClient(ApplicationName versioning) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never hands back null.
        return Preconditions.checkNotNullFromProvides(CelebrusModule.INSTANCE.createUserAgentBuilder(versioning));
    }
}
