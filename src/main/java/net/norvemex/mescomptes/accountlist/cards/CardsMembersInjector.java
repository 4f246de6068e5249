/*
 * Sets a HomeNavigator's loginFactory field to the given LoginNavigator, replacing any earlier
 * value.
 */
package net.norvemex.mescomptes.accountlist.cards;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class CardsMembersInjector {

	public static void injectLoginCallback(HomeNavigator navigator, LoginNavigator loginNavigator) {
		navigator.loginFactory = loginNavigator;
	}
}
