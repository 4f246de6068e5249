/*
 * Pre-login screen that acts as the PrehomeView for an injected PrehomeListener presenter and
 * turns the presenter's callbacks into UI changes or navigation. onAttach injects its
 * dependencies, onStart hands the fragment to viewDecorator through setValue(this) before calling
 * presenter.onStart, and onStop clears it with null. Callbacks show or hide the login button, show
 * error dialogs, or open other screens: a web page for the BECOME_CLIENT endpoint, the opposed
 * debit flow, R3cChoiceActivity, the home on the accounts and cards item, or an external viewer
 * for a url. An argument flag makes the first start hide the host.
 */
package net.norvemex.mescomptes.authentication.prehome.better.anonymous

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import fr.lorveto.android.common.prehome.PrehomeListener
import fr.lorveto.android.common.prehome.PrehomeView
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.accountlist.AccountsAndCardsFragment
import net.norvemex.mescomptes.authentication.prehome.better.PrehomeFragment
import net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cChoiceActivity
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1Activity
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Screen shown before login; create it through newInstance or newInstanceWithAutoStart. The
 * public no-argument constructor is for the framework when it recreates the fragment.
 */
class PreHomeFragment() : PrehomeFragment(), PrehomeView {

    /**
     * Set the first time onStart hides the host, so later starts of the same instance leave the
     * host visible.
     */
    private var autoStarted = false
    /**
     * Read from the "PARAM#1" argument in onViewCreated; it stays false for fragments built by
     * newInstance, whose arguments are null.
     */
    private var autoStart = false

    companion object {

        @JvmStatic
        fun newInstance(): PreHomeFragment = PreHomeFragment()

        @JvmStatic
        fun newInstanceWithAutoStart(): PreHomeFragment {
            val fragment = newInstance()
            // Keeping the flag in arguments rather than a field lets it survive recreation through
            // the no-argument constructor, because the framework keeps fragment arguments.
            fragment.arguments = Bundle().apply { putBoolean("PARAM#1", true) }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: PrehomeListener

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<PrehomeView>

    @Inject
    lateinit var loginFactory: LoginNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter, viewDecorator and loginFactory are
        // set before any later lifecycle callback uses them.
        PrehomeComponent.builder().setMainComponent(AppComponentHolder.component).build().inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // The view is registered before presenter.onStart, so the presenter already has a view
        // when it starts.
        viewDecorator.setValue(this)
        presenter.onStart()
        // managed by autoStarted boolean: the host is hidden only once
        if (autoStart && !autoStarted) {
            autoStarted = true
            host?.setVisible(false)
        }
    }

    override fun onStop() {
        // Mirrors the setValue(this) in onStart.
        viewDecorator.setValue(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onStart, so the autoStart check in onStart sees this value.
        autoStart = arguments?.getBoolean("PARAM#1") ?: false
        showProgress2()
        // The login button does not navigate itself; it only calls presenter.onStop.
        binding.prehomeButtons.loginButton.setOnClickListener {
            presenter.onStop()
        }

        registerResultLauncher(false)
    }

    /**
     * Hides the login button, while showBecomeClientHome makes it visible again.
     */
    override fun showStandardHome() {
        binding.prehomeButtons.loginButton.visibility = View.GONE
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }

    override fun showBecomeClientHome() {
        binding.prehomeButtons.loginButton.visibility = View.VISIBLE
    }

    override fun onPaylibSelected() {
        host?.showError(null)
    }

    /**
     * Opens WebViewActivity on the BECOME_CLIENT endpoint as a new activity started from the host
     * activity.
     */
    override fun hideLoader() {
        requireActivity().startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                ServiceEndpoint.BECOME_CLIENT
            )
        )
    }

    override fun openContact() {
        host?.startActivityForResult2(OpposedDebitStep1Activity.newIntent(requireContext()), false)
    }

    override fun onConnectionSelected() {
        host?.setVisible(false)
    }

    override fun openNotifications() {
        // The choice screen reports RESULT_OK when the user picks login, or 200 after its web view
        // returns 300.
        collapseBottomSheet()
        startForResult.launch(Intent(activity, R3cChoiceActivity::class.java))
    }

    /**
     * Navigates to home and opens the accounts and cards item
     */
    override fun openAccounts() {
        // The bundle sets REDIRECT_TO_CARDS_EXTRA to true for the accounts and cards item, and
        // false is passed as the second argument to startActivityForResult2.
        host?.startActivityForResult2(
            loginFactory.getHomeIntentForItem(
                context,
                DrawerMenuItem.ACCOUNTS_AND_CARDS,
                Bundle().apply { putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA, true) }
            ),
            false
        )
    }

    override fun openDocuments() {
        host?.showContent()
    }

    override fun showMessage(url: String) {

        // The url is started only in the callback, once analytics has supplied it with the visitor
        // id.
        analytics.handleUrl(url.toUri()) { urlWithVisitorId ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
            // If no installed app can handle the url, nothing is started, which avoids an
            // ActivityNotFoundException.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                requireActivity().startActivity(intent)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1789 is handled here and returns without calling super, while every
        // other request goes on to the superclass.
        if (requestCode == 1789) {
            // result 1998 closes the hosting activity, any other result is ignored
            if (resultCode == 1998) {
                requireActivity().finish()
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Hands the intent to the host rather than starting it from the fragment.
     */
    override fun openIntent(intent: Intent) {
        host?.startActivity2(intent)
    }

}
