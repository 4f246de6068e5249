/*
 * Input for password verification: user id and password are required, while device, transaction
 * and template ids default to null when omitted.
 */
package fr.lorveto.core.entity.verifypassword

data class VerifyPasswordParameter(val userId: String,
                                   val password: String,
                                   val deviceId: String? = null,
                                   val transactionId: String? = null,
                                   val templateId: String? = null)
