/*
 * Checks in a real activity that ChatBotAdapter lays out TypingIndicatorViewModel as a
 * ChatbotAnimationView with its avatar image visible, and that clearUntilReset removes it again.
 */
package fr.lorveto.common.infrastructure

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.ColorRes
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotAnimationView
import fr.lorveto.common.infrastructure.chatbotViews.TypingIndicatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat list's typing indicator: the bot's animation bubble while an answer is awaited. */
@RunWith(RobolectricTestRunner::class)
class ChatBotAdapterTest {

    @Test
    fun `the typing indicator shows as the bot's animation bubble, with its avatar, until the answer comes`() {
        // The adapter needs an attached, laid-out RecyclerView for its items to be inflated as
        // children.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // Both callbacks do nothing, since this test never taps an item.
        val adapter = ChatBotAdapter(list, {}, {}, ColorRes.segment_part)
        list.adapter = adapter

        adapter.addViewModel(TypingIndicatorViewModel)
        // Robolectric's main looper holds posted work until idled. Without this the RecyclerView
        // would not have laid out the new item, and getChildAt(0) would be null.
        shadowOf(Looper.getMainLooper()).idle()

        // The indicator is the only item, so it is child 0.
        val indicator = list.getChildAt(0) as ChatbotAnimationView
        assertEquals(View.VISIBLE, indicator.findViewById<View>(fr.lorveto.android.common.R.id.bubble_image).visibility)

        // Clearing must leave no child at all once the layout pass has run.
        adapter.clearUntilReset()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.childCount)
    }
}
