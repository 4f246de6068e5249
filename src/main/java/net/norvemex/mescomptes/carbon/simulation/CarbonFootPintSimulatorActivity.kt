/*
 * Opens a Compose-based CO2 simulator screen whose navigation graph, back handling and title come
 * from this activity. The title travels in the launching intent built by newIntent, which also
 * carries a project id under a separate literal key that this class never reads back.
 */
package net.norvemex.mescomptes.carbon.simulation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.carbon.simulation.screens.NavHostSimulatorCO2

class CarbonFootPintSimulatorActivity : GreenActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // rememberNavController keeps one controller across recompositions, and the field is
            // assigned during composition rather than in onCreate itself.
            navController = rememberNavController()
            // Both a missing extras bundle and a missing title key yield an empty title.
            val title = intent.extras?.getString(EXTRA_TITLE) ?: ""
            NavHostSimulatorCO2(navController, onBackPressedDispatcher::onBackPressed, title)
        }
    }

    companion object {

        private const val EXTRA_TITLE = "#EXTRA_TITLE"

        fun newIntent(context: Context, title: String?, idProject: String?): Intent {
            return Intent(context, CarbonFootPintSimulatorActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra("#PARAM01", idProject)
        }
    }
}
