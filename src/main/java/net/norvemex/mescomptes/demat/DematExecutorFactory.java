/*
 * Dagger factory for the ValueHolder<DematView>. On each get it takes a MainThreadExecutor from
 * sharedProvider and passes it to DocumentsModule.createDecorator. It keeps no state between
 * calls.
 */
package net.norvemex.mescomptes.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.demat.DematView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class DematExecutorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DematView>> {
  public final DocumentsModule module;

  public final Provider<MainThreadExecutor> sharedProvider;

  public DematExecutorFactory(DocumentsModule module, Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  public static DematExecutorFactory create(DocumentsModule module,
      Provider<MainThreadExecutor> sharedProvider) {
    // Only constructs the factory; any caching comes from the DoubleCheck wrapper applied in
    // DematComponentImpl.initialize.
    return new DematExecutorFactory(module, sharedProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<DematView> provideDematExecutor(DocumentsModule module,
      MainThreadExecutor executor) {
    // Preconditions.checkNotNullFromProvides rejects a null decorator from the module.
    return Preconditions.checkNotNullFromProvides(module.createDecorator(executor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<DematView> get() {
    // Every call fetches the executor again and calls createDecorator again, so without a caching
    // wrapper each get could return a different holder.
    return provideDematExecutor(module, sharedProvider.get());
  }
}
