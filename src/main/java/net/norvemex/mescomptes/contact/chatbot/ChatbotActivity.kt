/*
 * Runs a chatbot conversation screen. An injected controller drives the screen through the view
 * interface methods, which add bubbles to a RecyclerView adapter, show or hide the input bar, and
 * open other screens. Almost every view callback hops to the main thread through
 * coroutineSwitcher.runOnMain, and every call into the controller goes through runOnBackground, so
 * the controller can call back from any thread. The adapter is lateinit and is created only in
 * showStatus, so the bubble methods need showStatus to have run first. A VerifyPasswordFlow is
 * attached between onStart and onStop and gets results back through request code 42. A global
 * layout listener estimates the keyboard height so the chat can scroll to the bottom when the
 * keyboard opens or closes.
 */
package net.norvemex.mescomptes.contact.chatbot

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.common.infrastructure.ChatBotAdapter
import fr.lorveto.common.infrastructure.ChatbotController
import fr.lorveto.common.infrastructure.ChatbotViewLoader
import fr.lorveto.common.infrastructure.chatbotViews.AvatarBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.BotBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotConnectedQuickRepliesViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotMultipleChoiceViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotQuickRepliesViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotUserBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotView2
import fr.lorveto.common.infrastructure.chatbotViews.ConnectedChatBotMultipleButtonsViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ConnectedQuickRepliesBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.MultipleButtonsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.MultipleChoiceBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.OperationsBubbleViewModel.FutureOperationsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.OperationsBubbleViewModel.PastOperationsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.QuickRepliesBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.RichCardBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.TypingIndicatorViewModel
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPasswordFlow
import fr.lorveto.shared.android.authentication.verifypassword.VerifyView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.MainThreadExecutor

import javax.inject.Inject

import kotlin.math.abs

import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountActivity
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.databinding.ChatbotBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.password.ExecutorVerifyPasswordCallback
import net.norvemex.mescomptes.webview.chat.WebViewChatActivity

class ChatbotActivity : GreenLockedActivity(), ChatbotView2, ChatbotViewLoader, VerifyView {

    private lateinit var binding: ChatbotBinding

    @Inject
    lateinit var controller: ChatbotController
    /**
     * These are lazy because binding is only assigned in onCreate, so they resolve on first use
     * after inflation.
     */
    private val sendButton by lazy { binding.textKeyboardView.binding.sendIcon }
    private val inputEditText by lazy { binding.textKeyboardView.binding.messageInput }
    /**
     * Built at construction from this activity, so it is usable as soon as onCreate starts.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var errorViewController: ErrorViewController

    /**
     * Holds the last keyboard height accepted by onGlobalLayoutChanged. Starting at 0 means the
     * first measurement is compared against a closed keyboard.
     */
    private var keyboardOffset: Int = 0

    @Inject
    lateinit var passwordVerifiablePresenter: VerifyPresenter
    private lateinit var passwordVerifiableWrapper: VerifyPasswordFlow
    @Inject
    lateinit var executor: MainThreadExecutor
    private lateinit var adapter: ChatBotAdapter
    /**
     * Stays null until showStatus runs, and dismissKeyboard skips tinting while it is null.
     */
    private var themeColor: Int? = null
    /**
     * Kept in a field so onDestroy can drop a handover that is still pending.
     */
    private var handoverHandler: Handler? = null
    /**
     * A single instance is stored so that the remove call in addKeyboardLayoutListener matches the
     * listener that was added earlier.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayoutChanged() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller, presenter and executor are set
        // before any later step reads them.
        DaggerChatbotComponent.builder().setAppModule(AppComponentHolder.getComponent())
            .setContactModule(ChatbotPresenterFactory(this, this)).build().inject(this)

        super.onCreate(savedInstanceState)
        binding = ChatbotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            it.setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
        errorViewController = ErrorViewController.create(binding.errorContainer)

        binding.chatbotRecyclerView.layoutManager = LinearLayoutManager(this)

        // Controller setup is kept off the main thread. The adapter does not exist yet at this
        // point.
        coroutineSwitcher.runOnBackground {
            controller.initialize()
        }
        // Must be built here because onStart, onStop and onActivityResult all use it without a
        // check.
        passwordVerifiableWrapper = VerifyPasswordFlow(ExecutorVerifyPasswordCallback(executor), passwordVerifiablePresenter)
    }

    private fun addKeyboardLayoutListener() {
        // The same listener is removed before it is added, so showing the keyboard twice still
        // runs the check once per layout pass.
        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    private fun onGlobalLayoutChanged() {
        // Example: root height 2000 and visible frame 0..1200 give a keyboard height of 800. With
        // an offset of 0 the change is 800, which exceeds 200, so the offset becomes 800 and the
        // chat scrolls. On close the change is -800, its absolute value still passes, and the
        // offset returns to 0. Shifts of 200 or less are ignored.
        val (keyboardHeight, currentKeyboardHeight) = computeKeyboardHeight()
        if (abs(currentKeyboardHeight) > SMALLEST_KEYBOARD_HEIGHT) {
            keyboardOffset = keyboardHeight
            onKeyboardHeightChanged()
        }
    }

    // Returns the keyboard height and its change since the last recorded offset
    private fun computeKeyboardHeight(): Pair<Int, Int> {
        val screenRect = Rect().apply { binding.container.getWindowVisibleDisplayFrame(this) }
        val globalHeight = binding.container.rootView.height
        val visibleRectHeight = screenRect.bottom - screenRect.top
        val keyboardHeight = globalHeight - visibleRectHeight
        return keyboardHeight to keyboardHeight - keyboardOffset
    }

    private fun onKeyboardHeightChanged() {
        adapter.scrollToBottom()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so the back tracking event fires here
        // too.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Attach and detach are paired with onStart and onStop, so the flow only holds this view
        // while it is started.
        passwordVerifiableWrapper.attachView(this)
    }

    override fun onDestroy() {
        // Drops the delayed handover from showSystemMessage so it cannot run against a destroyed
        // activity.
        handoverHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStop() {
        passwordVerifiableWrapper.detachView()
        super.onStop()
    }

    override fun showStatus(color: Int) {
        coroutineSwitcher.runOnMain {
            themeColor = color
            // Each call replaces the adapter. Replies tapped in bubbles go to sendAsResponse, and
            // requests for more operations go straight to the controller. The color is later
            // treated as a color resource id.
            adapter = ChatBotAdapter(binding.chatbotRecyclerView, this@ChatbotActivity::sendAsResponse, controller::obtainMoreOperationsForAccount, color)
            binding.chatbotRecyclerView.adapter = adapter
            // The conversation starts only after the adapter is attached, so the bubbles it
            // produces have an adapter to land in.
            coroutineSwitcher.runOnBackground {
                controller.startConversation()
            }
        }
    }

    private fun sendAsResponse(request: ChatbotRequest) {
        coroutineSwitcher.runOnBackground {
            controller.sendRequest(request)
        }
    }

    override fun hideLoader() {
        coroutineSwitcher.runOnMain {
            adapter.clearUntilReset()
        }
    }

    override fun hideKeyboard() {
        coroutineSwitcher.runOnMain {
            inputEditText.text.clear()
            // Clears any draft first, then hides the whole input bar.
            binding.textKeyboardView.visibility = View.GONE
        }
    }

    override fun showQuickReplies(quickReplies: List<ChatBotQuickRepliesViewModel>) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(QuickRepliesBubbleViewModel(quickReplies))
        }
    }

    override fun showQuickReplies2(quickReplies: List<ChatBotConnectedQuickRepliesViewModel>) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(ConnectedQuickRepliesBubbleViewModel(quickReplies))
        }
    }

    override fun showMultipleChoices(choices: List<ChatBotMultipleChoiceViewModel>) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(MultipleChoiceBubbleViewModel(choices))
        }
    }

    override fun showText(accountId: String) {
        coroutineSwitcher.runOnMain {
            // Opens the account screen for the given account id instead of adding a bubble.
            startActivity(AccountActivity.intentForAccount(this@ChatbotActivity, accountId))
        }
    }

    override fun showCard(message: RichCardBubbleViewModel) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(message)
        }
    }

    override fun showButtons(message: String, buttons: List<ConnectedChatBotMultipleButtonsViewModel>) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(MultipleButtonsBubbleViewModel(buttons, message, true))
        }
    }

    override fun showLinks(message: FutureOperationsBubbleViewModel) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(message)
        }
    }

    override fun showCarousel(message: PastOperationsBubbleViewModel) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(message)
        }
    }

    override fun showSystemMessage(userChatbotId: String) {
        coroutineSwitcher.runOnMain {
            // Input is disabled and the send button is greyed by showLoading while the handover is
            // pending.
            inputEditText.isEnabled = false
            showLoading()
            val handler = Handler()
            handoverHandler = handler

            // Hands the conversation over to the advisor chat after a short delay
            handler.postDelayed({
                // After 4000 ms, records the end-of-chat event and builds the web chat intent. The
                // chatbot id is passed both to createIntentWithSession and as EXTRA_CHATBOT_ID,
                // which openIntent reads back.
                trackButtonEvent("Fin de chat", mapOf("Finchatbot.conseiller" to "1"), "Contact")
                val intent = WebViewChatActivity.createIntentWithSession(this@ChatbotActivity, userChatbotId).apply { putExtra("EXTRA_CHATBOT_ID", userChatbotId) }
                passwordVerifiableWrapper.presentForFingerprint(intent)
                // Clears anything else still queued on this handler once the handover has fired.
                handler.removeCallbacksAndMessages(null)
                // Restores the tinted send button, and the next line re-enables the input that was
                // disabled above.
                dismissKeyboard()
                inputEditText.isEnabled = true
            }, 4000)

        }
    }

    override fun showUserMessage(user: ChatbotUserBubbleViewModel, message: String) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(AvatarBubbleViewModel(message, user.avatar, user.avatarPlaceholder))
        }
    }

    override fun showBotMessage(errorMessage: String) {
        coroutineSwitcher.runOnMain {
            // displayErrorMessage hops to the main thread again, so this is a nested runOnMain.
            // The result is the same plain bot bubble that showErrorMessage adds.
            displayErrorMessage(errorMessage)
        }
    }

    override fun showErrorMessage(message: String) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(BotBubbleViewModel(message))
        }
    }

    override fun scrollToBottom() {
        coroutineSwitcher.runOnMain {
            // Only removes quick-reply bubbles from the adapter. The scrolling itself happens in
            // onKeyboardHeightChanged.
            adapter.removeQuickReplies()
        }
    }

    private fun displayErrorMessage(message: String) {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(BotBubbleViewModel(message))
        }
    }

    override fun dismissKeyboard() {
        coroutineSwitcher.runOnMain {
            sendButton.setImageResource(R.drawable.ic_chatbot_send_button_color)
            themeColor?.let {
                // themeColor is resolved as a color resource through ContextCompat.getColor before
                // it is applied as a filter.
                sendButton.setColorFilter(ContextCompat.getColor(sendButton.context, it))
            }
            sendButton.isEnabled = true
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            sendButton.isEnabled = false
            // Clears the tint so the untinted drawable set next shows as disabled.
            sendButton.colorFilter = null
            sendButton.setImageResource(R.drawable.ic_chatbot_send_button)
        }
    }

    override fun clearInput() {
        coroutineSwitcher.runOnMain {
            // Opens the router with a fixed URL and sets result code 1998. Going back is then
            // posted 500 ms later on the send button's queue.
            startActivity(RouterActivity.newIntentWithUrl(this@ChatbotActivity, "https://app.example/advisorchatbot"))
            setResult(1998)
            sendButton.postDelayed({ onBackPressed() }, 500)
        }
    }

    override fun showLoader() {
        coroutineSwitcher.runOnMain {
            adapter.addViewModel(TypingIndicatorViewModel)
        }
    }

    override fun hideLoading() {
        coroutineSwitcher.runOnMain {
            inputEditText.text.clear()
            // Shows the input bar and starts keyboard tracking. The first listener sends the text
            // as a SimpleChatbotRequest, and the second forwards it to onUserInput, both on the
            // background context.
            binding.textKeyboardView.visibility = View.VISIBLE
            addKeyboardLayoutListener()
            binding.textKeyboardView.setMessageListeners(
                { message ->
                    coroutineSwitcher.runOnBackground {
                        controller.sendRequest(ChatbotRequest.SimpleChatbotRequest(message))
                    }
                },
                { message ->
                    coroutineSwitcher.runOnBackground {
                        controller.onUserInput(message)
                    }
                })
        }
    }

    override fun openIntentWithTitle(target: Intent, title: Int?) {
        // Request code 42 must match the check in onActivityResult, or the result never reaches
        // the flow.
        startActivityForResult(VerifyPasswordActivity.buildWithTargetIntent(this, target, title), 42)
    }

    override fun openBundleWithTitle(targetData: Bundle?, title: Int?) {
        startActivityForResult(VerifyPasswordActivity.buildWithTargetBundle(this, targetData, title), 42)
    }

    override fun openIntent(target: Intent) {
        // getStringExtra returns null when the extra is absent, and the null is passed on as is.
        val chatbotId = target.getStringExtra("EXTRA_CHATBOT_ID")
        startActivity(WebViewChatActivity.createIntentWithSession(this, chatbotId))
    }

    override fun openBundle(bundle: Bundle?) {
    }

    override fun onCancelled() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for 42 are handed to the verify flow, and everything else goes to the
        // default handling.
        if (requestCode == 42) {
            passwordVerifiableWrapper.handleResult(resultCode, data)
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        // finish is posted to the main thread, and the soft keyboard is hidden before the activity
        // closes.
        coroutineSwitcher.runOnMain {
            binding.textKeyboardView.hideKeyboard()
            super.finish()
        }
    }

    companion object {
        /**
         * Threshold in pixels for a layout change to count as the keyboard opening or closing.
         */
        private const val SMALLEST_KEYBOARD_HEIGHT = 200
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, ChatbotActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // Every back press, including the toolbar up arrow, records this end-of-chat event before
        // leaving.
        trackButtonEvent("Fin de chat", mapOf("Finchatbot.back" to "1"), "Contact")
        super.onBackPressed()
    }
}
