/*
 * Payload type that adds no fields of its own to BaseData.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.email

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TransferSendEmailResponseData : BaseData()
