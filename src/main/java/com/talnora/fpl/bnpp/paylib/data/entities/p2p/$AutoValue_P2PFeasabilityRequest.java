/*
 * Holds the three required inputs of a feasibility request: an Amount and the payer id type and
 * value. The constructor throws NullPointerException at the first null argument, checking amount,
 * then payerIdType, then payerIdValue. The nested Builder's build() checks all three first and
 * throws IllegalStateException listing every one that is unset, so a request built through it is
 * never partly filled.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;


// Value class of P2PFeasabilityRequest: its properties, equality, hashing and text, and its builder.
abstract class $AutoValue_P2PFeasabilityRequest extends P2PFeasabilityRequest {
  private final Amount amount;
  private final String payerIdType;
  private final String payerIdValue;

  /**
   * Checks run in argument order and stop at the first null, so with amount and payerIdValue both
   * null the message is "Null amount".
   */
  $AutoValue_P2PFeasabilityRequest(Amount amount, String payerIdType, String payerIdValue) {
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
    if (payerIdType == null) {
      throw new NullPointerException("Null payerIdType");
    }
    this.payerIdType = payerIdType;
    if (payerIdValue == null) {
      throw new NullPointerException("Null payerIdValue");
    }
    this.payerIdValue = payerIdValue;
  }

  @Override
  public Amount amount() {
    return amount;
  }

  @Override
  public String payerIdType() {
    return payerIdType;
  }

  @Override
  public String payerIdValue() {
    return payerIdValue;
  }

  @Override
  public String toString() {
    return "P2PFeasabilityRequest{"
        + "amount=" + amount
        + ", payerIdType=" + payerIdType
        + ", payerIdValue=" + payerIdValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof P2PFeasabilityRequest)) return false;
    P2PFeasabilityRequest that = (P2PFeasabilityRequest) o;
    // Amount comparison goes through Amount.equals, which for the Amount in this package includes
    // BigDecimal scale.
    return java.util.Objects.equals(amount, that.amount())
        && java.util.Objects.equals(payerIdType, that.payerIdType())
        && java.util.Objects.equals(payerIdValue, that.payerIdValue());
  }

  @Override
  public int hashCode() {
    // Hashes the three fields in the order equals compares them.
    return java.util.Objects.hash(amount, payerIdType, payerIdValue);
  }

  static final class Builder extends P2PFeasabilityRequest.Builder {
    private Amount amount;
    private String payerIdType;
    private String payerIdValue;

    Builder() {
    }

    @Override
    public P2PFeasabilityRequest.Builder amount(Amount amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public P2PFeasabilityRequest.Builder payerIdType(String payerIdType) {
      this.payerIdType = payerIdType;
      return this;
    }

    @Override
    public P2PFeasabilityRequest.Builder payerIdValue(String payerIdValue) {
      this.payerIdValue = payerIdValue;
      return this;
    }

    @Override
    public P2PFeasabilityRequest build() {
      // Builds the message from each unset value in field order; with only amount set it reads
      // "Missing required properties: payerIdType payerIdValue".
      String missing = "";
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.payerIdType == null) {
        missing += " payerIdType";
      }
      if (this.payerIdValue == null) {
        missing += " payerIdValue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all three values are non-null, so the constructor's null checks pass.
      return new AutoValue_P2PFeasabilityRequest(this.amount, this.payerIdType, this.payerIdValue);
    }
  }
}
