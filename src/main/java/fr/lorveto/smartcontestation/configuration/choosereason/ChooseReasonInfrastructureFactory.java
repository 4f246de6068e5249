/*
 * Takes the ChooseReasonView from a ChooseReasonComponentListener via getView(). The same listener
 * type also creates the choose-reason data source, and a null view raises a NullPointerException.
 */
package fr.lorveto.smartcontestation.configuration.choosereason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonView;

public final class ChooseReasonInfrastructureFactory implements Factory<ChooseReasonView> {
  public static ChooseReasonView provideInfrastructure(
      ChooseReasonComponentListener chooseReasonComponentListener) {
    return Preconditions.checkNotNullFromProvides(chooseReasonComponentListener.getView());
  }

  @Override
  public ChooseReasonView get() {
    return null;
  }
}
