package net.norvemex.mescomptes.card

import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.BaseActivity
import net.norvemex.mescomptes.R

class CardDetailActivity : BaseActivity()
{
    inner class ServiceErrorDialogAction
    {
        fun showServiceError()
        {
            AlertDialog.Builder(this@CardDetailActivity)
                .f(R.string.lypay_service_try_later)
                .b(false)
                .setPositiveButton(android.R.string.ok)
                { dialogInterface, i -> dismissDialog(dialogInterface, i) }
                .s()
        }

        // The button index is ignored; any click only dismisses the dialog.
        fun dismissDialog(dialogInterface: DialogInterface,i: Int) = dialogInterface.dismiss()
    }

    inner class OpenUriAction {
        fun openUri(uri: Uri)
        {
            // Nothing checks for a handling app here, so startActivity throws
            // ActivityNotFoundException when no app can view the URI.
            return startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    inner class OpenVisitorUrlAction {
        fun openUrl(urlWithVisitorId: String)
        {
            val visitVisitorLink = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
            // When no app can handle the URL, the click does nothing instead of throwing.
            if (visitVisitorLink.resolveActivity(packageManager) != null) {
                startActivity(visitVisitorLink)
            }
        }
    }

    /**
     * Each of these wrappers holds the activity and forwards the call to its payment section
     * controller.
     */
    class CardDetailActionCoroutine (private val cardDetailActivity: CardDetailActivity)
    {
        fun cardDetailAction() = cardDetailActivity.cardDetailPaymentSectionController.handleCardAction()
    }

    class PaylibTrackingCoroutine (private val cardDetailActivity: CardDetailActivity)
    {
        fun paylibTracking()
        {
            // Tracking runs before navigation, so the event is recorded even when the activity
            // leaves the foreground.
            cardDetailActivity.trackButton("Gestion de carte - paylib")
            cardDetailActivity.cardDetailPaymentSectionController.openPaylib()
        }
    }

    class TravelAssistanceCoroutine (private val cardDetailActivity: CardDetailActivity)
    {
        fun travelAssistance()
        {
            cardDetailActivity.trackButton("Gestion de carte - assistance voyage popin - redirection espace assurance SPB")
            cardDetailActivity.cardDetailPaymentSectionController.openInsuranceSpace(cardDetailActivity.cardId)
        }
    }
}
