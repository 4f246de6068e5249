/*
 * Dagger factory for CurrencyFormatter with no dependencies. create hands back the single holder
 * instance, and get or newInstance constructs a fresh CurrencyFormatter on each call.
 */
package fr.lorveto.shared.android.formatter;

import dagger.internal.Factory;

public final class NumberFormatterFactory implements Factory<CurrencyFormatter> {
    @Override
    public CurrencyFormatter get() {
        return newInstance();
    }

    public static NumberFormatterFactory create() {
        return NumberFormatterFactoryHolder.getInstance();
    }

    public static CurrencyFormatter newInstance() {
        return new CurrencyFormatter();
    }

    /**
     * Holds the shared factory, which is created when this class is first initialized.
     */
    public static final class NumberFormatterFactoryHolder {
        public static final NumberFormatterFactory instance = new NumberFormatterFactory();

        public static NumberFormatterFactory getInstance() {
            return NumberFormatterFactoryHolder.instance;
        }
    }
}
