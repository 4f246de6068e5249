package fr.lorveto.personalloan.nonpoka.profile.data.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Parsed body of the borrower data call (API_PRET_PERSO_DONNEES): what the borrower already told
 * for the project. The property names are those the save call (JsonPersonalLoanNonPokaSaveRequest)
 * writes back for the same borrower; unknown fields are ignored and every field may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanNonPokaDataResponse(
    @JsonProperty("borrowersQualityCode")
    val borrowersQualityCode: String = "",
    @JsonProperty("relationCode")
    val relationCode: String = "",
    @JsonProperty("familySituationCode")
    val familySituationCode: String? = null,
    @JsonProperty("numberOfDependentChildren")
    val numberOfDependentChildren: Int? = null,
    @JsonProperty("principalResidenceCode")
    val principalResidenceCode: String? = null,
    @JsonProperty("activitySectorCode")
    val activitySectorCode: String? = null,
    @JsonProperty("cspCode")
    val cspCode: String? = null,
    @JsonProperty("workContractNaturecode")
    val workContractNaturecode: String? = null,
    @JsonProperty("employerName")
    val employerName: String? = null,
    @JsonProperty("companyEntryDate")
    val companyEntryDate: String? = null,
    @JsonProperty("endDateWorkContract")
    val endDateWorkContract: String? = null,
    @JsonProperty("monthlyIncomeAmount")
    val monthlyIncomeAmount: BigDecimal? = null,
    @JsonProperty("allocationFamilialeAllowanceAmount")
    val allocationFamilialeAllowanceAmount: BigDecimal? = null,
    @JsonProperty("otherAllowanceAmount")
    val otherAllowanceAmount: BigDecimal? = null,
    @JsonProperty("otherIncomeAmount")
    val otherIncomeAmount: BigDecimal? = null,
    @JsonProperty("revenuTaxAmount")
    val revenuTaxAmount: BigDecimal? = null,
    @JsonProperty("residenceChargesAmount")
    val residenceChargesAmount: BigDecimal? = null,
    @JsonProperty("otherLoanAmount")
    val otherLoanAmount: BigDecimal? = null,
    @JsonProperty("otherChargesAmount")
    val otherChargesAmount: BigDecimal? = null
)
