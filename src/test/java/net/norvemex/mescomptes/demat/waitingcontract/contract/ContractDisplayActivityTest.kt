/*
 * Opens the contract screen for contract K-7 with a logged-in profile, then replaces its
 * controller with a java.lang.reflect.Proxy. The proxy records every call as its method name
 * followed by its arguments. The test ticks the only acceptance box shown, feeds back the bank's
 * refusal for it, and checks both what was sent and the box's final state.
 */
package net.norvemex.mescomptes.demat.waitingcontract.contract

import android.view.ViewGroup
import android.widget.CheckBox
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractOtpView
import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceCheckBox
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import javax.inject.Provider
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The contract to sign online: each acceptance box ticked is sent once, the bank's answer then set on the box. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class ContractDisplayActivityTest {

    @Test
    fun `a ticked acceptance refused by the bank is unticked without being sent again`() {
        val app = RuntimeEnvironment.getApplication()
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // The key pass manager stands on the device's key pass SDK (TrustSdk), which cannot start here.
        (AppComponentHolder.component as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            Provider { untouched(KeypassRewriteManager::class.java) }
        val screen = Robolectric.buildActivity(ContractDisplayActivity::class.java, ContractDisplayActivity.defaultIntent(app, "K-7", "0612345678")).setup().get()
        val sent = mutableListOf<String>()
        // Every proxied call returns null, and each record reads like "signContract CG true K-7".
        screen.controller = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContractOtpView::class.java)) { _, m, args ->
            sent += m.name + " " + args.orEmpty().joinToString(" "); null } as ContractOtpView

        // A single acceptance with the id CG, so the container holds one row, which is read below
        // at index 0.
        screen.showContracts(listOf(AcceptanceCheckBox("CG", "J'accepte les conditions générales")))
        val box = (screen.findViewById<ViewGroup>(R.id.checkBoxContainer).getChildAt(0)).findViewById<CheckBox>(R.id.checkBox)
        box.performClick()
        // A false flag for CG is the bank's refusal, which must untick the box.
        screen.showMessageWithFlag("CG", false)

        // Exactly one record: the click sends CG with true and the contract id, and the refusal
        // adds no second call.
        assertEquals(listOf("signContract CG true K-7"), sent)
        assertFalse(box.isChecked)
    }
}
