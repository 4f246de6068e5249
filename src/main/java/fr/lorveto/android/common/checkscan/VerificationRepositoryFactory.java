/*
 * Static helper returning the DepositFileRepository that
 * CheckScanModule.photoVerificationRepository builds. It joins the outputs of three sibling
 * factories, RecognitionServiceFactory, CheckRecognitionConfigFactory and
 * RecognitionProviderFactory, with a data source factory, event logger and Context.
 */
package fr.lorveto.android.common.checkscan;

import android.content.Context;
import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.DepositFileRepository;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckRecognitionDataSource;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.TessiAmountDataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class VerificationRepositoryFactory {

  public static DepositFileRepository provideVerificationRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger tessiEventLogger,
      CheckRecognitionDataSource recognitionService, TessiAmountDataSource dataSource,
      Context context, CheckScanPhotoHelper checkScanFilesHelper) {
    // Arguments keep the module's order. The result feeds VerificationInteractorFactory, and a
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.photoVerificationRepository(dataSourceFactory, tessiEventLogger,
        recognitionService, dataSource, context, checkScanFilesHelper));
  }
}
