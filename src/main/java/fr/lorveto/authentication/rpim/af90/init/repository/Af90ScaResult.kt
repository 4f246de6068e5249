package fr.lorveto.authentication.rpim.af90.init.repository

import fr.lorveto.authentication.rpim.af90.init.domain.ScaEntity

/**
 * Failure carries no cause, so timeouts and bad data cannot be told apart here.
 */
sealed class Af90ScaResult {
    data class Success(val scaEntity: ScaEntity) : Af90ScaResult()
    object Failure : Af90ScaResult()
}
