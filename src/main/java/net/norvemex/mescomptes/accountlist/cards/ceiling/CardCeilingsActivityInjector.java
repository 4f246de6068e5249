/*
 * Static setters, one per field, that write each dependency straight into a CardCeilingsActivity
 * field, so those fields must be visible from this package. No setter checks for null.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.ceiling.CardCeilingView;
import fr.lorveto.android.common.card.ceiling.CeilingListener;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;
import fr.lorveto.kyc.ipe.infrastructure.ScreenOriginHandler;

/**
 * Sets the ceilings screen's own injected fields, after the base activity injectors.
 */
public final class CardCeilingsActivityInjector {
    /**
     * Each call overwrites the field, so calling a setter twice keeps the last value.
     */
    public static void injectCeilingViewPresenter(CardCeilingsActivity instance, ValueHolder<CardCeilingView> ceilingViewPresenter) {
        instance.ceilingViewPresenter = ceilingViewPresenter;
    }

    public static void injectKycPresenter(CardCeilingsActivity instance, ValueHolder<CoercionScreenNavigator> kycPresenter) {
        instance.kycPresenter = kycPresenter;
    }

    public static void injectCeilingInteractor(CardCeilingsActivity instance, CeilingListener ceilingInteractor) {
        instance.ceilingInteractor = ceilingInteractor;
    }

    public static void injectKycNavigator(CardCeilingsActivity instance, ScreenOriginHandler kycNavigator) {
        instance.kycNavigator = kycNavigator;
    }
}
