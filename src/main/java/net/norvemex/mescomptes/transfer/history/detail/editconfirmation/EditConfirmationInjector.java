/*
 * Copies the edit-confirmation action handler into the activity's controller field, as the last
 * assignment EditConfirmationComponent makes during injection.
 */
package net.norvemex.mescomptes.transfer.history.detail.editconfirmation;

import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationActionHandler;

public final class EditConfirmationInjector {
    public static void injectRepository(PermanentTransferEditConfirmationActivity activity,
            EditConfirmationActionHandler actionHandler) {
        activity.controller = actionHandler;
    }
}
