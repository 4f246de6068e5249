package net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType

/**
 * Single-method contract for injecting the step 3 fragment; it can be written as a lambda.
 */
fun interface FragmentInjector {
    fun inject(fragment: CardUpgradeStep3ChooseDebitTypeFragment)
}
