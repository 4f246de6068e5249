/*
 * Provides the ValueHolder for the ceiling dialog view. get reads a MainThreadExecutor from its
 * provider and asks UpdateModule.wrapView for a new ExecutorUpdateView with no delegate attached.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class UpdateViewDecoratorFactory implements Factory<ValueHolder<CardCeilingDialogView>> {
  public final UpdateModule updateModule;

  public final Provider<MainThreadExecutor> executorProvider;

  public UpdateViewDecoratorFactory(UpdateModule updateModule,
      Provider<MainThreadExecutor> executorProvider) {
    this.updateModule = updateModule;
    this.executorProvider = executorProvider;
  }

  public static UpdateViewDecoratorFactory create(UpdateModule updateModule,
      Provider<MainThreadExecutor> executorProvider) {
    return new UpdateViewDecoratorFactory(updateModule, executorProvider);
  }

  public static ValueHolder<CardCeilingDialogView> provide(UpdateModule instance,
      MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.wrapView(mainThreadExecutor));
  }

  @Override
  public ValueHolder<CardCeilingDialogView> get() {
    // Each call builds a new wrapper, so a screen that calls setValue on one result is not seen by
    // a view taken from another.
    return provide(updateModule, executorProvider.get());
  }
}
