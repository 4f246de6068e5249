/*
 * Produces DateController objects for Dagger, injecting an AccessibilityAnnouncer obtained from
 * the provider passed in at construction.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import dagger.internal.Factory;
import fr.lorveto.shared.android.accessibility.AccessibilityAnnouncer;
import javax.inject.Provider;

public final class DateControllerFactory implements Factory<DateController> {
  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  public DateControllerFactory(Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider) {
    this.accessibilityAnnouncerProvider = accessibilityAnnouncerProvider;
  }

  /**
   * Static path for code that already has an announcer; no provider is involved.
   */
  public static DateController newDateController(AccessibilityAnnouncer accessibilityAnnouncer) {
    return new DateController(accessibilityAnnouncer);
  }

  /**
   * Reads the provider again on each call.
   */
  public DateController get() {
    return new DateController(accessibilityAnnouncerProvider.get());
  }
}
