/*
 * Reads the new-code view from the presenter in the static provider, rejecting null with
 * NullPointerException; get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.newcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodeView;

public final class NewCodeInfrastructureFactory implements Factory<NewCodeView> {
  @Override
  public NewCodeView get() {
    throw new UnsupportedOperationException();
  }

  public static NewCodeView provideInfrastructure(NewCodePresenter presenter) {
    return Preconditions.checkNotNullFromProvides(presenter.getView());
  }
}
