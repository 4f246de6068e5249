/*
 * Builds the check-scan repositories, data sources and interactors through plain factory methods,
 * and keeps no state between calls. Most repository methods branch on factory.enabled. When it is
 * true they return a fixed, no-op or Mock-prefixed implementation built without data sources or
 * the event logger. When it is false they build the Tessi-backed repository around a new or
 * passed-in data source. Interactor methods only combine what other methods return, so
 * repositories must be resolved first, then authenticateInteractor, whose result feeds
 * depositInteractor and newDepositInteractor.
 */
package fr.lorveto.android.common.checkscan

import android.content.Context
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.core.checkscan.JalriLorConfig
import fr.lorveto.core.checkscan.repository.AddressProvider
import fr.lorveto.core.checkscan.repository.DepositFileRepository
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.core.checkscan.repository.DepositSource
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.PhotoUploader
import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.core.checkscan.repository.ReceiptCounter
import fr.lorveto.core.checkscan.repository.ScanResultListener
import fr.lorveto.core.checkscan.repository.TimestampProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.core.interactors.checkscan.scan.CheckScanDepositInteractor
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor
import fr.lorveto.core.interactors.checkscan.scan.verification.CheckScanVerificationInteractor
import fr.lorveto.core.repository.rib.RibRepository
import fr.lorveto.bellaren.mock.MockImageProvider
import fr.lorveto.bellaren.repository.bnp.CheckScanDepositDataSource
import fr.lorveto.bellaren.repository.bnp.CheckScanDepositEligibilityRepository
import fr.lorveto.bellaren.repository.bnp.checkscandeposit.CheckScanDepositResponse
import fr.lorveto.bellaren.repository.tessi.TessiDateParser
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.authentication.AuthenticationResponseHandler
import fr.lorveto.bellaren.repository.tessi.authentication.DefaultCheckScanRepository
import fr.lorveto.bellaren.repository.tessi.authentication.TessiAuthenticator
import fr.lorveto.bellaren.repository.tessi.cancelDeposit.CancelDepositDataSource
import fr.lorveto.bellaren.repository.tessi.cancelDeposit.CancelDepositRepository
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckRecognitionDataSource
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanAddressProvider
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanAddressRepository
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanRepository
import fr.lorveto.bellaren.repository.tessi.checkrecognition.MockCheckScanRepository
import fr.lorveto.bellaren.repository.tessi.checkrecognition.SubmitDepositDataSource
import fr.lorveto.bellaren.repository.tessi.checkrecognition.TessiAmountDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposit.GetDepositDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposit.GetDepositRepository
import fr.lorveto.bellaren.repository.tessi.getDeposit.NoOpGetDepositRepository
import fr.lorveto.bellaren.repository.tessi.getDeposit.TessiGetDepositDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposits.DepositListRepository
import fr.lorveto.bellaren.repository.tessi.getDeposits.DepositsDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposits.MockDepositsRepository
import fr.lorveto.bellaren.repository.tessi.getRemainingChecks.FixedRemainingChecksRepository
import fr.lorveto.bellaren.repository.tessi.getRemainingChecks.RemainingChecksDataSource
import fr.lorveto.bellaren.repository.tessi.getRemainingChecks.RemainingChecksRepository
import fr.lorveto.bellaren.repository.tessi.newdeposit.MockNewDepositRepository
import fr.lorveto.bellaren.repository.tessi.newdeposit.NewDepositDataSource
import fr.lorveto.bellaren.repository.tessi.newdeposit.NewDepositRepository
import fr.lorveto.bellaren.repository.tessi.submitDeposit.FixedDepositIdProvider
import fr.lorveto.bellaren.repository.tessi.submitDeposit.SubmitDepositRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import java.io.File

/**
 * Checkscan dependency injection definitions
 */
class CheckScanModule {

  /**
   * Progress listener whose onProgress ignores every value; being an object, the same single
   * instance is returned on each enabled call of cancelDepositRepository.
   */
  object NoOpCheckScanCancelDeposit : ProgressListener {
    override fun onProgress(progress: Int) {
      // nothing to do here
    }

  }

  /**
   * Exposes cancellation only through the ProgressListener type, so callers see nothing but
   * onProgress, whichever branch is taken.
   */
  fun cancelDepositRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger
  ): ProgressListener {
    // When enabled, the shared no-op object is returned and no CancelDepositDataSource is created.
    return if (factory.enabled) {
      NoOpCheckScanCancelDeposit
    } else {
      CancelDepositRepository(CancelDepositDataSource(), tessiEventLogger)
    }
  }

  /**
   * Returns a ScanResultListener; context, config and applicationName are used only in the
   * disabled branch.
   */
  fun authenticationRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger,
      context: Context,
      config: JalriLorConfig,
      applicationName: ApplicationName
  ): ScanResultListener {
    return if (factory.enabled) {
      DefaultCheckScanRepository()
    } else {
      // The authenticator is built from the context, config and application name, then handed to
      // the response handler together with the event logger.
      val checkscanAuthenticator = TessiAuthenticator(context, config, applicationName)
      AuthenticationResponseHandler(checkscanAuthenticator, tessiEventLogger)
    }
  }

  fun depositEligibilityRepository(
      factory: DataSourceFactory,
      cacheManager: CacheManager,
      exceptionLogger: ErrorReporter
  ): EligibleAccountSource {
    val depositDataSource = CheckScanDepositDataSource()
    // Both branches target the same eligibility endpoint: enabled yields a MockDataSource typed to
    // CheckScanDepositResponse, while disabled lets the factory set up the freshly made
    // CheckScanDepositDataSource for that endpoint.
    val updatedProfileDataSource =
        if (factory.enabled) {
          MockDataSource.forVersion(ServiceEndpoint.CHECKSCAN_ELIGIBILITY, CheckScanDepositResponse::class.java)
        } else {
          factory.initForEndpoint(depositDataSource, ServiceEndpoint.CHECKSCAN_ELIGIBILITY)
        }
    // Unlike the other repository methods, both branches end in the same repository class with the
    // cache manager and error reporter, so only the data source differs.
    return CheckScanDepositEligibilityRepository(updatedProfileDataSource, cacheManager, exceptionLogger)
  }

  fun checkImageDataSource(context: Context): CheckImageDataSource {
    return CheckImageDataSource(context)
  }

  /**
   * Needs the instance from checkImageDataSource, so that one must be resolved first;
   * getDepositRepository then takes this cache.
   */
  fun checkImageCache(checkImageDataSource: CheckImageDataSource): CheckImageCache {
    return CheckImageCache(checkImageDataSource)
  }

  fun getDepositRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger,
      tessiLocalDateConverter: TessiDateParser,
      tessiGetDepositDataSource: TessiGetDepositDataSource,
      checksImagesCache: CheckImageCache
  ): DepositSource {
    return if (factory.enabled) {
      NoOpGetDepositRepository()
    } else {
      // A new GetDepositDataSource is created inline here rather than taken as a parameter, so it
      // is a separate instance from the one photoSummaryRepository receives.
      GetDepositRepository(tessiGetDepositDataSource, tessiEventLogger, GetDepositDataSource(), tessiLocalDateConverter, checksImagesCache)
    }
  }

  /**
   * Enabled returns MockDepositsRepository; otherwise a new DepositsDataSource is paired with the
   * event logger.
   */
  fun getDepositsRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger
  ): DepositListSource {
    return if (factory.enabled) {
      MockDepositsRepository()
    } else {
      DepositListRepository(DepositsDataSource(), tessiEventLogger)
    }
  }

  /**
   * Assembles the authentication interactor; its result is a required input of both
   * depositInteractor and newDepositInteractor.
   */
  fun authenticateInteractor(
      checkScanAuthenticateRepository: ScanResultListener,
      instanceIdRepository: UserCredentialsRepository,
      ribDetailRepository: RibRepository,
      profileNotificationInteractor: ProfileNotificationService,
      sessionRepository: SessionStore,
      infosClientRepository: AuthenticationRepository,
      checkScanDepositEligibilityRepository: EligibleAccountSource,
      featureFlipper: FeatureFlipper

  ): CheckScanAuthenticateInteractor {
    // Arguments are positional and ordered differently from the parameter list:
    // ribDetailRepository goes second and instanceIdRepository fourth, so any edit must keep the
    // constructor's order.
    return CheckScanAuthenticateInteractor(
        checkScanAuthenticateRepository,
        ribDetailRepository,
        profileNotificationInteractor,
        instanceIdRepository,
        sessionRepository,
        infosClientRepository,
        checkScanDepositEligibilityRepository,
        featureFlipper)
  }

  /**
   * The cancel argument is the ProgressListener from cancelDepositRepository, and the list and
   * single-deposit sources come from getDepositsRepository and getDepositRepository.
   */
  fun depositInteractor(
      eligibilityRepository: EligibleAccountSource,
      accountListRepository: AccountRepository,
      checkScanGetListDepositRepository:
      DepositListSource,
      checkScanAuthenticateInteractor: CheckScanAuthenticateInteractor,
      checkScanGetDepositRepository: DepositSource,
      checkScanCancelDepositRepository: ProgressListener
  ): CheckScanInteractor {
    return CheckScanInteractor(
        eligibilityRepository,
        accountListRepository,
        checkScanGetListDepositRepository,
        checkScanAuthenticateInteractor,
        checkScanGetDepositRepository,
        checkScanCancelDepositRepository)
  }

  fun checkRecognitionDataSource(): CheckRecognitionDataSource {
    return CheckRecognitionDataSource()
  }

  fun remainingChecksDataSource(): RemainingChecksDataSource {
    return RemainingChecksDataSource()
  }

  /**
   * The photo helper and cache manager are used only by the disabled branch; the enabled branch
   * needs no data source.
   */
  fun newDepositRepository(
      factory: DataSourceFactory,
      cacheManager: CacheManager,
      checkScanPhotoHelper: CheckScanPhotoHelper,
      exceptionLogger: ErrorReporter
  ): PhotoUploader {
    return if (factory.enabled) {
      MockNewDepositRepository()
    } else {
      NewDepositRepository(NewDepositDataSource(), cacheManager, checkScanPhotoHelper, exceptionLogger)
    }
  }

  /**
   * Takes the PhotoUploader from newDepositRepository and an authenticate interactor as built by
   * authenticateInteractor.
   */
  fun newDepositInteractor(
      checkScanNewDepositRepository: PhotoUploader,
      checkScanAuthenticateInteractor: CheckScanAuthenticateInteractor
  ): CheckScanDepositInteractor {
    return CheckScanDepositInteractor(checkScanNewDepositRepository, checkScanAuthenticateInteractor)
  }

  /**
   * The dataSource argument is ignored when enabled, where FixedRemainingChecksRepository is
   * returned instead.
   */
  fun remainingChecksRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger,
      dataSource: RemainingChecksDataSource
  ): ReceiptCounter {
    return if (factory.enabled) {
      FixedRemainingChecksRepository()
    } else {
      RemainingChecksRepository(dataSource, tessiEventLogger)
    }
  }

  /**
   * Combines the AddressProvider from photoSummaryRepository, the ReceiptCounter from
   * remainingChecksRepository and the TimestampProvider from submitDepositRepository with the
   * session store.
   */
  fun photoSummaryInteractor(
      checkScanPhotoSummaryRepository: AddressProvider,
      checkScanPhotoRemainingCheckRepository: ReceiptCounter,
      sessionRepository: SessionStore,
      submitDepositRepository: TimestampProvider
  ): CheckScanSummaryInteractor {
    return CheckScanSummaryInteractor(
        checkScanPhotoSummaryRepository,
        checkScanPhotoRemainingCheckRepository,
        sessionRepository,
        submitDepositRepository)
  }

  /**
   * With the flag on, CheckScanAddressProvider is returned and the GetDepositDataSource argument
   * goes unused.
   */
  fun photoSummaryRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger,
      dataSource: GetDepositDataSource
  ): AddressProvider {
    return if (factory.enabled) {
      CheckScanAddressProvider()
    } else {
      CheckScanAddressRepository(dataSource, tessiEventLogger)
    }
  }

  /**
   * Takes the DepositFileRepository from photoVerificationRepository together with the session
   * store.
   */
  fun photoVerificationInteractor(
      checkScanPhotoVerificationRepository: DepositFileRepository,
      sessionRepository: SessionStore
  ): CheckScanVerificationInteractor {
    return CheckScanVerificationInteractor(checkScanPhotoVerificationRepository, sessionRepository)
  }

  /**
   * The only repository method whose enabled branch touches the file system; the amount source and
   * photo helper matter only when disabled.
   */
  fun photoVerificationRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger,
      dataSource: CheckRecognitionDataSource,
      amountDataSource: TessiAmountDataSource,
      context: Context,
      checkScanPhotoHelper: CheckScanPhotoHelper
  ): DepositFileRepository {
    return if (factory.enabled) {
      // Creates an image under a mock_image entry in the app cache directory on every enabled call
      // and passes that file's path to MockCheckScanRepository.
      val imagePath = MockImageProvider(FileStorage(File(context.cacheDir, "mock_image")), "").createMockImage().file.path
      MockCheckScanRepository(imagePath)
    } else {
      CheckScanRepository(dataSource, tessiEventLogger, amountDataSource, checkScanPhotoHelper)
    }
  }

  fun checkRecognitionAmountSource(): TessiAmountDataSource {
    return TessiAmountDataSource()
  }

  /**
   * Both branches are exposed as TimestampProvider, which photoSummaryInteractor consumes.
   */
  fun submitDepositRepository(
      factory: DataSourceFactory,
      tessiEventLogger: TessiEventLogger,
      dataSource: SubmitDepositDataSource
  ): TimestampProvider {
    return if (factory.enabled) {
      FixedDepositIdProvider()
    } else {
      SubmitDepositRepository(dataSource, tessiEventLogger)
    }
  }

  /**
   * Both newDepositRepository and photoVerificationRepository take this helper built from the
   * context.
   */
  fun checkScanPhotoHelper(context: Context): CheckScanPhotoHelper {
    return CheckScanPhotoHelper(context)
  }

  fun getDepositDataSource(): GetDepositDataSource {
    return GetDepositDataSource()
  }

  fun tessiGetDepositDataSource(): TessiGetDepositDataSource {
    return TessiGetDepositDataSource()
  }

  fun submitDepositDataSource(): SubmitDepositDataSource {
    return SubmitDepositDataSource()
  }
}
