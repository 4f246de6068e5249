/*
 * Supplies a KeypassRepository by resolving an Android Context, a com.facebook.crypto Crypto and a
 * Jackson ObjectMapper, then passing them to KeyPassModule.createRepository.
 */
package fr.lorveto.android.common.keypass;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.core.shared.keypass.repository.KeypassRepository;

public final class KeyPassRepositoryFactory implements dagger.internal.Factory<KeypassRepository> {
  private final KeyPassModule module;

  private final javax.inject.Provider<Context> providerProvider;
  private final javax.inject.Provider<com.facebook.crypto.Crypto> c2CryptoProvider;
  private final javax.inject.Provider<ObjectMapper> objectMapperProvider;

  public KeyPassRepositoryFactory(KeyPassModule module,
      javax.inject.Provider<Context> providerProvider,
      javax.inject.Provider<com.facebook.crypto.Crypto> crypto,
      javax.inject.Provider<ObjectMapper> objectMapperProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
    // The constructor parameter crypto is stored in c2CryptoProvider, which is the provider used
    // for the second createRepository argument.
    this.c2CryptoProvider = crypto;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override 
  public KeypassRepository get() {  
    // createRepository builds a new encrypted storage each time, so every get() yields a new
    // repository over the same storage name. A null result throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRepository(providerProvider.get(), c2CryptoProvider.get(), objectMapperProvider.get()));
  }

  public static KeypassRepository createRepository(KeyPassModule module,
      Context context, com.facebook.crypto.Crypto crypto, ObjectMapper objectMapper) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRepository(context, crypto, objectMapper));
  }
}
