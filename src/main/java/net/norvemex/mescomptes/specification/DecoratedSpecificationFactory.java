/*
 * Supplies the ValueHolder<SpecificationView> by getting a MainThreadExecutor from the given
 * provider and passing it to SpecificationModule.decorateSpecification. It caches nothing, so each
 * get() yields a new holder; the component wraps it in DoubleCheck to keep a single one.
 */
package net.norvemex.mescomptes.specification;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.specification.SpecificationView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class DecoratedSpecificationFactory implements Factory<ValueHolder<SpecificationView>> {
  public final SpecificationModule module;

  public final Provider<MainThreadExecutor> sharedProvider;

  public DecoratedSpecificationFactory(
      SpecificationModule module, Provider<MainThreadExecutor> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public ValueHolder<SpecificationView> get() {
    return provideDecoratedSpecification(module, sharedProvider.get());
  }

  public static DecoratedSpecificationFactory create(
      SpecificationModule module, Provider<MainThreadExecutor> sharedProvider) {
    return new DecoratedSpecificationFactory(module, sharedProvider);
  }

  /** Proxies {@link SpecificationModule#decorateSpecification(MainThreadExecutor)}. */
  public static ValueHolder<SpecificationView> provideDecoratedSpecification(
      SpecificationModule instance, MainThreadExecutor shared) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // view provider that reads this holder never receives null.
    return Preconditions.checkNotNullFromProvides(instance.decorateSpecification(shared));
  }
}
