/*
 * Produces the holder that routing's view calls go through, for dependency injection. get takes a
 * MainThreadExecutor from the injected provider and passes it to decorate. decorate builds the
 * holder with RoutingFactory.createExecutorDecorator and fails rather than return null.
 */
package fr.lorveto.demat.routing;

import fr.lorveto.demat.routing.infrastructure.RoutingView;
import fr.lorveto.shared.android.MainThreadExecutor;
import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<ValueHolder<RoutingView>> {

  public final Provider<MainThreadExecutor> provider;

  public ExecutorDecoratorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  public static ExecutorDecoratorFactory create(Provider<MainThreadExecutor> provider) {
    return new ExecutorDecoratorFactory(provider);
  }

  /**
   * The returned holder is what the screen later attaches its real view to with setValue.
   */
  public static ValueHolder<RoutingView> decorate(MainThreadExecutor executor) {
    // checkNotNullFromProvides throws NullPointerException if the factory method returns null, so
    // callers of decorate never receive a null holder.
    return Preconditions.checkNotNullFromProvides(RoutingFactory.createExecutorDecorator(executor));
  }

  @Override
  public ValueHolder<RoutingView> get() {
    // Asks the provider for an executor and calls decorate anew on each call; this factory keeps
    // no instance of its own.
    return decorate(provider.get());
  }
}
