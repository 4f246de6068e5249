/*
 * View contract for the pending-transfers list: loading retry, details for a clicked operation, an
 * empty-state flag and operations grouped under one date per day.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import java.util.Date;
import java.util.List;

public interface PendingTransfersView extends BaseView {

    void retryLoading();

    void showOperationDetails(OperationModel operation);

    void setEmptyState(boolean empty);

    void showTransactions(List<androidx.core.util.Pair<Date, List<OperationModel>>> operations);
}
