package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded

import androidx.annotation.Keep

/**
 * Body of a double OTP validation request:
 * {
 *   "id": 123456,
 *   "sms": "1256"
 * }
 * */
@Keep
data class DoubleOtpValidationRequest(
    val id: Int,
    val sms: String)
