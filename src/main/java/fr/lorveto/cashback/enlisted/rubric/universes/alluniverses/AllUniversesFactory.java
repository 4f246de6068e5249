/*
 * Supplies the AllUniversesView from an AllUniversesViewHolder. Each get() reads the view again
 * through the static helper, so the holder decides whether the same view comes back.
 */
package fr.lorveto.cashback.enlisted.rubric.universes.alluniverses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.cashback.enlisted.rubric.universes.alluniverses.infrastructure.AllUniversesView;

public final class AllUniversesFactory implements Factory<AllUniversesView> {
  @Override
  public AllUniversesView get() {
    return proxyProvideView(module);
  }

  /**
   * A null view fails here with NullPointerException.
   */
  public static AllUniversesView proxyProvideView(AllUniversesViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }

  private final AllUniversesViewHolder module;

  public AllUniversesFactory(AllUniversesViewHolder module) {
    this.module = module;
  }
}
