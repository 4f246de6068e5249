/*
 * Screen that shows used categorisation data and serves as the CategorisationAlertView through
 * showAlert. In onCreate it first binds itself through a component obtained from the app-wide
 * scope manager. It then inflates and sets its layout and runs the controller's dismiss call on a
 * background coroutine. showAlert fills the title and the HTML-parsed list on the main thread.
 */
package net.norvemex.mescomptes.profile.pfmAutoCateg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.text.parseAsHtml
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationAlertView
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataDismissController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.UsedCategorisationDataBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.categorisationdata.CategorisationDataEventHandler
import net.norvemex.mescomptes.profile.categorisationdata.CategorisationDataOffersFactory

/**
 * Screen which displays the used categorisation data
 */
class UsedCategorisationDataActivity : GreenActivity(), CategorisationAlertView {

    lateinit var binding: UsedCategorisationDataBinding

    /**
     * This field is read in onCreate's background block. Because it is lateinit, it must be
     * assigned by then, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var controller: CategorisationDataDismissController

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before controller is read. This activity is passed both
        // to the event handler and to bindActivity.
        AppComponentHolder.component.scopeManager.get(CategorisationDataOffersFactory::class.java)
            .createUsedDataComponent(CategorisationDataEventHandler(this))
            .bindActivity(this)

        super.onCreate(savedInstanceState)

        binding = UsedCategorisationDataBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar(binding.usedDataToolbar.toolbar)

        coroutineSwitcher.runOnBackground {
            controller.dismiss()
        }

        trackScreen("Parametres", "Parametres/categorisation operations/liste donnees")
    }

    override fun showAlert(
        title: String?,
        subtitle: String?
    ) {
        // View updates are switched to the main thread. A null subtitle sets null text on
        // htmlMeasuresList instead of parsed HTML.
        coroutineSwitcher.runOnMain {
            binding.measuresTitle.text = title

            binding.htmlMeasuresList.text = subtitle?.parseAsHtml()
        }
    }

    companion object {

        /**
         * Method used to build the intent which opens [UsedCategorisationDataActivity]
         */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, UsedCategorisationDataActivity::class.java)

    }

}
