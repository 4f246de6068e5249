/*
 * Function object the repository uses to turn a successful response into Success, keeping only its
 * updateAddressId.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse

object UpdateAddressIdMapper : (JsonEmailCreationModificationResponse) -> ModificationResult.Success {
    override fun invoke(input: JsonEmailCreationModificationResponse) =
        ModificationResult.Success(input.updateAddressId)
}
