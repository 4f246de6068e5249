/*
 * Hands out PhoneController objects via Dagger's Factory interface; both methods build a new
 * object with no arguments.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import dagger.internal.Factory;

public final class PhoneControllerFactory implements Factory<PhoneController> {
  public static PhoneController newPhoneController() {
    return new PhoneController();
  }

  public PhoneController get() {
    return new PhoneController();
  }
}
