/*
 * Defines the three JSON save payloads for a non-Poka personal loan borrower: profile details,
 * incomes and charges. Jackson serializes each payload as a flat object. A sealed base class makes
 * every payload carry a project id, a borrower quality code and a relation code. The project id
 * stays on the object for calling code but is left out of the serialized body.
 */
package fr.lorveto.personalloan.nonpoka.profile.save.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Being sealed lets a `when` over a request cover all three subclasses without an else branch.
 */
sealed class JsonPersonalLoanNonPokaSaveRequest {

    abstract val projectId: String
    abstract val borrowersQualityCode: String
    abstract val relationCode: String

    @Keep
    data class Profile(
        @JsonIgnore
        override val projectId: String,
        @JsonProperty("borrowersQualityCode")
        override val borrowersQualityCode: String,
        @JsonProperty("relationCode")
        override val relationCode: String,
        @JsonProperty("familySituationCode")
        val familySituationCode: String,
        @JsonProperty("numberOfDependentChildren")
        val numberOfDependentChildren: Int,
        @JsonProperty("principalResidenceCode")
        val principalResidenceCode: String,
        @JsonProperty("activitySectorCode")
        val activitySectorCode: String,
        @JsonProperty("cspCode")
        val cspCode: String,
        @JsonProperty("workContractNaturecode")
        val workContractNaturecode: String,
        @JsonProperty("employerName")
        val employerName: String?,
        @JsonProperty("companyEntryDate")
        val companyEntryDate: String?,
        @JsonProperty("endDateWorkContract")
        val endDateWorkContract: String?
    ) : JsonPersonalLoanNonPokaSaveRequest()

    /**
     * Amounts are BigDecimal, so exact decimal values are serialized without binary floating-point
     * rounding.
     */
    @Keep
    data class Incomes(
        @JsonIgnore
        override val projectId: String,
        @JsonProperty("borrowersQualityCode")
        override val borrowersQualityCode: String,
        @JsonProperty("relationCode")
        override val relationCode: String,
        @JsonProperty("monthlyIncomeAmount")
        val monthlyIncomeAmount: BigDecimal,
        @JsonProperty("numberOfMonth")
        val numberOfMonth: Int,
        @JsonProperty("allocationFamilialeAllowanceAmount")
        val allocationFamilialeAllowanceAmount: BigDecimal,
        @JsonProperty("otherAllowanceAmount")
        val otherAllowanceAmount: BigDecimal,
        @JsonProperty("otherIncomeAmount")
        val otherIncomeAmount: BigDecimal
    ) : JsonPersonalLoanNonPokaSaveRequest()

    /**
     * Carries monthly charge amounts alongside the same three shared identifying fields.
     */
    @Keep
    data class Charges(
        @JsonIgnore
        override val projectId: String,
        @JsonProperty("borrowersQualityCode")
        override val borrowersQualityCode: String,
        @JsonProperty("relationCode")
        override val relationCode: String,
        @JsonProperty("revenuTaxAmount")
        val revenuTaxAmount: BigDecimal,
        @JsonProperty("residenceChargesAmount")
        val residenceChargesAmount: BigDecimal,
        @JsonProperty("otherLoanAmount")
        val otherLoanAmount: BigDecimal,
        @JsonProperty("otherChargesAmount")
        val otherChargesAmount: BigDecimal
    ) : JsonPersonalLoanNonPokaSaveRequest()
}
