/*
 * Supplies the MessageView used by the presenter by taking the ValueHolder from its provider and
 * returning what the module extracts from it through getDecorated.
 */
package fr.lorveto.android.common.contact.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageViewFactory implements Factory<MessageView> {
  private final MessageModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<MessageView>> viewDecoratorProvider;

  public MessageViewFactory(
      MessageModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<MessageView>> viewDecoratorProvider) {
    this.module = module;
    this.viewDecoratorProvider = viewDecoratorProvider;
  }

  @Override
  public MessageView get() {
    return provideMessageView(module, viewDecoratorProvider.get());
  }

  public static MessageView provideMessageView(MessageModule module,
      com.elnovex.executordecorator.ValueHolder<MessageView> viewDecorator) {
    // A null from the module's provideMessageView fails here instead of reaching the injection
    // site; with the module shown the result is the holder's getDecorated value.
    return Preconditions.checkNotNullFromProvides(module.provideMessageView(viewDecorator));
  }
}
