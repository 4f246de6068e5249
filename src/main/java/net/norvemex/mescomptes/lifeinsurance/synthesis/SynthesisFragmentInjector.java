/*
 * Static setters that write the presenter and decorator straight into the fragment's fields. The
 * component calls them last in injectFragment, after the analytics and activity injections.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisListener;

public final class SynthesisFragmentInjector {
    public static void injectPresenter(LifeInsuranceSynthesisFragment instance, SynthesisListener presenter) {
        instance.presenter = presenter;
    }

    public static void injectDecorator(LifeInsuranceSynthesisFragment instance, com.elnovex.executordecorator.ValueHolder<SynthesisCallback> decorator) {
        instance.executorDispatcher = decorator;
    }

}
