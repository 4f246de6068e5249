/*
 * Function object given to the repository's fetchAndTransform that turns a parsed creation reply
 * into CreationResult.Success by copying its updateAddressId unchanged.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse

internal object SuccessMapper
    : (JsonEmailCreationModificationResponse) -> CreationResult.Success {
    override fun invoke(response: JsonEmailCreationModificationResponse): CreationResult.Success {
        return CreationResult.Success(
                updateAddressId = response.updateAddressId
        )
    }
}
