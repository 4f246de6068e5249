package x2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.R

/**
 * The offline screen's page shown when the phone sends no balance (declared nowhere in the first
 * commit; written from OfflineInfoWearActivity): how to see the balance on the watch.
 */
class SummaryDetailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wear_summary_detail, container, false)
}
