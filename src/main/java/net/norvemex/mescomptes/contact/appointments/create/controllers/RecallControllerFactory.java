/*
 * Creates RecallController objects for Dagger; both methods call the no-argument constructor,
 * yielding a new object each time.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import dagger.internal.Factory;

public final class RecallControllerFactory implements Factory<RecallController> {
  public static RecallController newRecallController() {
    return new RecallController();
  }

  public RecallController get() {
    return new RecallController();
  }
}
