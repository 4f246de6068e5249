/*
 * Result of fetching a country's field list: Success carries the fields, and Empty is turned into
 * Idle by the mapper.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryBaseInformation

sealed class GmtDataResult {
    data class Success(val gmtData: List<AddBeneficiaryCountryBaseInformation>) : GmtDataResult()
    object Empty : GmtDataResult()
}
