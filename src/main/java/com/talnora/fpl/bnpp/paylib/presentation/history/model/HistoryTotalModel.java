/*
 * Abstract total of P2P operations: an amount and a count. builder() always returns the pending
 * implementation's builder, so every model built this way is a HistoryTotalPendingModel.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.model;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.Amount;

/**
 * Represents total amount and number of P2P operations
 */
public abstract class HistoryTotalModel {

  public abstract int getOperationNumber();

  public abstract Amount getTotalAmount();

  public abstract static class Builder {
    public abstract Builder totalAmount(Amount value);

    public abstract Builder operationNumber(int value);

    public abstract HistoryTotalModel build();

  }

  public static Builder builder() {
    return new HistoryTotalPendingModel.Builder();
  }
}
