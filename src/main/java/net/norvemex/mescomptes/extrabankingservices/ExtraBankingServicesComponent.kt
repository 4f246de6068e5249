package net.norvemex.mescomptes.extrabankingservices

import fr.lorveto.extrabankingservices.details.cashback.CashbackModule
import fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintModule
import fr.lorveto.extrabankingservices.details.papernest.PapernestModule
import net.norvemex.mescomptes.extrabankingservices.details.cashback.CashbackActivityInjector
import net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint.ActivityInjector
import net.norvemex.mescomptes.extrabankingservices.details.papernest.PapernestActivityBinder
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubInjector

/**
 * Entry points to the injectors of the extra banking services screens.
 */
interface ExtraBankingServicesComponent {

    /**
     * The hub injector is obtained without a module.
     */
    fun provideHub(): ExtraBankingServicesHubInjector
    /**
     * Each detail screen needs its own module instance passed in to build its injector.
     */
    fun provideCashbackDetails(cashbackModule: CashbackModule): CashbackActivityInjector
    fun provideCarbonFootprint(carbonFootprintModule: CarbonFootprintModule): ActivityInjector
    fun providePapernest(papernestModule: PapernestModule): PapernestActivityBinder

}
