/*
 * Password input; a null transactionId selects plain verification.
 */
package fr.lorveto.android.common.authentication.verifypassword

data class VerifyPasswordInput(val password: String, val templateId: String, val transactionId: String?)
