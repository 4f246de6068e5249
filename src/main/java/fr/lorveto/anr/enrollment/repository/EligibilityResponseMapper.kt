/*
 * Function object handed to fetchAndTransform: it yields Success with the content's isEligible
 * flag only for codeRetour "0" with non-null content; any other case gives Empty.
 */
package fr.lorveto.anr.enrollment.repository

object EligibilityResponseMapper : (JsonEligibilityAnrResponse) -> EligibilityResult {

    override fun invoke(response: JsonEligibilityAnrResponse): EligibilityResult {
        when (response.codeRetour) {
            "0" -> {
                return response.data.content?.let {
                    EligibilityResult.Success(it.isEligible)
                }
                    ?: EligibilityResult.Empty
            }
            else -> return EligibilityResult.Empty
        }
    }
}
