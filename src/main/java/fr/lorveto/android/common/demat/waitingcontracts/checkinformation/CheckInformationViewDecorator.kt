package fr.lorveto.android.common.demat.waitingcontracts.checkinformation

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.concurrent.Executor

/**
 * Forwards the contact information check's view calls to the current view on the given executor (the main thread),
 * skipping them while no view is set (CheckInformationModule.createViewDecorator).
 */
class CheckInformationViewDecorator(private val executor: Executor) : CheckInformationView, ValueHolder<CheckInformationView> {

    private var delegate: CheckInformationView? = null

    override fun getDecorated(): CheckInformationView = this

    override fun setValue(value: CheckInformationView?) {
        delegate = value
    }

    private fun post(call: CheckInformationView.() -> Unit) {
        executor.execute { delegate?.call() }
    }

    override fun showPhones(phones: List<String>) = post { showPhones(phones) }

    override fun showPhone(phone: String) = post { showPhone(phone) }

    override fun showError(error: ErrorDisplayModel) = post { showError(error) }

    override fun hideLoading() = post { hideLoading() }

    override fun showMail(mail: String) = post { showMail(mail) }

    override fun showMails(mails: List<String>) = post { showMails(mails) }
}
