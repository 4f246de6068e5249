/*
 * Produces the holder that home-screen view calls go through, for dependency injection. get pulls
 * a MainThreadExecutor from the injected provider and hands it to decorate. decorate obtains the
 * holder from HomeComponents.createDecorator and throws NullPointerException instead of returning
 * null.
 */
package fr.lorveto.demat.subscription.home;

import fr.lorveto.demat.subscription.home.infrastructure.HomeView;
import fr.lorveto.shared.android.MainThreadExecutor;
import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeExecutorDecoratorFactory implements Factory<ValueHolder<HomeView>> {

  public final Provider<MainThreadExecutor> provider;

  public HomeExecutorDecoratorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  public static HomeExecutorDecoratorFactory create(Provider<MainThreadExecutor> provider) {
    return new HomeExecutorDecoratorFactory(provider);
  }

  /**
   * The returned holder is what the home screen attaches its real view to with setValue.
   */
  public static ValueHolder<HomeView> decorate(MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(HomeComponents.createDecorator(executor));
  }

  @Override
  public ValueHolder<HomeView> get() {
    // Asks the provider and runs decorate again on every call; nothing is cached in this factory.
    return decorate(provider.get());
  }
}
