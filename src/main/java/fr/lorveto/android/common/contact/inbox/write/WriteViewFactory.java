/*
 * Dagger factory that takes the WriteView value holder from its provider and runs it through
 * WriteModule.createWriteView, failing if the result is null.
 */
package fr.lorveto.android.common.contact.inbox.write;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the WriteView that the presenter receives, which is the decorator unwrapped through getDecorated.
 */
public final class WriteViewFactory implements Factory<WriteView> {
  private final WriteModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<WriteView>> dependencyProvider;

  public WriteViewFactory(WriteModule module, Provider<com.elnovex.executordecorator.ValueHolder<WriteView>> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public WriteView get() {
    // The holder from this provider must be the same instance that the screen later calls setValue
    // on; otherwise the presenter's view calls never reach a real view.
    return provideWriteView(module, dependencyProvider.get());
  }

  public static WriteView provideWriteView(WriteModule instance,
      com.elnovex.executordecorator.ValueHolder<WriteView> dependency) {
    // Throws if createWriteView returns null.
    return Preconditions.checkNotNullFromProvides(instance.createWriteView(dependency));
  }
}
