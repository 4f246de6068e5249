/*
 * Shows the enrolled user's pre-home page. It injects itself before creation, sets itself as the
 * presenter's view once its views exist and asks for a refresh, then receives the name, the
 * weather picture and the unread count through the view callbacks. The host activity is held as a
 * PreHomeView between onAttach and onDetach, and the inbox intent is started through it. Whether
 * the swipe hint shows depends on the boolean that newInstance stores in the arguments.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.lorveto.android.common.authentication.prehome.PreHomeView
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeEnrolledUserInfoDisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeWeatherDisplayModel
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoAction
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView
import fr.lorveto.shared.android.analytics.Button
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledMembersInjector
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * First page of the enrolled pre-home: the user's name, the accounts' weather and the count of
 * unread messages, whose tap opens the inbox after login.
 */
class EnrolledUserInfoFragment : PasswordVerifyingActivity(), UserInfoView {

    /**
     * Builds the home intent that opens on a drawer item; the unread count tap uses it.
     */
    lateinit var loginFactory: LoginNavigator
    lateinit var userInfoPresenter: UserInfoAction
    /**
     * Holds the view the presenter writes to. The page sets itself here in onViewCreated and
     * clears it in onDestroyView, so the holder is set only while the views found in onViewCreated
     * exist.
     */
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<UserInfoView>

    private var preHomeView: PreHomeView? = null
    /**
     * Overwritten by each details result, so the last result wins.
     */
    private var userId: String? = null

    private lateinit var userNameTextView: TextView
    private lateinit var weatherImageView: ImageView
    private lateinit var unreadMessageCountView: View
    private lateinit var unreadMessageCountLabelTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, as for the account page next to this one.
        AppComponentHolder.component.scopeManager.get(EnrolledMembersInjector::class.java).injectUserInfo(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity does not implement PreHomeView; the inbox tap goes through a
        // safe call, so it then starts nothing.
        preHomeView = activity as? PreHomeView
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference once detached, so a late tap cannot reach the old activity.
        preHomeView = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prehome_enrolled_user_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The four views are looked up once here. The show callbacks write to them, so those
        // callbacks must not run before this point, or the lateinit fields throw.
        userNameTextView = view.findViewById(R.id.userNameTextView)
        weatherImageView = view.findViewById(R.id.weatherImageView)
        unreadMessageCountView = view.findViewById(R.id.unreadMessageCountView)
        unreadMessageCountLabelTextView = view.findViewById(R.id.unreadMessageCountLabelTextView)
        // The swipe hint only shows when an account page follows this one.
        view.findViewById<View>(R.id.swipeInfoTextView).visibility =
            if (arguments?.getBoolean(PARAM_CAN_SHOW_ACCOUNT_INFO) == true) View.VISIBLE else View.GONE
        unreadMessageCountView.setOnClickListener { onUnreadMessageCountClick() }
        // Attached before the refresh so its results reach this page.
        viewDecorator.setValue(this)
        userInfoPresenter.refresh()
    }

    override fun onDestroyView() {
        // Cleared before super, the reverse of the order in onViewCreated, where the view is set
        // and then the refresh is asked for.
        viewDecorator.setValue(null)
        super.onDestroyView()
    }

    /**
     * Logs in, then opens the contact section on the inbox.
     */
    private fun onUnreadMessageCountClick() {
        // The analytics event is sent before the intent is built, so the tap is logged even if no
        // host is attached to start it.
        analytics.newContent("Bouton").withButton(Button("Acces messagerie")).send()
        // The intent lands on the CONTACT drawer item, and its extras bundle carries the inbox
        // redirect flag.
        val inboxIntent = loginFactory.getHomeIntentForItem(
            requireContext(),
            DrawerMenuItem.CONTACT,
            bundleOf(EXTRA_REDIRECT_TO_INBOX to true)
        )
        preHomeView?.startActivityForResult2(inboxIntent, true)
    }

    override fun showDetails(userInfo: PreHomeEnrolledUserInfoDisplayModel) {
        userId = userInfo.userId
        userNameTextView.text = userInfo.userName
        userNameTextView.contentDescription = userInfo.userNameAccessibility
    }

    override fun showUserInfo(weatherDisplayModel: PreHomeWeatherDisplayModel) {
        // Made visible again here because showEmpty may have hidden the image on an earlier
        // result.
        weatherImageView.visibility = View.VISIBLE
        weatherImageView.setImageResource(weatherDisplayModel.weatherBgResId)
        // Resource id 0 means no resource on Android. A model without an accessibility string
        // therefore keeps whatever description the image already had.
        if (weatherDisplayModel.weatherAccessibilityResId != 0) {
            weatherImageView.contentDescription = getString(weatherDisplayModel.weatherAccessibilityResId)
        }
    }

    /**
     * The unread message count, already formatted (a number, or the overflow label).
     */
    override fun showError(message: String) {
        unreadMessageCountView.visibility = View.VISIBLE
        unreadMessageCountLabelTextView.text = message
    }

    override fun showEmpty() {
        // Hides only the weather image; the name and the unread count keep their last values.
        weatherImageView.visibility = View.GONE
    }

    companion object {
        private const val PARAM_CAN_SHOW_ACCOUNT_INFO = "PARAM#1"
        private const val EXTRA_REDIRECT_TO_INBOX = "EXTRA_BUNDLE_SHOULD_REDIRECT_TO_INBOX"

        @JvmStatic
        fun newInstance(canShowAccountInfo: Boolean) = EnrolledUserInfoFragment().apply {
            arguments = Bundle().apply { putBoolean(PARAM_CAN_SHOW_ACCOUNT_INFO, canShowAccountInfo) }
        }
    }
}
