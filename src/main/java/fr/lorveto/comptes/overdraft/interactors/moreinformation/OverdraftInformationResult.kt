/*
 * Outcome of loading overdraft information: either the mapped detail items or the exception that
 * stopped the load.
 */
package fr.lorveto.comptes.overdraft.interactors.moreinformation

import fr.lorveto.comptes.entity.MoreInfoContent

sealed class OverdraftInformationResult {

    data class SuccessOverdraftInformation(val details: List<MoreInfoContent>) : OverdraftInformationResult()

    data class FailureOverdraftInformation(val exception: Throwable) : OverdraftInformationResult()

}
