/*
 * Shows the details of one life-insurance history operation on a Compose screen. onCreate injects
 * the view model before calling super, asks it to load details only when both the account and
 * operation extras are present, records a screen view, then passes the view model and a back
 * callback to the composable. createIntent builds the launching intent with those two extras.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.lifeinsurance.infrastructure.history.HistoryOperationsContractViewModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class HistoryOperationDetailsActivity : GreenActivity() {

    lateinit var historyOperationsContractViewModel: HistoryOperationsContractViewModel


    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs first so the lateinit view model is assigned before it is read below.
        DaggerHistoryOperationDetailsComponent.builder().setApplication(AppComponentHolder.getComponent())
                .build().injectActivity(this)

        super.onCreate(savedInstanceState)

        intent.getStringExtra("#PARAM002")
        // If either extra is missing, no load is requested, but the screen is still shown.
        intent.getStringExtra("#PARAM001")?.let { ref: String ->
            intent.getStringExtra("#PARAM002")?.let { operationId: String ->
                historyOperationsContractViewModel.loadOperationDetails(ref, operationId)
            }
        }

        trackScreenView()

        setContent {
            MdcTheme {
                Surface {
                    HistoryOperationDetailsScreen(historyOperationsContractViewModel, ::onBackClicked)
                }
            }
        }
    }

    private fun onBackClicked() {
        closeScreen()
    }

    fun closeScreen() {
        finish()
    }

    fun trackScreenView() {
        trackScreen(
            "Epargne",
            "Epargne/piloter mon epargne/assurance vie/detail operation",
        )
    }

    companion object {
        /**
         * These extra keys must match the keys read in onCreate.
         */
        @JvmStatic
        fun createIntent(context: Context, accountNumber: String, operationId: String): Intent =
            Intent(context, HistoryOperationDetailsActivity::class.java)
                .putExtra("#PARAM001", accountNumber).putExtra("#PARAM002", operationId)
    }
}
