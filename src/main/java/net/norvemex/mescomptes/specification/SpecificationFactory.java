/*
 * Supplies the SpecificationView by getting a holder from the given provider and passing it to
 * SpecificationModule.unwrapSpecification. Whether callers share one view depends on that
 * provider; the component passes its cached holder provider.
 */
package net.norvemex.mescomptes.specification;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.specification.SpecificationView;

import javax.inject.Provider;

public final class SpecificationFactory implements Factory<SpecificationView> {
  public final SpecificationModule module;

  public final Provider<ValueHolder<SpecificationView>> executorProvider;

  public SpecificationFactory(
      SpecificationModule module, Provider<ValueHolder<SpecificationView>> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public SpecificationView get() {
    // Each get() calls executorProvider.get(). With a cached provider that is always the same
    // holder, so repeated calls unwrap the same view, and a null view is rejected.
    return provideSpecification(module, executorProvider.get());
  }

  public static SpecificationFactory create(
      SpecificationModule module, Provider<ValueHolder<SpecificationView>> executorProvider) {
    return new SpecificationFactory(module, executorProvider);
  }

  /** Proxies {@link SpecificationModule#unwrapSpecification(a)}. */
  public static SpecificationView provideSpecification(
      SpecificationModule instance, ValueHolder<SpecificationView> view) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapSpecification(view));
  }
}
