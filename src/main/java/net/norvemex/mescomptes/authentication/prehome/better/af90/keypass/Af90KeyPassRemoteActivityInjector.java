/*
 * Holds one static setter that assigns a DigitalKeyController to the scaController field of an
 * Af90KeyPassRemoteActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass;

import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyController;

public final class Af90KeyPassRemoteActivityInjector {
  public static void injectDigitalKey(Af90KeyPassRemoteActivity instance,
      DigitalKeyController scaController) {
    instance.scaController = scaController;
  }
}
