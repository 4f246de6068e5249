package net.norvemex.mescomptes.fiabilisationemail.mesparametres

import android.content.Context
import android.content.res.Resources
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import net.norvemex.mescomptes.R

/**
 * The e-mail settings module of the profile screen (DaggerProfileInfoComponent's emailSettingsModule): holds the
 * context and the view, and builds the presenter with the status colours and its way of hiding the e-mail row.
 */
class SettingsFactory(val context: Context, val view: EmailSettingsPresenter.EmailSettingsView) {

    fun createPresenter(interactor: MesParametresInteractor,
                        view: EmailSettingsPresenter.EmailSettingsView,
                        resources: Resources): EmailSettingsPresenter =
        object : EmailSettingsPresenter(interactor, view, resources) {
            override fun getColor(signCode: EmailActivationStatus): Int = when (signCode) {
                EmailActivationStatus.ACTIVEE -> R.color.shamrockGreen
                EmailActivationStatus.A_ACTIVER,
                EmailActivationStatus.A_ACTIVER_ENTRER_CODE,
                EmailActivationStatus.A_CONFIRMER -> R.color.status_warning
                EmailActivationStatus.A_MODIFIER,
                EmailActivationStatus.A_RENSEIGNER -> R.color.status_error
            }

            // The HIDDEN flag and a non-eligible profile both leave the row out (the view's placeholder state).
            override fun hideEmailInfo() = view.showPlaceholder()
        }
}
