/*
 * Supplies a HostnameVerifier by asking CommonModule.provideHostnameVerifier on every get() call;
 * the factory holds only the module.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.HostnameVerifier;

public final class HostnameVerifierFactory implements Factory<HostnameVerifier> {
  public final CommonModule commonModule;

  public HostnameVerifierFactory(CommonModule commonModule) {
    this.commonModule = commonModule;
  }

  public static HostnameVerifierFactory create(CommonModule commonModule) {
    return new HostnameVerifierFactory(commonModule);
  }

  public static HostnameVerifier provideHostnameVerifier(CommonModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideHostnameVerifier());
  }

  @Override
  public HostnameVerifier get() {
    return provideHostnameVerifier(commonModule);
  }
}
