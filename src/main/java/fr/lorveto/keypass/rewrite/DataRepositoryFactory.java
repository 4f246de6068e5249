/*
 * Supplies the KeypassRewriteDataStore by passing a Context, a Crypto and a Jackson ObjectMapper
 * to the module's provideProfileDataSource. Each of the three is read from its provider. A null
 * store from the module is turned into an exception by the precondition check.
 */
package fr.lorveto.keypass.rewrite;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteDataStore;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<KeypassRewriteDataStore> {
  /**
   * Kept as a plain reference, so each get() call uses the same module object while the three
   * providers are read again every time.
   */
  public final KeypassRewriteModule module;

  public final Provider<Context> contextProvider;

  /**
   * Provider of the type com.facebook.crypto.Crypto, used as it stands.
   */
  public final Provider<com.facebook.crypto.Crypto> cryptoProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public DataRepositoryFactory(KeypassRewriteModule module, Provider<Context> contextProvider,
      Provider<com.facebook.crypto.Crypto> cryptoProvider, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cryptoProvider = cryptoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public KeypassRewriteDataStore get() {
    return provideDataRepository(module, contextProvider.get(), cryptoProvider.get(), mapperProvider.get());
  }

  public static DataRepositoryFactory create(KeypassRewriteModule module,
      Provider<Context> contextProvider, Provider<com.facebook.crypto.Crypto> cryptoProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new DataRepositoryFactory(module, contextProvider, cryptoProvider, mapperProvider);
  }

  public static KeypassRewriteDataStore provideDataRepository(KeypassRewriteModule instance,
      Context context, com.facebook.crypto.Crypto crypto, ObjectMapper mapper) {
    // A caller that already holds the three values can call this directly and bypass the
    // providers; the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileDataSource(context, crypto, mapper));
  }
}
