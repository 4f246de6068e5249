/*
 * Declares the single member-injection entry point that fills a CardUpgradeStep1Activity's fields.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

public interface Step1ActivityInjector {
    void injectMembers(CardUpgradeStep1Activity cardUpgradeStep1Activity);
}
