/*
 * Shows the smart contestation introduction screen in one of two modes, chosen by an int intent
 * extra. In new mode a continue button runs the injected StartProcessTrigger on a background
 * coroutine. The presenter built in onCreate wraps this activity as its StartProcessView, and
 * showStartScreen switches to the main thread to open SmartContestationActivity. In follow-up mode
 * a close menu item finishes the activity. The controller has to be injected before any use, so
 * onCreate injects it first.
 */
package net.norvemex.mescomptes.smartcontestation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.smartcontestation.configuration.startprocess.StartProcessPresenter
import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessTrigger
import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessView
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SmartContestationCardTransactionBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class SmartContestationIntroductionActivity : GreenActivity(), StartProcessView {

    lateinit var controller: StartProcessTrigger
    lateinit var binding: SmartContestationCardTransactionBinding
    /**
     * Read once on first access; a missing extra gives 0, which equals TYPE_NEW.
     */
    private val contestationType: Int by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injects the controller before the activity is set up
        AppComponentHolder.getComponent().scopeManager
            .get(SmartContestationComponent::class.java)
            .introductionInjector(StartProcessPresenter(this))
            .inject(this)


        super.onCreate(savedInstanceState)

        binding = SmartContestationCardTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Only new contestations get the back arrow and a visible continue button; any other type
        // leaves both as the layout sets them.
        if (contestationType == TYPE_NEW) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            binding.continueButton.visibility = View.VISIBLE
            binding.continueButton.setOnClickListener {
                // The trigger runs on the switcher's background side, not on the main thread.
                coroutineSwitcher.runOnBackground {
                    controller.execute()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The close item is added only for follow-up; 0 or any other value gets no extra menu.
        if (contestationType == TYPE_FOLLOW_UP) {
            menuInflater.inflate(R.menu.menu_smart_contestation_close, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * action_close ends the screen and reports the event as handled; other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_close -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {

        private const val EXTRA_TYPE = "EXTRA_TYPE"

        const val TYPE_NEW = 0
        const val TYPE_FOLLOW_UP = 1

        /**
         * type should be TYPE_NEW or TYPE_FOLLOW_UP, the only values the activity checks.
         */
        fun createIntent(context: Context, type: Int) =
            Intent(context, SmartContestationIntroductionActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
    }

    override fun showStartScreen() {
        // The next activity is started on the main thread, because this callback can follow the
        // background trigger.
        coroutineSwitcher.runOnMain {
            startActivity(SmartContestationActivity.createIntent(this@SmartContestationIntroductionActivity))
        }
    }
}
