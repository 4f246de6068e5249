/*
 * Empty marker type, passed as null to the component's nine-argument constructor, which ignores
 * it.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts;

public final class EligibleAccountsPlaceholder {
}
