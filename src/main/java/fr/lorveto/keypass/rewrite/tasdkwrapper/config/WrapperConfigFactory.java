/*
 * Hands out KeyPassConfig objects built with the no-argument constructor. create returns the
 * single factory kept in InstanceHolder, and get() makes a new config on each call via
 * newInstance. The factory is shared, but the configs are not.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.config;

public final class WrapperConfigFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig> {
    public static WrapperConfigFactory create() {
        return fr.lorveto.keypass.rewrite.tasdkwrapper.config.WrapperConfigFactory.InstanceHolder.getInstance();
    }

    public static fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig newInstance() {
        return new fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig();
    }

    @Override
    public fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig get() {
        // StatusManagerFactory takes a provider of this type. With a bare instance of this
        // factory, each StatusChecker it builds receives a fresh config.
        return fr.lorveto.keypass.rewrite.tasdkwrapper.config.WrapperConfigFactory.newInstance();
    }

    // Holds the shared factory instance, created on first access
    public static final class InstanceHolder {
        public static final fr.lorveto.keypass.rewrite.tasdkwrapper.config.WrapperConfigFactory INSTANCE = new fr.lorveto.keypass.rewrite.tasdkwrapper.config.WrapperConfigFactory();

        public static fr.lorveto.keypass.rewrite.tasdkwrapper.config.WrapperConfigFactory getInstance() {
            return INSTANCE;
        }
    }
}
