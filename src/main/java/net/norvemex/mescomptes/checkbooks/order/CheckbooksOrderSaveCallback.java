package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksConfirmationViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;

/**
 * Receives the result of a saved order.
 */
public interface CheckbooksOrderSaveCallback {

    void onSaveSuccess(CheckbooksConfirmationViewModel confirmationViewModel,
                       CheckbooksOrderSession checkbooksOrderSession);

}
