/*
 * Immutable implementation of HistoryTotalModel holding an amount and an operation count. Its
 * builder checks that both values were given before constructing it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.model;

import com.talnora.fpl.bnpp.paylib.data.entities.p2p.Amount;

/**
 * Represents total value for pending P2P operation
 */
public final class HistoryTotalPendingModel extends HistoryTotalModel {
  public final Amount totalAmount;
  public final int operationNumber;

  public HistoryTotalPendingModel(Amount totalAmount, int operationNumber) {
    this.totalAmount = totalAmount;
    this.operationNumber = operationNumber;
  }

  @Override
  public int getOperationNumber() {
    return operationNumber;
  }

  @Override
  public Amount getTotalAmount() {
    return totalAmount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract getters, so an instance can equal any HistoryTotalModel with
    // the same amount and count, not only another pending model.
    if (o instanceof HistoryTotalModel) {
      HistoryTotalModel that = (HistoryTotalModel) o;
      return totalAmount.equals(that.getTotalAmount()) && operationNumber == that.getOperationNumber();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplication binds tighter than XOR, so this is ((amountHash ^ 1000003) * 1000003) ^
    // operationNumber, with int overflow wrapping silently.
    return (totalAmount.hashCode() ^ 1000003) * 1000003 ^ operationNumber;
  }

  @Override
  public String toString() {
    return "HistoryTotalPendingModel{totalAmount=" + totalAmount + ", operationNumber=" + operationNumber + "}";
  }

  public static final class Builder extends HistoryTotalModel.Builder {
    public Amount totalAmount;
    /**
     * Boxed so that null can mark a count never set; a primitive would default to 0 and look
     * valid.
     */
    public Integer operationNumber;

    @Override
    public HistoryTotalModel.Builder totalAmount(Amount value) {
      // A null amount is rejected here, so build only sees a missing amount when this setter was
      // never called.
      if (value == null) {
        throw new NullPointerException("Null totalAmount");
      }
      totalAmount = value;
      return this;
    }

    @Override
    public HistoryTotalModel.Builder operationNumber(int value) {
      operationNumber = value;
      return this;
    }

    @Override
    public HistoryTotalModel build() {
      // Builds only when both values were set; for example, setting only totalAmount leads to the
      // exception message "Missing required properties: operationNumber".
      if (totalAmount != null && operationNumber != null) {
        return new HistoryTotalPendingModel(totalAmount, operationNumber.intValue());
      }
      // Collects the name of each unset property, so the message lists every one that is missing.
      StringBuilder missing = new StringBuilder();
      if (totalAmount == null) {
        missing.append(" totalAmount");
      }
      if (operationNumber == null) {
        missing.append(" operationNumber");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }

  }
}
