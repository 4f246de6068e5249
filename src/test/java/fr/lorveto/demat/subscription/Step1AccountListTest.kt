/*
 * Under Robolectric, builds the adapter with the real application context and gives it one holder
 * who has one family containing one account. It creates the first row's view holder inside a
 * FrameLayout parent, binds it, reads the inflated views by their ids, and finally clicks the
 * family's checkbox. The adapter's callback receives the holder name, the family name and the new
 * checked state, which the test records as a single string.
 */
package fr.lorveto.demat.subscription

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import fr.lorveto.demat.shared.viewmodel.AccountViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyAccountsViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyViewMode
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.view.subscription.step1.Step1AccountListAdapter
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The paperless subscription's first step: each holder, their account families to tick and the accounts in each. */
@RunWith(RobolectricTestRunner::class)
class Step1AccountListTest {

    @Test
    fun `a holder's families are listed with their accounts, and ticking one reports the holder and family`() {
        val context = RuntimeEnvironment.getApplication()
        val ticked = mutableListOf<String>()
        // The callback's parameters arrive in this order: holder, family, checked state.
        val adapter = Step1AccountListAdapter(context) { user, family, checked -> ticked += "$user $family $checked" }
        adapter.accountList = listOf(UserAccountsViewModel("Jean Dupont", "U1", listOf(
            FamilyAccountsViewModel("Comptes courants", listOf(AccountViewModel("Compte cheques", "N1", R.color.colorAccent)),
                FamilyViewMode.DEFAULT, "1", false, true))))

        val parent = FrameLayout(context)
        // View type 0, the only one used by this list.
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals("Jean Dupont", holder.ownerTitle.text.toString())
        // Each family is inflated as a child of accountTypeContainer; index 0 is the only family.
        val family = holder.accountTypeContainer.getChildAt(0)
        assertEquals("Comptes courants", family.findViewById<TextView>(R.id.demat_detailTitle).text.toString())
        // The account rows are nested inside the family view's demat_detailContainer.
        val account = family.findViewById<android.view.ViewGroup>(R.id.demat_detailContainer).getChildAt(0)
        // The title and subtitle are joined with a space so they can be compared with "Compte
        // cheques N1" in one assertion.
        assertEquals("Compte cheques N1", account.findViewById<TextView>(R.id.demat_simpleTitle).text.toString() + " " +
            account.findViewById<TextView>(R.id.demat_simpleSubtitle).text)
        // performClick goes through the checkbox's own listener, so this checks the wiring from
        // that click to the adapter's callback.
        family.findViewById<CheckBox>(R.id.demat_checkBox).performClick()
        assertEquals(listOf("Jean Dupont Comptes courants true"), ticked)
    }
}
