/*
 * Opens AdditionalDataActivity against a TransferComponent2 registered in the app's scope manager,
 * with two bank fields seeded in the component's additional-data repository, and drives the first
 * field by typing. awaitUntil polls the main looper until a condition holds or ten seconds pass,
 * because the list and the button state arrive through posted work. The seeded repository instance
 * is read back to check the values the screen stores, and the button's enabled state checks the
 * mandatory-field rule.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.transfer.TransferComponent2
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.confirmation.unit.international.UnitInternationalTransferConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The additional data an international transfer asks for, on the screen that the transfer form opens through the
 * transfer component: the bank's fields listed (mandatory ones starred), and continuing allowed once they are filled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class InternationalTransferAdditionalDataScreenTest {

    /**
     * On timeout the loop returns silently, leaving the assertion that follows to fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Sleeping lets any background work advance, and the idle that follows drains what it
            // posted to the main thread.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `the fields are listed, and the continue button follows the mandatory field's value before opening the confirmation`() {
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // As the transfer pager registers it; the international transfer form leaves the bank's fields in its holder.
        val transfer = TransferComponent2.builder().appComponent(AppComponentHolder.component).build() as TransferComponent2.TransferComponentImpl
        // Registered before the activity is built, so the screen finds the component when it
        // starts.
        AppComponentHolder.component.scopeManager.putComponent(TransferComponent3::class.java, transfer)
        // F1 is the field treated as mandatory, which is why its hint is expected to end with a
        // star; F2 is optional.
        transfer.additionalDataRepositoryProvider.get().additionalDataToDisplay = listOf(
            AdditionalDataField.Field("F1", "motif", "Motif du virement", "", true, false, 35, 1),
            AdditionalDataField.Field("F2", "reference", "Référence", "", false, false, 20, 0))

        // The test relies on the provider handing back the same instance it seeded, since the
        // values typed are read from it.
        val held = transfer.additionalDataRepositoryProvider.get()
        val activity = Robolectric.buildActivity(AdditionalDataActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.additionalDataRecyclerView)
        // Waits for both items and for at least one laid-out child, because getChildAt(0) needs a
        // view to exist.
        awaitUntil { list.adapter!!.itemCount == 2 && list.childCount > 0 }
        val row = list.getChildAt(0)
        val reason = row.findViewById<EditText>(R.id.inputTextEditText)
        val continueButton = activity.findViewById<Button>(R.id.additionalDataButtonContinue)
        assertEquals("Motif du virement*", row.findViewById<TextInputLayout>(R.id.inputTextInputLayout).hint.toString())

        reason.setText("Loyer")
        awaitUntil { held.selectedValues.values.contains("Loyer") }
        // Clearing the field must remove its value entirely, leaving selectedValues empty, and
        // disable the button again.
        reason.setText("")
        awaitUntil { held.selectedValues.isEmpty() && !continueButton.isEnabled }
        assertEquals(false, continueButton.isEnabled)
        reason.setText("Facture 12")
        awaitUntil { held.selectedValues.values.contains("Facture 12") && continueButton.isEnabled }
        assertEquals(true, continueButton.isEnabled)

        // Once the mandatory field is filled, continuing is expected to start the international
        // confirmation activity.
        continueButton.performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(UnitInternationalTransferConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
