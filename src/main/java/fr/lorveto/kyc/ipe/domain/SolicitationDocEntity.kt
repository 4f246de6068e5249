/*
 * Holds the document solicitation result. Only the remediation date may be null; every other field
 * always carries a value.
 */
package fr.lorveto.kyc.ipe.domain

import fr.lorveto.kyc.ipe.repository.ResponseMessageCode

data class SolicitationDocEntity(val coercition: SolicitationStep,
                                 val remediatedDate: String?,
                                 val responseMessageCode: ResponseMessageCode,
                                 val solicitationStatus: SolicitationStatus)
