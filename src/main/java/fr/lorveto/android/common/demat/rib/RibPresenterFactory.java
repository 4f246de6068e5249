/*
 * Provides the RibPresenter by forwarding all seven dependencies unchanged to
 * RibModule.createRibPresenter, which returns an executor-backed wrapper around a
 * DefaultRibPresenter; checkNotNullFromProvides throws a NullPointerException if the module
 * returns null.
 */
package fr.lorveto.android.common.demat.rib;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.demat.DematRibInteractor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class RibPresenterFactory {
    public static RibPresenter provideRibPresenter(RibModule ribModule, Executor executor, RibView ribView, DematRibInteractor dematRibInteractor, MaskedNumberFormatter maskedNumberFormatter, ErrorProvider errorProvider, FeatureFlipper featureFlipper, Resources resources) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ribModule.createRibPresenter(executor, ribView, dematRibInteractor, maskedNumberFormatter, errorProvider, featureFlipper, resources));
    }
}
