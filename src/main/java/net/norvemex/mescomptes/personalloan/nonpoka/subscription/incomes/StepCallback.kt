package net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes

/**
 * Callback receiving the incomes step fragment.
 */
fun interface StepCallback {

    /**
     * Invoked with the incomes step fragment itself, so the receiver can act on that exact
     * instance.
     */
    fun handle(fragment: PersonalLoanNonPokaStepIncomesFragment)
}
