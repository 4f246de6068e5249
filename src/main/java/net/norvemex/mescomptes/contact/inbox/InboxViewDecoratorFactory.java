/*
 * Dagger-style Factory that makes an InboxView decorator from the module and a lazily fetched
 * main-thread executor. Each get() asks the executor provider again and creates a new decorator.
 * The single shared instance comes only from the DoubleCheck wrapper applied in the component.
 * create() and provideDecorator() are static entry points, with provideDecorator rejecting a null
 * result from the module.
 */
package net.norvemex.mescomptes.contact.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class InboxViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<InboxView>> {
  public final InboxModule module;

  public final Provider<MainThreadExecutor> contextProvider;

  public InboxViewDecoratorFactory(InboxModule module,
      Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<InboxView> get() {
    return provideDecorator(module, contextProvider.get());
  }

  public static InboxViewDecoratorFactory create(InboxModule module,
      Provider<MainThreadExecutor> contextProvider) {
    return new InboxViewDecoratorFactory(module, contextProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<InboxView> provideDecorator(InboxModule instance,
      MainThreadExecutor mainThreadExecutor) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(mainThreadExecutor));
  }
}
