/*
 * Three outcomes of an approvals fetch: a list of approvals, an empty response, or any other
 * failure.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

sealed class ApprovalsResult {

    data class ApprovalsSuccess(val listDonneesEtAutorisation: List<DonneeEtAutorisation>) :
        ApprovalsResult() {
        /**
         * Prints as "Success" followed by the list, e.g. Success(listDonneesEtAutorisation=[]).
         */
        override fun toString(): String {
            return kotlin.text.buildString {
                append("Success")
                append("(listDonneesEtAutorisation=")
                append(listDonneesEtAutorisation)
                append(")")
            }
        }
    }

    object ApprovalsEmpty : ApprovalsResult()

    object ApprovalsFailure : ApprovalsResult()
}
