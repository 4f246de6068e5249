/*
 * Static setters for the additional-info activity's fields. The component calls
 * injectAdditionalParams with a newly built submitter as the presenter. It then calls
 * injectAdditionalParamsProvider with its memoized view holder, the same holder that the
 * submitter's view wraps.
 */
package net.norvemex.mescomptes.aggregation.connection.external.additionalInfo;

import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsSubmitter;
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsView;

public final class AggregationAskForAdditionalInfoInjector {

    public static void injectAdditionalParamsProvider(AggregationAskForAdditionalInfoActivity instance,
                                     com.elnovex.executordecorator.ValueHolder<AdditionalParamsView> additionalParamsView) {
        instance.viewDecorator = additionalParamsView;
    }

    public static void injectAdditionalParams(AggregationAskForAdditionalInfoActivity instance, AdditionalParamsSubmitter secondStepGateway) {
        instance.presenter = secondStepGateway;
    }

}
