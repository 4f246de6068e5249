/*
 * Holds the eight properties of a transfer creation request: an Amount, a label, a type, and the
 * id type and value of both payer and payee, plus a payee label. Equality, hashing and text cover
 * all eight. The nested Builder stores each value as its setter is called and build() passes them
 * to AutoValue_TransferCreateRequest. Neither the Builder nor the constructor checks any value, so
 * a request may be built with any or all properties null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// Value class of TransferCreateRequest: its properties, equality, hashing and text, and its builder.
abstract class $AutoValue_TransferCreateRequest extends TransferCreateRequest {
  private final Amount amount;
  private final java.lang.String label;
  private final java.lang.String type;
  private final java.lang.String payerIdType;
  private final java.lang.String payerIdValue;
  private final java.lang.String payeeIdType;
  private final java.lang.String payeeIdValue;
  private final java.lang.String payeeLabel;

  /**
   * No argument is checked; all eight may be null.
   */
  $AutoValue_TransferCreateRequest(Amount amount, java.lang.String label, java.lang.String type, java.lang.String payerIdType, java.lang.String payerIdValue, java.lang.String payeeIdType, java.lang.String payeeIdValue, java.lang.String payeeLabel) {
    this.amount = amount;
    this.label = label;
    this.type = type;
    this.payerIdType = payerIdType;
    this.payerIdValue = payerIdValue;
    this.payeeIdType = payeeIdType;
    this.payeeIdValue = payeeIdValue;
    this.payeeLabel = payeeLabel;
  }

  @Override
  public Amount amount() {
    return amount;
  }

  @Override
  public java.lang.String label() {
    return label;
  }

  @Override
  public java.lang.String type() {
    return type;
  }

  @Override
  public java.lang.String payerIdType() {
    return payerIdType;
  }

  @Override
  public java.lang.String payerIdValue() {
    return payerIdValue;
  }

  @Override
  public java.lang.String payeeIdType() {
    return payeeIdType;
  }

  @Override
  public java.lang.String payeeIdValue() {
    return payeeIdValue;
  }

  @Override
  public java.lang.String payeeLabel() {
    return payeeLabel;
  }

  @Override
  public String toString() {
    // Prints the payer and payee ids in full along with the Amount's own text.
    return "TransferCreateRequest{"
        + "amount=" + amount
        + ", label=" + label
        + ", type=" + type
        + ", payerIdType=" + payerIdType
        + ", payerIdValue=" + payerIdValue
        + ", payeeIdType=" + payeeIdType
        + ", payeeIdValue=" + payeeIdValue
        + ", payeeLabel=" + payeeLabel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferCreateRequest)) return false;
    TransferCreateRequest that = (TransferCreateRequest) o;
    // Compares all eight fields, with null equal only to null; Amount comparison goes through
    // Amount.equals.
    return java.util.Objects.equals(amount, that.amount())
        && java.util.Objects.equals(label, that.label())
        && java.util.Objects.equals(type, that.type())
        && java.util.Objects.equals(payerIdType, that.payerIdType())
        && java.util.Objects.equals(payerIdValue, that.payerIdValue())
        && java.util.Objects.equals(payeeIdType, that.payeeIdType())
        && java.util.Objects.equals(payeeIdValue, that.payeeIdValue())
        && java.util.Objects.equals(payeeLabel, that.payeeLabel());
  }

  @Override
  public int hashCode() {
    // Hashes the eight fields in the order equals compares them.
    return java.util.Objects.hash(amount, label, type, payerIdType, payerIdValue, payeeIdType, payeeIdValue, payeeLabel);
  }

  /**
   * Setters return this for chaining and may be called in any order, or more than once, with the
   * last value kept.
   */
  static final class Builder extends TransferCreateRequest.Builder {
    private Amount amount;
    private java.lang.String label;
    private java.lang.String type;
    private java.lang.String payerIdType;
    private java.lang.String payerIdValue;
    private java.lang.String payeeIdType;
    private java.lang.String payeeIdValue;
    private java.lang.String payeeLabel;

    Builder() {
    }

    @Override
    public TransferCreateRequest.Builder amount(Amount amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public TransferCreateRequest.Builder label(java.lang.String label) {
      this.label = label;
      return this;
    }

    @Override
    public TransferCreateRequest.Builder type(java.lang.String type) {
      this.type = type;
      return this;
    }

    @Override
    public TransferCreateRequest.Builder payerIdType(java.lang.String payerIdType) {
      this.payerIdType = payerIdType;
      return this;
    }

    @Override
    public TransferCreateRequest.Builder payerIdValue(java.lang.String payerIdValue) {
      this.payerIdValue = payerIdValue;
      return this;
    }

    @Override
    public TransferCreateRequest.Builder payeeIdType(java.lang.String payeeIdType) {
      this.payeeIdType = payeeIdType;
      return this;
    }

    @Override
    public TransferCreateRequest.Builder payeeIdValue(java.lang.String payeeIdValue) {
      this.payeeIdValue = payeeIdValue;
      return this;
    }

    @Override
    public TransferCreateRequest.Builder payeeLabel(java.lang.String payeeLabel) {
      this.payeeLabel = payeeLabel;
      return this;
    }

    /**
     * Performs no validation: a fresh Builder with no setter called builds a request whose eight
     * properties are all null.
     */
    @Override
    public TransferCreateRequest build() {
      // Arguments must follow the constructor's order of amount, label, type, payer id pair, payee
      // id pair, payee label; adjacent String arguments could be swapped without a compile error.
      return new AutoValue_TransferCreateRequest(this.amount, this.label, this.type, this.payerIdType, this.payerIdValue, this.payeeIdType, this.payeeIdValue, this.payeeLabel);
    }
  }
}
