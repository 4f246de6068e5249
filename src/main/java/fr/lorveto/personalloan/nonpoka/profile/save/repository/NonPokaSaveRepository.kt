/*
 * Turns a ProfileSection into the matching save request, sends it through the inherited
 * fetchAndTransform, and reduces the reply to a SaveResult. Each of the three section kinds maps
 * field by field onto its own request subtype, Profile, Incomes or Charges, and each mapper copies
 * projectId, which the data source puts into the URL. Only a true validity flag or a non-blank
 * error description gives a definite result. Every other reply, and any BnpNetworkException,
 * yields SaveResult.Loading.
 */
package fr.lorveto.personalloan.nonpoka.profile.save.repository

import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveRequest.Charges
import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveRequest.Incomes
import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveRequest.Profile
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NonPokaSaveRepository(
    dataSource: DataSource<JsonPersonalLoanNonPokaSaveRequest, JsonPersonalLoanNonPokaSaveResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : CachedRepository<JsonPersonalLoanNonPokaSaveRequest, JsonPersonalLoanNonPokaSaveResponse>(
    dataSource, cacheManager, exceptionLogger) {

    /**
     * Because BnpNetworkException is caught here, callers never get a network error from save;
     * they get Loading instead.
     */
    fun save(param: ProfileSection): SaveResult = try {
        fetchAndTransform(
            toRequest(param),
            null,
            { response -> toResult(response) })
    } catch (e: BnpNetworkException) {
        SaveResult.Loading
    }

    private fun toCharges(chargeDetails: ProfileSection.ChargeDetails) = Charges(
        projectId = chargeDetails.projectId,
        borrowersQualityCode = chargeDetails.borrowersQualityCode,
        relationCode = chargeDetails.relationCode,
        revenuTaxAmount = chargeDetails.revenuTaxAmount,
        residenceChargesAmount = chargeDetails.residenceChargesAmount,
        otherLoanAmount = chargeDetails.otherLoanAmount,
        otherChargesAmount = chargeDetails.otherChargesAmount,
    )

    private fun toIncomes(incomeDetails: ProfileSection.IncomeDetails) = Incomes(
        projectId = incomeDetails.projectId,
        borrowersQualityCode = incomeDetails.borrowersQualityCode,
        relationCode = incomeDetails.relationCode,
        monthlyIncomeAmount = incomeDetails.monthlyIncomeAmount,
        numberOfMonth = incomeDetails.numberOfMonth,
        allocationFamilialeAllowanceAmount = incomeDetails.allocationFamilialeAllowanceAmount,
        otherAllowanceAmount = incomeDetails.otherAllowanceAmount,
        otherIncomeAmount = incomeDetails.otherIncomeAmount,
    )

    /**
     * The when has no else branch, so adding a ProfileSection subtype stops compilation until a
     * mapper is added here.
     */
    private fun toRequest(param: ProfileSection): JsonPersonalLoanNonPokaSaveRequest = when(param) {
        is ProfileSection.BorrowerProfile -> toProfile(param)
        is ProfileSection.IncomeDetails -> toIncomes(param)
        is ProfileSection.ChargeDetails -> toCharges(param)
    }

    /**
     * Copies the borrower's family, housing, employment and contract-date fields unchanged;
     * nothing is validated or reformatted here.
     */
    private fun toProfile(profile: ProfileSection.BorrowerProfile) = Profile(
        projectId = profile.projectId,
        borrowersQualityCode = profile.borrowersQualityCode,
        relationCode = profile.relationCode,
        familySituationCode = profile.familySituationCode,
        numberOfDependentChildren = profile.numberOfDependentChildren,
        principalResidenceCode = profile.principalResidenceCode,
        activitySectorCode = profile.activitySectorCode,
        cspCode = profile.cspCode,
        workContractNaturecode = profile.workContractNaturecode,
        employerName = profile.employerName,
        companyEntryDate = profile.companyEntryDate,
        endDateWorkContract = profile.endDateWorkContract,
    )

    /**
     * Example: a 200 body {"indBorrowerValide":false} gives Loading. A 400 body with description
     * "Invalid income" gives FailureWithMessage("Invalid income"). A 400 with a blank or missing
     * description gives Loading.
     */
    private fun toResult(response: JsonPersonalLoanNonPokaSaveResponse) = when(response) {
        is JsonPersonalLoanNonPokaSaveResponse.Success -> {
            if(response.indBorrowerValide) SaveResult.Success else SaveResult.Loading
        }
        is JsonPersonalLoanNonPokaSaveResponse.FailureWithMessage -> when {
            // The contract on isNullOrBlank lets the compiler treat message as non-null in this
            // branch, so it passes as a String.
            !response.message.isNullOrBlank() -> SaveResult.FailureWithMessage(response.message)
            else -> SaveResult.Loading
        }
        is JsonPersonalLoanNonPokaSaveResponse.EmptyResponse -> SaveResult.Loading
    }

}
