package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksValidationViewModel;
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksInitInfoMcViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;

/**
 * The order form and its validation page: the form's content, the check of the order before it is
 * saved, and the order's outcome (CheckbooksOrderActivity's overrides).
 */
public interface CheckbooksOrderFormView {

    void showOrderSummary(CheckbooksInitInfoMcViewModel model);

    void showOrderSummary(CheckbooksValidationViewModel checkModel, CheckbooksOrderSession session);

    void showOrderConfirmed();

    void showOrderFailed();
}
