/*
 * Provides InsuranceResourceMapper as a Dagger Factory with no inputs; get builds a new mapper on
 * each call.
 */
package fr.lorveto.personalloan.common;

import dagger.internal.Factory;

public final class PersonalLoanHelperFactory implements Factory<InsuranceResourceMapper> {

    /**
     * The nested holder is initialised on first use, so INSTANCE is created lazily and only once
     * under the JVM's class initialisation lock.
     */
    public static final class SingletonHolder {
        public static final PersonalLoanHelperFactory INSTANCE = new PersonalLoanHelperFactory();

        public static PersonalLoanHelperFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PersonalLoanHelperFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static InsuranceResourceMapper create() {
        return new InsuranceResourceMapper();
    }

    @Override
    public InsuranceResourceMapper get() {
        return create();
    }
}
