package fr.lorveto.android.common.checkscan.scan.verification

import java.io.Serializable

/**
 * The view model for a deposit photo.
 *
 */
data class DepositCapturedViewModel(val checkImagePath: String, var amountCaptured: String, val statusCode: Int, val cmc7: String) : Serializable
