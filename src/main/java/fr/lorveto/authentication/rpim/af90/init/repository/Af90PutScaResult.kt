/*
 * The outcomes that Af90PutScaRepository maps the PUT responses to.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

enum class Af90PutScaResult {
    Success,
    Failure,
    NoAf90Means,
    MaxSendReached,
}
