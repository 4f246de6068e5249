/*
 * Immutable snapshot of a person's employment situation, mostly stored as code and label string
 * pairs, plus an optional nested address and income list.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * A null incomes list stays distinct from an empty list, so callers must handle both cases. Code
 * and label values are never checked against each other.
 */
data class UserProfessionalInformation (
        val professionalSituationCode: String?,
        val professionalSituationLabel: String?,
        val cape: String?,
        val jobStartDate: String?,
        val mandatoryPlanCode: String?,
        val mandatoryPlanLabel: String?,
        val professionalStatusCode: String?,
        val professionalStatusLabel: String?,
        val professionCode: String?,
        val professionLabel: String?,
        val typeContractCode: String?,
        val typeContractLabel: String?,
        val collectiveAgreementCode: String?,
        val collectiveAgreementLabel: String?,
        val businessSectorCode: String?,
        val businessSectorLabel: String?,
        val employingParty: String?,
        val senBeforeUnemp: String?,
        val indTNS: String?,
        val monthClosureTNS: String?,
        val professionalAddress: ProfessionalAddress?,
        val incomes: List<Income>?
)
