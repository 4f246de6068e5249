package fr.lorveto.android.common.keypass;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.core.shared.keypass.repository.KeypassRepository;

/**
 * Provider of the key pass repository from context, crypto and object mapper.
 */
public final class KeyPassRepositoryFactory implements dagger.internal.b<KeypassRepository> {
  private final KeyPassModule module;

  private final javax.inject.a<Context> providerProvider;
  private final javax.inject.a<com.facebook.crypto.b> c2CryptoProvider;
  private final javax.inject.a<ObjectMapper> objectMapperProvider;

  public KeyPassRepositoryFactory(KeyPassModule module,
      javax.inject.a<Context> providerProvider,
      javax.inject.a<com.facebook.crypto.b> crypto,
      javax.inject.a<ObjectMapper> objectMapperProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
    this.c2CryptoProvider = crypto;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override 
  public KeypassRepository get() {  
    // The module result is passed through the null check of the dagger helper.
    return dagger.internal.c.e(module.createRepository(providerProvider.get(), c2CryptoProvider.get(), objectMapperProvider.get()));
  }

  public static KeypassRepository createRepository(KeyPassModule module,
      Context context, com.facebook.crypto.b crypto, ObjectMapper objectMapper) {  
    return dagger.internal.c.e(module.createRepository(context, crypto, objectMapper));
  }
}
