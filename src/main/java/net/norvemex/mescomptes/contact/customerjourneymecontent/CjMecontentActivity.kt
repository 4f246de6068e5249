/*
 * Runs a claim journey over four steps (theme, sub-theme, cause, then a description with an agency
 * choice) and ends by saving the claim. Item clicks go to ClaimFlowPresenter through
 * navigateForwardTo, and back presses go through goBack. Each show*Step override animates the step
 * header, slides the content out and runs one controller call. The renderers (showItems,
 * showCauses, showThemes, showDescription, showDescriptions) fill the content, hide the loader and
 * show the scroll view again. The activity puts itself in two injected ValueHolder objects for its
 * lifetime, and it keeps the chosen agency in three string fields that go into the saved
 * ClaimInformation.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener
import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimInformationSaver
import fr.lorveto.android.common.contact.contacts.ContactsActions
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.android.ui.view.dpToPxInt
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.CjMecontentConfirmationActivity
import net.norvemex.mescomptes.contact.customerjourneymecontent.step4description.AgencyViewModel
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimFlowPresenter
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimFlowView
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimView
import net.norvemex.mescomptes.databinding.CustomerJourneyMecontentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CjMecontentActivity :
    GreenActivity(),
    CjMecontentView,
    SaveClaimView,
    ClaimFlowView {

    /**
     * The only way this screen builds its launch intent; the intent carries no extras, so the
     * journey always starts at the theme step.
     */
    companion object Launcher {
        /**
         * JvmStatic lets Java callers write CjMecontentActivity.createIntent(context) without
         * going through the companion.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, CjMecontentActivity::class.java)
    }

    @Inject
    lateinit var themesController: ThemesRefresher

    @Inject
    lateinit var subThemesController: SubThemeSelectionListener

    @Inject
    lateinit var causesController: CauseSelectionController

    @Inject
    lateinit var confirmationController: ClaimInformationSaver

    @Inject
    lateinit var agenciesController: AgenciesTrigger

    @Inject
    lateinit var descriptionController: AgencySelectionListener

    @Inject
    internal lateinit var contactsProvider: ContactsActions

    /**
     * Holds this activity as a CjMecontentView between onCreate and onDestroy, and holds null
     * outside that window.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<CjMecontentView>

    /**
     * Same lifetime as viewDecorator, but it exposes the activity as a SaveClaimView.
     */
    @Inject
    lateinit var claimViewDecorator: com.elnovex.executordecorator.ValueHolder<SaveClaimView>

    /**
     * Built in onCreate with this activity as its view. It holds the ids and labels that the later
     * steps and the save read.
     */
    private lateinit var stateMachine: ClaimFlowPresenter

    /**
     * Empty until an agency is set by showDescription or by a radio button click. showThemeStep
     * clears it again, together with the two fields below.
     */
    var selectedAgencyCode: String = ""
        get
        set

    var selectedAgencyName: String = ""
        get
        set

    var selectedAgencyAddress: String = ""
        get
        set

    /**
     * Order matters here: the scoped component injects before super.onCreate, so injected members
     * exist before any base-class startup code runs. The holders get the activity only once the
     * binding is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = AppComponentHolder.component.scopeManager
            .get(CjMecontentComponent2::class.java)
        component.injector().inject(this)

        super.onCreate(savedInstanceState)

        stateMachine = ClaimFlowPresenter(this)

        binding = CustomerJourneyMecontentBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        viewDecorator.setValue(this)
        claimViewDecorator.setValue(this)

        // The first screen starts with only the loader showing; renderThemes turns this around
        // once the themes arrive.
        binding.loaderProgressBar.visibility = View.VISIBLE
        binding.containerScrollView.visibility = View.GONE
        themesController.refresh()
        trackScreen("Contact", "Contact/reclamation/etape 1 theme")
    }

    /**
     * The holders are cleared before super.onDestroy, so they stop pointing at the destroyed
     * activity.
     */
    override fun onDestroy() {
        viewDecorator.setValue(null)
        claimViewDecorator.setValue(null)
        super.onDestroy()
    }

    private lateinit var binding: CustomerJourneyMecontentBinding

    /**
     * Keeps the current watcher so that setupDescriptionView can remove it before it adds a new
     * one.
     */
    private var descriptionWatcher: TextWatcher? = null

    /**
     * Disables the claim button; hideLoading enables it again.
     */
    override fun showEmptyState() {
        binding.includeCjmecontentDescription.claimButton.isEnabled = false
    }

    /**
     * Single-agency case: the agency is taken without asking, and the radio group is hidden. The
     * agency's ifc value is stored as the address.
     */
    override fun showDescription(agency: AgencyViewModel) {
        this.selectedAgencyCode = agency.agencyCode
        this.selectedAgencyName = agency.agencyName
        this.selectedAgencyAddress = agency.ifc
        binding.claimViewFlipper.displayedChild = 1
        binding.loaderProgressBar.visibility = View.GONE
        binding.containerScrollView.visibility = View.VISIBLE
        binding.includeCjmecontentDescription.agenciesGroup.visibility = View.GONE
    }

    /**
     * Multi-agency case: builds one radio button per agency, and the button's index becomes its
     * view id. Example: agencies [A, B] get ids 0 and 1.
     */
    override fun showDescriptions(agencies: List<AgencyViewModel>) {
        binding.includeCjmecontentDescription.radioButtonContainer.removeAllViews()

        agencies.forEachIndexed { index, agency ->
            val radioButton = RadioButton(this)
            radioButton.text = agency.agencyName
            radioButton.id = index
            radioButton.setPadding(0, 8.dpToPxInt(), 0, 8.dpToPxInt())
            // Each button copies its own agency into the three selection fields, so the last
            // button clicked decides what gets saved.
            radioButton.setOnClickListener {
                this.selectedAgencyCode = agency.agencyCode
                this.selectedAgencyName = agency.agencyName
                this.selectedAgencyAddress = agency.ifc
            }
            binding.includeCjmecontentDescription.radioButtonContainer.addView(radioButton)
        }

        // Checks the first button and fires its click, so the fields hold the first agency's
        // values before the user taps anything. With [A, B], A is sent unless B is tapped.
        binding.includeCjmecontentDescription.radioButtonContainer.check(
            binding.includeCjmecontentDescription.radioButtonContainer.getChildAt(0).id
        )
        binding.includeCjmecontentDescription.radioButtonContainer.getChildAt(0).callOnClick()

        binding.claimViewFlipper.displayedChild = 1
        binding.loaderProgressBar.visibility = View.GONE
        binding.containerScrollView.visibility = View.VISIBLE
        binding.includeCjmecontentDescription.agenciesGroup.visibility = View.VISIBLE
    }

    /**
     * Clears the shared container and renders the entries with renderThemes, so a tap moves
     * forward to a sub-theme step.
     */
    override fun showItems(themes: List<CjMecontentViewModel>) {
        binding.includeCjmecontentClaim.claimerContainer.removeAllViews()
        renderThemes(themes)
    }

    /**
     * Clears the container and renders with renderSubThemes, so a tap moves forward to a cause
     * step.
     */
    override fun showCauses(subThemes: List<CjMecontentViewModel>) {
        binding.includeCjmecontentClaim.claimerContainer.removeAllViews()
        renderSubThemes(subThemes)
    }

    /**
     * Clears the container and renders with renderCauses, so a tap moves forward to the
     * description step.
     */
    override fun showThemes(causes: List<CjMecontentViewModel>) {
        binding.includeCjmecontentClaim.claimerContainer.removeAllViews()
        renderCauses(causes)
    }

    override fun hideLoading() {
        binding.includeCjmecontentDescription.claimButton.isEnabled = true
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }

    /**
     * Dismissing any dialog also resets the claim button and closes the whole journey.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        binding.includeCjmecontentDescription.claimButton.onReset()
        finish()
    }

    override fun close() {
        finish()
    }

    /**
     * The scope disposed here is CjMecontentComponent, while onCreate got CjMecontentComponent2.
     * CjMecontentComponent2 stays cached on purpose: the confirmation screen reads the journey's
     * navigation choices from it and disposes it when closed.
     * `this` inside apply is the scope manager, so the intent needs the qualified activity as
     * context.
     */
    override fun showSavedDate(date: String) {
        AppComponentHolder.component.scopeManager.apply {
            startActivity(CjMecontentConfirmationActivity.createIntent(this@CjMecontentActivity, date))
            binding.includeCjmecontentDescription.claimButton.onReset()
            disposeComponent(CjMecontentComponent::class.java)
            finish()
        }
    }

    /**
     * Back is fully handled by the presenter; super is not called, so the default back handling
     * never runs from here.
     */
    override fun onBackPressed() {
        stateMachine.goBack()
    }

    /**
     * Each view model becomes an item view bound to onThemeClicked. Showing child 0 of the flipper
     * brings back the list page, which the description page (child 1) may have replaced.
     */
    private fun renderThemes(list: List<CjMecontentViewModel>) {
        val views = list.map { theme ->
            CjMecontentItemView.create(binding.includeCjmecontentClaim.claimerContainer).bind(theme, ::onThemeClicked)
        }
        views.forEach { binding.includeCjmecontentClaim.claimerContainer.addView(it.binding.root) }
        binding.claimViewFlipper.displayedChild = 0
        binding.loaderProgressBar.visibility = View.GONE
        binding.containerScrollView.visibility = View.VISIBLE
    }

    /**
     * Same as renderThemes, except that clicks go to onSubThemeClicked.
     */
    private fun renderSubThemes(list: List<CjMecontentViewModel>) {
        val views = list.map { subTheme ->
            CjMecontentItemView.create(binding.includeCjmecontentClaim.claimerContainer).bind(subTheme, ::onSubThemeClicked)
        }
        views.forEach { binding.includeCjmecontentClaim.claimerContainer.addView(it.binding.root) }
        binding.claimViewFlipper.displayedChild = 0
        binding.loaderProgressBar.visibility = View.GONE
        binding.containerScrollView.visibility = View.VISIBLE
    }

    /**
     * Same as renderThemes, except that clicks go to onCauseClicked.
     */
    private fun renderCauses(list: List<CjMecontentViewModel>) {
        val views = list.map { cause ->
            CjMecontentItemView.create(binding.includeCjmecontentClaim.claimerContainer).bind(cause, ::onCauseClicked)
        }
        views.forEach { binding.includeCjmecontentClaim.claimerContainer.addView(it.binding.root) }
        binding.claimViewFlipper.displayedChild = 0
        binding.loaderProgressBar.visibility = View.GONE
        binding.containerScrollView.visibility = View.VISIBLE
    }

    /**
     * A cause tap asks for the description step and passes the tapped id and text.
     */
    private fun onCauseClicked(id: String, description: String) {
        stateMachine.navigateForwardTo(
            ClaimFlowPresenter.Step.Description(id, description)
        )
    }

    /**
     * A sub-theme tap asks for the cause step and passes its id and text.
     */
    private fun onSubThemeClicked(id: String, description: String) {
        stateMachine.navigateForwardTo(
            ClaimFlowPresenter.Step.Cause(id, description)
        )
    }

    /**
     * A theme tap asks for the sub-theme step and passes its id and text.
     */
    private fun onThemeClicked(id: String, description: String) {
        stateMachine.navigateForwardTo(
            ClaimFlowPresenter.Step.SubTheme(id, description)
        )
    }

    /**
     * direction.value is used as a sign that sets which way the slide goes. The title slides
     * out over 300 ms, its text is swapped, and it comes back in from the other side over 300 ms.
     * Example: a width of 400 with a direction of 1 goes to -400, then jumps to +400, then returns
     * to 0.
     */
    private fun animateStepTransition(step: ClaimFlowPresenter.Step, direction: ClaimFlowPresenter.StepDirection) {
        binding.cjMecontentStepTextView.animate()
            .translationX(-direction.value * binding.cjMecontentStepContainer.width.toFloat())
            .setDuration(300)
            .setInterpolator(androidx.interpolator.view.animation.FastOutLinearInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.cjMecontentStepTextView.text = resources.getString(step.titleRes)
                    binding.cjMecontentStepTextView.translationX = direction.value * binding.cjMecontentStepContainer.width.toFloat()
                    binding.cjMecontentStepTextView.animate()
                        .translationX(0f)
                        .setDuration(300)
                        .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                        .setListener(null)
                }
            })

        // Runs over 600 ms, the sum of the title's two 300 ms halves, so the number flip and the
        // title slide finish together.
        val rotation = ValueAnimator.ofInt(0, 180)
        rotation.duration = 600

        // Flips the step number; its text is swapped once the view is edge-on
        rotation.addUpdateListener {
            val value = it.animatedValue as Int
            if (value < 90) {
                binding.cjMecontentStepNumberTextView.rotationY = value.toFloat() * direction.value
            } else {
                binding.cjMecontentStepNumberTextView.text = resources.getString(step.stepNumberRes)
                // Example with direction 1: at value 90 the rotation becomes 270 degrees, which is
                // the same as -90. The view is edge-on from the other side, and at 180 it reaches
                // 360, which faces front again with the new text.
                binding.cjMecontentStepNumberTextView.rotationY = (value + 180).toFloat() * direction.value
            }
        }
        rotation.start()
    }

    /**
     * Slides the content off by its own width, then swaps the content while it is hidden and
     * slides it back in from the opposite side.
     */
    private fun slideOutAndRun(action: () -> Unit, direction: ClaimFlowPresenter.StepDirection) {
        binding.containerScrollView.animate()
            .translationX(-direction.value * binding.containerScrollView.width.toFloat())
            .setDuration(300)
            .setInterpolator(androidx.interpolator.view.animation.FastOutLinearInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The content stays hidden behind the loader after action runs, until a render
                    // method makes it visible again.
                    binding.loaderProgressBar.visibility = View.VISIBLE
                    binding.containerScrollView.visibility = View.GONE
                    action()
                    // Example: a width of 360 with direction 1 goes out to -360 and is then placed
                    // at +360, so the new content comes in from the right.
                    binding.containerScrollView.translationX = direction.value * binding.containerScrollView.width.toFloat()
                    binding.containerScrollView.animate()
                        .translationX(0f)
                        .setDuration(300)
                        .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                        .setListener(null)
                }
            })
    }

    /**
     * Returning to the first step clears any agency picked earlier, so a new path through the
     * journey does not carry it into the save.
     */
    override fun showThemeStep(step: ClaimFlowPresenter.Step.ThemeStep, direction: ClaimFlowPresenter.StepDirection) {
        selectedAgencyCode = ""
        selectedAgencyName = ""
        selectedAgencyAddress = ""
        animateStepTransition(step, direction)
        trackScreen("Contact", "Contact/reclamation/etape 1 theme")
        slideOutAndRun({
            themesController.refresh()
        }, direction)
    }

    override fun showSubThemeStep(step: ClaimFlowPresenter.Step.SubTheme, direction: ClaimFlowPresenter.StepDirection) {
        animateStepTransition(step, direction)
        trackScreen("Contact", "Contact/reclamation/etape 2 sous theme")
        slideOutAndRun({
            // The themeId that was chosen is read from the presenter only when the slide-out ends.
            subThemesController.selectTheme(stateMachine.themeId)
        }, direction)
    }

    override fun showCauseStep(step: ClaimFlowPresenter.Step.Cause, direction: ClaimFlowPresenter.StepDirection) {
        animateStepTransition(step, direction)
        // Clears the old agency radio choice, so the description step does not show it checked
        // when it is reached again.
        binding.includeCjmecontentDescription.radioButtonContainer.clearCheck()
        trackScreen("Contact", "Contact/reclamation/etape 3 cause")
        slideOutAndRun({
            // Both earlier choices are passed, so the controller can load the causes for that
            // theme and sub-theme pair.
            causesController.selectCause(stateMachine.themeId, stateMachine.subThemeId)
        }, direction)
    }

    override fun showDescriptionStep(step: ClaimFlowPresenter.Step.Description, direction: ClaimFlowPresenter.StepDirection) {
        animateStepTransition(step, direction)
        trackScreen("Contact", "Contact/reclamation/etape 4 description")
        slideOutAndRun({
            // The description step loads no list; it fills the description page, and
            // agenciesController.trigger() there asks for the agency data.
            setupDescriptionView()
        }, direction)
    }

    /**
     * The previous TextWatcher is removed before a new one is added each time this step is entered,
     * so only one is active. The click listener is replaced, not added.
     */
    private fun setupDescriptionView() {
        with(binding.includeCjmecontentDescription) {
            agenciesController.trigger()
            themeDescription.text = stateMachine.themeLabel
            subThemeDescription.text = stateMachine.subThemeLabel
            causeDescription.text = stateMachine.causeLabel
            claimButton.isEnabled = false

            descriptionWatcher?.let { claimDescription.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {

                override fun beforeTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Reads the length from the field itself rather than from editable, for
                    // example 3 after typing "abc". That number is shown through the
                    // description_length string and passed on to selectAgency.
                    val length = binding.includeCjmecontentDescription.claimDescription.text
                        .toString()
                        .length
                    binding.includeCjmecontentDescription.claimCount.text = resources.getString(R.string.description_length, length)

                    descriptionController.selectAgency(length)
                }
            }
            claimDescription.addTextChangedListener(watcher)
            descriptionWatcher = watcher

            // Ids, description text and agency fields are read when the button is clicked, so they
            // match the latest choices and the text as typed.
            claimButton.setOnClickListener {
                claimButton.onAction()
                trackButton("Adresser la reclamation")
                confirmationController.save(
                    ClaimInformation(
                        stateMachine.causeId,
                        stateMachine.subThemeId,
                        stateMachine.themeId,
                        binding.includeCjmecontentDescription.claimDescription.text.toString(),
                        selectedAgencyCode,
                        selectedAgencyName,
                        selectedAgencyAddress
                    )
                )

                // The labels are added as analytics parameters after save is called, and they are
                // added before the step 5 screen is tracked.
                analyticsWrapper
                    .addParam("Reclamation.theme", stateMachine.themeLabel)
                    .addParam("Reclamation.soustheme", stateMachine.subThemeLabel)
                    .addParam("Reclamation.cause", stateMachine.causeLabel)

                trackScreen("Contact", "Contact/reclamation/etape 5 confirmation")
            }
        }
    }
}
