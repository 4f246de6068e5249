/*
 * Builds a VerifyPresenter for injection. On each get() it pulls a SessionStore, an Executor and a
 * PackageManager from their providers, in that order, and passes them to the module's
 * createVerifyPasswordPresenter. The static provideVerifyPassword does the work, so code holding
 * the three values can build a presenter without creating a factory.
 */
package net.norvemex.mescomptes.password;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VerifyPasswordFactory implements Factory<VerifyPresenter> {
  public final PasswordModule module;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<PackageManager> packageManagerProvider;

  public VerifyPasswordFactory(PasswordModule module, Provider<SessionStore> sessionProvider,
      Provider<Executor> executorProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.executorProvider = executorProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public VerifyPresenter get() {
    // Each provider is queried on every get(). Whether the values are shared or new depends on how
    // those providers are bound.
    return provideVerifyPassword(module, sessionProvider.get(), executorProvider.get(), packageManagerProvider.get());
  }

  public static VerifyPasswordFactory create(PasswordModule module,
      Provider<SessionStore> sessionProvider, Provider<Executor> executorProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new VerifyPasswordFactory(module, sessionProvider, executorProvider, packageManagerProvider);
  }

  /**
   * A null presenter from the module ends in a NullPointerException from checkNotNullFromProvides
   * instead of being returned.
   */
  public static VerifyPresenter provideVerifyPassword(PasswordModule instance,
      SessionStore sessionStore, Executor executor, PackageManager packageManager) {
    return Preconditions.checkNotNullFromProvides(instance.createVerifyPasswordPresenter(sessionStore, executor, packageManager));
  }
}
