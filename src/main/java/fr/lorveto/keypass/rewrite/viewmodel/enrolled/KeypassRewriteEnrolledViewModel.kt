/*
 * Drives the enrolled screen by publishing EnrolledState values through a read-only StateFlow that
 * starts at Loading. Creating the view model logs a screen view. loadHub counts pending
 * transactions on the injected dispatcher and publishes a Hub. deleteEnrollment logs a button tap,
 * moves to Deleting, and then moves to Deleted or to an error message mapped from the failure.
 * Both methods launch in viewModelScope, so their work is cancelled when the view model is
 * cleared.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolled

import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceActivationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeypassRewriteEnrolledViewModel(
    private val keypassRewriteManager: KeypassRewriteManager,
    private val transactionInteractor: TransactionInteractor,
    private val deleteEnrollmentInteractor: TelematicEnrolmentInteractor,
    analyticsWrapper: AnalyticsTracker2,
    private val errorTATransformer: TaErrorMessageMapper,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsViewModel(analyticsWrapper) {

    private val mutableState = MutableStateFlow<EnrolledState>(EnrolledState.Loading)
    val state: StateFlow<EnrolledState> = mutableState

    init {
        trackScreen(
            "Profil",
            "Profil/cle digitale/menu/clients detenteurs cle app connectee"
        )
    }

    fun deleteEnrollment() {
        trackButton("Popin cle digitale - desactiver")
        viewModelScope.launch(dispatcher) {
            // Set before the call so the screen can show progress while the interactor runs.
            mutableState.value = EnrolledState.Deleting
            val result = deleteEnrollmentInteractor.enrol(keypassRewriteManager.idTelematic)
            // A failure's error is turned into display text by the mapper, and a success ends in
            // Deleted.
            if (result is ServiceActivationResult.ServiceActivationFailure) {
                mutableState.value = EnrolledState.ErrorWithMessage(errorTATransformer.getMessageForException(result.error))
            } else if (result is ServiceActivationResult.ServiceActivationSuccess) {
                mutableState.value = EnrolledState.Deleted
            }
        }
    }

    fun loadHub() {
        viewModelScope.launch(dispatcher) {
            val transactionsNumber = withContext(dispatcher) {
                transactionInteractor.countPendingTransactions()
            }
            // Replaces whatever state was current, including an error or Deleted.
            mutableState.value = EnrolledState.Hub(transactionsNumber = transactionsNumber)
        }
    }
}
