/*
 * Holds the thirteen properties of a person-to-person transfer: identifiers and state, a creation
 * date, a label, payer and payee ids and labels, a masked payer IBAN, an amount with its currency,
 * and a string map of parameters. Only the parameters map is required. The constructor throws
 * NullPointerException when it is null, and the nested Builder's build() checks it first and
 * throws IllegalStateException instead. Equality, hashing and text cover all thirteen fields.
 * Other properties may stay null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

// Value class of P2PTransfer: its properties, equality, hashing and text, and its builder.
abstract class $AutoValue_P2PTransfer extends P2PTransfer {
  private final String id;
  private final String state;
  /**
   * Date is mutable and is stored and returned without a copy, so changing the returned Date
   * changes this transfer's creationDate, its equality and its hash.
   */
  private final Date creationDate;
  private final String label;
  private final String payerIdType;
  private final String payerIdValue;
  private final String maskedPayerIban;
  private final String payeeIdType;
  private final String payeeIdValue;
  private final String payeeLabel;
  /**
   * Held as a bare BigDecimal with currency in a separate string, unlike the Amount type other
   * requests in this package use.
   */
  private final BigDecimal amount;
  private final String currency;
  /**
   * The only property that must be non-null; an empty map is accepted.
   */
  private final Map<String, String> parameters;

  /**
   * Every argument except parameters may be null.
   */
  $AutoValue_P2PTransfer(String id, String state, Date creationDate, String label, String payerIdType, String payerIdValue, String maskedPayerIban, String payeeIdType, String payeeIdValue, String payeeLabel, BigDecimal amount, String currency, Map<String, String> parameters) {
    this.id = id;
    this.state = state;
    this.creationDate = creationDate;
    this.label = label;
    this.payerIdType = payerIdType;
    this.payerIdValue = payerIdValue;
    this.maskedPayerIban = maskedPayerIban;
    this.payeeIdType = payeeIdType;
    this.payeeIdValue = payeeIdValue;
    this.payeeLabel = payeeLabel;
    this.amount = amount;
    this.currency = currency;
    // This check comes after all other fields are assigned, but the object is never returned when
    // it throws, so the order has no visible effect.
    if (parameters == null) {
      throw new NullPointerException("Null parameters");
    }
    this.parameters = parameters;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String state() {
    return state;
  }

  @Override
  public Date creationDate() {
    return creationDate;
  }

  @Override
  public String label() {
    return label;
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
  public String maskedPayerIban() {
    return maskedPayerIban;
  }

  @Override
  public String payeeIdType() {
    return payeeIdType;
  }

  @Override
  public String payeeIdValue() {
    return payeeIdValue;
  }

  @Override
  public String payeeLabel() {
    return payeeLabel;
  }

  @Override
  public BigDecimal amount() {
    return amount;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Override
  public Map<String, String> parameters() {
    return parameters;
  }

  @Override
  public String toString() {
    // Prints every field, including payer and payee ids and the masked IBAN, so logging this text
    // logs those values.
    return "P2PTransfer{"
        + "id=" + id
        + ", state=" + state
        + ", creationDate=" + creationDate
        + ", label=" + label
        + ", payerIdType=" + payerIdType
        + ", payerIdValue=" + payerIdValue
        + ", maskedPayerIban=" + maskedPayerIban
        + ", payeeIdType=" + payeeIdType
        + ", payeeIdValue=" + payeeIdValue
        + ", payeeLabel=" + payeeLabel
        + ", amount=" + amount
        + ", currency=" + currency
        + ", parameters=" + parameters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof P2PTransfer)) return false;
    P2PTransfer that = (P2PTransfer) o;
    // All thirteen fields must match; Date equality compares milliseconds and BigDecimal equality
    // also compares scale, so 10.0 and 10.00 make unequal transfers.
    return java.util.Objects.equals(id, that.id())
        && java.util.Objects.equals(state, that.state())
        && java.util.Objects.equals(creationDate, that.creationDate())
        && java.util.Objects.equals(label, that.label())
        && java.util.Objects.equals(payerIdType, that.payerIdType())
        && java.util.Objects.equals(payerIdValue, that.payerIdValue())
        && java.util.Objects.equals(maskedPayerIban, that.maskedPayerIban())
        && java.util.Objects.equals(payeeIdType, that.payeeIdType())
        && java.util.Objects.equals(payeeIdValue, that.payeeIdValue())
        && java.util.Objects.equals(payeeLabel, that.payeeLabel())
        && java.util.Objects.equals(amount, that.amount())
        && java.util.Objects.equals(currency, that.currency())
        && java.util.Objects.equals(parameters, that.parameters());
  }

  @Override
  public int hashCode() {
    // Hashes all thirteen fields in the same order equals compares them; equal transfers always
    // hash alike.
    return java.util.Objects.hash(id, state, creationDate, label, payerIdType, payerIdValue, maskedPayerIban, payeeIdType, payeeIdValue, payeeLabel, amount, currency, parameters);
  }

  /**
   * Every field starts null; only parameters must be set before build().
   */
  static final class Builder extends P2PTransfer.Builder {
    private String id;
    private String state;
    private Date creationDate;
    private String label;
    private String payerIdType;
    private String payerIdValue;
    private String maskedPayerIban;
    private String payeeIdType;
    private String payeeIdValue;
    private String payeeLabel;
    private BigDecimal amount;
    private String currency;
    private Map<String, String> parameters;

    Builder() {
    }

    @Override
    public P2PTransfer.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public P2PTransfer.Builder state(String state) {
      this.state = state;
      return this;
    }

    @Override
    public P2PTransfer.Builder creationDate(Date creationDate) {
      this.creationDate = creationDate;
      return this;
    }

    @Override
    public P2PTransfer.Builder label(String label) {
      this.label = label;
      return this;
    }

    @Override
    public P2PTransfer.Builder payerIdType(String payerIdType) {
      this.payerIdType = payerIdType;
      return this;
    }

    @Override
    public P2PTransfer.Builder payerIdValue(String payerIdValue) {
      this.payerIdValue = payerIdValue;
      return this;
    }

    @Override
    public P2PTransfer.Builder maskedPayerIban(String maskedPayerIban) {
      this.maskedPayerIban = maskedPayerIban;
      return this;
    }

    @Override
    public P2PTransfer.Builder payeeIdType(String payeeIdType) {
      this.payeeIdType = payeeIdType;
      return this;
    }

    @Override
    public P2PTransfer.Builder payeeIdValue(String payeeIdValue) {
      this.payeeIdValue = payeeIdValue;
      return this;
    }

    @Override
    public P2PTransfer.Builder payeeLabel(String payeeLabel) {
      this.payeeLabel = payeeLabel;
      return this;
    }

    @Override
    public P2PTransfer.Builder amount(BigDecimal amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public P2PTransfer.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }

    @Override
    public P2PTransfer.Builder parameters(Map<String, String> parameters) {
      this.parameters = parameters;
      return this;
    }

    /**
     * Only parameters is checked, so a Builder given just a map, for example an empty one, builds
     * a transfer with the other twelve properties null.
     */
    @Override
    public P2PTransfer build() {
      String missing = "";
      if (this.parameters == null) {
        missing += " parameters";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's declared order, which matches the field order; with so
      // many String arguments in a row, a reordering here would compile and mix up values.
      return new AutoValue_P2PTransfer(this.id, this.state, this.creationDate, this.label, this.payerIdType, this.payerIdValue, this.maskedPayerIban, this.payeeIdType, this.payeeIdValue, this.payeeLabel, this.amount, this.currency, this.parameters);
    }
  }
}
