/*
 * Immutable value holder behind Transaction with fifteen fields, where only currency, date and
 * status are required and the name, card and p2p fields may be null. Accessor names do not match
 * field names: each accessor returns one field, equals pairs every field with that same accessor
 * on the other object, and hashCode hashes the fields in the order equals checks them, so the
 * three stay consistent.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import java.util.Date;

abstract class $AutoValue_Transaction extends Transaction {

  public final int type;

  public final String name;

  public final double amount;

  public final String currency;

  public final Date date;

  public final String status;

  public final String shortPan;

  public final String shortPanAlias;

  public final String p2pPayeeLabel;

  public final String p2pPayeePhone;

  public final String p2pPayeeEmail;

  public final String p2pMaskedIban;

  public final String p2pStatus;

  public final String p2pLabel;

  public final String p2pRef;

  /**
   * Stores every argument as given except that currency, date and status are checked for null, in
   * that order; an empty string passes, and type and amount are primitives.
   */
  public $AutoValue_Transaction(
      int type,
      String name,
      double amount,
      String currency,
      Date date,
      String status,
      String shortPan,
      String shortPanAlias,
      String p2pPayeeLabel,
      String p2pPayeePhone,
      String p2pPayeeEmail,
      String p2pMaskedIban,
      String p2pStatus,
      String p2pLabel,
      String p2pRef) {
    this.type = type;
    this.name = name;
    this.amount = amount;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    // The remaining fields are stored even when null; equals and hashCode treat each of them
    // null-safely.
    this.shortPan = shortPan;
    this.shortPanAlias = shortPanAlias;
    this.p2pPayeeLabel = p2pPayeeLabel;
    this.p2pPayeePhone = p2pPayeePhone;
    this.p2pPayeeEmail = p2pPayeeEmail;
    this.p2pMaskedIban = p2pMaskedIban;
    this.p2pStatus = p2pStatus;
    this.p2pLabel = p2pLabel;
    this.p2pRef = p2pRef;
  }

  @Override
  public int getType() {
    return type;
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
  public Date getDate() {
    return date;
  }

  /**
   * Accessor names differ from the fields they return; when renaming either side, equals below
   * must keep comparing each field with the accessor that returns it, such as p2pPayeeLabel with
   * getCounterpartPhone.
   */
  @Override
  public String getRecipientName() {
    return name;
  }

  @Override
  public String getDescription() {
    return shortPan;
  }

  @Override
  public String getPhoneNumber() {
    return shortPanAlias;
  }

  @Override
  public String getStatusCode() {
    return status;
  }

  @Override
  public String getCardLast4() {
    return p2pLabel;
  }

  @Override
  public String getSourceCardLast4() {
    return p2pMaskedIban;
  }

  @Override
  public String getCounterpartName() {
    return p2pPayeeEmail;
  }

  @Override
  public String getCounterpartPhone() {
    return p2pPayeeLabel;
  }

  @Override
  public String getMessage() {
    return p2pPayeePhone;
  }

  @Override
  public String getReference() {
    return p2pRef;
  }

  @Override
  public String getAccountNumber() {
    return p2pStatus;
  }

  @Override
  public String toString() {
    // Labels values with the field names, not the accessor names, so the output shows p2pLabel
    // rather than anything named after getCardLast4.
    return "Transaction{"
         + "type=" + type + ", "
         + "name=" + name + ", "
         + "amount=" + amount + ", "
         + "currency=" + currency + ", "
         + "date=" + date + ", "
         + "status=" + status + ", "
         + "shortPan=" + shortPan + ", "
         + "shortPanAlias=" + shortPanAlias + ", "
         + "p2pPayeeLabel=" + p2pPayeeLabel + ", "
         + "p2pPayeePhone=" + p2pPayeePhone + ", "
         + "p2pPayeeEmail=" + p2pPayeeEmail + ", "
         + "p2pMaskedIban=" + p2pMaskedIban + ", "
         + "p2pStatus=" + p2pStatus + ", "
         + "p2pLabel=" + p2pLabel + ", "
         + "p2pRef=" + p2pRef
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Transaction) {
      Transaction that = (Transaction) o;
      // Matches any Transaction by its accessors; nullable fields use a null-safe comparison, and
      // amount is compared by bit pattern, so NaN equals NaN while 0.0 differs from -0.0.
      return (this.type == that.getType())
           && (this.name == null ? that.getRecipientName() == null : this.name.equals(that.getRecipientName()))
           && (Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.getAmount()))
           && (this.currency.equals(that.getCurrency()))
           && (this.date.equals(that.getDate()))
           && (this.status.equals(that.getStatusCode()))
           && (this.shortPan == null ? that.getDescription() == null : this.shortPan.equals(that.getDescription()))
           && (this.shortPanAlias == null ? that.getPhoneNumber() == null : this.shortPanAlias.equals(that.getPhoneNumber()))
           && (this.p2pPayeeLabel == null ? that.getCounterpartPhone() == null : this.p2pPayeeLabel.equals(that.getCounterpartPhone()))
           && (this.p2pPayeePhone == null ? that.getMessage() == null : this.p2pPayeePhone.equals(that.getMessage()))
           && (this.p2pPayeeEmail == null ? that.getCounterpartName() == null : this.p2pPayeeEmail.equals(that.getCounterpartName()))
           && (this.p2pMaskedIban == null ? that.getSourceCardLast4() == null : this.p2pMaskedIban.equals(that.getSourceCardLast4()))
           && (this.p2pStatus == null ? that.getAccountNumber() == null : this.p2pStatus.equals(that.getAccountNumber()))
           && (this.p2pLabel == null ? that.getCardLast4() == null : this.p2pLabel.equals(that.getCardLast4()))
           && (this.p2pRef == null ? that.getReference() == null : this.p2pRef.equals(that.getReference()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 before each field and XORs in that field's hash, with 0
    // standing for a null field.
    int h = 1;
    h *= 1000003;
    // type is an int, so its value is XORed in directly; type 3 after h becomes 1000003 gives
    // 1000003 ^ 3 = 1000000.
    h ^= type;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern of amount into an int by XOR-ing its high and low halves, the same
    // value Double.hashCode gives.
    h ^= (int) ((Double.doubleToLongBits(amount) >>> 32) ^ Double.doubleToLongBits(amount));
    h *= 1000003;
    h ^= currency.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= (shortPan == null) ? 0 : shortPan.hashCode();
    h *= 1000003;
    h ^= (shortPanAlias == null) ? 0 : shortPanAlias.hashCode();
    h *= 1000003;
    h ^= (p2pPayeeLabel == null) ? 0 : p2pPayeeLabel.hashCode();
    h *= 1000003;
    h ^= (p2pPayeePhone == null) ? 0 : p2pPayeePhone.hashCode();
    h *= 1000003;
    h ^= (p2pPayeeEmail == null) ? 0 : p2pPayeeEmail.hashCode();
    h *= 1000003;
    h ^= (p2pMaskedIban == null) ? 0 : p2pMaskedIban.hashCode();
    h *= 1000003;
    h ^= (p2pStatus == null) ? 0 : p2pStatus.hashCode();
    h *= 1000003;
    h ^= (p2pLabel == null) ? 0 : p2pLabel.hashCode();
    h *= 1000003;
    h ^= (p2pRef == null) ? 0 : p2pRef.hashCode();
    return h;
  }

}
