package com.talnora.fpl.ita.secu.bw.client.safe.dictionnaries;

/**
 * Safes available to the client.
 * 
 */
public enum SafeType {
    /**
     * Key and safe rights, updates and generation (when still available) based on fingerprint eval of
     * keystore based key.
     */
    @Deprecated
    FINGERPTINTS_KEYSTORE_BASED_SAFE(0),

    /**
     * Key and safe rights, updates and generation based on fingerprint eval of the seed.
     */
    SEED_KEYSTORE_BASED_SAFE(1);

    private int id;

    SafeType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

}
