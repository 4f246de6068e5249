/*
 * Serves the synthesis screen: one method wraps a SynthesisRepository in a new interactor, and the
 * other two build a SynthesisViewHolder on an executor and later hand out the callback it
 * decorates.
 */
package fr.lorveto.android.common.lifeinsurance;

import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import fr.lorveto.shared.android.MainThreadExecutor;

public class LifeInsuranceModule {

    public LifeInsuranceSynthesisInteractor provideSynthesisInteractor(SynthesisRepository repository) {
        return new LifeInsuranceSynthesisInteractor(repository);
    }

    // Hands out the decorated view held by the decorator
    public SynthesisCallback unwrapSynthesis(com.elnovex.executordecorator.ValueHolder<SynthesisCallback> holder) {
        // For a SynthesisViewHolder this is the holder itself, so callers get the executor-posting
        // wrapper rather than the view stored by setValue.
        return holder.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<SynthesisCallback> createSynthesisDecorator(MainThreadExecutor executor) {
        return new SynthesisViewHolder(executor);
    }

}
