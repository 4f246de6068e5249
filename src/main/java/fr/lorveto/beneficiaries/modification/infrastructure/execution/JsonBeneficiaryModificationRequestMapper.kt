/*
 * Converts a domain modification request into its JSON counterpart, one branch per sealed variant.
 * Each branch copies the common fields in the same order and turns the beneficiary type into its
 * enum constant name. It maps each ACH entry to a `JsonAchData`, then appends the variant's own
 * IBAN or account number last.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.execution

class JsonBeneficiaryModificationRequestMapper {

    /**
     * The `when` is used as an expression over a sealed class, so adding a new request variant
     * fails to compile until a branch is added here.
     */
    fun toJsonRequest(request: BeneficiaryModificationRequest): JsonBeneficiaryModificationRequest =
        when (request) {
            is BeneficiaryModificationRequest.BeneficiaryModificationIbanRequest -> {
                // The arguments are positional, so their order must match the JSON class's
                // constructor parameters exactly. Swapping two String fields would still compile
                // but would send the values under the wrong names.
                JsonBeneficiaryModificationRequest.JsonBeneficiaryModificationIbanRequest(
                    request.common.idBeneficiaire,
                    request.common.typeBeneficiaire.name,
                    request.common.libelleBeneficiaire,
                    request.common.adresseBeneficiaire,
                    request.common.codeBic,
                    request.common.typeEnvoi,
                    request.common.typeModif,
                    request.common.notification,
                    request.common.donneesACH.map {
                        // Keeps the ACH entries in the same order, copying each field name and
                        // value unchanged.
                        JsonAchData(
                            it.fieldName,
                            it.value
                        )
                    },
                    request.iban,
                )
            }
            is BeneficiaryModificationRequest.BeneficiaryModificationAccountNumberRequest -> {
                // Identical to the IBAN branch except that the last argument is the account
                // number.
                JsonBeneficiaryModificationRequest.JsonBeneficiaryModificationAccountNumberRequest(
                    request.common.idBeneficiaire,
                    request.common.typeBeneficiaire.name,
                    request.common.libelleBeneficiaire,
                    request.common.adresseBeneficiaire,
                    request.common.codeBic,
                    request.common.typeEnvoi,
                    request.common.typeModif,
                    request.common.notification,
                    request.common.donneesACH.map {
                        // The same one-to-one ACH mapping as the IBAN branch.
                        JsonAchData(
                            it.fieldName,
                            it.value
                        )
                    },
                    request.numCompte,
                )
            }
        }
}
