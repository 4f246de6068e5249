/*
 * Checks, under Robolectric with the screen-host application, how the transfer tab's component is
 * wired, in two ways. The first test hosts a TransferPagerFragment in a bare AppCompatActivity and
 * idles the main looper so the pager's form child is attached. It then checks that the component
 * can be resolved while the pager lives and that the form's injected fields are set. Once the
 * pager is removed, a scope-manager lookup must fail. The second test builds TransferComponent2
 * directly from the app component, asks it for each subcomponent with view holders wrapped around
 * untouched views, and checks that their accessors return non-null objects.
 */
package net.norvemex.mescomptes.transfer

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.beneficiaries.keypass.KeyPassScreen
import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassView
import fr.lorveto.celebrus.interstitial.InterstitialScreenViewHolder
import fr.lorveto.celebrus.interstitial.infrastructure.AnchorView
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.configuration.accountselector.AccountSelectorHolder
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorView
import fr.lorveto.transfer.configuration.paylib.PaylibFromAccountSelectorViewHolder
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationView
import fr.lorveto.transfer.confirmation.ConfirmationViewHolder
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.external.ExternalConfirmationViewHolder
import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationView
import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationView
import fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryView
import fr.lorveto.transfer.summary.SummaryViewHolder
import fr.lorveto.transfer.summary.unit.common.UnitSummaryView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.transfer.configuration.TransferConfigurationFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The transfer tab: its pager registers the transfer screens' component (TransferComponent3) for as long as it lives,
 * and its first page, the transfer form, gets its controllers from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class TransferPagerComponentTest {

    @Test
    fun `the pager registers the transfer component, the form screen is injected from it, and it goes with the pager`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        // Started before any AppComponentHolder access below, since the session store, the scope
        // manager and the component used in this test are all read from it.
        app.start()
        // A PART profile goes into the session before the pager is added, so it is already in
        // place when the pager and its form are created.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = TransferPagerFragment()
        pager.arguments = TransferPagerFragment.createBundle(null)
        // commitNow attaches the pager synchronously; the idle that follows then drains whatever
        // the pager posted to the main looper, such as a child fragment commit that is not
        // immediate, so the form is present when the child fragments are listed below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // As the transfer screens look it up.
        assertTrue(ManagersProvider.create(activity).getComponent(TransferComponent3::class.java) is TransferComponent2.TransferComponentImpl)
        // single() fails on zero or on several matches, so this line also pins that exactly one
        // TransferConfigurationFragment is hosted as a child of the pager.
        val form = pager.childFragmentManager.fragments.filterIsInstance<TransferConfigurationFragment>().single()
        // These three fields are filled by injection; a null in any of them means the form was not
        // injected from the registered component.
        assertNotNull(form.controller)
        assertNotNull(form.globalKycController)
        assertNotNull(form.featureFlipper)

        // Removal with commitNow tears the pager down synchronously, so the lookup that follows
        // sees the state after its destruction.
        activity.supportFragmentManager.beginTransaction().remove(pager).commitNow()
        // Gone with the pager: nothing creates it on demand.
        assertThrows(IllegalArgumentException::class.java) {
            // findComponent is expected to throw IllegalArgumentException when nothing is
            // registered for the class, rather than return null.
            AppComponentHolder.component.scopeManager.findComponent(TransferComponent3::class.java)
        }
    }

    /**
     * The parts that need the key pass manager (the authentication policy of the confirmations, the account selector's
     * beneficiary activation) are left out: its SDK does not start under the JVM (its TrustSdk stops on its own keys).
     */
    @Test
    fun `the confirmation, summary and account selector screens get their graphs from the transfer component`() {
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
        // Built directly and never put in the scope manager, so this test needs neither a pager
        // nor an activity.
        val transfer = TransferComponent2.builder().appComponent(AppComponentHolder.component).build()
        // transferView, banner and summaryView are each passed to more than one factory below.
        val transferView = ConfirmationViewHolder(untouched(TransferConfirmationView::class.java))
        val banner = InterstitialScreenViewHolder(untouched(AnchorView::class.java))
        val summaryView = SummaryViewHolder(untouched(UnitSummaryView::class.java))

        // The internal ConfirmationViewHolder is fully qualified because that simple name is
        // already imported from the transfer.confirmation package. Each factory result is cast to
        // its implementation class, so a different type fails the test with a ClassCastException,
        // and the cast exposes the accessors checked after it.
        val internal = transfer.internalConfirmation(
            fr.lorveto.transfer.confirmation.unit.internal.ConfirmationViewHolder(untouched(ConfirmationView::class.java)), transferView)
            as TransferComponent2.InternalConfirmationImpl
        assertNotNull(internal.sepaConfirmationFlowInteractor())
        assertNotNull(internal.sepaStrongAuthenticationInteractor())
        assertNotNull(internal.unitInternalConfirmationDisplay())
        val external = transfer.externalConfirmation(ExternalConfirmationViewHolder(untouched(ExternalConfirmationView::class.java)), transferView)
            as TransferComponent2.UnitExternalTransferConfirmationComponentImpl
        assertNotNull(external.sepaPreparationInteractor())
        assertNotNull(external.sepaStrongAuthenticationInteractor())
        assertNotNull(external.unitExternalConfirmationFormatter())
        val internalSummary = transfer.internalSummary(summaryView, banner) as TransferComponent2.UnitInternalTransferSummaryComponentImpl
        assertNotNull(internalSummary.unitInternalSummaryInfrastructure())
        assertNotNull(internalSummary.interstitialInfrastructure())
        val externalSummary = transfer.externalSummary(summaryView, banner) as TransferComponent2.ExternalSummaryComponent
        assertNotNull(externalSummary.createSummaryInfrastructure())
        // shareProvider is a provider, so get() is what forces its object to be created.
        assertNotNull(externalSummary.shareProvider.get())
        val instantSummary = transfer.instantSummary(InstantTransferSummaryViewHolder(untouched(InstantTransferSummaryView::class.java)))
        assertNotNull((instantSummary as TransferComponent2.InstantSummaryComponent).presenter())
        // Only paylibPresenter and accountListProvider are asked of this subcomponent; a
        // KeyPassScreen still has to be supplied because the factory takes one.
        val selector = transfer.accountSelector(AccountSelectorHolder(untouched(AccountSelectorView::class.java)),
            KeyPassScreen(untouched(KeyPassView::class.java)), PaylibFromAccountSelectorViewHolder(untouched(PaylibConfigurationView::class.java)))
            as TransferComponent2.AccountSelectorComponentImpl
        assertNotNull(selector.paylibPresenter())
        assertNotNull(selector.accountListProvider())
    }
}
