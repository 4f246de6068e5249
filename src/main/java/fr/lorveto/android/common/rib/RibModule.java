/*
 * Module that builds the rib presenter and interactors by plain construction, creating a new
 * object on every call.
 */
package fr.lorveto.android.common.rib;

import android.content.Context;

import java.io.File;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.rib.RibInteractor;
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor;
import fr.lorveto.core.repository.file.FileRepository;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public class RibModule {

    /**
     * Constructs a RibPresenter but returns it typed as RibView, passing all six dependencies in
     * the same order it receives them.
     */
    public RibView provideRibPresenter(RibDetailView ribDetailView, RibInteractor ribInteractor,
                                RibPdfInteractor ribPdfInteractor, ErrorProvider errorProvider, IbanFormatter ibanFormatter, FeatureFlipper featureFlipper) {
        return new RibPresenter(ribDetailView, ribInteractor, ribPdfInteractor, errorProvider, ibanFormatter, featureFlipper);
    }

    public RibInteractor provideRibInteractor(RibRepository ribRepository) {
        return new RibInteractor(ribRepository);
    }

    public RibPdfInteractor providePdfInteractor(Context context, RibPdfRepository ribPdfRepository, FileRepository fileRepository) {
        // The PDF interactor gets a subdirectory named rib under the app cache directory. The
        // directory is not created here, and the final string is passed through as given.
        return new RibPdfInteractor(ribPdfRepository, fileRepository, new File(context.getCacheDir(), "rib"), "examplebank-rib");
    }
}
