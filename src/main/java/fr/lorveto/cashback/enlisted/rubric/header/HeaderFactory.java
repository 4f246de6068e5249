package fr.lorveto.cashback.enlisted.rubric.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderView;

/**
 * Exposes the view held by a HeaderPresenter to the graph.
 */
public final class HeaderFactory {
  /**
   * The view passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static HeaderView provideView(HeaderPresenter instance) {
    return Preconditions.checkNotNullFromProvides(instance.getHeaderView());
  }
}
