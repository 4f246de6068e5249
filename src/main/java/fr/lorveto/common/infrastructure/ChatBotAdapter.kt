/*
 * Feeds a RecyclerView chat transcript. Callers push bubble view models through addViewModel,
 * which appends them to chatbotItems, redraws the whole list and scrolls to the end. Cards, rich
 * cards and operations bubbles share a busy flag: while it is set, further ones wait in
 * pendingItems and are appended to chatbotItems when a bot, buttons or operations bubble is next
 * bound. A typing indicator also sets busy, and clearUntilReset removes indicators and clears the
 * flag; it is reached directly or through handleViewModel. Binding picks each bubble's background
 * from its neighbours so that consecutive messages render as one group, and tapped replies go back
 * through sendAsResponse.
 */
package fr.lorveto.common.infrastructure

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.android.common.R
import fr.lorveto.android.common.contact.chatbot.BotChatBubble
import fr.lorveto.android.common.soscarte.UserMessageView
import fr.lorveto.common.infrastructure.chatbotViews.AvatarBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.BotBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotConnectedQuickRepliesView
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotMultipleChoiceBubbleView
import fr.lorveto.common.infrastructure.chatbotViews.ChatBotQuickRepliesBubbleView
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotAnimationView
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotBubbleFactory
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotMultipleButtonsBubbleView
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotPrimaryOperationsBubbleView
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotSecondaryOperationsBubbleView
import fr.lorveto.common.infrastructure.chatbotViews.ConnectedChatbotRichCardBubbleView
import fr.lorveto.common.infrastructure.chatbotViews.ConnectedQuickRepliesBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.MultipleButtonsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.MultipleChoiceBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.OperationsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.OperationsBubbleViewModel.FutureOperationsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.OperationsBubbleViewModel.PastOperationsBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.QuickRepliesBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.RichCardBubbleViewModel
import fr.lorveto.common.infrastructure.chatbotViews.TypingIndicatorViewModel
import fr.lorveto.common.repository.ChatbotRequest
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.exhaustive

/**
 * recyclerView is used only for scrolling. sendAsResponse receives every reply the user taps.
 * moreOperationsListener fires from both operations bubbles. chatbotColorRes, when non-null, tints
 * user bubbles and the typing animation and is passed to the choice and quick-reply views.
 */
class ChatBotAdapter(
    private val recyclerView: RecyclerView,
    private val sendAsResponse: (ChatbotRequest) -> Unit,
    private val moreOperationsListener: () -> Unit,
    private var chatbotColorRes: Int?
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Holds the items in display order, so index i is adapter position i; getItemCount and
     * getItemViewType read this list directly.
     */
    private val chatbotItems: MutableList<ChatbotBubbleFactory> = arrayListOf()
    /**
     * Holds cards and operations bubbles that arrived while busy was set. The bind methods that
     * flush it append them to chatbotItems in arrival order.
     */
    private val pendingItems: MutableList<ChatbotBubbleFactory> = arrayListOf()

    /**
     * Set when a card, rich card, operations bubble or typing indicator is shown; only
     * clearUntilReset sets it back to false.
     */
    private var busy: Boolean = false

    /**
     * Only a TypingIndicatorViewModel has an effect here: it ends the waiting state through
     * clearUntilReset instead of adding an indicator. Every other type is ignored.
     */
    fun handleViewModel(chatbotViewModel: ChatbotBubbleFactory) {
        if (chatbotViewModel is TypingIndicatorViewModel) clearUntilReset()
    }

    /**
     * Every add path ends here: it appends the item, redraws the full list instead of a ranged
     * insert, and scrolls so the new item is visible.
     */
    private fun addItem(viewModel: ChatbotBubbleFactory) {
        chatbotItems.add(viewModel)
        notifyDataSetChanged()
        scrollToBottom()
    }

    private fun addCard(viewModel: MultipleButtonsBubbleViewModel) {
        // We add the cards without animation on the pending list
        if (busy) pendingItems.add(viewModel.copy(withAnimation = false))
        else {
            // The first card that arrives while idle is shown as given, animation included, and
            // sends every later card to the queue until clearUntilReset.
            busy = true
            addItem(viewModel)
        }
    }

    /**
     * Uses the same queueing as addCard, except that operations bubbles are queued as they are,
     * without a copy.
     */
    private fun addButtonMessage(viewModel: OperationsBubbleViewModel) {
        if (busy) pendingItems.add(viewModel)
        else {
            busy = true
            addItem(viewModel)
        }
    }

    /**
     * Mirrors addCard, but binding a rich card does not itself drain pendingItems.
     */
    private fun addRichCard(viewModel: RichCardBubbleViewModel) {
        // We add the cards without animation on the pending list
        if (busy) pendingItems.add(viewModel.copy(withAnimation = false))
        else {
            busy = true
            addItem(viewModel)
        }
    }

    /**
     * Always adds the indicator, even when busy, and sets busy so that cards and operations
     * bubbles arriving meanwhile are queued.
     */
    private fun addEndOfConversation() {
        busy = true
        addItem(TypingIndicatorViewModel)
    }

    /**
     * Routes each model by its concrete type. Plain messages, quick replies and choice lists are
     * shown at once, while cards, rich cards and operations bubbles go through the busy queue.
     */
    fun addViewModel(chatbotViewModel: ChatbotBubbleFactory) {
        when (chatbotViewModel) {
            is AvatarBubbleViewModel -> addItem(chatbotViewModel)
            is BotBubbleViewModel -> addItem(chatbotViewModel)
            is MultipleButtonsBubbleViewModel -> addCard(chatbotViewModel)
            is RichCardBubbleViewModel -> addRichCard(chatbotViewModel)
            is QuickRepliesBubbleViewModel -> addItem(chatbotViewModel)
            is MultipleChoiceBubbleViewModel -> addItem(chatbotViewModel)
            is ConnectedQuickRepliesBubbleViewModel -> addItem(chatbotViewModel)
            is TypingIndicatorViewModel -> addEndOfConversation()
            is FutureOperationsBubbleViewModel -> addButtonMessage(chatbotViewModel)
            is PastOperationsBubbleViewModel -> addButtonMessage(chatbotViewModel)
        }.exhaustive
    }

    /**
     * Binds the user's own message, tinting the bubble and avatar backgrounds with chatbotColorRes
     * when it is set.
     */
    private fun bindUserBubble(viewModel: AvatarBubbleViewModel, view: UserMessageView, position: Int) {
        view.apply {
            setMessage(viewModel.message)
            loadImage(viewModel.avatar, viewModel.avatarPlaceholder)

            val bubble = findViewById<View>(R.id.user_bubble_text)
            val image = findViewById<View>(R.id.user_bubble_image)
            chatbotColorRes?.let {
                val backgroundColor = ContextCompat.getColor(bubble.context, it)
                bubble.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                image.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            }

            val bubbleTop = ChatbotResources.userBubbleTop
            val bubbleMiddle = ChatbotResources.userBubbleMiddle
            val bubbleBottom = ChatbotResources.userBubbleBottom
            // The size and zero checks run first, so the neighbour lookups never go out of range.
            // For example, user items at positions 3, 4 and 5 with bot items around them give 3
            // the top shape, 4 the middle shape and 5 the bottom shape, and only 5 shows its
            // avatar. A lone message counts as both first and last and gets the top shape.
            val isLastOfGroup = position == chatbotItems.size - 1 || chatbotItems[position+1] !is AvatarBubbleViewModel
            val isFirstOfGroup = position == 0 || chatbotItems[position-1] !is AvatarBubbleViewModel
            if (isFirstOfGroup && isLastOfGroup) bubble.setBubbleBackground( bubbleTop)
            else if(isFirstOfGroup)  bubble.setBubbleBackground(  bubbleTop)
            else if( isLastOfGroup)  bubble.setBubbleBackground( bubbleBottom)
            else bubble.setBubbleBackground( bubbleMiddle)
            image.setVisibilityOr(isLastOfGroup, View.INVISIBLE)
        }
    }

    /**
     * Shows the text without animation, forces the row visible, then shapes the bubble by the same
     * neighbour rule as user bubbles, counting only BotBubbleViewModel neighbours.
     */
    private fun bindBotBubble(
        botBubbleViewModel: BotBubbleViewModel,
        holder: RecyclerView.ViewHolder,
        botChatBubble: BotChatBubble,
        position: Int
    ) {
        botChatBubble.setMessage(botBubbleViewModel.message)
        holder.itemView.visibility = View.VISIBLE
        botChatBubble.displayMessage(animated = false)
        val bubble = botChatBubble.findViewById<View>(R.id.bubble_text)
        val image = botChatBubble.findViewById<View>(R.id.bubble_image)
        val bubbleTop = ChatbotResources.botBubbleTop
        val bubbleMiddle = ChatbotResources.botBubbleMiddle
        val bubbleBottom = ChatbotResources.botBubbleBottom
        val isLastOfGroup = position == chatbotItems.size - 1 || chatbotItems[position+1] !is BotBubbleViewModel
        val isFirstOfGroup = position == 0 || chatbotItems[position-1] !is BotBubbleViewModel
        if (isFirstOfGroup && isLastOfGroup) bubble.setBubbleBackground(bubbleTop)
        else if(isFirstOfGroup)  bubble.setBubbleBackground(bubbleTop)
        else if(isLastOfGroup) bubble.setBubbleBackground( bubbleBottom)
        else bubble.setBubbleBackground( bubbleMiddle)
        image.setVisibilityOr(isLastOfGroup, View.INVISIBLE)
        // Binding a plain bot bubble is one of the points where queued items are appended after
        // everything already in chatbotItems.
        chatbotItems.addAll(pendingItems)
        pendingItems.clear()
    }

    /**
     * A chosen entry is sent as a plain text request built from its content, and the choice list
     * stays in chatbotItems.
     */
    private fun bindMultipleChoice(
        viewModel: MultipleChoiceBubbleViewModel,
        view: ChatBotMultipleChoiceBubbleView
    ) {
        view.showChoices(viewModel.choices, chatbotColorRes)
        view.setListener {
            sendAsResponse(ChatbotRequest.SimpleChatbotRequest(it.content))
        }
    }

    private fun bindQuickReplies(
        viewModel: QuickRepliesBubbleViewModel,
        view: ChatBotQuickRepliesBubbleView,
        position: Int,
    ) {
        view.showReplies(viewModel.choices, chatbotColorRes)
        // A tap sends the reply's content as text, then removes the item at the position captured
        // when this view was bound.
        view.setListener {
            sendAsResponse(ChatbotRequest.SimpleChatbotRequest(it.content))
            chatbotItems.removeAt(position)
        }
    }

    /**
     * Shapes the typing indicator like a bot bubble so that it closes a run of bot messages. For
     * example, placed last right after a bot message, it is not first but is last, so it gets the
     * bottom background.
     */
    private fun bindLottie(view: ChatbotAnimationView, position: Int) {
        val bubble = view.findViewById<View>(R.id.bubble_lottie)
        val image = view.findViewById<View>(R.id.bubble_image)
        chatbotColorRes?.let { view.setLottieColor(it) }
        val bubbleTop = ChatbotResources.botBubbleTop
        val bubbleMiddle = ChatbotResources.botBubbleMiddle
        val bubbleBottom = ChatbotResources.botBubbleBottom
        val isLastOfGroup = position == chatbotItems.size - 1 || chatbotItems[position+1] !is BotBubbleViewModel
        val isFirstOfGroup = position == 0 || chatbotItems[position-1] !is BotBubbleViewModel
        if (isFirstOfGroup && isLastOfGroup) bubble.setBubbleBackground(bubbleTop)
        else if(isFirstOfGroup)  bubble.setBubbleBackground(bubbleTop)
        else if(isLastOfGroup)  bubble.setBubbleBackground( bubbleBottom)
        else bubble.setBubbleBackground( bubbleMiddle)
        image.setVisibilityOr(isLastOfGroup, View.INVISIBLE)
    }


    private fun bindButtons(
        viewModel: MultipleButtonsBubbleViewModel,
        view: ChatbotMultipleButtonsBubbleView,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        view.setButtons(viewModel.buttons)
        // A tapped button is sent as a payload request carrying its label, payload and type.
        view.setListener {
            sendAsResponse(ChatbotRequest.PayloadChatbotRequest(it.label, it.payload, it.type))
        }
        view.setMessage(viewModel.message)
        val bubbleTextView = view.findViewById<View>(R.id.bubble_text)
        val botBubbleImageView = view.findViewById<View>(R.id.bubble_image)
        view.showButtons()
        holder.itemView.visibility = View.VISIBLE
        val areButtonsVisible = viewModel.buttons.isNotEmpty()
        val bubbleSingle = ChatbotResources.botBubbleSingle
        val bubbleTop = ChatbotResources.botBubbleTop
        val bubbleMiddle = ChatbotResources.botBubbleMiddle
        val bubbleBottom = ChatbotResources.botBubbleBottom
        val isLastOfGroup = position == chatbotItems.size - 1 || chatbotItems[position + 1] !is BotBubbleViewModel
        val isFirstOfGroup = position == 0 || chatbotItems[position - 1] !is BotBubbleViewModel

        // Any buttons at all force the single-bubble shape, whatever the group position; only an
        // empty button list falls through to the top, middle or bottom shape.
        when {
            areButtonsVisible -> bubbleTextView.setBubbleBackground( bubbleSingle)
            isFirstOfGroup && isLastOfGroup -> bubbleTextView.setBubbleBackground( bubbleTop)
            isFirstOfGroup -> bubbleTextView.setBubbleBackground( bubbleTop)
            isLastOfGroup -> bubbleTextView.setBubbleBackground( bubbleBottom)
            else -> bubbleTextView.setBubbleBackground( bubbleMiddle)
        }
        botBubbleImageView.setVisibilityOr(isLastOfGroup, View.INVISIBLE)
        chatbotItems.addAll(pendingItems)
        pendingItems.clear()
    }


    /**
     * The view gets the model and a callback to moreOperationsListener. The text bubble always
     * uses the single shape, and only the avatar depends on whether a BotBubbleViewModel follows.
     */
    private fun bindBotBubbleWithAction(
        item: FutureOperationsBubbleViewModel,
        view: ChatbotPrimaryOperationsBubbleView,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        view.bindContent(item) { moreOperationsListener() }
        view.setMessage(item.text)
        val bubbleTextView = view.findViewById<View>(R.id.bubble_text)
        val botBubbleImageView = view.findViewById<View>(R.id.bubble_image)
        holder.itemView.visibility = View.VISIBLE
        val isLastOfGroup = position == chatbotItems.size - 1 || chatbotItems[position + 1] !is BotBubbleViewModel
        val isFirstOfGroup = position == 0 || chatbotItems[position - 1] !is BotBubbleViewModel
        val bubbleSingle = ChatbotResources.botBubbleSingle

        bubbleTextView.setBubbleBackground( bubbleSingle)
        botBubbleImageView.setVisibilityOr(isLastOfGroup, View.INVISIBLE)
        chatbotItems.addAll(pendingItems)
        pendingItems.clear()
    }

    /**
     * Binds past operations the same way as bindBotBubbleWithAction, but on the secondary
     * operations view.
     */
    private fun bindRichBubble(
        item: PastOperationsBubbleViewModel,
        view: ChatbotSecondaryOperationsBubbleView,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        view.bindContent(item) { moreOperationsListener() }
        view.setMessage(item.text)
        val bubbleTextView = view.findViewById<View>(R.id.bubble_text)
        val botBubbleImageView = view.findViewById<View>(R.id.bubble_image)
        holder.itemView.visibility = View.VISIBLE
        val isLastOfGroup = position == chatbotItems.size - 1 || chatbotItems[position + 1] !is BotBubbleViewModel
        val isFirstOfGroup = position == 0 || chatbotItems[position - 1] !is BotBubbleViewModel
        val bubbleSingle = ChatbotResources.botBubbleSingle

        bubbleTextView.setBubbleBackground( bubbleSingle)
        botBubbleImageView.setVisibilityOr(isLastOfGroup, View.INVISIBLE)
        chatbotItems.addAll(pendingItems)
        pendingItems.clear()
    }

    /**
     * A tap sends text, payload and type, then drops the item at the bound position, as
     * bindQuickReplies does.
     */
    private fun bindChoices(item: ConnectedQuickRepliesBubbleViewModel, view: ChatBotConnectedQuickRepliesView, position: Int) {
        view.setChoices(item.choices)
        view.setListener {
            sendAsResponse(
                ChatbotRequest.PayloadChatbotRequest(
                    it.text,
                    it.payload,
                    it.type
                )
            )
            chatbotItems.removeAt(position)
        }
    }

    /**
     * Only fills and reveals the view: rich cards are neither reshaped by their neighbours nor
     * drain pendingItems.
     */
    private fun bindRichCard(
        item: RichCardBubbleViewModel,
        view: ConnectedChatbotRichCardBubbleView,
        holder: RecyclerView.ViewHolder
    ) {
        view.setRichCard(item)
        holder.itemView.visibility = View.VISIBLE
    }

    /**
     * viewType comes from getItemViewType, so the factory builds the layout that matches the item
     * later bound at that position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = ChatbotBubbleFactory.createView(viewType, parent.context)
        return ChatViewHolder(layout)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = chatbotItems[position]
        val view = viewHolder.itemView

        // Both the model and the view must match. A mismatched pair returns without touching the
        // view.
        when {
            item is AvatarBubbleViewModel && view is UserMessageView -> bindUserBubble(item, view, position)
            item is BotBubbleViewModel && view is BotChatBubble -> bindBotBubble(item, viewHolder, view, position)
            item is QuickRepliesBubbleViewModel && view is ChatBotQuickRepliesBubbleView -> bindQuickReplies(item, view, position)
            item is MultipleChoiceBubbleViewModel && view is ChatBotMultipleChoiceBubbleView -> bindMultipleChoice(item, view)
            item is MultipleButtonsBubbleViewModel && view is ChatbotMultipleButtonsBubbleView -> bindButtons(item, view, viewHolder, position)
            item is ConnectedQuickRepliesBubbleViewModel && view is ChatBotConnectedQuickRepliesView -> bindChoices(item, view, position)
            item is RichCardBubbleViewModel && view is ConnectedChatbotRichCardBubbleView -> bindRichCard(item, view, viewHolder)
            item is TypingIndicatorViewModel && view is ChatbotAnimationView -> bindLottie(view, position)
            item is FutureOperationsBubbleViewModel && view is ChatbotPrimaryOperationsBubbleView -> bindBotBubbleWithAction(item, view, viewHolder, position)
            item is PastOperationsBubbleViewModel && view is ChatbotSecondaryOperationsBubbleView -> bindRichBubble(item, view, viewHolder, position)
            else -> return
        }.exhaustive
    }

    /**
     * Redraws only if at least one QuickRepliesBubbleViewModel was removed; connected quick
     * replies do not match this filter.
     */
    fun removeQuickReplies() {
        if (chatbotItems.removeAll { it is QuickRepliesBubbleViewModel }) notifyDataSetChanged()
    }

    /**
     * Removes every typing indicator and reopens the queue. pendingItems is left as it is and is
     * drained by a later bind.
     */
    fun clearUntilReset() {
        chatbotItems.removeAll { it is TypingIndicatorViewModel }
        busy = false
        notifyDataSetChanged()
    }

    fun scrollToBottom() {
        // post defers the scroll until after the pending layout pass, so the item just added
        // exists when the list scrolls.
        recyclerView.post { recyclerView.scrollToPosition(chatbotItems.size - 1) }
    }

    /**
     * Resolves the drawable from the view's own context on every call and replaces the whole
     * background.
     */
    private fun View.setBubbleBackground(resId: Int) {
        background = ContextCompat.getDrawable(context, resId)
    }

    override fun getItemCount(): Int = chatbotItems.size
    /**
     * Each model reports its own view type, which onCreateViewHolder passes to
     * ChatbotBubbleFactory.createView.
     */
    override fun getItemViewType(position: Int): Int = chatbotItems[position].getViewType()
}
