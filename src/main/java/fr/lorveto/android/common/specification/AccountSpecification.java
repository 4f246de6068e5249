/*
 * Defines strategies that each turn a RawAccount into an optional extra line, given as an
 * AccountExtraDisplayModel with a visible flag, a label, a value and a negative flag.
 * SpecificationFactory resolves the AccountKind from the family id and picks the strategy. The
 * amount strategies show the account's future movement under a label chosen by the subclass. The
 * date strategies insert the formatted valuation date into a label pattern. NoSpecification hides
 * the line. The subclasses differ only in the string resource id they return.
 */
package fr.lorveto.android.common.specification;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.entity.account.AccountKind;
import fr.lorveto.shared.entity.account.Family;
import fr.lorveto.shared.entity.account.RawAccount;

import java.math.BigDecimal;

public interface AccountSpecification {


    AccountExtraDisplayModel specify(RawAccount rawAccount);

    class SpecificationFactory {
        public final Resources resources;
        public final CurrencyFormatter amountFormatter;

        public final DateFormatter dateFormatter;

        public SpecificationFactory(Resources resources,
                CurrencyFormatter amountFormatter,
                DateFormatter dateFormatter){
            this.resources = resources;
            this.amountFormatter = amountFormatter;
            this.dateFormatter = dateFormatter;
        }

        public AccountSpecification createSpecification(Family family, RawAccount rawAccount) {
            // Liquidity, savings and credit kinds get the overdraft label, and securities are
            // decided by type code. Retirement, life insurance and capitalization kinds get the
            // current-balance label. Any other kind gets no amount line.
            AccountKind accountKind = AccountKind.Companion.findById(family.getId());
            switch (accountKind) {
                case LIQUIDITY:
                case AVAILABLE_SAVINGS:
                case TERM_SAVINGS:
                case CONSUMER_CREDIT:
                case HOUSING_CREDIT:
                    return new OverdraftSpecification(resources, amountFormatter);

                case SECURITIES:
                    return createAmountSpecification(rawAccount);

                case RETIREMENT_SAVINGS:
                case LIFE_INSURANCE:
                case CAPITALIZATION:
                    return new CurrentBalanceSpecification(resources, amountFormatter);

                default:
                    return new NoSpecification();
            }
        }

        /**
         * Both date strategies read the same valuation date and differ only in label. The first
         * five kinds get the value-date label, the four investment kinds get the maturity-date
         * label, and any other kind gets no date line.
         */
        public AccountSpecification createDateSpecification(Family family) {
            AccountKind accountKind = AccountKind.Companion.findById(family.getId());
            switch (accountKind) {
                case LIQUIDITY:
                case AVAILABLE_SAVINGS:
                case TERM_SAVINGS:
                case CONSUMER_CREDIT:
                case HOUSING_CREDIT:
                    return new ValueDateSpecification(resources, dateFormatter);

                case SECURITIES:
                case RETIREMENT_SAVINGS:
                case LIFE_INSURANCE:
                case CAPITALIZATION:
                    return new MaturityDateSpecification(resources, dateFormatter);

                default:
                    return new NoSpecification();
            }
        }

        /**
         * A type code of 158 hides the amount line; every other code shows the future movement
         * under the current-balance label.
         */
        public final AccountSpecification createAmountSpecification(RawAccount rawAccount) {
            int typeCode = rawAccount.getTypeCode();
            if (typeCode == 158) {
                return new NoSpecification();
            } else {
                return new CurrentBalanceSpecification(resources, amountFormatter);
            }
        }
    }

    /**
     * Produces a hidden line with no label or value; the raw account is ignored.
     */
    class NoSpecification implements AccountSpecification {
        @Override
        public AccountExtraDisplayModel specify(RawAccount rawAccount) {
            return new AccountExtraDisplayModel(false);
        }
    }

    /**
     * Shows the account's future movement, labelled by the subclass's string resource. The line is
     * hidden when that movement is zero.
     */
    abstract class AbstractAmountSpecification implements AccountSpecification {

        public final Resources resources;
        public final CurrencyFormatter amountFormatter;

        public AbstractAmountSpecification(Resources resources, CurrencyFormatter amountFormatter) {
            this.resources = resources;
            this.amountFormatter = amountFormatter;
        }

        public abstract int getLabelId();

        @Override
        public AccountExtraDisplayModel specify(RawAccount rawAccount) {
            // compareTo is used instead of equals because BigDecimal.equals depends on scale, so 0
            // and 0.00 both count as zero here and hide the line.
            if (rawAccount.getFutureMovement().compareTo(BigDecimal.ZERO) == 0) {
                return new AccountExtraDisplayModel(false);
            } else {
                // The negative flag follows the movement's sign, for example -12.50 gives a
                // visible line with the formatted amount and negative set to true.
                return new AccountExtraDisplayModel(true,
                        resources.getString(getLabelId()),
                        amountFormatter.formatCurrency(rawAccount.getFutureMovement()),
                        rawAccount.getFutureMovement().compareTo(BigDecimal.ZERO) < 0
                );
            }
        }

    }

    abstract class AbstractDateSpecification implements AccountSpecification {

        public final Resources resources;
        public final DateFormatter dateFormatter;

        public AbstractDateSpecification(Resources resources, DateFormatter dateFormatter) {
            this.resources = resources;
            this.dateFormatter = dateFormatter;
        }

        public abstract int getLabelId();

        @Override
        public AccountExtraDisplayModel specify(RawAccount rawAccount) {
            // The line is shown only when a valuation date exists; a null date hides it.
            org.threeten.bp.LocalDate valuationDate = rawAccount.getValuationDate();
            if (valuationDate == null) {
                return new AccountExtraDisplayModel(false);
            } else {
                // The label resource is used as a format pattern that receives the short-formatted
                // date. The value is always empty and the line is never flagged as negative.
                return new AccountExtraDisplayModel(true,
                        String.format(resources.getString(getLabelId()), dateFormatter.formatSmallDate(valuationDate)),
                        "",
                        false
                );
            }
        }

    }

    class OverdraftSpecification extends AbstractAmountSpecification {

        /**
         * Used by the factory for liquidity, savings and credit kinds.
         */
        public OverdraftSpecification(Resources resources , CurrencyFormatter amountFormatter) {
            super(resources, amountFormatter);
        }

        @Override
        public int getLabelId() {
            return StringResources.OVERDRAFT_LABEL_ID;
        }

    }


    class CurrentBalanceSpecification extends AbstractAmountSpecification {

        /**
         * Used for retirement, life insurance and capitalization kinds, and for securities whose
         * type code is not 158.
         */
        public CurrentBalanceSpecification(Resources resources , CurrencyFormatter amountFormatter) {
            super(resources, amountFormatter);
        }

        @Override
        public int getLabelId() {
            return StringResources.CURRENT_BALANCE_LABEL_ID;
        }

    }

    class MaturityDateSpecification extends AbstractDateSpecification {

        /**
         * Used for securities, retirement, life insurance and capitalization kinds.
         */
        public MaturityDateSpecification(Resources resources, DateFormatter dateFormatter) {
            super(resources, dateFormatter);
        }

        @Override
        public int getLabelId() {
            return StringResources.MATURITY_DATE_LABEL_ID;
        }

    }

    class ValueDateSpecification extends AbstractDateSpecification {

        /**
         * Used for liquidity, savings and credit kinds.
         */
        public ValueDateSpecification(Resources resources, DateFormatter dateFormatter) {
            super(resources, dateFormatter);
        }

        @Override
        public int getLabelId() {
            return StringResources.VALUE_DATE_LABEL_ID;
        }

    }

}
