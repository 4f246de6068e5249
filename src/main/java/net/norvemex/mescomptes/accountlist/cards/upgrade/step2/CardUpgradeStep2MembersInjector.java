/*
 * Contract for filling a step-2 activity's injected fields.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

public interface CardUpgradeStep2MembersInjector {
    void injectMembers(CardUpgradeStep2Activity instance);
}
