// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

import java.util.List;

/**
 * The library's cards.
 */
public interface CardRepository {

    /**
     * @return the cards waiting to be provisioned, never null
     */
    List<Card> getPendingCards();
}
