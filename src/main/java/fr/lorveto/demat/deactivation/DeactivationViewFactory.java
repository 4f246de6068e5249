/*
 * Provides the DeactivationView by taking the ValueHolder from its provider on each get and
 * passing it to DematDeactivationProvider.unwrapView, whose result must be non-null.
 */
package fr.lorveto.demat.deactivation;

import javax.inject.Provider;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView;

public final class DeactivationViewFactory implements dagger.internal.Factory<DeactivationView> {
  public final Provider<ValueHolder<DeactivationView>> valueHolderProvider;

  public DeactivationViewFactory(Provider<ValueHolder<DeactivationView>> valueHolderProvider) {
    this.valueHolderProvider = valueHolderProvider;
  }

  @Override
  public DeactivationView get() {
    return create(valueHolderProvider.get());
  }

  public static DeactivationView create(ValueHolder<DeactivationView> valueHolder) {
    DeactivationView instance = DematDeactivationProvider.unwrapView(valueHolder);
    // Dagger's check turns a null view from unwrapView into a NullPointerException at injection
    // time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
