/*
 * Carries a required access token, plus optional expiration values and API strings that default to
 * null.
 */
package fr.lorveto.shared.entity.inbenta

data class TokenEntities(
    val accessToken: String,
    val expiration: Int? = null,
    val expiresIn: Int? = null,
    val apis: AuthApis? = null
)
