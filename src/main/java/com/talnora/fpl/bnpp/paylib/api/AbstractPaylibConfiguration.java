package com.talnora.fpl.bnpp.paylib.api;

import java.math.BigDecimal;

/**
 * Configuration contract for the SDK; builder() is the way to obtain a concrete instance.
 */
public abstract class AbstractPaylibConfiguration {

  /**
   * Get the maximum amount for HCE without PIN
   *
   * @return hceMaxAmount
   */
  public abstract String getHceMaxAmountWithoutPin();

  /**
   * Get the minimum amount of a P2P
   *
   * @return p2pMinAmount
   */
  public abstract BigDecimal getP2pMinAmount();

  /**
   * Get the maximum amount of a P2P
   *
   * @return p2pMaxAmount;
   */
  public abstract BigDecimal getP2pMaxAmount();

  /**
   * Get the maxium daily amount of a P2P
   *
   * @return p2pMaxDailyAmount
   */
  public abstract BigDecimal getP2pMaxDailyAmount();

  /**
   * @return push token used in the p2p processes
   */
  public abstract String getPushToken();

  /**
   * Returns a new builder each time, so builders are never shared between callers.
   */
  public static ConfigurationBuilder builder()
  {
    return new PaylibConfiguration.Builder();
  }

  /**
   * All setters return the builder for chaining; build throws IllegalStateException if a property
   * was left unset.
   */
  public static abstract class ConfigurationBuilder {

    public abstract ConfigurationBuilder setHceMaxAmountWithoutPin(String amount);

    public abstract ConfigurationBuilder setP2pMinAmount(BigDecimal amount);

    public abstract ConfigurationBuilder setP2pMaxAmount(BigDecimal amount);

    public abstract ConfigurationBuilder setP2pMaxDailyAmount(BigDecimal amount);

    public abstract ConfigurationBuilder setPushToken(String token);

    public abstract AbstractPaylibConfiguration build();
  }

}
