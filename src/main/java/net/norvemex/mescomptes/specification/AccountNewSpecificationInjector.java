/*
 * Writes a presenter and a view holder straight into the activity's fields, so both fields must
 * stay non-private. The two static methods set separate fields and can be called in either order.
 */
package net.norvemex.mescomptes.specification;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.specification.SpecificationView;
import fr.lorveto.android.common.specification.infrastructure.AccountSpecificationPresenter;

public final class AccountNewSpecificationInjector {
	public static void injectSpecificationRepository(AccountNewSpecificationActivity controller, AccountSpecificationPresenter presenter) {
		controller.presenter = presenter;
	}

	/**
	 * The holder is stored as given; this method does not set its value.
	 */
	public static void injectSpecificationListener(AccountNewSpecificationActivity controller, ValueHolder<SpecificationView> viewDecorator) {
		controller.viewDecorator = viewDecorator;
	}
}
