/*
 * Gives one injector per extra banking services screen. The hub injector takes no argument. The
 * cashback, carbon footprint and papernest accessors each take an object from their own screen as
 * the module argument: a presenter, a view holder or a views object.
 */
package net.norvemex.mescomptes.extrabankingservices

import fr.lorveto.extrabankingservices.details.cashback.CashbackPresenter
import fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintViewHolder
import fr.lorveto.extrabankingservices.details.papernest.PapernestViews
import net.norvemex.mescomptes.extrabankingservices.details.cashback.CashbackActivityInjector2
import net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint.ActivityInjector
import net.norvemex.mescomptes.extrabankingservices.details.papernest.PapernestActivityBinder
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubInjector

/**
 * Entry points to the injectors of the extra banking services screens.
 */
interface ExtraBankingServicesComponent {

    fun hubInjector(): ExtraBankingServicesHubInjector
    fun cashbackInjector(cashbackModule: CashbackPresenter): CashbackActivityInjector2
    fun carbonFootprintInjector(carbonFootprintModule: CarbonFootprintViewHolder): ActivityInjector
    fun papernestInjector(papernestModule: PapernestViews): PapernestActivityBinder

}
