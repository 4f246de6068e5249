/*
 * Dagger-style component that builds members injectors for the two card upgrade steps. Each method
 * takes the module for its step.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade

import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.Step1ActivityInjector
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.Step1Module
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeStep2MembersInjector
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeStep2Module

interface UpgradeComponent {

    fun provideStep2Presenter(step2: CardUpgradeStep2Module): CardUpgradeStep2MembersInjector

    fun provideStep1Presenter(step1: Step1Module): Step1ActivityInjector
}
