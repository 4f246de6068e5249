/*
 * Holds one static setter that stores a PopInViewModel in an Af90KeyPassLocalPopInActivity's
 * af90ScaDigitalKeyPopInViewModel field; the component calls it during injection.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass;

import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInViewModel;

public final class Af90KeyPassLocalPopInActivityInjector {
  public static void injectDigitalKeyPopIn(Af90KeyPassLocalPopInActivity instance,
      PopInViewModel viewModel) {
    instance.af90ScaDigitalKeyPopInViewModel = viewModel;
  }
}
