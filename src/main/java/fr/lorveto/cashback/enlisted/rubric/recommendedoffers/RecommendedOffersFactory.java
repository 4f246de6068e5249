package fr.lorveto.cashback.enlisted.rubric.recommendedoffers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOffersView;

/**
 * Exposes the view held by a RecommendedOffersController to the graph.
 */
public final class RecommendedOffersFactory {
  /**
   * The view is returned through Preconditions.checkNotNullFromProvides, like the other view factories.
   */
  public static RecommendedOffersView provideView(RecommendedOffersController instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
