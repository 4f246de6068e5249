/*
 * Runs a chat screen with a bot. In onCreate, the activity injects its view model through a Dagger
 * component built around a presenter that receives this activity as its ChatView, shows the
 * loading page and asks for the bot's status on a background thread. States collected from the
 * view model switch a view flipper between the loading page, the enabled chat, the disabled page
 * and a dialog. User input and adapter callbacks go to the view model on background threads
 * through the context switcher, while view updates go through runOnMain. Back navigation only asks
 * the view model to stop the conversation, and the screen closes only in displayConversationEnd.
 */
package net.norvemex.mescomptes.contact.masterbot

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.masterbot.MasterbotPresenter
import fr.lorveto.masterbot.bot.init.presentation.InitPresentationState
import fr.lorveto.masterbot.infrastructure.ChatView
import fr.lorveto.masterbot.payload.ChatBubble
import fr.lorveto.masterbot.payload.QuickReplyOptionViewModel
import fr.lorveto.masterbot.presentation.MasterbotViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.masterbot.adapter.MasterbotAdapter
import net.norvemex.mescomptes.contact.masterbot.adapter.MasterbotCallback
import net.norvemex.mescomptes.databinding.MasterbotActivityBinding
import net.norvemex.mescomptes.databinding.MasterbotBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class MasterbotActivity : GreenActivity(), ChatView {

    companion object {
        fun newIntent(context: Context) = Intent(context, MasterbotActivity::class.java)
    }

    @Inject
    lateinit var viewModel: MasterbotViewModel

    private lateinit var binding: MasterbotBinding

    private lateinit var enabledBinding: MasterbotActivityBinding

    /**
     * Built once with this activity. Every thread hop in the class goes through it:
     * runOnBackground for view-model calls and runOnMain for view changes.
     */
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * A single adapter instance lives for the whole activity, so each Ready state reattaches the
     * same list. Its callbacks pass the index or position and the rating to the view model
     * unchanged, on a background thread.
     */
    private val masterbotAdapter: MasterbotAdapter = MasterbotAdapter(object : MasterbotCallback {
        override fun onQuickReplySelected(index: Int, option: QuickReplyOptionViewModel) {
            contextSwitcher.runOnBackground { viewModel.selectOption(index, option) }
        }

        override fun onRatingChanged(position: Int, rating: Int) {
            contextSwitcher.runOnBackground { viewModel.rateMessage(position, rating) }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit, so it must be injected before the background status load and
        // initObservers read it. Both come later in this method.
        DaggerMasterbotComponent.builder()
                .setMainComponent(AppComponentHolder.component)
                .setMasterbotModule(MasterbotPresenter(this))
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
        binding = MasterbotBinding.inflate(layoutInflater)
        enabledBinding = binding.masterbotEnabledInclude
        setContentView(binding.root)
        setSupportActionBar(binding.masterbotToolbar.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            it.setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
        // Flipper children: 0 = enabled, 1 = disabled, 2 = loading
        binding.masterbotViewFlipper.displayedChild = 2

        // The result is not returned here. The view model reports it through the state that
        // initObservers collects.
        contextSwitcher.runOnBackground {
            viewModel.loadMasterbotStatus()
        }

        initObservers()
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it stops the conversation instead of
     * finishing the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * position is used only for the accessibility announcement in scrollToBottom. shouldAnnounce
     * matters only when touch exploration is on.
     */
    override fun displayMessages(receivedMessages: List<ChatBubble>, shouldAnnounce: Boolean, position: Int) {
        contextSwitcher.runOnMain {
            masterbotAdapter.submitList(receivedMessages)
            scrollToBottom(shouldAnnounce, position)
        }
    }

    override fun enableSendButton() {
        contextSwitcher.runOnMain {
            enabledBinding.activityMasterbotEnabledEditText.enableSendButton()
        }
    }

    override fun disableSendButton() {
        contextSwitcher.runOnMain {
            enabledBinding.activityMasterbotEnabledEditText.disableSendButton()
        }
    }

    /**
     * Shows the same dialog as the Hidden state.
     */
    fun displayMasterbotStatusError() {
        contextSwitcher.runOnMain {
            showDialog()
        }
    }

    fun displayConversationEnd() {
        contextSwitcher.runOnMain {
            // Each launch builds its own Masterbot component in onCreate, so a later launch
            // starts a fresh conversation.
            finish()
        }
    }

    /**
     * After the dialog is dismissed, onBackPressed runs, so closing the dialog also asks the view
     * model to stop the conversation.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        contextSwitcher.runOnMain {
            super.dismissDialog(dialog)
            onBackPressed()
        }
    }

    // the chat layout has no typing bubble: the bot's answers show when they arrive
    override fun showTypingIndicator() {
    }

    override fun hideTypingIndicator() {
    }

    fun displayMasterbotStatusDisabled() {
        contextSwitcher.runOnMain {
            binding.masterbotViewFlipper.displayedChild = 1
        }
    }

    /**
     * Every call sets the adapter and both message listeners again, replacing earlier ones. The
     * first listener clears the input and focus around sendMessage. The second calls
     * sendUserMessage and leaves the input as it is.
     */
    fun displayMasterbotStatusEnabled() {
        contextSwitcher.runOnMain {
            binding.masterbotViewFlipper.displayedChild = 0

            enabledBinding.activityMasterbotRecyclerView.adapter = masterbotAdapter
            enabledBinding.activityMasterbotEnabledEditText.setMessageListeners(
                { userMessage ->
                    enabledBinding.activityMasterbotEnabledEditText.clearInput()
                    contextSwitcher.runOnBackground {
                        viewModel.sendMessage(userMessage)
                    }
                    enabledBinding.activityMasterbotEnabledEditText.visibility = View.VISIBLE
                    enabledBinding.activityMasterbotEnabledEditText.clearFocus()
                },
                { userMessage ->
                    contextSwitcher.runOnBackground {
                        viewModel.sendUserMessage(userMessage)
                    }
                }
            )
        }
    }

    /**
     * repeatOnLifecycle with CREATED keeps the collection running until the activity is destroyed.
     * Collection happens on lifecycleScope, so Loading changes the flipper directly, while the
     * other states go through methods that also post to main.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect {
                    when (it) {
                        InitPresentationState.Loading -> {
                            binding.masterbotViewFlipper.displayedChild = 2
                        }
                        InitPresentationState.Ready -> {
                            displayMasterbotStatusEnabled()
                        }

                        InitPresentationState.Failed -> {
                            displayMasterbotStatusDisabled()
                        }
                        InitPresentationState.Hidden -> {
                            showDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * With touch exploration off, the list scrolls after 500 ms whatever shouldAnnounce is. With
     * it on and shouldAnnounce true, the list scrolls and announces after 1000 ms. With it on and
     * shouldAnnounce false, nothing scrolls.
     */
    private fun scrollToBottom(shouldAnnounce: Boolean, position: Int) {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isTouchExplorationEnabled.not()) {
            Handler(Looper.getMainLooper()).postDelayed(
                    {
                        scrollToLastMessage()
                    }, 500
            )
        } else if (shouldAnnounce) {
            Handler(Looper.getMainLooper()).postDelayed(
                    {
                        scrollToLastMessageAndAnnounce(accessibilityManager, position)
                    }, 1000
            )
        }
    }

    private fun scrollToLastMessage() {
        // An empty list has no last message, so nothing scrolls.
        if (masterbotAdapter.itemCount > 0) {
            enabledBinding.activityMasterbotRecyclerView.smoothScrollToPosition(masterbotAdapter.itemCount - 1)
        }
    }

    /**
     * Touch exploration is checked again here because it may have been turned off during the 1000
     * ms delay. In that case only the scroll happens.
     */
    private fun scrollToLastMessageAndAnnounce(accessibilityManager: AccessibilityManager, position: Int) {
        scrollToLastMessage()
        if (accessibilityManager.isTouchExplorationEnabled) {
            // findViewByPosition looks up the adapter position among laid-out views, so a
            // position not currently laid out yields null and no event is sent.
            val message: View? = enabledBinding.activityMasterbotRecyclerView.layoutManager?.findViewByPosition(position)
            if (message != null) {
                message.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    /**
     * super is not called, so pressing back never finishes the activity by itself. It only starts
     * stopping the conversation on a background thread.
     */
    override fun onBackPressed() {
        contextSwitcher.runOnBackground {
            viewModel.stopConversation()
        }
    }
}
