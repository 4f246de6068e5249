package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect

/**
 * Model contains user professional information
 *
 * @property cProfessionalSituation The code Professional Situation of the customer
 * @property lProfessionalSituation The libelle Professional Situation of the customer
 * @property cAPE The code APE of the customer
 * @property jobStartDate The job start date of the customer
 * @property jobStartDateFormat The job start date format of the customer
 * @property lMandatoryPlan The libelle mandatory plan of the customer
 * @property cProfessionalStatus The code Professional Status of the customer
 * @property lProfessionalStatus The libelle Professional Status of the customer
 * @property cRiskClass The code Risk Class of the customer
 * @property cProfession The code Profession of the customer
 * @property lProfession The libelle Profession of the customer
 * @property cBusinessSector The code BusinessSector of the customer
 * @property lBusinessSector The libelle BusinessSector of the customer
 * @property employingParty The employing Party of the customer
 * @property senBeforeUnemp The sen Before Unemp of the customer
 * @property indTNS The indTNS of the customer
 * @property monthClosureTNS The month Closure TNS of the customer
 * @property professionalAdresse The professional Adress of the customer
 * @property listIncomes The list Incomes of the customer
 */

@Keep
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class ProfessionalInformationRequestParam(
        val cProfessionalSituation: String?,
        val lProfessionalSituation: String?,
        val cAPE: String?,
        val jobStartDate: String?,
        val jobStartDateFormat: String?,
        val cMandatoryPlan: String?,
        val lMandatoryPlan: String?,
        val cProfessionalStatus: String?,
        val lProfessionalStatus: String?,
        val cRiskClass: String?,
        val cProfession: String?,
        val lProfession: String?,
        val cTypeContract: String?,
        val lTypeContract: String?,
        val cCollectiveAgreement: String?,
        val lCollectiveAgreement: String?,
        val cBusinessSector: String?,
        val lBusinessSector: String?,
        val employingParty: String?,
        val senBeforeUnemp: String?,
        val indTNS: String?,
        val monthClosureTNS: String?,
        val professionalAdresse: JsonProfessionalAddress?,
        val listIncomes: List<JsonIncome>?
)
