/*
 * Supplies a fresh TextHolder on every get(); the factory itself is one shared instance.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository;

public final class ApigeeCoreFactory implements dagger.internal.Factory<TextHolder> {

    /**
     * Its INSTANCE is created when this nested class is first initialized, which happens on the
     * first create() call.
     */
    public static final class SingletonHolder {

        public static final ApigeeCoreFactory INSTANCE = new ApigeeCoreFactory();

        public static ApigeeCoreFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public TextHolder get() {
        return newInstance();
    }

    public static ApigeeCoreFactory create() {
        return SingletonHolder.getInstance();
    }

    public static TextHolder newInstance() {
        return new TextHolder();
    }
}
