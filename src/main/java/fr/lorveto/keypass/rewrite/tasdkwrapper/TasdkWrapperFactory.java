/*
 * Hands out TaSdkLogFormatter objects, which need no dependencies. create returns one shared
 * factory held by InstanceHolder, and get() builds a new formatter through newInstance on every
 * call.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper;

public final class TasdkWrapperFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter> {
    public static TasdkWrapperFactory create() {
        return fr.lorveto.keypass.rewrite.tasdkwrapper.TasdkWrapperFactory.InstanceHolder.getInstance();
    }

    public static fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter newInstance() {
        return new fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter();
    }

    @Override
    public fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter get() {
        return fr.lorveto.keypass.rewrite.tasdkwrapper.TasdkWrapperFactory.newInstance();
    }

    // Holds the shared factory instance, created on first access
    public static final class InstanceHolder {
        /**
         * The JVM locks class initialization, so concurrent create() calls all receive this one
         * object.
         */
        public static final fr.lorveto.keypass.rewrite.tasdkwrapper.TasdkWrapperFactory INSTANCE = new fr.lorveto.keypass.rewrite.tasdkwrapper.TasdkWrapperFactory();

        public static fr.lorveto.keypass.rewrite.tasdkwrapper.TasdkWrapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
