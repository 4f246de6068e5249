/*
 * Converts the raw parameters response into a PersonalLoanNonPokaParameters by picking out the
 * code-label list of each parameter type and mapping its entries to domain objects. Each section
 * is looked up by type through findCodeLabels, which takes the first matching entry and throws if
 * the type is absent. The response must therefore already hold SITFAM, LOGEMENT, ACTIVITE and
 * CONTRAT. Professions have no type of their own and are built from the sub-lists nested under the
 * ACTIVITE entries.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * Transform JsonPersonalLoanNonPokaParametersResponse to PersonalLoanNonPokaParameters
 *
 * @constructor Create empty Non poka parameters transformer
 */
class ParametersTransformer {
    /**
     * To parameters
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @return PersonalLoanNonPokaParameters
     */
    fun toParameters(response: JsonPersonalLoanNonPokaParametersResponse) =
        PersonalLoanNonPokaParameters(
            familySituations = toFamilySituations(response),
            accommodations = toAccommodations(response),
            activities = toActivities(response),
            professions = toProfessions(response),
            contracts = toContracts(response)
        )

    companion object

    /**
     * Find code labels
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @param paramType String
     * @return List<CodeLabel>
     */
    fun findCodeLabels(
        response: JsonPersonalLoanNonPokaParametersResponse,
        paramType: String
    ): List<CodeLabel> =
        response.listParameter.first { it.parameterType == paramType }.codeLabelList

    /**
     * To family situations
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @return PersonalLoanNonPokaFamilySituation
     */
    fun toFamilySituations(response: JsonPersonalLoanNonPokaParametersResponse): PersonalLoanNonPokaFamilySituation {
        // Only the first SITFAM entry counts, and any later entry with the same type is ignored.
        val codeLabels = findCodeLabels(response, paramType = "SITFAM")

        // Entries keep the order they have in the response, since map walks the list in sequence.
        return PersonalLoanNonPokaFamilySituation(
            codeLabelList = codeLabels.map { codeLabel ->
                codeLabel.toCodeLabel()
            }
        )
    }

    /**
     * To accommodations
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @return PersonalLoanNonPokaAccommodation
     */
    fun toAccommodations(response: JsonPersonalLoanNonPokaParametersResponse): PersonalLoanNonPokaAccommodation {
        val codeLabels = findCodeLabels(response, paramType = "LOGEMENT")

        return PersonalLoanNonPokaAccommodation(
            codeLabelList = codeLabels.map { codeLabel ->
                codeLabel.toCodeLabel()
            }
        )
    }

    /**
     * To activities
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @return PersonalLoanNonPokaActivities
     */
    fun toActivities(response: JsonPersonalLoanNonPokaParametersResponse): PersonalLoanNonPokaActivities {
        // toProfessions reads this same ACTIVITE list again to use the nested entries that this
        // mapping drops.
        val codeLabels = findCodeLabels(response, paramType = "ACTIVITE")

        return PersonalLoanNonPokaActivities(
            codeLabelList = codeLabels.map { codeLabel ->
                codeLabel.toCodeLabel()
            }
        )
    }

    /**
     * To professions
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @return PersonalLoanNonPokaProfessions
     */
    fun toProfessions(response: JsonPersonalLoanNonPokaParametersResponse): PersonalLoanNonPokaProfessions {
        val activityCodeLabels = findCodeLabels(response, paramType = "ACTIVITE")


        // Flattens the sub-lists of all activities in order, with a null sub-list counted as
        // empty. For example, two activities with 3 sub-entries and null give 3 professions.
        val allProfessions = activityCodeLabels.flatMap { codeLabels ->
            codeLabels.subCodeLabelList ?: emptyList()
        }

        return PersonalLoanNonPokaProfessions(
            codeLabelList = allProfessions.map { subCodeLabel ->
                subCodeLabel.toProfession()
            }
        )
    }

    /**
     * To code label
     *
     * @receiver CodeLabel
     * @return PersonalLoanNonPokaCodeLabel
     */
    fun CodeLabel.toCodeLabel(): PersonalLoanNonPokaCodeLabel {
        // Keeps only code and label, so sub-lists and contract flags on the source entry are lost
        // here and must be read separately, as toProfessions and toContracts do.
        return PersonalLoanNonPokaCodeLabel(code = code, label = label)
    }

    /**
     * To profession
     *
     * @receiver SubCodeLabel
     * @return PersonalLoanNonPokaProfessionCodeLabel
     */
    fun SubCodeLabel.toProfession(): PersonalLoanNonPokaProfessionCodeLabel {
        // The profession keeps its own activitySectorCode, and no reference to its parent activity
        // entry is carried over.
        return PersonalLoanNonPokaProfessionCodeLabel(
            codeLabel = PersonalLoanNonPokaCodeLabel(code = code, label = label),
            activitySectorCode = activitySectorCode
        )
    }

    /**
     * To contracts
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @return PersonalLoanNonPokaContracts
     */
    fun toContracts(response: JsonPersonalLoanNonPokaParametersResponse): PersonalLoanNonPokaContracts {
        val contractCodeLabels = findCodeLabels(response, paramType = "CONTRAT")

        // Each flag becomes true only for the exact string O; null or any other value, such as N
        // or a lowercase o, gives false.
        return PersonalLoanNonPokaContracts(
            codeLabelList = contractCodeLabels.map { codeLabel ->
                PersonalLoanNonPokaContractsCodeLabel(
                    codeLabel = codeLabel.toCodeLabel(),
                    employerName = codeLabel.employerName?.isYes() == true,
                    companyEntryDate = codeLabel.companyEntryDate?.isYes() == true,
                    endDateWorkContract = codeLabel.endDateWorkContract?.isYes() == true
                )
            }
        )
    }

    /**
     * The comparison is exact and case-sensitive, with no trimming of spaces.
     */
    fun String.isYes(): Boolean = this == "O"
}
