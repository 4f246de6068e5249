package fr.lorveto.demat.deactivation;

import javax.inject.Provider;

import com.elnovex.executordecorator.a;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView;

public final class DeactivationViewFactory implements dagger.internal.Factory<DeactivationView> {
  public final Provider<a<DeactivationView>> valueHolderProvider;

  public DeactivationViewFactory(Provider<a<DeactivationView>> valueHolderProvider) {
    this.valueHolderProvider = valueHolderProvider;
  }

  @Override
  public DeactivationView get() {
    return create(valueHolderProvider.get());
  }

  /**
   * Unwraps the view from the holder built by the decorator factory.
   */
  public static DeactivationView create(a<DeactivationView> valueHolder) {
    DeactivationView instance = DematDeactivationProvider.unwrapView(valueHolder);
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
