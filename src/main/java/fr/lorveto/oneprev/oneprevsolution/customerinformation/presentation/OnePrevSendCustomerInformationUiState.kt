/*
 * Sealed UI states for sending customer information: Idle, Loading, Error, or a result carrying a
 * nullable web view URL.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation

sealed class OnePrevSendCustomerInformationUiState {
    object Idle : OnePrevSendCustomerInformationUiState()
    object Loading : OnePrevSendCustomerInformationUiState()
    object Error : OnePrevSendCustomerInformationUiState()
    data class OnePrevSendCustomerInformationUrlUiState(val cardifWebViewUrl: String?) : OnePrevSendCustomerInformationUiState()
}
