/*
 * Builds the hub saving synthesis repository by handing seven collaborators to a
 * HubSavingSynthesisModule and stopping with an exception if the module returns null.
 */
package fr.lorveto.hubsaving.synthesis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubsaving.synthesis.data.HubSavingSynthesisRepository;
import fr.lorveto.hubsaving.synthesis.data.SynthesisMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Holds no state and has a single static method, so callers pass the module instance and every
 * dependency themselves on each call.
 */
public final class SynthesisRepositoryFactory {
  /**
   * mockEnabled is a primitive boolean here, so a caller holding a Boolean unboxes it first, and a
   * null Boolean throws before the module is reached.
   */
  public static HubSavingSynthesisRepository provideSynthesisRepository(
      HubSavingSynthesisModule instance, DataSourceFactory dataSourceFactory, String versioningKey,
      MediaHeaderGenerator apimConfiguration, CacheManager cacheManager, ErrorReporter errorReporter,
      boolean mockEnabled, SynthesisMapper transformer) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned, so callers never see
    // the raw module value unchecked.
    return Preconditions.checkNotNullFromProvides(instance.createSynthesisRepository(dataSourceFactory, versioningKey, apimConfiguration, cacheManager, errorReporter, mockEnabled, transformer));
  }
}
