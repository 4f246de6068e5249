/*
 * Static setters that write the presenter holder into a fragment's decorator field and the view
 * into its viewController field; injectNewCode calls setView before setPresenter.
 */
package net.norvemex.mescomptes.phonenumber.newcode;

import fr.lorveto.android.common.phonenumber.newcode.PhoneNumberFragmentView;
import fr.lorveto.android.common.phonenumber.newcode.PhoneNumberView;

public final class NewCodeInjectionHelper {

    public static void setPresenter(PhoneNumberNewCodeFragment instance,
            com.elnovex.executordecorator.ValueHolder<PhoneNumberView> presenter) {
        instance.decorator = presenter;
    }

    public static void setView(PhoneNumberNewCodeFragment instance, PhoneNumberFragmentView view) {
        instance.viewController = view;
    }
}
