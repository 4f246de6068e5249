/*
 * Dagger factory that builds the view holder. get() pulls a MainThreadExecutor from the provider
 * and passes it to the module's provideDecorator, and the static provideDecorator lets the same
 * result be built without a factory instance.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ProvideDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<VersioningView>> {
  public final UserListModule module;

  public final Provider<MainThreadExecutor> sourceProvider;

  public ProvideDecoratorFactory(UserListModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<VersioningView> get() {
    return provideDecorator(module, sourceProvider.get());
  }

  public static ProvideDecoratorFactory create(UserListModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    return new ProvideDecoratorFactory(module, sourceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<VersioningView> provideDecorator(UserListModule instance,
      MainThreadExecutor source) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // With UserListModule as written, each call yields a fresh DelegatingVersionningView.
    return Preconditions.checkNotNullFromProvides(instance.provideDecorator(source));
  }
}
