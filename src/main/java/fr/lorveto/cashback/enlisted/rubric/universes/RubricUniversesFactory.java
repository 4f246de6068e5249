/*
 * Supplies the UniversesView held by a UniversesViewHolder to the injection graph: get() passes
 * the stored holder to the static helper, which reads the holder's view.
 */
package fr.lorveto.cashback.enlisted.rubric.universes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniversesView;

public final class RubricUniversesFactory implements Factory<UniversesView> {
  @Override
  public UniversesView get() {
    return proxyProvideUniversesView(module);
  }

  /**
   * Throws NullPointerException when getUniversesView() returns null.
   */
  public static UniversesView proxyProvideUniversesView(UniversesViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUniversesView());
  }

  private final UniversesViewHolder module;

  public RubricUniversesFactory(UniversesViewHolder module) {
    this.module = module;
  }
}
