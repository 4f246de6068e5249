/*
 * Screen with a switch that turns the balance preview on or off. In onStart the activity registers
 * itself in the shared viewDecorator and asks the presenter to load. The presenter then calls back
 * showBalance, which stores the model, sets the switch and, if animations are on, slides the form
 * in below the preview. Toggling the switch rebuilds the model from the stored copy and sends it
 * to the presenter. onStop clears the decorator, so presenter callbacks after that point are not
 * given this activity.
 */
package net.norvemex.mescomptes.profile.accountsituation.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import fr.lorveto.android.common.profile.balance.BalancePresenter
import fr.lorveto.android.common.profile.balance.BalanceView
import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.BalanceBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.widget.GreenWidget

class BalanceActivity : GreenActivity(), BalanceView {

    @Inject lateinit var presenter: BalancePresenter
    @Inject lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<BalanceView>

    private lateinit var displayModel: AccountWeatherAndBalanceDisplayModel

    private lateinit var binding: BalanceBinding

    /**
     * Sends the widget update broadcast before closing, then plays the left-to-right slide
     * transition.
     */
    override fun finish() {
        GreenWidget.sendUpdateBroadcast(this)
        super.finish()
        overridePendingTransition(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set by the time the
        // base class and lifecycle callbacks run.
        val injector = BalanceComponent.builder()
                .setMainComponent(AppComponentHolder.component)
                .build()
        injector.inject(this)
        super.onCreate(savedInstanceState)
        binding = BalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar?.let {
            setupToolbar(it.toolbar)
        }
        // When animations are enabled, both views stay hidden until showBalance has data and can
        // animate them in.
        if (!deviceManager.isAnimationDisabled()) {
            binding.previewBackground.visibility = View.GONE
            binding.formBalanceLayout.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true

        // The toolbar home button closes the screen through finish, so the widget broadcast and
        // the transition also run here.
        when (item.itemId) {
            android.R.id.home -> finish()
            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Parametres", "Parametres/situation du compte/apercu du solde")
        // The view is set on each start and cleared in onStop, so it only receives presenter
        // callbacks while the screen is visible.
        viewDecorator.setValue(this)
        presenter.load()
        batchWrapper.trackScreen(BatchScreen.PREHOME_ACCOUNT_BALANCE)
    }

    override fun showBalance(displayModel: AccountWeatherAndBalanceDisplayModel) {
        this.displayModel = displayModel
        binding.apply {
            // The listener is removed before isChecked is set. Otherwise showing the loaded state
            // would fire the listener and save that state straight back.
            balanceActivateSwitch.setOnCheckedChangeListener(null)
            balanceActivateSwitch.isChecked = displayModel.isBalancePreviewActivated
            setupCheckListener()
            if (!deviceManager.isAnimationDisabled()) {
                previewBackground.visibility = View.VISIBLE
                formBalanceLayout.visibility = View.VISIBLE
                val viewTreeObserver: ViewTreeObserver = previewBackground.viewTreeObserver
                // The listener runs at the next draw, once previewBackground has been measured, so
                // its height is known.
                viewTreeObserver.addOnPreDrawListener(
                        LayoutPreDrawListener(binding, this@BalanceActivity)
                )
            }
        }
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }

    override fun showUpdateSuccess() {}

    private fun setupCheckListener() {
        binding.balanceActivateSwitch.setOnCheckedChangeListener { _, isChecked ->
            val model = buildDisplayModel(isChecked)
            trackWeatherBalanceDisplay(model)
            // With WEATHER_PREF_V2 on, only the boolean goes to the presenter. Otherwise the whole
            // rebuilt model is saved.
            if (featureFlipper.isEnabled(FeatureFlag.WEATHER_PREF_V2)) {
                presenter.setBalancePreviewEnabled(isChecked)
            } else {
                presenter.saveDisplayModel(model)
            }
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    /**
     * If neither weather nor balance preview is on, no parameter is added.
     */
    private fun trackWeatherBalanceDisplay(model: AccountWeatherAndBalanceDisplayModel) {
        if (model.isBalancePreviewActivated && model.isWeatherActivated) {
            analyticsWrapper.addParam("Apercu.nom", "meteo+solde")
        } else if (model.isWeatherActivated) {
            analyticsWrapper.addParam("Apercu.nom", "meteo")
        } else if (model.isBalancePreviewActivated) {
            analyticsWrapper.addParam("Apercu.nom", "solde")
        }
    }

    /**
     * Copies every field of the last loaded model and changes only isBalancePreviewActivated.
     */
    private fun buildDisplayModel(isBalanceActive: Boolean): AccountWeatherAndBalanceDisplayModel {
        return AccountWeatherAndBalanceDisplayModel(
            accountId = displayModel.accountId,
            minValue = displayModel.minValue,
            maxValue = displayModel.maxValue,
            isWeatherActivated = displayModel.isWeatherActivated,
            isWeatherFutureActivated = displayModel.isWeatherFutureActivated,
            isBalancePreviewActivated = isBalanceActive
        )
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, BalanceActivity::class.java)
        }
    }

    /**
     * A one-shot pre-draw hook that places the form above its final position and then starts the
     * slide.
     */
    class LayoutPreDrawListener(
        private val binding: BalanceBinding,
        private val activity: BalanceActivity
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removing itself first means later redraws don't reset the translation and restart
            // the animation.
            binding.previewBackground.viewTreeObserver.removeOnPreDrawListener(this)
            // For example, a preview 400 px tall moves the form to translationY -400f. Animating
            // back to 0 then slides it down over 400 px.
            binding.formBalanceLayout.translationY = -binding.previewBackground.height.toFloat()
            activity.animateIn(binding.formBalanceLayout)
            // Returning true lets the current frame draw.
            return true
        }
    }

    /**
     * Waits 300 ms, then eases the view to translationY 0 over 300 ms.
     */
    private fun animateIn(view: View) {
        view.animate()
            .translationY(0f)
            .setDuration(300L)
            .setStartDelay(300L)
            .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
    }
}
