/*
 * Shows the consent screen, activates the feature and sends the user on to the confirmation
 * screen. onCreate builds a Dagger component that injects the controller and also receives this
 * activity, wrapped in an ActivationViewHolder, as the controller's view. Tapping activate puts
 * the button into its loading state and runs the controller on a background context. The
 * controller then reports back through showFailure or showSuccess. Each of those switches to the
 * main context, resets the button, and then shows a dialog or opens the confirmation screen.
 */
package net.norvemex.mescomptes.papernest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import fr.lorveto.papernest.activation.ActivationViewHolder
import fr.lorveto.papernest.activation.infrastructure.ActivationInteractorAdapter
import fr.lorveto.papernest.activation.infrastructure.ActivationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PapernestActivationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Screen that asks consent and activates the feature; it also acts as the ActivationView, so the
 * controller reports the outcome back through showFailure or showSuccess.
 */
class PapernestActivationActivity : GreenActivity(), ActivationView {

    /**
     * Set only by inject in onCreate, so it is ready before any listener that calls it is
     * registered.
     */
    @Inject lateinit var controller: ActivationInteractorAdapter
    private lateinit var binding: PapernestActivationBinding

    /**
     * Built from this activity when the object is constructed, before onCreate. The click handler
     * and both result callbacks share it to move work between background and main contexts.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before any view exists. Passing ActivationViewHolder(this) is what lets
        // the controller call back into this activity.
        DaggerPapernestActivationComponent.builder()
            .mainModule(AppComponentHolder.component)
            .activationDataModule(ActivationViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = PapernestActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs binding, so it must come after inflate.
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Papernest", "Papernest/presentation fonctionnalite/consentement")
    }

    private fun onActivateClicked(view: View) {
        trackButtonEvent("Papernest presentation - activer fonctionnalite")
        binding.activateButton.onAction()
        // The controller's execute runs off the main thread. The button stays in its loading state
        // until one of the view callbacks stops it.
        coroutineSwitcher.runOnBackground { controller.execute() }
    }

    private fun initListeners() {
        binding.backImageView.setOnClickListener { onCloseClicked(it) }
        binding.activateButton.setOnClickListener {
            onActivateClicked(it)
        }
        setupLegalLink()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    // Makes the legal notice part of the description text clickable
    private fun setupLegalLink() {
        // The span covers the first occurrence of this string in the description. For example, a
        // link text of 17 characters starting at index 40 gives a span from 40 to 57, with the end
        // exclusive.
        val legalLinkString = getString(R.string.papernest_activation_description_four_link)
        val tv = binding.descriptionWithLinkTextView.text
        val spannable = SpannableString(tv)
        spannable.setSpan(
            object : ClickableSpan() {
                // Opens the home screen on its legal notice menu item, passing null as the last
                // argument.
                override fun onClick(widget: View) = startActivity(loginFactory.getHomeIntentForItem(this@PapernestActivationActivity, DrawerMenuItem.INFORMATION_LEGAL_NOTICE, null))
            },
            spannable.indexOf(legalLinkString),
            spannable.indexOf(legalLinkString) + legalLinkString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would do nothing.
        binding.descriptionWithLinkTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.descriptionWithLinkTextView.setText(spannable)
    }

    /**
     * Can be called from the background context where execute runs, so all UI work is moved to the
     * main context.
     */
    override fun showFailure() {
        coroutineSwitcher.runOnMain {
            binding.activateButton.onReset()
            showDialog()
        }
    }

    /**
     * Leaves this activity on the back stack; the confirmation screen clears it later with
     * finishAffinity.
     */
    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            binding.activateButton.onReset()
            startActivity(PapernestActivationConfirmationActivity.createIntent(this@PapernestActivationActivity))
        }
    }

    companion object {
        /**
         * Takes no extras; the screen needs only injection and its layout.
         */
        fun createIntent(context: Context) = Intent(context, PapernestActivationActivity::class.java)
    }
}
