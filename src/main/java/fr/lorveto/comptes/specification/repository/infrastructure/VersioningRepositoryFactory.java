/*
 * Builds ApiVersionConfig objects for dependency injection: create wraps a provider of
 * ApplicationName, and get() reads that provider and passes the name to newInstance, which
 * constructs the config.
 */
package fr.lorveto.comptes.specification.repository.infrastructure;

import fr.lorveto.shared.entity.versioning.ApplicationName;
import javax.inject.Provider;

public final class VersioningRepositoryFactory implements dagger.internal.Factory<ApiVersionConfig> {
    public final Provider<ApplicationName> versioningProvider;

    public VersioningRepositoryFactory(Provider<ApplicationName> versioningProvider) {
        this.versioningProvider = versioningProvider;
    }

    public static VersioningRepositoryFactory create(Provider<ApplicationName> versioningProvider) {
        return new VersioningRepositoryFactory(versioningProvider);
    }

    public static ApiVersionConfig newInstance(ApplicationName applicationName) {
        return new ApiVersionConfig(applicationName);
    }

    @Override
    public ApiVersionConfig get() {
        // Queries the provider on every call, so each call builds a new config.
        return newInstance(this.versioningProvider.get());
    }
}
