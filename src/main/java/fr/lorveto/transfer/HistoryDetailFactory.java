/*
 * Provides the HistoryDetailInfrastructure that HistoryDetailModule builds from three formatters:
 * masked number, currency and IBAN. The module instance is held directly, while the formatters
 * arrive through providers and are resolved only when get() runs. create() builds the factory
 * itself, and the static provide() does the construction.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.transfer.history.detail.infrastructure.HistoryDetailInfrastructure;
import javax.inject.Provider;

public final class HistoryDetailFactory implements Factory<HistoryDetailInfrastructure> {
    public final HistoryDetailModule module;

    /**
     * Formatters are stored as providers, not instances, so constructing this factory resolves
     * none of them.
     */
    public final Provider<MaskedNumberFormatter> maskedNumberFormatterProvider;

    public final Provider<CurrencyFormatter> currencyFormatterProvider;

    public final Provider<IbanFormatter> ibanFormatterProvider;

    public HistoryDetailFactory(
            HistoryDetailModule module,
            Provider<MaskedNumberFormatter> maskedNumberFormatterProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider,
            Provider<IbanFormatter> ibanFormatterProvider
    ) {
        this.module = module;
        this.maskedNumberFormatterProvider = maskedNumberFormatterProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.ibanFormatterProvider = ibanFormatterProvider;
    }

    public static HistoryDetailFactory create(
            HistoryDetailModule module,
            Provider<MaskedNumberFormatter> maskedNumberFormatterProvider,
            Provider<CurrencyFormatter> currencyFormatterProvider,
            Provider<IbanFormatter> ibanFormatterProvider
    ) {
        return new HistoryDetailFactory(module, maskedNumberFormatterProvider, currencyFormatterProvider, ibanFormatterProvider);
    }

    @Override
    public HistoryDetailInfrastructure get() {
        // Each get() fetches the three formatters in the order masked number, currency, IBAN, then
        // asks the module again. This factory caches nothing.
        return provide(module, maskedNumberFormatterProvider.get(), currencyFormatterProvider.get(), ibanFormatterProvider.get());
    }

    public static HistoryDetailInfrastructure provide(
            HistoryDetailModule module, MaskedNumberFormatter maskedNumberFormatter,
            CurrencyFormatter currencyFormatter, IbanFormatter ibanFormatter
    ) {
        // The module method takes the masked-number, currency and IBAN formatters in that order,
        // matching provide()'s parameters. A null result becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideHistoryDetailInfrastructure(maskedNumberFormatter, currencyFormatter, ibanFormatter));
    }
}
