/*
 * Supplies the view decorator as a ValueHolder<UpdatePasswordView> by passing the main-thread
 * executor to the module's decorateView. The provided type is the one UpdatePasswordViewFactory
 * takes as input.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class UpdatePasswordExecutorFactory implements Factory<ValueHolder<UpdatePasswordView>> {
  public final UpdatePasswordModule module;

  /**
   * Provides the MainThreadExecutor that is handed to decorateView.
   */
  public final Provider<MainThreadExecutor> androidView;

  public UpdatePasswordExecutorFactory(UpdatePasswordModule module, Provider<MainThreadExecutor> androidView) {
    this.module = module;
    this.androidView = androidView;
  }

  @Override
  public ValueHolder<UpdatePasswordView> get() {
    return provideExecutorDecorator(module, androidView.get());
  }

  /**
   * Only wraps the provider; the executor is fetched when get runs.
   */
  public static UpdatePasswordExecutorFactory create(UpdatePasswordModule module,
      Provider<MainThreadExecutor> androidView) {
    return new UpdatePasswordExecutorFactory(module, androidView);
  }

  public static ValueHolder<UpdatePasswordView> provideExecutorDecorator(UpdatePasswordModule instance,
      MainThreadExecutor androidView) {
    return Preconditions.checkNotNullFromProvides(instance.decorateView(androidView));
  }
}
