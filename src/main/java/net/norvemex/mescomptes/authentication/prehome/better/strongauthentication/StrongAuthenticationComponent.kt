package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication

/**
 * The strong authentication entry screen's component (its init controller and the activity's base
 * members).
 */
interface StrongAuthenticationComponent : ActivityInjector
