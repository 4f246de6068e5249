package x2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.wear.contact.ContactActivity
import net.norvemex.mescomptes.wear.offlineinfo.OfflineInfoWearActivity

/**
 * The offline screen's last page (declared nowhere in the first commit; written from
 * OfflineInfoWearActivity): asks the phone to call the adviser ("/call") or to open the chat
 * ("/chat"), which its data layer service handles, or opens the watch's contact page.
 */
class LastPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wear_last_page, container, false)
        view.findViewById<View>(R.id.wearCallButton).setOnClickListener {
            (activity as? OfflineInfoWearActivity)?.sendMessage("/call", null)
        }
        view.findViewById<View>(R.id.wearChatButton).setOnClickListener {
            (activity as? OfflineInfoWearActivity)?.sendMessage("/chat", null)
        }
        view.findViewById<View>(R.id.wearContactButton).setOnClickListener {
            startActivity(Intent(requireContext(), ContactActivity::class.java))
        }
        return view
    }
}
