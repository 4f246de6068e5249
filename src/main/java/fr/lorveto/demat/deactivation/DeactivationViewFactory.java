package fr.lorveto.demat.deactivation;

import com.elnovex.executordecorator.a;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView;

public final class DeactivationViewFactory implements dagger.internal.Factory<DeactivationView> {
  /**
   * Unwraps the view from the holder built by the decorator factory.
   */
  public static DeactivationView create(a<DeactivationView> valueHolder) {
    DeactivationView instance = DematDeactivationProvider.unwrapView(valueHolder);
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
