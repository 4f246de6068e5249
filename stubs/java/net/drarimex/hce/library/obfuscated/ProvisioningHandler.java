// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import java.util.List;

import net.drarimex.hce.library.api.exception.HceException;

/**
 * Provisions cards with payment keys.
 */
public interface ProvisioningHandler {

    void provision(List<Card> cards) throws HceException;
}
