/*
 * Holds one static setter that assigns a DigitalKeyController to the scaController field of an
 * Af90KeyPassLocalActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass;

import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyController;

public final class Af90KeyPassLocalActivityInjector {
  public static void injectDigitalKey(Af90KeyPassLocalActivity instance,
      DigitalKeyController scaController) {
    instance.scaController = scaController;
  }
}
