/*
 * Supplies a GlobalErrorHandler by combining a JSON mapper, a FingerprintHandler and a
 * WafErrorHandler through CommonModule.provideGlobalErrorHandler. The handler type it yields is
 * one of the inputs to ApiDatasourceFactory and NetworkDatasourceFactory, and its
 * FingerprintHandler input is the type FingerprintFactory produces. All three dependencies stay
 * behind Providers until get() runs, and each call builds through the module again.
 */
package fr.lorveto.android.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler;
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler;
import fr.lorveto.shared.android.network.waf.WafErrorHandler;

import javax.inject.Provider;

public final class GlobalErrorFactory implements Factory<GlobalErrorHandler> {
  public final CommonModule commonModule;

  public final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Same FingerprintHandler type that FingerprintFactory produces.
   */
  public final Provider<FingerprintHandler> fingerprintProvider;

  public final Provider<WafErrorHandler> wafProvider;

  public GlobalErrorFactory(CommonModule commonModule,
      Provider<ObjectMapper> objectMapperProvider, Provider<FingerprintHandler> fingerprintProvider,
      Provider<WafErrorHandler> wafProvider) {
    this.commonModule = commonModule;
    this.objectMapperProvider = objectMapperProvider;
    this.fingerprintProvider = fingerprintProvider;
    this.wafProvider = wafProvider;
  }

  public static GlobalErrorFactory create(CommonModule commonModule,
      Provider<ObjectMapper> objectMapperProvider, Provider<FingerprintHandler> fingerprintProvider,
      Provider<WafErrorHandler> wafProvider) {
    return new GlobalErrorFactory(commonModule, objectMapperProvider, fingerprintProvider, wafProvider);
  }

  public static GlobalErrorHandler provideGlobalError(CommonModule module, ObjectMapper objectMapper,
      FingerprintHandler fingerprint, WafErrorHandler waf) {
    // A null handler from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideGlobalErrorHandler(objectMapper, fingerprint, waf));
  }

  @Override
  public GlobalErrorHandler get() {
    // Resolves mapper, fingerprint handler and WAF handler in that order; a failing provider stops
    // the call before the module runs.
    return provideGlobalError(commonModule, objectMapperProvider.get(), fingerprintProvider.get(), wafProvider.get());
  }
}
