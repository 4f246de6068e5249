/*
 * Offers two ways to go on when ending a contract. Logging in finishes with RESULT_OK, and
 * continuing without login opens R3cWebViewActivity on the resiliation url. The result launcher is
 * registered in onCreate before setContent, so the button lambdas can use it. When the web view
 * reports 300, this activity finishes with result 200.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.android.common.emergency.helpemergency.ResiliationUrlBuilder
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class R3cChoiceActivity : GreenLockedActivity() {
    @Inject
    lateinit var r3cWebViewUrlBuilder: ResiliationUrlBuilder
    /**
     * Being lateinit, the launcher must be set by registerResultLauncher before
     * continueWithoutLogin runs, or reading it throws.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    companion object

    private fun registerResultLauncher() {
        // Registering in onCreate keeps to the AndroidX rule that launchers are registered before
        // the activity is started.
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result leaves this choice screen showing.
            if (it.resultCode == 300) {
                setResult(200)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setContent, because the continueWithoutLogin lambda reads
        // r3cWebViewUrlBuilder.
        ChoiceActivityComponent.builder().setMainComponent(AppComponentHolder.component).build().onChoiceSelected(this)
        analyticsWrapper.trackScreen(
            "Resiliation contrat",
            "Resiliation contrat/choix connexion",
        )

        registerResultLauncher()
        setContent {
            MdcTheme {
                val logIn: () -> Unit = {
                    analyticsWrapper.trackButton("Resiliation contrat choix connexion - se connecter")
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                val continueWithoutLogin: () -> Unit = {
                    analyticsWrapper.trackButton("Resiliation contrat choix connexion - continuer sans se connecter")
                    startForResult.launch(
                        Intent(
                            R3cWebViewActivity.buildIntent(
                                this@R3cChoiceActivity,
                                r3cWebViewUrlBuilder.buildResiliationUrl().toString()
                            )
                        )
                    )
                }
                // Back goes to onBackPressedDispatcher, so leaving this way sets no result and the
                // caller receives RESULT_CANCELED.
                renderChoiceScreen(logIn, continueWithoutLogin, onBackPressedDispatcher::onBackPressed)
            }
        }
    }
}
