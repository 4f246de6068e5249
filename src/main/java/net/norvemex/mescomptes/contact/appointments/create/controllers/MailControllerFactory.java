/*
 * Creates MailController objects for Dagger's Factory contract; the controller takes no
 * dependencies, so no providers are stored.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import dagger.internal.Factory;

public final class MailControllerFactory implements Factory<MailController> {
  public static MailController newMailController() {
    return new MailController();
  }

  public MailController get() {
    return new MailController();
  }
}
