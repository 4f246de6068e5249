/*
 * Wraps one required MPaiementPackets value and adds a builder for it. Both the builder's setter
 * and the constructor reject null, so paquets is never null once an instance exists. This is why
 * equals and hashCode dereference it with no check.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

abstract class $$AutoValue_MPaiement extends MPaiement {

  public final MPaiementPackets paquets;

  public $$AutoValue_MPaiement(
              MPaiementPackets paquets) {
    if (paquets == null) {
      throw new NullPointerException("Null paquets");
    }
    this.paquets = paquets;
  }

  @Override
  public MPaiementPackets getPackets() {
    return paquets;
  }

  @Override
  public String toString() {
    return "MPaiement{"
         + "paquets=" + paquets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MPaiement) {
      MPaiement that = (MPaiement) o;
      return this.paquets.equals(that.getPackets());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= paquets.hashCode();
    return h$;
  }

  /**
   * setPackets throws NullPointerException on null and returns the builder for chaining. build
   * throws IllegalStateException with the message "Missing required properties: paquets" if
   * setPackets was never called.
   */
  public static class AutoValue_MPaiement_Builder extends MPaiement.MPaiementBuilder {
    public MPaiementPackets paquets;
    @Override
    public MPaiementBuilder setPackets(MPaiementPackets packets) {
      if (packets == null) {
        throw new NullPointerException("Null paquets");
      }
      this.paquets = packets;
      return this;
    }

    @Override
    public MPaiement build() {
      if (paquets == null) {
        String missing = " paquets";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MPaiement(
          paquets);
    }
  }

}
