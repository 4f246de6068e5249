/*
 * A data-free cancelled outcome that exhaustive result matches must include.
 */
package fr.lorveto.authentication.domain

object Cancelled : AuthenticationResult()
