/*
 * Dagger factory that yields the VersioningView by fetching the holder from its provider and
 * unwrapping it through the module. With the shown module and decorator, the view returned is the
 * DelegatingVersionningView itself.
 */
package net.norvemex.mescomptes.authentication.prehome.better.userlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;

import javax.inject.Provider;

public final class ProvideVersionningViewFactory implements Factory<VersioningView> {
  public final UserListModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<VersioningView>> decoratorProvider;

  public ProvideVersionningViewFactory(UserListModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<VersioningView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public VersioningView get() {
    // Each get() asks decoratorProvider again, so whether this view is the same object as other
    // consumers' holder depends on how that provider is scoped.
    return provideVersionningView(module, decoratorProvider.get());
  }

  public static ProvideVersionningViewFactory create(UserListModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<VersioningView>> decoratorProvider) {
    return new ProvideVersionningViewFactory(module, decoratorProvider);
  }

  public static VersioningView provideVersionningView(UserListModule instance,
      com.elnovex.executordecorator.ValueHolder<VersioningView> decorator) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapVersionning(decorator));
  }
}
