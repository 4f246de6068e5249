/*
 * Field setters for the three values specific to the permanent transfer history activity. They put
 * a segment resource provider into contactUtils, the permanent history adapter into
 * controllerPermanentTransferHistory, and the scheduled history controller into
 * scheduledController. Each is a plain assignment with no null check.
 * PermanentTransferHistoryComponent calls all three after setting the shared activity fields.
 */
package net.norvemex.mescomptes.transfer.history.permanent;

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryInteractorAdapter;
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryController;

public final class PermanentHistoryInjector {
    public static void injectContactUtils(PermanentTransferHistoryActivity activity,
            SegmentResourceProvider segmentResourceProvider) {
        activity.contactUtils = segmentResourceProvider;
    }

    public static void injectPermanentRepository(PermanentTransferHistoryActivity activity,
            PermanentHistoryInteractorAdapter interactorAdapter) {
        activity.controllerPermanentTransferHistory = interactorAdapter;
    }

    public static void injectScheduledRepository(PermanentTransferHistoryActivity activity,
            ScheduledTransferHistoryController controller) {
        activity.scheduledController = controller;
    }
}
