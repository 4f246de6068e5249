/*
 * Shows the unread-message line and the balance block of the offline screen's first page, and
 * hides each one when its data is absent. newInstance stores the InboxInfo and the nullable
 * BalanceInfo as Serializable extras under two private keys. onCreateView reads them back under
 * the same keys. A fragment made with the bare constructor has no arguments, so requireArguments
 * throws.
 */
package x2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.R
import w1.BalanceInfo
import w1.InboxInfo

/**
 * The offline screen's first page (declared nowhere in the first commit; written from
 * OfflineInfoWearActivity): the unread messages, when the phone sends them, and the balance, when
 * there is one (in red when negative), with its date and the operations to come.
 */
class InboxBalanceFragment : Fragment() {

    /**
     * Inflates without attaching, because the fragment host attaches the returned view. It then
     * fills or hides each text view. Nothing is kept in fields, so the page is rebuilt from the
     * arguments every time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wear_inbox_balance, container, false)
        val args = requireArguments()
        val inbox = args.getSerializable(EXTRA_INBOX) as InboxInfo
        // A null balance stored by newInstance comes back as null, and the nullable cast accepts
        // it. The inbox cast is not nullable, so a missing inbox extra would throw here.
        val balance = args.getSerializable(EXTRA_BALANCE) as BalanceInfo?

        val inboxText = view.findViewById<TextView>(R.id.wearInboxTextView)
        // messagesCount is read only in this branch and is formatted into the string resource as
        // given.
        if (inbox.messagesAvailable) {
            inboxText.text = getString(R.string.wear_inbox_messages, inbox.messagesCount)
        } else {
            inboxText.visibility = View.GONE
        }

        val balanceText = view.findViewById<TextView>(R.id.wearBalanceTextView)
        val dateText = view.findViewById<TextView>(R.id.wearBalanceDateTextView)
        val toComeText = view.findViewById<TextView>(R.id.wearOperationToComeTextView)
        // The three balance views are shown or hidden together, so the date and the upcoming
        // operations never appear without an amount.
        if (balance != null) {
            balanceText.text = balance.balance
            // Only the negative case changes the colour; any other balance keeps the colour set in
            // the layout.
            if (balance.isNegative) {
                balanceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.wear_balance_negative))
            }
            dateText.text = getString(R.string.wear_balance_date, balance.balanceDate)
            toComeText.text = getString(R.string.wear_operation_to_come, balance.operationToCome)
        } else {
            balanceText.visibility = View.GONE
            dateText.visibility = View.GONE
            toComeText.visibility = View.GONE
        }
        return view
    }

    companion object {
        private const val EXTRA_INBOX = "EXTRA_INBOX"
        private const val EXTRA_BALANCE = "EXTRA_BALANCE"

        fun newInstance(inbox: InboxInfo, balance: BalanceInfo?): InboxBalanceFragment =
            InboxBalanceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_INBOX, inbox)
                    putSerializable(EXTRA_BALANCE, balance)
                }
            }
    }
}
