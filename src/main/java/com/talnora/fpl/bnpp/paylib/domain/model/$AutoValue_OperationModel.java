/*
 * Immutable value holder behind OperationModel: the constructor stores nine fields and rejects
 * null for every one except payeeLabel, the accessors return them as stored, and equals, hashCode
 * and toString are built from the same nine fields, so two operations with identical values behave
 * as one key in sets and maps.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import java.util.Date;

abstract class $AutoValue_OperationModel extends OperationModel {

  public final String id;

  public final String payerValue;

  public final String payeeValue;

  public final String payeeLabel;

  public final double amount;

  public final String currency;

  public final String label;

  public final Date creationDate;

  public final String state;

  /**
   * Checks run field by field in parameter order, so the first null required argument is the one
   * reported; amount is a primitive and needs no check.
   */
  public $AutoValue_OperationModel(
      String id,
      String payerValue,
      String payeeValue,
      String payeeLabel,
      double amount,
      String currency,
      String label,
      Date creationDate,
      String state) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (payerValue == null) {
      throw new NullPointerException("Null payerValue");
    }
    this.payerValue = payerValue;
    if (payeeValue == null) {
      throw new NullPointerException("Null payeeValue");
    }
    this.payeeValue = payeeValue;
    // payeeLabel is the one optional reference field; equals and hashCode handle its null case
    // explicitly.
    this.payeeLabel = payeeLabel;
    this.amount = amount;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    if (creationDate == null) {
      throw new NullPointerException("Null creationDate");
    }
    this.creationDate = creationDate;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getPayerValue() {
    return payerValue;
  }

  @Override
  public String getPayeeValue() {
    return payeeValue;
  }

  @Override
  public String getPayeeLabel() {
    return payeeLabel;
  }

  @Override
  public double getAmount() {
    return amount;
  }

  @Override
  public String getCurrency() {
    return currency;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public Date getCreationDate() {
    return creationDate;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String toString() {
    return "OperationModel{"
         + "id=" + id + ", "
         + "payerValue=" + payerValue + ", "
         + "payeeValue=" + payeeValue + ", "
         + "payeeLabel=" + payeeLabel + ", "
         + "amount=" + amount + ", "
         + "currency=" + currency + ", "
         + "label=" + label + ", "
         + "creationDate=" + creationDate + ", "
         + "state=" + state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OperationModel and compares through its accessors, so equality does not require
    // the same concrete class.
    if (o instanceof OperationModel) {
      OperationModel that = (OperationModel) o;
      // payeeLabel is compared null-safely, and amount by its bit pattern via
      // Double.doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 are unequal, unlike with ==.
      return (this.id.equals(that.getId()))
           && (this.payerValue.equals(that.getPayerValue()))
           && (this.payeeValue.equals(that.getPayeeValue()))
           && (this.payeeLabel == null ? that.getPayeeLabel() == null : this.payeeLabel.equals(that.getPayeeLabel()))
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.getAmount()))
           && (this.currency.equals(that.getCurrency()))
           && (this.label.equals(that.getLabel()))
           && (this.creationDate.equals(that.getCreationDate()))
           && (this.state.equals(that.getState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and for each field multiplies by 1000003 then XORs in that field's hash, with 0
    // for a null payeeLabel, in the same order equals checks.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= payerValue.hashCode();
    h *= 1000003;
    h ^= payeeValue.hashCode();
    h *= 1000003;
    h ^= (payeeLabel == null) ? 0 : payeeLabel.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern of amount into an int by XOR-ing its high and low halves; for 1.0
    // the bits are 0x3FF0000000000000, giving 0x3FF00000.
    h ^= (int) ((Double.doubleToLongBits(amount) >>> 32) ^ Double.doubleToLongBits(amount));
    h *= 1000003;
    h ^= currency.hashCode();
    h *= 1000003;
    h ^= label.hashCode();
    h *= 1000003;
    h ^= creationDate.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    return h;
  }

}
