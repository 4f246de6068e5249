/*
 * Gives the graph the IntroductionView from an IntroductionScreen, and throws a
 * NullPointerException if getView() returns null.
 */
package fr.lorveto.beneficiaries.international.introduction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionView;

public final class IntroductionInfrastructureFactory {
  public static IntroductionView provideInfrastructure(IntroductionScreen introductionScreen) {
    return Preconditions.checkNotNullFromProvides(introductionScreen.getView());
  }
}
