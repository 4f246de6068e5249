/*
 * Supplies an AggregationCode's code string as a provider value. get() uses a fresh
 * AggregationCode, and a null code raises NullPointerException.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndpointStringProvider implements Factory<String> {
    @Override
    public String get() {
        return provideString(new AggregationCode());
    }

    public static String provideString(AggregationCode aggregationCode) {
        return Preconditions.checkNotNullFromProvides(aggregationCode.getCode());
    }
}
