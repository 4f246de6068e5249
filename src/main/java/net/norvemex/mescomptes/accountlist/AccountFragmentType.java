/*
 * Names five account and card fragment kinds as plain constants.
 */
package net.norvemex.mescomptes.accountlist;

public enum AccountFragmentType {
	MAIN_ACCOUNT_FRAGMENT,
	OTHER_ACCOUNT_FRAGMENT,
	CARD_FRAGMENT,
	PRO_CARD_FRAGMENT,
	PRIVATE_CARD_FRAGMENT
}
