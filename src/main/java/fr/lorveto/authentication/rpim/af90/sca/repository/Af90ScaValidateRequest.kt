package fr.lorveto.authentication.rpim.af90.sca.repository

import androidx.annotation.Keep

/**
 * Represents strong customer authentication challenge data to send to backend for validation.
 */
@Keep
data class Af90ScaValidateRequest(val scaId: String, val credential: String)
