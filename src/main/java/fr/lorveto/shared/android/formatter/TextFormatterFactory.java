/*
 * Dagger factory for PercentFormatter with no dependencies. create returns the single holder
 * instance, while get and newInstance build a new PercentFormatter on every call.
 */
package fr.lorveto.shared.android.formatter;

import dagger.internal.Factory;

public final class TextFormatterFactory implements Factory<PercentFormatter> {
    @Override
    public PercentFormatter get() {
        return newInstance();
    }

    public static TextFormatterFactory create() {
        return TextFormatterFactoryHolder.getInstance();
    }

    public static PercentFormatter newInstance() {
        return new PercentFormatter();
    }

    /**
     * The shared factory is created on first initialization of this holder class.
     */
    public static final class TextFormatterFactoryHolder {
        public static final TextFormatterFactory instance = new TextFormatterFactory();

        public static TextFormatterFactory getInstance() {
            return TextFormatterFactoryHolder.instance;
        }
    }
}
