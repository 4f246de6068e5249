/*
 * The result of loading error types: either a fallback, or a map from error code to message.
 */
package fr.lorveto.beneficiaries.errors.domain

sealed interface FieldErrorType {
  object FallbackErrorType : FieldErrorType
  data class Success(
      val errorTypes: Map<String, String>,
  ) : FieldErrorType
}
