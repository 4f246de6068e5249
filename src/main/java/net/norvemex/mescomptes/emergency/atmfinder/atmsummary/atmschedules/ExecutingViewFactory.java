/*
 * Creates the view decorator by passing the main-thread executor to
 * AtmScheduleModule.createDecorator, and rejects a null result. The component wraps this factory
 * in DoubleCheck so the decorator is built only once.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.view.AgencyView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutingViewFactory
implements Factory<com.elnovex.executordecorator.ValueHolder<AgencyView>> {
  public final AtmScheduleModule module;

  public final Provider<MainThreadExecutor> contextProvider;

  public ExecutingViewFactory(AtmScheduleModule module, Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AgencyView> get() {
    // The executor is read from the provider on each call, and each call builds a new decorator;
    // the sharing comes only from the caching wrapper.
    return provideExecutingView(module, contextProvider.get());
  }

  public static ExecutingViewFactory create(AtmScheduleModule module,
      Provider<MainThreadExecutor> contextProvider) {
    return new ExecutingViewFactory(module, contextProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AgencyView> provideExecutingView(AtmScheduleModule module,
      MainThreadExecutor context) {
    return Preconditions.checkNotNullFromProvides(module.createDecorator(context));
  }
}
