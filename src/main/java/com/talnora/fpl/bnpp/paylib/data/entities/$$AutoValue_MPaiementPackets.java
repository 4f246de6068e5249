/*
 * Wraps one required List<String> and adds a builder for it. The constructor rejects null and
 * keeps the list reference it receives. equals delegates to List.equals, which matches the same
 * elements in the same order, and hashCode uses the list's own hash.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import java.util.List;

abstract class $$AutoValue_MPaiementPackets extends MPaiementPackets {

  public final List<String> paquet;

  public $$AutoValue_MPaiementPackets(
              List<String> paquet) {
    if (paquet == null) {
      throw new NullPointerException("Null paquet");
    }
    // The list is not copied, so later changes made through the caller's reference show up in
    // getPackets, equals and hashCode.
    this.paquet = paquet;
  }

  @Override
  public List<String> getPackets() {
    return paquet;
  }

  @Override
  public String toString() {
    return "MPaiementPackets{"
         + "paquet=" + paquet
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MPaiementPackets) {
      MPaiementPackets that = (MPaiementPackets) o;
      return this.paquet.equals(that.getPackets());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= paquet.hashCode();
    return h$;
  }

  /**
   * setPackets rejects null and returns the builder. build fails with "Missing required
   * properties: paquet" if no list was ever set.
   */
  public static class AutoValue_MPaiementPackets_Builder extends MPaiementPackets.MPaiementPacketsBuilder {
    public List<String> paquet;
    @Override
    public MPaiementPacketsBuilder setPackets(List<String> packets) {
      if (packets == null) {
        throw new NullPointerException("Null paquet");
      }
      this.paquet = packets;
      return this;
    }

    @Override
    public MPaiementPackets build() {
      if (paquet == null) {
        String missing = " paquet";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MPaiementPackets(
          paquet);
    }
  }

}
