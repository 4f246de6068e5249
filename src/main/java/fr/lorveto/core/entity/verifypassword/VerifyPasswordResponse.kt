/*
 * Immutable pair of a password token and its signature, both non-null.
 */
package fr.lorveto.core.entity.verifypassword

data class VerifyPasswordResponse(val tokenPassword: String, val tokenPasswordSignature: String)
