/*
 * Tests TipSectionFragment hosted in a bare AppCompatActivity. It is wired as the app wires it,
 * except that the data source parses a fixed JSON section, or throws while online is false. A
 * fragment lifecycle callback injects the loader chain when the fragment attaches, so the fragment
 * uses it from its first lifecycle step. awaitUntil pumps the main looper until the list has its
 * cells, an activity has been started or a dialog has appeared, and the assertions then read the
 * cells, the started intent or the dialog.
 */
package net.norvemex.mescomptes.tipsection.home

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.tipsection.home.infrastructure.JsonHomeTipSection
import fr.lorveto.tipsection.home.infrastructure.TipSectionLoader
import fr.lorveto.tipsection.home.infrastructure.TipSectionPresenter
import fr.lorveto.tipsection.home.infrastructure.TipSectionRepositoryImpl
import fr.lorveto.tipsection.home.interactor.HomeTipSectionInteractor
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.tipsection.tips.TipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tip section of the discover tab: the tip categories read from the bank, each with its number of tips, a
 * category opening its tips; a section the bank can't give shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class TipSectionHomeScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The data source reads this on each execute(), so it must be set before open() for the
     * failure path to be taken.
     */
    private var online = true

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The category cells load their pictures through Picasso, which its provider starts (on a device, at launch).
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** The fragment as the app builds it, with the section's answer given here instead of the tips service. */
    private fun open(): Pair<AppCompatActivity, RecyclerView> {
        val main = AppComponentHolder.component
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The callback is registered before the fragment is added. onFragmentAttached fires before
        // the fragment's onCreate, so the controller is set before the fragment starts loading.
        // The cast assumes TipSectionFragment is the only fragment this manager gets, and false
        // limits the callback to this manager's own fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                val fragment = f as TipSectionFragment
                // Data flows from the data source through TipSectionRepositoryImpl, which also
                // gets the app's cache manager and error reporter, then HomeTipSectionInteractor,
                // then TipSectionLoader, whose TipSectionPresenter reports back to this fragment.
                fragment.controller = TipSectionLoader(HomeTipSectionInteractor(TipSectionRepositoryImpl(object : DataSource<Unit, JsonHomeTipSection> {
                    override fun validate(param: Unit) = Unit
                    // The JSON holds two categories: 7 "Budget" with tips 71 and 72, and 8 "Carte"
                    // with tip 81. This gives the expected counts of 2 and 1.
                    override fun execute(param: Unit): JsonHomeTipSection = if (!online) throw DataSource.NetworkException("offline") else
                        NetworkObjectMapper.mapper.readValue("""{"header":{"headerTitle":"Astuces","headerSubtitle":"Nos conseils"},
                        "currentAstuces":[{"category":{"categoryID":7,"categoryName":"Budget","categorySubtitle":"Gérer son budget","categoryImage":"i7",
                          "categoryImageHeader":"h7","listAstuces":[
                            {"idAstuce":71,"pictoAstuce":"p71","titleAstuce":"Épargner","subtitleAstuce":"chaque mois"},
                            {"idAstuce":72,"pictoAstuce":"p72","titleAstuce":"Suivre","subtitleAstuce":"ses dépenses"}]}},
                          {"category":{"categoryID":8,"categoryName":"Carte","categorySubtitle":"Bien utiliser sa carte","categoryImage":"i8",
                          "categoryImageHeader":"h8","listAstuces":[{"idAstuce":81,"pictoAstuce":"p81","titleAstuce":"Payer","subtitleAstuce":"sans contact"}]}}]}""",
                            JsonHomeTipSection::class.java)
                }, main.cacheManager, main.errorReporter), TipSectionPresenter(fragment, main.getErrorMapper())))
            }
        }, false)
        // commitNow adds the fragment synchronously, so its view is already under
        // android.R.id.content on the next line. That line assumes the fragment's root view is the
        // RecyclerView.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TipSectionFragment()).commitNow()
        return activity to activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
    }

    /**
     * This never fails by itself: after 10 s it simply returns, and the caller's assertions report
     * the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `the categories are listed with their number of tips, and a category opens its tips`() {
        val (activity, list) = open()
        awaitUntil { list.childCount == 2 }
        // measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, and layout then places
        // the cells in a 1000 by 3000 area before they are read and clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)

        assertEquals(listOf("Budget|Gérer son budget|2 astuces", "Carte|Bien utiliser sa carte|1 astuces"), (0 until list.childCount).map {
            val cell = list.getChildAt(it)
            // The three views are joined in this order, so for the first cell tipDetailPriceView
            // holds "Budget", tipDetailTitleView "Gérer son budget" and tipDetailSubtitleView "2
            // astuces". One tip still reads "1 astuces".
            listOf(R.id.tipDetailPriceView, R.id.tipDetailTitleView, R.id.tipDetailSubtitleView).joinToString("|") { id -> cell.findViewById<TextView>(id).text }
        })
        list.getChildAt(1).performClick()
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity on the next
        // line takes it.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val tips = shadowOf(activity).nextStartedActivity
        assertEquals(TipsActivity::class.java.name, tips.component!!.className)
        // Cell 1 is the "Carte" category, so the extra must carry its categoryID 8. The default -1
        // shows up if the extra is missing.
        assertEquals(8, tips.getIntExtra("PARAM#001", -1))
    }

    @Test
    fun `a section the bank can't give shows the error`() {
        // Set before open(), so the fragment's first and only load throws
        // DataSource.NetworkException.
        online = false
        open()
        awaitUntil { ShadowDialog.getLatestDialog() != null }

        // The wait returns without failing on timeout, so a dialog that never appeared fails here
        // on a null dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
