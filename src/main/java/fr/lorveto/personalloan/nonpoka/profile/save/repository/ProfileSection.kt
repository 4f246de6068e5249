/*
 * Models the profile data saved for a project as one sealed type with three data subclasses:
 * borrower details, income and charges. Because the type is sealed, a `when` over a section must
 * cover each kind. Every section repeats projectId, borrowersQualityCode and relationCode as its
 * keys.
 */
package fr.lorveto.personalloan.nonpoka.profile.save.repository

import java.math.BigDecimal

sealed class ProfileSection {

    /**
     * Only employerName, companyEntryDate and endDateWorkContract may be null, and dates are kept
     * as plain strings rather than parsed values.
     */
    data class BorrowerProfile(
        val projectId: String,
        val borrowersQualityCode: String,
        val relationCode: String,
        val familySituationCode: String,
        val numberOfDependentChildren: Int,
        val principalResidenceCode: String,
        val activitySectorCode:String,
        val cspCode: String,
        val workContractNaturecode: String,
        val employerName: String?,
        val companyEntryDate: String?,
        val endDateWorkContract: String?
    ) : ProfileSection()

    /**
     * Money fields are BigDecimal, so amounts keep exact decimal values.
     */
    data class IncomeDetails(
        val projectId: String,
        val borrowersQualityCode: String,
        val relationCode: String,
        val monthlyIncomeAmount: BigDecimal,
        val numberOfMonth: Int,
        val allocationFamilialeAllowanceAmount: BigDecimal,
        val otherAllowanceAmount: BigDecimal,
        val otherIncomeAmount: BigDecimal

    ) : ProfileSection()

    data class ChargeDetails(
        val projectId: String,
        val borrowersQualityCode: String,
        val relationCode: String,
        val revenuTaxAmount: BigDecimal,
        val residenceChargesAmount: BigDecimal,
        val otherLoanAmount: BigDecimal,
        val otherChargesAmount: BigDecimal

    ) : ProfileSection()

}
