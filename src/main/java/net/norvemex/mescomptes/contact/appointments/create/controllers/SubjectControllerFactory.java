/*
 * Supplies SubjectController objects through Dagger's Factory interface; the controller needs no
 * dependencies, so the static and instance methods match.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import dagger.internal.Factory;

public final class SubjectControllerFactory implements Factory<SubjectController> {
  public static SubjectController newSubjectController() {
    return new SubjectController();
  }

  public SubjectController get() {
    return new SubjectController();
  }
}
