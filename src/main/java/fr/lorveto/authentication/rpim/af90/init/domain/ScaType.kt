/*
 * Lists the two SCA types that InitInteractor.processSca branches on.
 */
package fr.lorveto.authentication.rpim.af90.init.domain

enum class ScaType {
    SMS_CODE,
    DIGITAL_KEY
}
