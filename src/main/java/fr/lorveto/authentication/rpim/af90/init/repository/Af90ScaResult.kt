package fr.lorveto.authentication.rpim.af90.init.repository

import fr.lorveto.authentication.rpim.af90.init.domain.Af90ScaEntity

/**
 * Success carries the mapped entity, while Failure carries no detail about its cause.
 */
sealed class Af90ScaResult {
    data class Success(val scaEntity: Af90ScaEntity) : Af90ScaResult()
    object Failure : Af90ScaResult()
}
