/*
 * Empty marker type. Its only use shown is as the parameter of a Builder constructor that ignores
 * it.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

public final class EligibleAccountsEmptyHolder {
}
