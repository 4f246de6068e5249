/*
 * Builds a CashbackClock around a threeten Clock, either through the Factory instance, which pulls
 * a Clock from its Provider on each get, or through the static createCashbacks.
 */
package fr.lorveto.cashback.core.cashbacks.infrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class CashbacksInfrastructureFactory implements Factory<CashbackClock> {
    public final Provider<Clock> clockProvider;

    public CashbacksInfrastructureFactory(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public CashbackClock get() {
        // Each call obtains a Clock from the provider and wraps it in a new CashbackClock, so
        // nothing is cached here.
        return createCashbacks(this.clockProvider.get());
    }

    public static CashbacksInfrastructureFactory create(Provider<Clock> clockProvider) {
        return new CashbacksInfrastructureFactory(clockProvider);
    }

    public static CashbackClock createCashbacks(Clock clock) {
        return new CashbackClock(clock);
    }
}
