/*
 * Contract choices, each carrying flags for extra employment fields.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

data class PersonalLoanNonPokaContracts(
    val codeLabelList: List<PersonalLoanNonPokaContractsCodeLabel>
)
