/*
 * Shows the first email editing step: an email field, a description ending in a clickable legal
 * notice, and a validation button. On attach it gets the step 1 binder from the app scope manager
 * and binds itself; once its view exists it asks the controller to refresh on the background
 * context. Controller callbacks (showEmail, showEmailFormat, setSaveEnabled, showError) switch to
 * the main context before touching views, while user edits go back to controller.updateEmail on
 * the background context. setStepListener must run before the validation button is pressed.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail.step1

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import fr.lorveto.fiabilisationemail.editemail.step1.Step1ViewHolder
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.EmailTextWatcher
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Controller
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.databinding.EmailStep1Binding
import net.norvemex.mescomptes.fiabilisationemail.editemail.EditEmailModuleProvider
import net.norvemex.mescomptes.fiabilisationemail.editemail.EditEmailStepListener
import net.norvemex.mescomptes.fiabilisationemail.editemail.StepListenerAware
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Fragment handling display and logic of the first step of the edit e-mail flow.
 *
 */
class EmailStep1Fragment : PasswordVerifyingActivity(), Step1View, StepListenerAware {
	
	companion object {
		private const val GONE_VISIBILITY = View.GONE
		
		fun createInstance(): EmailStep1Fragment = EmailStep1Fragment()
	}
	
	/**
	 * Assigned only through setStepListener; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var stepListener: EditEmailStepListener
	private var binding: EmailStep1Binding by viewBinding()
	/**
	 * Not assigned in this class, so it must be set before onViewCreated starts the refresh, or
	 * the lateinit read throws.
	 */
	lateinit var controller: Step1Controller
	
	lateinit var loginFactory: LoginNavigator
	
	private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)
	
    /**
     * Binding runs before super.onAttach, so the binder's work is done before the rest of the
     * fragment lifecycle.
     */
    override fun onAttach(context: Context) {
		AppComponentHolder.component.scopeManager
			.get(EditEmailModuleProvider::class.java)
			.createStep1Flow(Step1ViewHolder(this))
			.bindView(this@EmailStep1Fragment)
		super.onAttach(context)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = EmailStep1Binding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Child 1 stays displayed until showEmail switches the flipper to child 0.
		binding.flipper.displayedChild = 1
		setupEmailListeners()
		setupLegalNotice()
		
		binding.emailStep1ValidationButton.setOnClickListener {
			onLegalNoticeClicked(it)
		}
		// The controller's answers come back through the Step1View overrides below.
		coroutineContextSwitcher.runOnBackground { controller.refresh() }
		trackScreen("Parametres", "Parametres/adresse email")
	}
	
	private fun setupEmailListeners() {
		binding.emailStep1EditText.addTextChangedListener(EmailTextWatcher(isFirstTime = true, updateAddressEmail = this::updateEmail))
		binding.emailStep1EditText.setOnEditorActionListener { v, actionId, event ->
			onEditorAction(v, actionId, event)
		}
		// Gaining focus hides the format error, and losing it sends the field's current text to
		// the controller.
		binding.emailStep1EditText.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChanged(v, hasFocus) }
	}
	
	private fun setupLegalNotice() {
		val legalNotice = resources.getString(R.string.fiabilisation_email_step_1_description_notice_legal)
		val description = resources.getString(R.string.fiabilisation_email_step_1_description)
		
		val string = SpannableString("$description $legalNotice")
		
		// The span covers exactly the appended notice. With description "Abc" and notice "Notice",
		// the text "Abc Notice" has length 10, so the span runs from 4 to 10. Tapping it opens the
		// home screen on the legal notice item.
		string.setSpan(object : ClickableSpan() {
			override fun onClick(textView: View) {
				requireActivity().apply {
					startActivity(loginFactory.getHomeIntentForItem(requireContext(), DrawerMenuItem.INFORMATION_LEGAL_NOTICE, null))
				}
			}
		}, string.length - legalNotice.length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		
		// Without LinkMovementMethod, the ClickableSpan would not receive taps.
		binding.emailStep1DescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
		binding.emailStep1DescriptionTextView.text = string
	}
	
	private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		// Clearing focus triggers onEmailFocusChanged and so updateEmail. Returning false leaves
		// the action unconsumed, so the default handling still runs.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			binding.emailStep1EditText.clearFocus()
		}
		return false
	}
	
	private fun onEmailFocusChanged(
		v: View,
		hasFocus: Boolean
	) {
		if (hasFocus) {
			binding.emailStep1WrongTextView.visibility = GONE_VISIBILITY
			
		} else {
			updateEmail(binding.emailStep1EditText.text.toString())
		}
	}
	
	/**
	 * Wired to the validation button: records the tap, shows flipper child 1 and tells the step
	 * listener the legal notice was shown.
	 */
	private fun onLegalNoticeClicked(view: View) {
		trackButton("Email - notice donnees personnelles")
		binding.flipper.displayedChild = 1
		stepListener.onLegalNoticeShown()
	}
	
	override fun setSaveEnabled(enabled: Boolean) {
		coroutineContextSwitcher.runOnMain {
			binding.emailStep1ValidationButton.isEnabled = enabled
		}
	}
	
	override fun setStepListener(stepListener: EditEmailStepListener) {
		this.stepListener = stepListener
	}
	
	override fun showEmail(email: String?) {
		coroutineContextSwitcher.runOnMain {
			// A null email leaves the field unchanged but still switches to child 0.
			email?.let {
				binding.emailStep1EditText.setText(it)
			}
			binding.flipper.displayedChild = 0
		}
	}
	
	override fun showEmailFormat(isWellFormatted: Boolean) {
		coroutineContextSwitcher.runOnMain {
			// Posting to the view's queue applies the visibility after any work already queued on
			// that view.
			binding.emailStep1WrongTextView.post {
				binding.emailStep1WrongTextView.visibility = if (!isWellFormatted) View.VISIBLE else GONE_VISIBILITY
			}
		}
	}
	
	override fun showError() {
		coroutineContextSwitcher.runOnMain {
			showGenericErrorDialog()
		}
	}
	
	/**
	 * Shared by the text watcher and by focus loss; the controller update runs on the background
	 * context.
	 */
	private fun updateEmail(newEmail: String) {
		coroutineContextSwitcher.runOnBackground {
			controller.updateEmail(newEmail)
		}
	}
}
