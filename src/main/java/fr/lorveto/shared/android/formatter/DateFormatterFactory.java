/*
 * Dagger factory for DateFormatter with no dependencies. create always returns the one holder
 * instance, while get and newInstance build a new DateFormatter on every call.
 */
package fr.lorveto.shared.android.formatter;

import dagger.internal.Factory;

public final class DateFormatterFactory implements Factory<DateFormatter> {
    @Override
    public DateFormatter get() {
        return newInstance();
    }

    public static DateFormatterFactory create() {
        return DateFormatterFactoryHolder.getInstance();
    }

    public static DateFormatter newInstance() {
        return new DateFormatter();
    }

    /**
     * The shared instance is created when this holder class is first initialized.
     */
    public static final class DateFormatterFactoryHolder {
        public static final DateFormatterFactory instance = new DateFormatterFactory();

        public static DateFormatterFactory getInstance() {
            return DateFormatterFactoryHolder.instance;
        }
    }
}
