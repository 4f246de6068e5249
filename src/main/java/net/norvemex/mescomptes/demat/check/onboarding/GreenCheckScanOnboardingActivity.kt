/*
 * Shows the check-scan onboarding screen. A Dagger component injects a labels presenter and a
 * holder for the view. The holder points at this activity between onStart and onStop, and
 * presenter.load() is expected to call back into showLabels. Until that callback the flipper shows
 * child 1. showLabels fills the two texts, switches to child 0 and starts the three step
 * animations.
 */
package net.norvemex.mescomptes.demat.check.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsPresenter
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsView
import com.elnovex.executordecorator.ValueHolder
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CheckScanOnboardingBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class GreenCheckScanOnboardingActivity : GreenActivity(), DynamicLabelsView {

    lateinit var presenter: DynamicLabelsPresenter

    lateinit var decorator: ValueHolder<DynamicLabelsView?>

    lateinit var binding: CheckScanOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. Reading presenter or decorator before it would
        // throw UninitializedPropertyAccessException.
        with(DaggerCheckScanOnboardingComponent.builder()) {
            setMainComponent(AppComponentHolder.component)
            build()
        }.inject(this)

        super.onCreate(savedInstanceState)
        binding = CheckScanOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeOnboardingTextView.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // The activity is put in the holder before load(), so a callback that goes through the
        // holder finds this activity. onStop sets the holder back to null.
        decorator.setValue(this)
        binding.flipper.displayedChild = 1
        presenter.load()
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    override fun showLabels(textSend: String, textAddress: String) {
        binding.sendTextView.text = textSend
        binding.sendAddressTextView.text = textAddress
        binding.flipper.displayedChild = 0

        listOf(
            binding.scanAnimationImageView,
            binding.signAnimationImageView,
            binding.sendAnimationImageView
        ).forEach {
            (it.drawable as? Animatable)?.start()
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, GreenCheckScanOnboardingActivity::class.java)
    }
}
