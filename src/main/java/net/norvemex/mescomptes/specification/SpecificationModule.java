/*
 * Decorating wraps a main-thread executor in an ExecutorSpecificationDispatcher holder, and
 * unwrapping returns the view held by a given holder through getDecorated().
 */
package net.norvemex.mescomptes.specification;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.specification.SpecificationView;
import fr.lorveto.shared.android.MainThreadExecutor;

public class SpecificationModule {
    public SpecificationView unwrapSpecification(ValueHolder<SpecificationView> view) {
        return view.getDecorated();
    }

    public ValueHolder<SpecificationView> decorateSpecification(MainThreadExecutor executor) {
        return new ExecutorSpecificationDispatcher(executor);
    }
}
