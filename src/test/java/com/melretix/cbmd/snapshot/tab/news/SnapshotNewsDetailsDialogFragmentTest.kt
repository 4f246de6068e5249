package com.melretix.cbmd.snapshot.tab.news

import android.widget.TextView
import com.melretix.cbmd.dummy.DummyTestActivity
import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.md.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job: read a news item of a security's snapshot in full. */
@RunWith(RobolectricTestRunner::class)
class SnapshotNewsDetailsDialogFragmentTest {

    @Test
    fun theDialogShowsTheNewsHeaderDateAndSource() {
        val activity = Robolectric.buildActivity(DummyTestActivity::class.java).setup().get()
        val news = NewsVM("Results up", "Short", "<p>Full text</p>", "14/11/2023 22:13", "Agency", false)

        // Shown without letting the window lay out: the base dialog's close button takes RelativeLayout parameters that
        // the parent of obr_fragment_base_dialog (a FrameLayout) does not accept.
        SnapshotNewsDetailsDialogFragment.newInstance(news).showNow(activity.supportFragmentManager, "news")

        val dialog = activity.supportFragmentManager.findFragmentByTag("news") as SnapshotNewsDetailsDialogFragment
        assertEquals("Results up", dialog.dialogView.findViewById<TextView>(R.id.newsDetailsNewsHeaderText).text.toString())
        assertEquals("14/11/2023 22:13", dialog.dialogView.findViewById<TextView>(R.id.newsDetailsDateText).text.toString())
        assertEquals("Agency", dialog.dialogView.findViewById<TextView>(R.id.newsDetailsSourceText).text.toString())
    }
}
