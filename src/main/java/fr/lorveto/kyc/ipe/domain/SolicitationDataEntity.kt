/*
 * Holds the data solicitation result. Step, message code and status are never null, while code
 * status, eligibility and next update date are nullable strings.
 */
package fr.lorveto.kyc.ipe.domain

import fr.lorveto.kyc.ipe.repository.ResponseMessageCode

data class SolicitationDataEntity(val codeStatus: String?,
                                  val coercition:
                                  SolicitationStep,
                                  val eligible: String?,
                                  val nextUpdateDate: String?,
                                  val responseMessageCode: ResponseMessageCode,
                                  val solicitationStatus: SolicitationStatus)
