/*
 * Callback that receives the validation view model and the order session to display an order
 * summary.
 */
package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksValidationViewModel;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;

public interface CheckbooksOrderValidationCallback {

    void showOrderSummary(CheckbooksValidationViewModel viewModel, CheckbooksOrderSession checkbooksOrderSession);

}
