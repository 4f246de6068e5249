/*
 * Takes the BestRewardsView from a BestRewardsScreen and returns it. A null view becomes a
 * NullPointerException from Dagger's check.
 */
package fr.lorveto.cashback.enlisted.rubric.bestrewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsView;

public final class BestRewardsFactory {
  /**
   * The value from getBestRewardsView passes through Preconditions.checkNotNullFromProvides.
   */
  public static BestRewardsView provideView(BestRewardsScreen instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBestRewardsView());
  }
}
