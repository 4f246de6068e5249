/*
 * Sets three fields of a CardUpgradeSignaturePreAcceptedActivity, one static method each: the
 * upgrade tracker, the pre-accepted controller and the event tracker, each assigned exactly as
 * passed, with no null checks.
 */
package net.norvemex.mescomptes.cardupgrade.signaturepreaccepted;

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedController;
import fr.lorveto.flagship.track.EventTracker;

public final class PreAcceptedInjector {

  public static void injectAnalytics(CardUpgradeSignaturePreAcceptedActivity instance,
      CardUpgradeTracker analytics) {
    instance.analyticsDelegate = analytics;
  }

  /**
   * The parameter is named as a repository but is stored as the activity's controller.
   */
  public static void injectPreAcceptedRepository(CardUpgradeSignaturePreAcceptedActivity instance,
      SignaturePreAcceptedController preAcceptedRepository) {
    instance.controller = preAcceptedRepository;
  }

  /**
   * The EventTracker is stored in the field spelled flagShipTracking.
   */
  public static void injectFlagshipTrack(CardUpgradeSignaturePreAcceptedActivity instance,
      EventTracker flagshipTrack) {
    instance.flagShipTracking = flagshipTrack;
  }

}
