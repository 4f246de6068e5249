/*
 * Static setters that give a step-one subscription activity its controller and its ValueHolder of
 * the view. Each one assigns the given object to the matching activity field, and a null is stored
 * as given.
 */
package net.norvemex.mescomptes.demat.subscription.step1;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.demat.subscription.step1.infrastructure.Step1Controller;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1View;

public final class DematSubscriptionStep1Injector {
    public static void injectInfrastructure(
        DematSubscriptionStep1Activity instance, Step1Controller controller) {
        instance.controller = controller;
    }

    public static void injectLazyPresenter(
        DematSubscriptionStep1Activity instance, ValueHolder<Step1View> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }
}
