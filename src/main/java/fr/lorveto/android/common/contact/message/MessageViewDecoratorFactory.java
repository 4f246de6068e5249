/*
 * Supplies the ValueHolder that wraps MessageView by passing the main-thread executor from its
 * provider to MessageModule.provideViewDecorator. Both fields are public, and create builds a
 * factory from a module and a provider without calling get.
 */
package fr.lorveto.android.common.contact.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class MessageViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<MessageView>> {
  public final MessageModule module;

  public final Provider<MainThreadExecutor> sourceProvider;

  public MessageViewDecoratorFactory(MessageModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<MessageView> get() {
    // Each get() asks the module again, so with the module shown every call yields a new
    // ThreadSafeMessageView with no delegate set.
    return provideViewDecorator(module, sourceProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<MessageView> provideViewDecorator(MessageModule module,
      MainThreadExecutor source) {
    // A null decorator from the module fails here through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideViewDecorator(source));
  }

  public static MessageViewDecoratorFactory create(MessageModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    return new MessageViewDecoratorFactory(module, sourceProvider);
  }
}
