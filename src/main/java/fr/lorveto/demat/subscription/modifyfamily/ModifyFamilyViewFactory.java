/*
 * Obtains the ModifyFamilyView from its holder through ModifyFamilyComponents.unwrapDecorator,
 * throwing NullPointerException when that returns null.
 */
package fr.lorveto.demat.subscription.modifyfamily;

import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyView;
import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyFamilyViewFactory {

    public static ModifyFamilyView unwrap(ValueHolder<ModifyFamilyView> holder) {
        return Preconditions.checkNotNullFromProvides(ModifyFamilyComponents.unwrapDecorator(holder));
    }
}
