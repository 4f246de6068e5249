/*
 * Supplies Base64Encoder instances through one shared factory object: create hands out the
 * holder's singleton, while get and newInstance build a new encoder on every call.
 */
package fr.lorveto.authentication.rpim.keypass.repository;

import dagger.internal.Factory;

public final class KeypassRepositoryImplFactory implements Factory<Base64Encoder> {

    public static final class KeypassRepositoryImplHolder {
        /**
         * Initialized when the holder class is first loaded, which the JVM does lazily and
         * thread-safely.
         */
        public static final KeypassRepositoryImplFactory INSTANCE = new KeypassRepositoryImplFactory();

        public static KeypassRepositoryImplFactory getInstance() {
            return INSTANCE;
        }
    }

    public static KeypassRepositoryImplFactory create() {
        return KeypassRepositoryImplHolder.getInstance();
    }

    public static Base64Encoder newInstance() {
        return new Base64Encoder();
    }

    @Override
    public Base64Encoder get() {
        return newInstance();
    }
}
