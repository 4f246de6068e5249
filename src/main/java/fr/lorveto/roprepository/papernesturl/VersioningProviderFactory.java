/*
 * Dagger factory that builds a new PapernestCollectionNameBrandCodeBuilder from the
 * ApplicationName on every get(), calling the constructor directly with no module.
 */
package fr.lorveto.roprepository.papernesturl;

import javax.inject.Provider;

import dagger.internal.Factory;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class VersioningProviderFactory implements Factory<PapernestCollectionNameBrandCodeBuilder> {
  public final Provider<ApplicationName> versioningProvider;

  public VersioningProviderFactory(Provider<ApplicationName> versioningProvider) {
    this.versioningProvider = versioningProvider;
  }

  public static VersioningProviderFactory create(Provider<ApplicationName> versioningProvider) {
    return new VersioningProviderFactory(versioningProvider);
  }

  public static PapernestCollectionNameBrandCodeBuilder provideInstance(
      ApplicationName versioning) {
    // A constructor cannot return null, so unlike the module-backed factories there is no
    // checkNotNullFromProvides; each call returns a fresh object.
    return new PapernestCollectionNameBrandCodeBuilder(versioning);
  }

  @Override
  public PapernestCollectionNameBrandCodeBuilder get() {
    return provideInstance(versioningProvider.get());
  }
}
