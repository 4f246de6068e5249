/*
 * View holders for a contact list whose rows come in three kinds: header, advisor and agency. Each
 * holder looks up its child views once, at construction, and its bind method copies one
 * RetailViewModel variant into them. The advisor and agency holders take a phone callback when
 * they are built, and pass it the phone number when the phone text is tapped. Because the class is
 * sealed and its subclasses are nested here, an adapter can switch over every row kind
 * exhaustively.
 */
package net.norvemex.mescomptes.contact.contacts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.R

sealed class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {}

    class HeaderViewHolder(view: View) : ContactViewHolder(view) {
        private val headerTitle: TextView = itemView.findViewById(R.id.newContactHeaderTitle)

        fun bindHeader(viewModel: RetailViewModel.RetailHeaderViewModel) {
            headerTitle.text = viewModel.title
        }

    }

    /**
     * The callback is fixed for the holder's whole life, while the view model changes with each
     * bind.
     */
    class AdvisorViewHolder(view: View, private val onPhoneClicked: (String) -> Unit) : ContactViewHolder(view) {

        private val advisorName: TextView = itemView.findViewById(R.id.newContactAdvisorName)
        private val advisorPhone: TextView = itemView.findViewById(R.id.newContactAdvisorPhone)
        private val advisorMail: TextView = itemView.findViewById(R.id.newContactAdvisorMail)
        private val advisorImage: ImageView = itemView.findViewById(R.id.newContactAdvisorImage)

        /**
         * Inside with(viewModel), a bare advisorName resolves to the view model's property, so the
         * holder's field must be qualified; advisorPhone and advisorMail have no match on the view
         * model and resolve to the holder's fields.
         */
        fun bindAdvisor(viewModel: RetailViewModel.RetailAdvisorViewModel, advisorPlaceholderResource: Int) = with(viewModel) {
            this@AdvisorViewHolder.advisorName.text = advisorName
            advisorPhone.setTextOrHide(phone)
            // The underline is applied on every bind, whether or not a phone was passed to
            // setTextOrHide.
            advisorPhone.underlineText()
            advisorMail.setTextOrHide(mail)
            // The lambda reads viewModel.phone when the tap happens and calls onPhoneClicked only
            // for a non-null number, so a row without a phone ignores taps.
            advisorPhone.setOnClickListener { viewModel.phone?.let { onPhoneClicked(it) } }
            // Android never assigns 0 as a resource id, so 0 here means no placeholder, and the
            // image view keeps whatever it already shows.
            if (advisorPlaceholderResource != 0) {
                advisorImage.setImageResource(advisorPlaceholderResource)
            }
        }
    }

    class AgencyViewHolder(view: View, private val onPhoneClicked: (String) -> Unit) : ContactViewHolder(view) {

        private val agencyName: TextView = itemView.findViewById(R.id.newContactAgencyName)
        private val agencyAddress: TextView = itemView.findViewById(R.id.newContactAgencyAddress)
        private val agencyPhone: TextView = itemView.findViewById(R.id.newContactAgencyPhone)
        private val agencyMail: TextView = itemView.findViewById(R.id.newContactAgencyMail)

        fun bindAgency(viewModel: RetailViewModel.RetailAgencyViewModel) = with(viewModel) {
            agencyName.setTextOrHide(name)
            agencyAddress.setTextOrHide(address)
            agencyPhone.setTextOrHide(phone)
            agencyPhone.underlineText()
            agencyMail.setTextOrHide(mail)
            // Rebinding replaces the listener, so a recycled holder dials the number of the agency
            // it currently shows.
            agencyPhone.setOnClickListener { viewModel.phone?.let { onPhoneClicked(it) } }
        }
    }

}
