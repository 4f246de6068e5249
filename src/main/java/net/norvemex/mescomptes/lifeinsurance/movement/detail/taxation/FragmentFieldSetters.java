/*
 * Writes the presenter and the ValueHolder straight into the fragment's package-private fields.
 * TaxationComponent calls both setters during inject, and that has to happen before the fragment
 * reads either field in onStart. The holder passed here must be the same object the presenter
 * reports to.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.TaxationDetailView;

/** Static methods that set values on fields of a {@link LifeInsuranceMovementDetailTaxationFragment} object. */
final class FragmentFieldSetters {
    static void setPresenter(LifeInsuranceMovementDetailTaxationFragment fragment, TaxationDetailView collaborator) {
        fragment.presenter = collaborator;
    }

    static void setExecutorDecorator(LifeInsuranceMovementDetailTaxationFragment fragment, com.elnovex.executordecorator.ValueHolder<MovementTaxationView> collaborator) {
        fragment.executorDecorator = collaborator;
    }
}
