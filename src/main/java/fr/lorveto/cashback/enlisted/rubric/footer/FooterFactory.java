package fr.lorveto.cashback.enlisted.rubric.footer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterView;

/**
 * Exposes the view held by a FooterPresenter to the graph.
 */
public final class FooterFactory {
  /**
   * The view passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FooterView provideView(FooterPresenter instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
