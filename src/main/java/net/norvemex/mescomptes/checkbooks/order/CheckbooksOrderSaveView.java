package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksConfirmationViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;

/**
 * The confirmation page once the order is saved (CheckbooksOrderActivity's override).
 */
public interface CheckbooksOrderSaveView {

    void onSaveSuccess(CheckbooksConfirmationViewModel confirmationModel, CheckbooksOrderSession session);
}
