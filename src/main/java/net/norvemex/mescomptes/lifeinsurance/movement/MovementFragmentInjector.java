/*
 * Static setters for the movement fragment's presenter and view holder fields, called by
 * MovementComponentImpl.injectFragment.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import fr.lorveto.android.common.lifeinsurance.movement.MovementView;

public final class MovementFragmentInjector {
    public static void injectViewDecorator(LifeInsuranceMovementFragment instance,
        com.elnovex.executordecorator.ValueHolder<MovementView> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }

    /**
     * Takes Object and casts, so the argument must be a MovementListener or a ClassCastException
     * follows.
     */
    public static void injectPresenter(LifeInsuranceMovementFragment instance,
        Object presenter) {
        instance.presenter = (MovementListener) presenter;
    }

}
