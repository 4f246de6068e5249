package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * Class that aims to represent a form step.
 *
 * SummaryStep the step representing the final summary
 * FamilyStep the step representing the familial part
 * ChildStep the step representing the children part
 * IncomeStep the step representing the income part
 * AddressStep the step representing the address part
 */
sealed class FormStep {
    /**
     * Steps are singleton objects, so they can be compared by identity and matched exhaustively in
     * a when.
     */
    object SummaryStep : FormStep()
    object FamilyStep : FormStep()
    object ChildStep : FormStep()
    object IncomeStep : FormStep()
    object AddressStep : FormStep()
}
