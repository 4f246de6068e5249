/*
 * Provides the ValueHolder for CardCeilingUpdateView. get takes a MainThreadExecutor from its
 * provider and asks UpdateModule.wrapPresenter for a new wrapper each time. The static create and
 * provide methods build the factory or the holder directly.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class UpdatePresenterDecoratorFactory implements Factory<ValueHolder<CardCeilingUpdateView>> {
  public final UpdateModule updateModule;

  public final Provider<MainThreadExecutor> executorProvider;

  public UpdatePresenterDecoratorFactory(UpdateModule updateModule,
      Provider<MainThreadExecutor> executorProvider) {
    this.updateModule = updateModule;
    this.executorProvider = executorProvider;
  }

  public static UpdatePresenterDecoratorFactory create(UpdateModule updateModule,
      Provider<MainThreadExecutor> executorProvider) {
    return new UpdatePresenterDecoratorFactory(updateModule, executorProvider);
  }

  public static ValueHolder<CardCeilingUpdateView> provide(UpdateModule instance,
      MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.wrapPresenter(mainThreadExecutor));
  }

  @Override
  public ValueHolder<CardCeilingUpdateView> get() {
    // The result is not cached, so each call yields a new holder from wrapPresenter. Code that
    // attaches a screen and code that uses the view must share one result.
    return provide(updateModule, executorProvider.get());
  }
}
