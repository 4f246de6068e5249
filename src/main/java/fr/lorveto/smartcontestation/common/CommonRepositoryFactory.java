/*
 * Supplies a ConfigurationInMemory by calling createCommonRepository() on the stored
 * RepositoryFactory module. create() wraps a module in a new factory, and get() delegates to the
 * static provideRepository.
 */
package fr.lorveto.smartcontestation.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory;

public final class CommonRepositoryFactory implements Factory<ConfigurationInMemory> {
  public final RepositoryFactory module;

  public CommonRepositoryFactory(RepositoryFactory module) {
    this.module = module;
  }

  public static CommonRepositoryFactory create(RepositoryFactory module) {
    return new CommonRepositoryFactory(module);
  }

  public static ConfigurationInMemory provideRepository(RepositoryFactory module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createCommonRepository());
  }

  @Override
  public ConfigurationInMemory get() {
    // Every get() calls the module again; whether the same configuration object comes back depends
    // on createCommonRepository().
    return provideRepository(module);
  }
}
