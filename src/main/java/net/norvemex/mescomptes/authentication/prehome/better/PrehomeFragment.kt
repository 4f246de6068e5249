/*
 * Runs the prehome screen. It inflates the binding, sets up a help-services bottom sheet that
 * starts hidden, wires the login and paylib buttons and an offline-info pager, and routes the
 * navigation callbacks to activities, to the host or to the help-services presenter. The lifecycle
 * order matters: onCreate builds both menu controllers and registers the result launcher;
 * onCreateView inflates the binding; onViewCreated sets up the toolbar and the sheet; onStart
 * hands the controllers to the value holders and then triggers the presenters; onStop detaches
 * them. Subclasses decide what login and paylib do.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fr.lorveto.android.common.BaseActivity
import fr.lorveto.android.common.authentication.prehome.PreHomeView
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesContract
import fr.lorveto.android.common.authentication.prehome.helpservices.HelpServicesView
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cChoiceActivity
import net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cWebViewDelegateActivity
import net.norvemex.mescomptes.contact.chatbot.ChatbotActivity
import net.norvemex.mescomptes.databinding.FragmentPrehomeBinding
import net.norvemex.mescomptes.emergency.soscard.CardSOSActivity
import net.norvemex.mescomptes.ui.view.NavigationCallbacks

abstract class PrehomeFragment : PasswordVerifyingActivity(), NavigationCallbacks {

    /**
     * Assigned by registerResultLauncher during onCreate, so openNotifications must not run before
     * then.
     */
    lateinit var startForResult : ActivityResultLauncher<Intent>
    /**
     * Set in onAttach only when the activity implements PreHomeView, and cleared in onDetach;
     * while it is null, openIntent2, setBackgroundAlpha and the RESULT_OK branch do nothing.
     */
    var host : PreHomeView? = null
        private set
    /**
     * The view set through setValue is the controller in onStart and null in onStop, so presenter output
     * reaches the view only while started.
     */
    lateinit var helpServicesViewDecorator: com.elnovex.executordecorator.ValueHolder<HelpServicesView>
    /**
     * Must be assigned before openPrivacySettings is called.
     */
    lateinit var oneTrustWrapperContract: ConsentManager
    /**
     * Stays null until setupBottomSheet runs in onViewCreated, so collapseBottomSheet and the
     * result code 200 branch do nothing before then.
     */
    private var bottomSheetBehavior : BottomSheetBehavior<*>? = null
    /**
     * Assigned in onCreateView; every later access to a view assumes that call has already
     * happened.
     */
    var binding: FragmentPrehomeBinding by viewBinding()

    /**
     * Called when the login button is tapped.
     */
    abstract fun onConnectionSelected()

    /**
     * Called when the paylib button is tapped, before that tap is tracked.
     */
    abstract fun onPaylibSelected()

    /**
     * Collapses the sheet before launching. The result is handled in registerResultLauncher:
     * RESULT_OK opens the R3c web view through the host, and 200 reopens the help sheet.
     */
    override fun openNotifications() {
        collapseBottomSheet()
        startForResult.launch(Intent(activity, R3cChoiceActivity::class.java))
    }


    /**
     * The sheet starts hidden, and toggleBottomSheet handles only the collapsed and expanded
     * states, so tapping the peek view has no effect until something, such as collapseBottomSheet,
     * collapses the sheet.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.helpServicesBottomSheet.root).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
                addBottomSheetCallback(BottomSheetCallback(binding))
            }
        bottomSheetBehavior?.let { behavior ->
            binding.helpServicesBottomSheet.peekView.setOnClickListener { behavior.toggleBottomSheet(it) }
        }
    }


    /**
     * The intent is dropped when there is no PreHomeView host.
     */
    override fun openIntent2(intent: Intent) {
        host?.startActivity2(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the hosting activity when it implements PreHomeView
        (activity as? PreHomeView)?.let {
            host = it
        }

    }

    //----------------------------------------------------------------------------------------------
    // Intent result initialization
    //----------------------------------------------------------------------------------------------
    fun registerResultLauncher(isEnrolled: Boolean){
       // The callback captures isEnrolled and forwards it unchanged to startActivityForResult2 on
       // RESULT_OK. Any other result code besides 200, including a cancel, is ignored.
       startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> host?.startActivityForResult2(
                    R3cWebViewDelegateActivity.createIntent(requireContext()),
                    isEnrolled
                )
                // Custom result code: expand the help sheet and select its item
                200 -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    binding.helpServicesBottomSheet.assistanceView.performClick()
                }
            }
        }
    }

    /**
     * Both controllers must exist before onCreateView and onViewCreated use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helpServicesMenuController = HelpServicesMenuViewController(analytics, deviceManager)
        preHomeMenuController = CallAdvisorPresenter(analytics)
        setHasOptionsMenu(true)
        // Must be called while the screen is being created, because the AndroidX activity-result
        // API rejects registration once the lifecycle has passed that point.
        registerResultLauncher(true)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here makes host-routed calls do nothing until the next attach.
        host = null
    }

    /**
     * Created in onCreate; the safe calls elsewhere only guard the time before that.
     */
    private var helpServicesMenuController: HelpServicesMenuViewController? = null
    private var preHomeMenuController: CallAdvisorPresenter? = null


    /**
     * This field and the two below must be assigned before onStart, which uses all three.
     */
    lateinit var helpServicesPresenter: HelpServicesContract

    lateinit var preHomeCallAdvisorViewDecorator: com.elnovex.executordecorator.ValueHolder<PrehomeView2>
    lateinit var preHomeCallAdvisorPresenter: PrehomeLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrehomeBinding.inflate(layoutInflater, container, false)
        val root = binding.root
        // The binding must exist first, because the controller receives its root view.
        helpServicesMenuController?.initialize(this, root, requireContext())

        return root
    }

    override fun onStart() {
        super.onStart()
        // The views are put into the holders before the presenters display or load anything, so
        // their first output already has a target.
        helpServicesViewDecorator.setValue(helpServicesMenuController)
        preHomeCallAdvisorViewDecorator.setValue(preHomeMenuController)
        helpServicesPresenter.displayMenuItems()
        preHomeCallAdvisorPresenter.load()
    }

    override fun onStop() {
        // The holders are cleared before super.onStop, so any presenter output after this point
        // has no view to reach.
        preHomeCallAdvisorViewDecorator.setValue(null)
        helpServicesViewDecorator.setValue(null)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // The dim overlay starts fully transparent, and the host receives full progress 1.
        binding.dimView.alpha = 0F
        setBackgroundAlpha(1f)
        preHomeMenuController?.bindViews(binding)

        setupBottomSheet()


        //----------------------------------------------------------------------------------------------
        // Buttons
        //----------------------------------------------------------------------------------------------
        binding.prehomeButtons.loginButton.setOnClickListener { onConnectionSelected() }

        binding.prehomeButtons.paylibButton.setOnClickListener {
            onPaylibSelected()
            // The paylib action runs first and is then tracked as the Prehome paylib screen.
            trackScreen("Prehome", "Prehome - paylib")
        }

    }

    //----------------------------------------------------------------------------------------------
    // Show/hide public methods
    //----------------------------------------------------------------------------------------------
    fun showProgress2(){
        // Shows the anonymous layout and hides both the enrolled layout and the paylib button.
        with(binding){
            anonymousLayout.visibility = View.VISIBLE
            enrolledLayout.visibility = View.GONE

            prehomeButtons.paylibButton.visibility = View.GONE
        }
    }

    /**
     * Switches to the enrolled layout with the given pages. The indicator appears only for more
     * than one page, so a count of 1 hides it. Paylib is shown only when showPaylib is true on a
     * non-tablet device, and the become-customer button is always hidden.
     */
    fun setHelpAdapter(adapter: PagerAdapter, showPaylib : Boolean){
        with(binding){
            anonymousLayout.visibility = View.GONE
            enrolledLayout.visibility = View.VISIBLE
            offlineInfoViewPager.adapter = adapter

            if (adapter.count > 1){
                circlePageIndicatorView.visibility = View.VISIBLE
                circlePageIndicatorView.setViewPager(offlineInfoViewPager)
            } else {
                circlePageIndicatorView.visibility = View.GONE
            }
            prehomeButtons.paylibButton.visibility = if (showPaylib && !deviceManager.isTablet) View.VISIBLE else View.GONE
            prehomeButtons.becomeCustomerButton.visibility = View.GONE
        }
    }

    private fun BottomSheetBehavior<out View>.toggleBottomSheet(view: View){
        // Hidden, dragging, settling and half-expanded states fall through unchanged.
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
    /**
     * These callbacks are named by the navigation interface; their bodies decide the actual
     * target, for example openPayments updates the Acceo item and openLoans opens the chatbot.
     */
    override fun openHelp(){
        helpServicesPresenter.updateDigitalAssistanceItem()
    }

    override fun openProfile() {
        (requireActivity() as BaseActivity).checkAppVersion(ServiceEndpoint.FOLLOW_FILE)
    }

    override fun openPrivacySettings() {
        oneTrustWrapperContract.showPreferenceCenter(requireActivity())
    }

    override fun openPayments(){
        trackScreen("Connexion", "Connexion Aide et Services - Acceo services sourds et malentendants")
        helpServicesPresenter.updateAcceoItem()
    }

    override fun openSettings(){
        helpServicesPresenter.updateAccessibilitySpaceItem()
    }

    override fun openLoans(){
        // Uses request code REQUEST_CHATBOT through startActivityForResult, not through
        // startForResult.
        startActivityForResult(ChatbotActivity.newIntent(requireActivity()), REQUEST_CHATBOT)
    }

    override fun openCards(){
        // Goes through the host, so nothing opens when there is no host.
        openIntent2(CardSOSActivity.createIntent(requireContext()))
    }

    fun collapseBottomSheet() {
        // Does nothing before setupBottomSheet runs; once it runs, the peek view toggle starts
        // working.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }



    /**
     * Forwards the background progress to the hosting activity
     * @param progress The progress value passed to the host
     */
    fun setBackgroundAlpha(progress: Float) {
        // Does nothing while there is no host.
        host?.setProgress(progress)
    }

    /**
     * Inner class, so it can read binding and requireContext. Leaving page 0 fades the root
     * background toward 50 percent black over 300 ms, and returning to page 0 reverses the fade.
     */
    private inner class BackgroundTransitionListener : ViewPager.OnPageChangeListener {

        /**
         * Built when the listener is created, so requireContext must succeed then; the listener
         * has to be created while the screen is attached.
         */
        private val backgroundDrawables = arrayOf(
            ColorDrawable(Color.TRANSPARENT),
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_50_percent_alpha))
        )

        private val transitionDrawable = TransitionDrawable(backgroundDrawables)

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                hideTransition(transitionDrawable)
            } else {
                showTransition(transitionDrawable, binding.root)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

        private fun showTransition(drawable: TransitionDrawable, layout: FrameLayout) {
            layout.background = (drawable)
            drawable.startTransition(300)
        }

        private fun hideTransition(drawable: TransitionDrawable) {
            drawable.reverseTransition(300)
        }
    }

    fun addPageChangeListener() {
        // Each call adds another listener, so calling this twice runs two transitions on every
        // page change.
        binding.offlineInfoViewPager.addOnPageChangeListener(BackgroundTransitionListener())
    }

    companion object {
        private const val REQUEST_CHATBOT = 1789
    }
}
