/*
 * Static setters that store each injected dependency in its CardCeilingsActivity field,
 * overwriting any earlier value. The activity reads these fields from onCreate onward, so all four
 * must run before then.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.ceiling.CardCeilingView;
import fr.lorveto.android.common.card.ceiling.CeilingListener;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;
import fr.lorveto.kyc.ipe.infrastructure.ScreenOriginHandler;

/**
 * Class that handles injection for {@link CardCeilingsActivity}
 */
public final class CardCeilingsInjections {

	public static void injectCeilingViewPresenter(CardCeilingsActivity activity, ValueHolder<CardCeilingView> ceilingViewPresenter) {
		activity.ceilingViewPresenter = ceilingViewPresenter;
	}

	public static void injectKycPresenter(CardCeilingsActivity activity,
			ValueHolder<CoercionScreenNavigator> kycPresenter) {
		activity.kycPresenter = kycPresenter;
	}

	public static void injectKycNavigator(
			CardCeilingsActivity activity,
			ScreenOriginHandler kycNavigator) {
		activity.kycNavigator = kycNavigator;
	}

	/**
	 * ceilingInteractor is the object that loadCeilings asks for ceiling updates.
	 */
	public static void injectCeilingInteractor(CardCeilingsActivity activity, CeilingListener ceilingInteractor) {
		activity.ceilingInteractor = ceilingInteractor;
	}
}
