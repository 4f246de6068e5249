/*
 * Supplies a CguUpdateView by asking CguUpdateModule.getView for it; with no providers, get()
 * depends only on the stored module.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateView;

public final class UpdateInfrastructureFactory implements Factory<CguUpdateView> {

  private final CguUpdateModule module;

  public UpdateInfrastructureFactory(CguUpdateModule module) {
    this.module = module;
  }

  @Override public CguUpdateView get() {
    return provideUpdateInfrastructure(module);
  }

  /**
   * Each get() calls getView again, so whether the same view comes back every time is up to the
   * module.
   */
  public static CguUpdateView provideUpdateInfrastructure(CguUpdateModule instance) {
    // Returns whatever getView yields, after Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
