/*
 * Shows an account's weather settings (on/off switch, future switch, min and max values), lets the
 * user edit them and sends a rebuilt display model to the presenter to save. After injection and
 * view binding in onCreate, onStart attaches this activity to viewDecorator and calls
 * presenter.load, which answers through showBalance by storing the model and filling the form.
 * Save builds a new model from the form and sends it. The presenter then answers with an error
 * callback, which resets the button, or with showUpdateSuccess, which notifies the widget and
 * closes. Unless animations are disabled, the form starts hidden and slides down into place once
 * data is shown.
 */
package net.norvemex.mescomptes.profile.accountsituation.weather

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel
import fr.lorveto.android.common.profile.weather.WeatherPresenter
import fr.lorveto.android.common.profile.weather.WeatherView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.WeatherBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.widget.GreenWidget

class WeatherActivity : GreenActivity(), WeatherView {

    @Inject
    lateinit var presenter: WeatherPresenter

    private lateinit var displayModel: AccountWeatherAndBalanceDisplayModel

    private lateinit var binding: WeatherBinding

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<WeatherView?>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter, viewDecorator and the other injected
        // members are already set when base setup and later lifecycle calls run.
        WeatherComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = WeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        // Hidden until the display model is shown, then animated in
        if (!deviceManager.isAnimationDisabled()) {
            binding.previewBackgroundView.visibility = View.GONE
            binding.formWeatherLinearLayout.visibility = View.GONE
        }

        binding.weatherEditSaveButton.setOnClickListener {
            onSaveButtonClickedClicked(binding)
        }

        // Any toggle, by the user or by code, clears both value fields and unchecks the future
        // switch, so switching weather off and on again loses typed values.
        binding.weatherActivateSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.onWeatherToggled(isChecked)
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Parametres", "Parametres/situation du compte/meteo du compte")
        // The view is held only between onStart and onStop; after onStop the holder contains null
        // instead of this activity.
        viewDecorator.setValue(this)
        // Load runs on every start, so returning to the screen refills the form through
        // showBalance.
        presenter.load()
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }

    fun onSaveButtonClickedClicked(binding: WeatherBinding) {
        // Save is ignored until showBalance has stored a model, because buildDisplayModel reads
        // accountId and the balance flag from it.
        if (!::displayModel.isInitialized) return

        // Set the loading button
        binding.weatherEditSaveButton.onAction()

        // Clean the errors
        binding.weatherMinLayout.error = null
        binding.weatherMaxLayout.error = null

        // Build the displayModel
        val displayModel = buildDisplayModel()

        // Save the displayModel
        presenter.saveDisplayModel(displayModel)

        // Track the preview
        trackPreview(displayModel)
    }

    fun trackPreview(displayModel: AccountWeatherAndBalanceDisplayModel) {
        
        val isBalancePreviewActivated= displayModel.isBalancePreviewActivated
        val isWeatherActivated = displayModel.isWeatherActivated
        
        if (isBalancePreviewActivated && isWeatherActivated) {
            analyticsWrapper.addParam("Apercu.nom", "meteo+solde")
            trackThreshold(displayModel.minValue, displayModel.maxValue)
        } else if (isWeatherActivated) {
            analyticsWrapper.addParam("Apercu.nom", "meteo")
            trackThreshold(displayModel.minValue, displayModel.maxValue)
        } else if (isBalancePreviewActivated) {
            analyticsWrapper.addParam("Apercu.nom", "solde")
        }
    }

    fun trackThreshold(min: String?, max: String?) {
        // For example min "100" and max "500" give "100 - 500"; a null value is formatted as
        // "null", e.g. "null - 500".
        val valueString = "%1\$s - %2\$s".format(min, max)
        analyticsWrapper.addParam("Apercu.seuil", valueString)
    }

    override fun showBalance(displayModel: AccountWeatherAndBalanceDisplayModel) {
        this.displayModel = displayModel
        // Changing isChecked here fires the toggle listener, which clears the fields and unchecks
        // the future switch, so the future switch and the texts are set only after this line.
        binding.weatherActivateSwitch.isChecked = displayModel.isWeatherActivated
        binding.weatherFutureActivateSwitch.isChecked = displayModel.isWeatherFutureActivated
        binding.weatherMinLayout.isEnabled = displayModel.isWeatherActivated
        binding.weatherMaxLayout.isEnabled = displayModel.isWeatherActivated
        binding.weatherFutureActivateSwitch.isEnabled = displayModel.isWeatherActivated

        // Values are written only when weather is on, and a null value leaves that field's current
        // text untouched.
        if (displayModel.isWeatherActivated) {
            displayModel.maxValue?.let {
                binding.weatherMaxEditText.setText(it)
            }
            displayModel.minValue?.let {
                binding.weatherMinEditText.setText(it)
            }
        }

        if (!deviceManager.isAnimationDisabled()) {
            binding.previewBackgroundView.visibility = View.VISIBLE
            binding.formWeatherLinearLayout.visibility = View.VISIBLE
            // The listener waits for the next pre-draw, when the preview has its measured height,
            // before offsetting the form; each showBalance call adds a new one.
            binding.previewBackgroundView.viewTreeObserver.addOnPreDrawListener(PreDrawLayoutListener(binding, this))
        }
    }

    override fun showWeatherMinError(errorDisplayModel: ErrorDisplayModel) {
        // Returns the button from the loading state set by onAction; field errors stay until the
        // next save clears them.
        binding.weatherEditSaveButton.onReset()
        analyticsWrapper.trackFieldError(errorDisplayModel)
        binding.weatherMinLayout.error = errorDisplayModel.message
    }

    override fun showWeatherMaxError(errorDisplayModel: ErrorDisplayModel) {
        binding.weatherEditSaveButton.onReset()
        analyticsWrapper.trackFieldError(errorDisplayModel)
        binding.weatherMaxLayout.error = errorDisplayModel.message
    }

    /**
     * Both fields failed, so both errors are tracked and shown together.
     */
    override fun showValueErrors(minValueErrorDisplayModel: ErrorDisplayModel, maxValueErrorDisplayModel: ErrorDisplayModel) {
        binding.weatherEditSaveButton.onReset()
        analyticsWrapper.trackFieldError(minValueErrorDisplayModel)
        analyticsWrapper.trackFieldError(maxValueErrorDisplayModel)
        binding.weatherMinLayout.error = minValueErrorDisplayModel.message
        binding.weatherMaxLayout.error = maxValueErrorDisplayModel.message
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        binding.weatherEditSaveButton.onReset()
        super.showErrorDialog(errorDisplayModel)
    }

    override fun showUpdateSuccess() {
        // The widget update broadcast is sent before the screen closes.
        GreenWidget.sendUpdateBroadcast(this)
        finish()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so every close, including after a successful save, uses the
        // slide animation.
        overridePendingTransition(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
    }

    private fun buildDisplayModel(): AccountWeatherAndBalanceDisplayModel {
        // accountId and the balance-preview flag are copied from the loaded model; everything else
        // comes from the form.
        val accountId = displayModel.accountId
        val isWeatherFutureActivated = binding.weatherFutureActivateSwitch.isChecked
        val isBalancePreviewActivated = displayModel.isBalancePreviewActivated
        val isWeatherActivated = binding.weatherActivateSwitch.isChecked
        val maxValue = binding.weatherMaxEditText.readValueIfEnabled(binding.weatherActivateSwitch.isChecked)
        val minValue = binding.weatherMinEditText.readValueIfEnabled(binding.weatherActivateSwitch.isChecked)
        return AccountWeatherAndBalanceDisplayModel(accountId, minValue, maxValue, isWeatherActivated, isWeatherFutureActivated, isBalancePreviewActivated)
    }

    /**
     * Returns null for empty text or when weather is off; for example, with the switch off, "250"
     * becomes null.
     */
    private fun EditText.readValueIfEnabled(isWeatherActivated: Boolean): String? {
        val stringValue = text.toString()
        return if (!stringValue.isEmpty() && isWeatherActivated) stringValue else null
    }

    private fun WeatherBinding.onWeatherToggled(isChecked: Boolean) {
        weatherMinLayout.isEnabled = isChecked
        weatherMinEditText.setText(null)
        weatherMaxLayout.isEnabled = isChecked
        weatherMaxEditText.setText(null)
        weatherFutureActivateSwitch.isEnabled = isChecked
        weatherFutureActivateSwitch.isChecked = false
    }

    private fun animateIn(animatableView: View) {
        val intm = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        // Slides the view back to translationY 0 over 300 ms after a 300 ms delay; the
        // interpolator is set on the chained animator.
        animatableView.animate().translationY(0f).setDuration(300).setStartDelay(300).interpolator = intm
    }

    private class PreDrawLayoutListener(val binding: WeatherBinding, val animateView: WeatherActivity) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removes itself first, so the offset and animation run only once per registration.
            binding.previewBackgroundView.viewTreeObserver.removeOnPreDrawListener(this)
            // With a preview 400 px tall, the form starts at -400 and then animates down to 0.
            binding.formWeatherLinearLayout.setTranslationY(-binding.previewBackgroundView.getHeight().toFloat())
            animateView.animateIn(binding.formWeatherLinearLayout)
            // Returning true lets the current frame draw with the new offset.
            return true
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The intent carries no extras.
            return Intent(context, WeatherActivity::class.java)
        }
    }
}
