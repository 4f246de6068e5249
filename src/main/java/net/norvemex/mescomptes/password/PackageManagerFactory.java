/*
 * Supplies a PackageManager for injection. A Context is taken from the provider on every get() and
 * given to the PasswordModule, and a null result is rejected.
 */
package net.norvemex.mescomptes.password;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageManagerFactory implements Factory<PackageManager> {
  public final PasswordModule module;

  public final Provider<Context> contextProvider;

  public PackageManagerFactory(PasswordModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // A fresh Context is pulled from the provider on each call, so nothing is cached here.
    return providePackageManager(module, contextProvider.get());
  }

  public static PackageManagerFactory create(PasswordModule module,
      Provider<Context> contextProvider) {
    return new PackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(PasswordModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
