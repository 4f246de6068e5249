/*
 * Hosts the documents and statements fragment in a bare AppCompatActivity and reads every text
 * from its Compose semantics tree to check the tab titles and the statement years. The test
 * application is started and the session store is given a profile and a login date before the
 * fragment is added. The main looper is drained after the commit, so the texts are read from a
 * screen that has composed.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home's documents and statements screen, as the drawer opens it on a tab: its tab titles over what each shows, and the statements list's years. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class DocsStmtsNewFragmentTest {

    /**
     * Walks the unmerged semantics tree depth first, each parent before its children, so the list
     * keeps the tree's order. A node without a Text property adds nothing, because orEmpty turns
     * its null into an empty list.
     */
    private fun texts(root: ViewGroup): List<String> {
        val all = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            all += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.children.forEach(::walk)
        }
        // The first child of the fragment's root is cast to RootForTest. If that child is not a
        // Compose host, this throws ClassCastException.
        walk((root.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    @Test
    fun `the screen opens on the tab asked, the statements list with the years from the login year`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        app.start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        AppComponentHolder.component.sessionStore.setLoginDate(java.util.Date(1_700_000_000_000)) // 2023-11-14
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The argument 1 selects the second tab, which the years assertion below relies on being
        // the statements list.
        val fragment = DocsStmtsNewFragment.newInstance().apply { arguments = DocsStmtsNewFragment.createArguments(1) }
        // commitNow adds the fragment synchronously, so requireView below finds a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(fragment.requireView() as ViewGroup)
        // The tabs in the order of their pages: the recent documents, the statements, the contracts.
        assertEquals(listOf("Documents récents", "Relevés", "Contrats").map { it.uppercase() }, texts.take(3))
        // containsAll ignores order and any other texts. The whole list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("2023", "2022")))
    }
}
