package fr.lorveto.demat.notsubscribed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedView;

/**
 * Provides a NotSubscribedView by passing the decorator ValueHolder to
 * NotSubscribedFactory.unwrapView. The view is null-checked through Dagger's Preconditions before
 * it is returned.
 */
public final class NotSubscribedViewFactory implements Factory<NotSubscribedView> {
   private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<NotSubscribedView>> decoratorProvider;


   public NotSubscribedViewFactory(javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<NotSubscribedView>> decoratorProvider) {
      this.decoratorProvider = decoratorProvider;
   }


   public static NotSubscribedView provideView(com.elnovex.executordecorator.ValueHolder<NotSubscribedView> valueHolder) {
      return Preconditions.checkNotNullFromProvides(NotSubscribedFactory.unwrapView(valueHolder));
   }

   @Override
   public NotSubscribedView get() {
      // A holder is taken from the provider on every call, so the holder's scoping decides which
      // view is returned.
      return provideView(decoratorProvider.get());
   }
}
