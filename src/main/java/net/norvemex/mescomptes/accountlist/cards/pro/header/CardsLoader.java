/*
 * Declares one no-argument, no-result operation that starts loading cards.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

public interface CardsLoader {

	/**
	 * Load cards.
	 */
	void load();
}
