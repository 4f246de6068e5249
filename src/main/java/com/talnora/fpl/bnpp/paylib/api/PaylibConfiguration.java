/*
 * Holds the five payment limits and the push token as an immutable value object, and supplies the
 * concrete builder returned by AbstractPaylibConfiguration.builder(). Setters on the builder
 * refuse null one value at a time, and build() refuses to produce an object while any of the five
 * is still unset. Equality compares the five values through the abstract getters, so any
 * AbstractPaylibConfiguration with equal values counts as equal.
 */
package com.talnora.fpl.bnpp.paylib.api;

import java.math.BigDecimal;

public final class PaylibConfiguration extends AbstractPaylibConfiguration {
    /**
     * Stored as a String, unlike the three P2P limits, which are BigDecimal; the constructors keep
     * whatever they are given, so nulls are rejected only on the builder path.
     */
    public final String hceMaxAmountWithoutPin;
    public final BigDecimal p2pMinAmount;
    public final BigDecimal p2pMaxAmount;
    public final BigDecimal p2pMaxDailyAmount;
    public final String pushToken;

    /**
     * The last parameter, index, is what ends up in pushToken.
     */
    public PaylibConfiguration(final String hceMaxAmountWithoutPin, final BigDecimal p2pMinAmount, final BigDecimal p2pMaxAmount, final BigDecimal p2pMaxDailyAmount, final String index) {
        this.hceMaxAmountWithoutPin = hceMaxAmountWithoutPin;
        this.p2pMinAmount = p2pMinAmount;
        this.p2pMaxAmount = p2pMaxAmount;
        this.p2pMaxDailyAmount = p2pMaxDailyAmount;
        this.pushToken = index;
    }

    /**
     * The marker argument is ignored and only selects this overload; build() passes null for it.
     */
    public PaylibConfiguration(final String hceMaxAmountWithoutPin, final BigDecimal p2pMinAmount, final BigDecimal p2pMaxAmount, final BigDecimal p2pMaxDailyAmount, final String index, final ConstructorMarker marker) {
        this(hceMaxAmountWithoutPin, p2pMinAmount, p2pMaxAmount, p2pMaxDailyAmount, index);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of any AbstractPaylibConfiguration subclass.
        // BigDecimal.equals also compares scale, so a p2pMinAmount of 1.0 is not equal to one of
        // 1.00.
        if (o instanceof AbstractPaylibConfiguration) {
            AbstractPaylibConfiguration that = (AbstractPaylibConfiguration) o;
            return hceMaxAmountWithoutPin.equals(that.getHceMaxAmountWithoutPin())
                    && p2pMinAmount.equals(that.getP2pMinAmount())
                    && p2pMaxAmount.equals(that.getP2pMaxAmount())
                    && p2pMaxDailyAmount.equals(that.getP2pMaxDailyAmount())
                    && pushToken.equals(that.getPushToken());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes in the same order equals uses: start at 1, multiply by
        // 1000003, XOR in the next hash, and repeat. After the first step h is 1000003 XOR the
        // hceMaxAmountWithoutPin hash; int overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= hceMaxAmountWithoutPin.hashCode();
        h *= 1000003;
        h ^= p2pMinAmount.hashCode();
        h *= 1000003;
        h ^= p2pMaxAmount.hashCode();
        h *= 1000003;
        h ^= p2pMaxDailyAmount.hashCode();
        h *= 1000003;
        h ^= pushToken.hashCode();
        return h;
    }

    @Override
    public String getHceMaxAmountWithoutPin() {
        return hceMaxAmountWithoutPin;
    }

    @Override
    public BigDecimal getP2pMaxAmount() {
        return p2pMaxAmount;
    }

    @Override
    public BigDecimal getP2pMaxDailyAmount() {
        return p2pMaxDailyAmount;
    }

    @Override
    public BigDecimal getP2pMinAmount() {
        return p2pMinAmount;
    }

    @Override
    public String getPushToken() {
        return pushToken;
    }

    @Override
    public String toString() {
        return "PaylibConfiguration{hceMaxAmountWithoutPin=" + hceMaxAmountWithoutPin + ", p2pMinAmount=" + p2pMinAmount
                + ", p2pMaxAmount=" + p2pMaxAmount + ", p2pMaxDailyAmount=" + p2pMaxDailyAmount + ", pushToken="
                + pushToken + "}";
    }

    /**
     * The fields are public, so they can be assigned without the setters' null checks; build()
     * checks all of them again either way.
     */
    public static final class Builder extends ConfigurationBuilder {
        public String hceMaxAmountWithoutPin;
        public BigDecimal p2pMinAmount;
        public BigDecimal p2pMaxAmount;
        public BigDecimal p2pMaxDailyAmount;
        public String pushToken;

        @Override
        public AbstractPaylibConfiguration build() {
            // Succeeds only when all five values are set; otherwise it collects the name of every
            // unset one. With only pushToken and p2pMinAmount set, the message is "Missing
            // required properties: hceMaxAmountWithoutPin p2pMaxAmount p2pMaxDailyAmount".
            if (hceMaxAmountWithoutPin != null && p2pMinAmount != null && p2pMaxAmount != null
                    && p2pMaxDailyAmount != null && pushToken != null) {
                return new PaylibConfiguration(hceMaxAmountWithoutPin, p2pMinAmount, p2pMaxAmount, p2pMaxDailyAmount,
                        pushToken, null);
            }
            StringBuilder missing = new StringBuilder();
            if (hceMaxAmountWithoutPin == null) {
                missing.append(" hceMaxAmountWithoutPin");
            }
            if (p2pMinAmount == null) {
                missing.append(" p2pMinAmount");
            }
            if (p2pMaxAmount == null) {
                missing.append(" p2pMaxAmount");
            }
            if (p2pMaxDailyAmount == null) {
                missing.append(" p2pMaxDailyAmount");
            }
            if (pushToken == null) {
                missing.append(" pushToken");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public ConfigurationBuilder setHceMaxAmountWithoutPin(String amount) {
            // Each setter throws NullPointerException on null instead of storing it, and returns
            // the builder itself so that calls can be chained before build().
            if (amount == null) {
                throw new NullPointerException("Null hceMaxAmountWithoutPin");
            }
            hceMaxAmountWithoutPin = amount;
            return this;
        }

        @Override
        public ConfigurationBuilder setP2pMaxAmount(BigDecimal amount) {
            if (amount == null) {
                throw new NullPointerException("Null p2pMaxAmount");
            }
            p2pMaxAmount = amount;
            return this;
        }

        @Override
        public ConfigurationBuilder setP2pMaxDailyAmount(BigDecimal amount) {
            if (amount == null) {
                throw new NullPointerException("Null p2pMaxDailyAmount");
            }
            p2pMaxDailyAmount = amount;
            return this;
        }

        @Override
        public ConfigurationBuilder setP2pMinAmount(BigDecimal amount) {
            if (amount == null) {
                throw new NullPointerException("Null p2pMinAmount");
            }
            p2pMinAmount = amount;
            return this;
        }

        @Override
        public ConfigurationBuilder setPushToken(String token) {
            if (token == null) {
                throw new NullPointerException("Null pushToken");
            }
            pushToken = token;
            return this;
        }
    }
}
