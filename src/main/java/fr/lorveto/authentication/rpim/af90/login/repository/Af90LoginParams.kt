package fr.lorveto.authentication.rpim.af90.login.repository

/**
 * The AF90 login form: the SCA request id sent as the SCA token, the execution id of the init
 * step and the login URL that the form is posted to.
 */
data class Af90LoginParams(
    val scaToken: String,
    val execution: String,
    val url: String
)
