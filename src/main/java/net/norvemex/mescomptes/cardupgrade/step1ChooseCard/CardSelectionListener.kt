package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

/**
 * What CardUpgradeFactory.provideChooseCardPresenter gives the card choice step (declared
 * nowhere: written from its callers): fills the fragment's dependencies.
 */
interface CardSelectionListener {
    fun inject(fragment: CardUpgradeStep1ChooseCardFragment)
}
