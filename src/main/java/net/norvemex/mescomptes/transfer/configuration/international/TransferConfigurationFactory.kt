/*
 * Abstract factory for the international transfer screen's wiring. One method builds an
 * ActivityInjector from configuration and checking view holders. The other builds a
 * CurrencyChoiceInjector from a currency data source provider and an international view holder.
 */
package net.norvemex.mescomptes.transfer.configuration.international

import fr.lorveto.transfer.configuration.additionaldata.checking.CheckingViewHolder
import fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider
import fr.lorveto.transfer.configuration.unit.international.ConfigurationViewHolder
import fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.CurrencyChoiceInjector

interface TransferConfigurationFactory {
    fun createActivityInjector(
        configurationModule: ConfigurationViewHolder,
        checkingModule: CheckingViewHolder
    ): ActivityInjector

    fun createCurrencyChoiceComponent(
        currencyChoiceModule: CurrencyDataSourceProvider,
        currencyChoiceSaveModule: InternationalViewHolder
    ): CurrencyChoiceInjector
}
