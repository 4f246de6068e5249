/*
 * Data classes that hold one person's prevoyance data: personal, family and professional
 * situation, smoker flag, income, params, certificate and processus information, all nested under
 * OnePrevSolution. Most fields are var, so callers fill in or change selected codes in place.
 * Option lists are stored as List<ValueParam>, beside the nullable code and label fields.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

/**
 * As a data class with var properties, its hashCode changes when a field is mutated. copy() is
 * shallow, so nested objects stay shared between copies.
 */
data class OnePrevSolution(
    var personalSituation: PersonalSituation,
    var familySituation: FamilySituation,
    var professionalSituation: ProfessionalSituation,
    var params: Params,
    var isSmoker: Boolean?,
    val income: Income,
    val certificate: String?,
    val processusInformations: ProcessusInformationsRequestParam?
) {

    data class PersonalSituation(
        val firstName: String,
        val lastName: String,
        val birthDate: String?,
        val personalAddress: String?,
        val phoneNumber: String?,
        val emailAddress: String?
    )


    data class FamilySituation(
        val civilStatusItems: List<ValueParam>,
        val matrimonialRegimeItems: List<ValueParam>,
        var matrimonialRegimeCode: String?,
        var civilStatusCode: String?,
        var birthDateSpouse: String?,
        var marriedName: String?,
        val familyChildren: MutableList<ChildFamily>,
        var selectedChild: ChildFamily? = null,
        val relativeLinkItems: List<ValueParam>
    )

    /**
     * Every property defaults to null, so ChildFamily() builds an empty entry whose var fields can
     * be filled in later.
     */
    data class ChildFamily(
        val id: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var birthDate: String? = null,
        var relativeLink: String? = null
    )

    data class ProfessionalSituation(
        val professionalSituationItems: List<ValueParam>,
        val privateSectorStatusItems: List<ValueParam>,
        val publicSectorStatusItems: List<ValueParam>,
        val officialFunctionItems: List<ValueParam>,
        val noOfficialFunctionItems: List<ValueParam>,
        val contractTypeItems: List<ValueParam>,
        var jobStartDate: String?,
        var professionalSituationCode: String?,
        var professionalSituationLabel: String?,
        var professionalStatusCode: String?,
        var professionalStatusLabel: String?,
        var collectiveAgreementCode: String?,
        var collectiveAgreementLabel: String?,
        var mandatoryPlanCode: String?,
        var mandatoryPlanLabel: String?,
        var professionCode: String?,
        var professionLabel: String?,
        var typeContractCode: String?,
        var typeContractLabel: String?,
        var professionalActivityLabel: String?,
        var professionalActivityAnswer: Int?,
        var riskClassCode: String?
    )

    /**
     * Both amounts are nullable Int, so callers must treat a missing value apart from zero.
     */
    data class Income(
        var annualRevenue: Int?,
        var annualBonus: Int?
    )


    data class Params(val listParam: List<Param>)
}
