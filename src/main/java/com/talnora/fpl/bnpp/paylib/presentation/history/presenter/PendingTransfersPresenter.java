/*
 * Loads pending transfers grouped by day and opens details when an operation in the list is
 * clicked. loadPendingTransfers shows loading and asks the transfer service to refresh. It then
 * subscribes to the day-grouped operations and, on the main thread, either fills the list and
 * empty state or shows an error popup whose retry asks the view to reload. Each view call in the
 * callbacks is behind a null check, so results arriving after the view is gone are dropped.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.TransactionHistoryAdapter;

import java.util.Date;
import java.util.List;

public class PendingTransfersPresenter extends BasePresenter<PendingTransfersView> implements TransactionHistoryAdapter.OperationClickListener {

    public final P2PTransferService transferService;
    public final ErrorMessageMapper errorHandler;

    public PendingTransfersPresenter(P2PTransferService transferService, ErrorMessageMapper errorHandler) {
        this.transferService = transferService;
        this.errorHandler = errorHandler;
    }

    /**
     * Called through the history list adapter's click listener; ignored when no view is attached.
     */
    @Override
    public void onOperationClick(OperationModel operation) {
        if (view != null) {
            view.showOperationDetails(operation);
        }
    }

    public void loadPendingTransfers() {

        if (view == null) {
            return;
        }

        view.showLoading();

        transferService.refreshTransferList();

        subscriptions.add(transferService.getOperationsByDay()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<List<androidx.core.util.Pair<Date, List<OperationModel>>>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e(throwable, "Failed to load pending transfers");
                        if (view != null) {
                            view.hideLoading();
                            PopupModel popup = errorHandler.toPopup(throwable, new Runnable() {
                                @Override
                                public void run() {
                                    // The view is checked again because the retry callback can run
                                    // well after the popup was shown.
                                    if(view != null) {
                                        view.retryLoading();
                                    }
                                }
                            });
                            view.showPopup(popup);
                        }
                    }

                    @Override
                    public void onSuccess(List<androidx.core.util.Pair<Date, List<OperationModel>>> operationModels) {
                        if (view != null) {
                            view.hideLoading();
                            // The empty state follows the list size, and the list is still passed
                            // to the view when it is empty.
                            view.setEmptyState(operationModels.isEmpty());
                            view.showTransactions(operationModels);
                        }
                    }
                }));
    }
}
