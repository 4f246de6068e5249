/*
 * States for the main-account screen: Initial before loading, then Success.
 */
package fr.lorveto.dashboard.widget.configuration.mainaccount.infrastructure

sealed interface MainAccountState {
  object Initial : MainAccountState
  data class Success(
    val accountNumber: String,
    val accountOwnerName: String
  ) : MainAccountState
}
