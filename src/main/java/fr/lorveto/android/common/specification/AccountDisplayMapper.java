/*
 * Turns one home-screen account, plus an optional set of specification fields, into the
 * AccountInfoDisplayModel the UI shows. The raw account supplies the label, the formatted balance
 * and its sign, the formatted account number and the id. The specification map adds a progress bar
 * and a next-amortizing text. The factory picks one strategy for the date line and one for the
 * amount line from the account family. buildProgressModel removes its keys from whatever map it is
 * given, so callers should not expect BALANCE_PROGRESS or EXCEEDING_AMOUNT to remain in that map
 * afterwards.
 */
package fr.lorveto.android.common.specification;

import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel;
import fr.lorveto.android.common.specification.displaymodel.BalanceProgressDisplayModel;
import fr.lorveto.comptes.entity.home.AccountWithFamily;
import fr.lorveto.comptes.specification.entity.AccountSpecification;
import fr.lorveto.comptes.specification.entity.SpecificationKey;
import fr.lorveto.comptes.specification.repository.PercentageField;
import fr.lorveto.comptes.specification.repository.SectionField;
import fr.lorveto.comptes.specification.repository.SpecificationField;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.entity.account.RawAccount;

import java.math.BigDecimal;
import java.util.Map;

public class AccountDisplayMapper {

    /**
     * Formats every specification field, whether top-level, nested or part of the progress model,
     * into a display string.
     */
    public final SpecificationValueFormatter valueFormatter;
    public final fr.lorveto.android.common.specification.AccountSpecification.SpecificationFactory specificationFactory;
    /**
     * Used only to format the raw account number through its pattern; it is never applied to a
     * rate here.
     */
    public final MaskedNumberFormatter rateFormatter;
    public final CurrencyFormatter amountFormatter;

    public AccountDisplayMapper(
            SpecificationValueFormatter valueFormatter,
            fr.lorveto.android.common.specification.AccountSpecification.SpecificationFactory specificationFactory,
            MaskedNumberFormatter rateFormatter,
            CurrencyFormatter amountFormatter
    ) {
        this.valueFormatter = valueFormatter;
        this.specificationFactory = specificationFactory;
        this.rateFormatter = rateFormatter;
        this.amountFormatter = amountFormatter;
    }

    /**
     * With a null specification, both nextAmortizing and progressData stay null and only the
     * raw-account data and the two strategy lines are filled. The home account and its nested
     * account data must not be null.
     */
    public AccountInfoDisplayModel buildAccountDisplayModel(
            AccountWithFamily homeAccount,
            AccountSpecification accountSpecification
    ) {
        String nextAmortizing = null;
        BalanceProgressDisplayModel progressData = null;
        if (accountSpecification != null) {
            Map<SpecificationKey, SpecificationField<?>> specifications = accountSpecification.getSpecifications();
            // The progress model is built first because it removes the progress and exceeding
            // entries from the map. NEXT_AMORTIZING is not removed, so the search that follows
            // still finds it.
            progressData = buildProgressModel(specifications);
            nextAmortizing = findFormattedValue(specifications, SpecificationKey.NEXT_AMORTIZING);
        }

        RawAccount rawAccount = homeAccount.getAccount().getData();
        // The date strategy depends only on the family. The amount strategy also receives the raw
        // account because securities accounts are decided by type code.
        AccountExtraDisplayModel extraDate = specificationFactory.createDateSpecification(rawAccount.getFamily()).specify(rawAccount);
        AccountExtraDisplayModel amount = specificationFactory.createSpecification(rawAccount.getFamily(), rawAccount).specify(rawAccount);

        // The negative flag uses compareTo against zero, so -0.01 gives true and 0.00 gives false.
        return new AccountInfoDisplayModel(
                rawAccount.getDisplayLabel(),
                amountFormatter.formatCurrency(rawAccount.getCurrentBalance()),
                rawAccount.getCurrentBalance().compareTo(BigDecimal.ZERO) < 0,
                rateFormatter.formatWithPattern(rawAccount.getAccountNumber()),
                homeAccount.getFamily().getId(),
                nextAmortizing,
                progressData,
                extraDate,
                amount,
                rawAccount.getAccountId()
        );
    }


    /**
     * Performs a depth-first search that returns the formatted value of the first entry whose key
     * matches, in the map's iteration order, or null when nothing matches. The key of a
     * SectionField entry is never compared: its nested map is searched instead. The unchecked cast
     * assumes that a section's value is itself a key-to-field map.
     */
    @SuppressWarnings("unchecked")
    public final String findFormattedValue(Map<SpecificationKey, ? extends SpecificationField<?>> specifications, SpecificationKey searchedKey) {
        String result = null;
        for (Map.Entry<SpecificationKey, ? extends SpecificationField<?>> entry : specifications.entrySet()) {
            if (entry.getValue() instanceof SectionField) {
            // sections hold nested fields, search them recursively
                result = findFormattedValue((Map<SpecificationKey, ? extends SpecificationField<?>>) ((SectionField) entry.getValue()).getValue(), searchedKey);
                // The loop stops only when the nested search found something; a section with no
                // match leaves result null and the scan continues with the next entry.
                if (result != null){
                    break;
                }
            } else if (entry.getKey().equals(searchedKey)) {
                result = valueFormatter.formatValue(entry.getValue());
                break;
            }
        }
        return result;
    }

    /**
     * Returns null when the map has no BALANCE_PROGRESS entry, and in that case EXCEEDING_AMOUNT
     * is left in the map untouched. Otherwise it removes both entries and builds the model from
     * the clamped percentage, the formatted MAX_AMOUNT and the optional exceeding text.
     */
    public final BalanceProgressDisplayModel buildProgressModel(Map<SpecificationKey, SpecificationField<?>> specifications) {
        SpecificationField<?> progressField = specifications.remove(SpecificationKey.BALANCE_PROGRESS);
        if (progressField != null) {
            Double value = ((PercentageField) progressField).getValue();
            // Non-positive percentages become 0, and positive ones are raised to at least 6: 2.5
            // gives 6.0, 40 stays 40, and -3 gives 0. There is no upper bound.
            if (value <= 0){
                value = 0.0;
            } else {
                value = Math.max(value, 6.0);
            }
            SpecificationField<?> exceedingField = specifications.remove(SpecificationKey.EXCEEDING_AMOUNT);
            String exceedingValue = null;
            if (exceedingField != null) {
                exceedingValue = valueFormatter.formatValue(exceedingField);
            }
            // MAX_AMOUNT is read with get, not removed, so it stays in the map. If it is absent,
            // formatValue receives null, every instanceof check fails, and the max text is "".
            return new BalanceProgressDisplayModel(
                    value,
                    valueFormatter.formatValue(specifications.get(SpecificationKey.MAX_AMOUNT)),
                    exceedingValue
            );
        }
        return null;
    }

}
