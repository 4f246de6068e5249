/*
 * Exposes the KeyPassView from a KeyPassScreen, and throws a NullPointerException when getView()
 * returns null.
 */
package fr.lorveto.beneficiaries.keypass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassView;

public final class KeypassInfrastructureFactory {
  public static KeyPassView provideInfrastructure(KeyPassScreen keyPassScreen) {
    return Preconditions.checkNotNullFromProvides(keyPassScreen.getView());
  }
}
