/*
 * Bundles the priority choice with the data and document solicitation results in one value.
 */
package fr.lorveto.kyc.ipe.domain

data class GlobalSolicitationEntity(val prioritySolicitation: PrioritySolicitation,
                                    val solicitationData:
                                    SolicitationDataEntity,
                                    val solicitationDocEntity:
                                    SolicitationDocEntity) {
}
