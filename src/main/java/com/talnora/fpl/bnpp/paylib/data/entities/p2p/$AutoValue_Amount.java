/*
 * Holds an Amount's currency code and BigDecimal value in final fields, and builds equality,
 * hashing and text from both. The nested Builder stores each value as its setter is called, and
 * build() passes the pair to the AutoValue_Amount constructor. Neither the constructor nor build()
 * checks for null, so an Amount can have either property missing.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.math.BigDecimal;

// Value class of Amount: its properties, equality, hashing and text, and its builder.
abstract class $AutoValue_Amount extends Amount {
  private final String currencyCode;
  private final BigDecimal value;

  /**
   * Either argument may be null; a Builder with nothing set still yields an Amount whose two
   * properties are null.
   */
  $AutoValue_Amount(String currencyCode, BigDecimal value) {
    this.currencyCode = currencyCode;
    this.value = value;
  }

  @Override
  public String currencyCode() {
    return currencyCode;
  }

  @Override
  public BigDecimal value() {
    return value;
  }

  @Override
  public String toString() {
    return "Amount{"
        + "currencyCode=" + currencyCode
        + ", value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Amount)) return false;
    Amount that = (Amount) o;
    // BigDecimal.equals also compares scale, so 1.0 and 1.00 in the same currency make two unequal
    // Amounts.
    return java.util.Objects.equals(currencyCode, that.currencyCode())
        && java.util.Objects.equals(value, that.value());
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal Amounts always give the same hash.
    return java.util.Objects.hash(currencyCode, value);
  }

  static final class Builder extends Amount.Builder {
    private String currencyCode;
    private BigDecimal value;

    Builder() {
    }

    @Override
    public Amount.Builder currencyCode(String currencyCode) {
      this.currencyCode = currencyCode;
      return this;
    }

    @Override
    public Amount.Builder value(BigDecimal value) {
      this.value = value;
      return this;
    }

    @Override
    public Amount build() {
      // Setters may be called in any order or not at all; unset values reach the constructor as
      // null.
      return new AutoValue_Amount(this.currencyCode, this.value);
    }
  }
}
