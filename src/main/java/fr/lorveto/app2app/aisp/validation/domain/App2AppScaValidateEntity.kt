/*
 * Carries the access token and validation date read from a successful validation reply.
 */
package fr.lorveto.app2app.aisp.validation.domain

data class App2AppScaValidateEntity(
        val accessToken: String?,
        val validationDate: String?)
