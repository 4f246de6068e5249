/*
 * Supplies an X509TrustManager by asking CommonModule.provideTrustManager on each get() call; this
 * factory adds no checks of its own.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerFactory2 implements Factory<X509TrustManager> {
  public final CommonModule commonModule;

  public TrustManagerFactory2(CommonModule commonModule) {
    this.commonModule = commonModule;
  }

  public static TrustManagerFactory2 create(CommonModule commonModule) {
    return new TrustManagerFactory2(commonModule);
  }

  public static X509TrustManager provideTrustManager(CommonModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTrustManager());
  }

  @Override
  public X509TrustManager get() {
    return provideTrustManager(commonModule);
  }
}
