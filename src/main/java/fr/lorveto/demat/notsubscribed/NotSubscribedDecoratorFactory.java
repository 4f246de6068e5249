/*
 * Provides the ValueHolder that wraps a NotSubscribedView, built by
 * NotSubscribedFactory.createExecutorDecorator from the main-thread executor. create() returns a
 * new factory, while provideDecorator is the static path that returns the holder.
 */
package fr.lorveto.demat.notsubscribed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class NotSubscribedDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<NotSubscribedView>> {
   public final javax.inject.Provider<MainThreadExecutor> sharedProvider;


   public NotSubscribedDecoratorFactory(javax.inject.Provider<MainThreadExecutor> shared) {
      this.sharedProvider = shared;
   }


   @Override
   public com.elnovex.executordecorator.ValueHolder<NotSubscribedView> get() {
      // The executor is resolved on each call, and the module builds a new holder each time.
      return provideDecorator(sharedProvider.get());
   }

   public static NotSubscribedDecoratorFactory create(javax.inject.Provider<MainThreadExecutor> shared) {
      return new NotSubscribedDecoratorFactory(shared);
   }

   public static com.elnovex.executordecorator.ValueHolder<NotSubscribedView> provideDecorator(MainThreadExecutor shared) {
      // A null holder from createExecutorDecorator raises a NullPointerException.
      return Preconditions.checkNotNullFromProvides(NotSubscribedFactory.createExecutorDecorator(shared));
   }
}
