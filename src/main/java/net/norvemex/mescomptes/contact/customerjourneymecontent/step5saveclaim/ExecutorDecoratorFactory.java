/*
 * Supplies the ValueHolder that decorates the save-claim view. get() takes a MainThreadExecutor
 * from its provider and passes it to ClaimSaverFactory.createDecorator, and a null result throws a
 * NullPointerException.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim;

import javax.inject.Provider;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class ExecutorDecoratorFactory implements Factory<ValueHolder<SaveClaimView>> {
  public final Provider<MainThreadExecutor> contextProvider;

  public ExecutorDecoratorFactory(Provider<MainThreadExecutor> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ExecutorDecoratorFactory create(Provider<MainThreadExecutor> contextProvider) {
    return new ExecutorDecoratorFactory(contextProvider);
  }

  public static ValueHolder<SaveClaimView> provideDecoratedExecutor(MainThreadExecutor context) {
    return Preconditions.checkNotNullFromProvides(ClaimSaverFactory.createDecorator(context));
  }

  @Override
  public ValueHolder<SaveClaimView> get() {
    // The executor is fetched from the provider on each call, so whether the decorator shares it
    // depends on that provider's scope.
    return provideDecoratedExecutor(contextProvider.get());
  }
}
