/*
 * Screen that shows explanatory text supplied by a controller. onCreate injects the controller,
 * starts the view flipper on its second child, and then asks the controller on a background
 * coroutine for content. The controller answers through the KnowMoreView callbacks, which switch
 * to the main thread to show the text on flipper child 0, or a dialog when there is nothing to
 * show.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.lorveto.agpaylib.knowmore.KnowMoreDataProvider
import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreController
import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PaylibEditKnowMoreBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PaylibEditKnowMoreActivity : GreenActivity(), KnowMoreView {
    
    companion object IntentFactory {
        fun createIntent(context: Context): Intent = Intent(context, PaylibEditKnowMoreActivity::class.java)
    }

    @Inject lateinit var controller: KnowMoreController
    private lateinit var binding: PaylibEditKnowMoreBinding
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before onViewReady, so the lateinit controller
        // is set before anything uses it.
        EditKnowMoreComponent.builder()
            .setMainModule(AppComponentHolder.getComponent())
            .setKnowMoreModule(KnowMoreDataProvider(this))
            .build().inject(this)
        super.onCreate(savedInstanceState)
        binding = PaylibEditKnowMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarBinding.toolbar)
        binding.viewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground { controller.onViewReady() }
        trackScreen(
            "Parametres",
            "Parametres/partage des donnees/modification service/etape 1"
        )
    }

    override fun showText(info: String) {
        // This callback can arrive from the background coroutine started in onCreate, so the view
        // updates are posted to the main thread.
        coroutineSwitcher.runOnMain {
            binding.infoTextView.text = info
            binding.viewFlipper.displayedChild = 0
        }
    }

    override fun showEmpty() {
        coroutineSwitcher.runOnMain { super.showDialog() }
    }
}
