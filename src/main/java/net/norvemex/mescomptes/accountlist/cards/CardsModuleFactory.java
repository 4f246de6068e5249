/*
 * Creates a new HomeNavigator around the given SessionStore on every call.
 */
package net.norvemex.mescomptes.accountlist.cards;


import fr.lorveto.shared.session.SessionStore;

public final class CardsModuleFactory {

	public static HomeNavigator newInstance(SessionStore sessionStore) {
		return new HomeNavigator(sessionStore);
	}

}
