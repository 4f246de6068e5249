package x2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.R
import w1.OperationInfo

/**
 * The offline screen's last operations page (declared nowhere in the first commit; written from
 * OfflineInfoWearActivity, which passes the operations under "VIEW_MODEL_EXTRA"): one row per
 * operation, its date and amount.
 */
class OperationsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wear_operations, container, false)
        val list = view.findViewById<LinearLayout>(R.id.wearOperationsContainer)
        @Suppress("UNCHECKED_CAST")
        val operations = requireArguments().getSerializable("VIEW_MODEL_EXTRA") as ArrayList<OperationInfo>
        for (operation in operations) {
            val row = inflater.inflate(R.layout.item_wear_operation, list, false)
            row.findViewById<TextView>(R.id.wearOperationDateTextView).text = operation.operationDate
            row.findViewById<TextView>(R.id.wearOperationAmountTextView).text = operation.operationAmount
            list.addView(row)
        }
        return view
    }
}
