package fr.lorveto.authentication.keypassrewrite

import android.content.res.Resources
import fr.lorveto.authentication.caserror.repository.ErrorMessageRepository
import fr.lorveto.authentication.infrastructure.android.grid.GridBitmapDecoder
import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridApi
import fr.lorveto.authentication.interactor.PasswordGridInteractor
import fr.lorveto.authentication.keypassrewrite.interactor.KeypassAuthInteractor
import fr.lorveto.authentication.keypassrewrite.interactor.KeypassRewriteLoginInteractor
import fr.lorveto.authentication.rpim.keypass.interactor.GridLoginInteractor
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.entity.verifypassword.VerifyPasswordParameter
import fr.lorveto.core.entity.verifypassword.VerifyPasswordResponse
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.verifypassword.VerifyPasswordInteractor
import fr.lorveto.core.repository.VerifyPasswordRepository
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import fr.lorveto.authentication.rpim.keypass.interactor.KeypassAuthInteractor as RpimKeypassAuthInteractor
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The key pass rewrite validation's PIN grid (legacy grid): six taps check the code against the transaction, and the
 * screen gets the transaction to accept with the check's token and signature.
 */
@RunWith(RobolectricTestRunner::class)
class KeypassRewriteGridPasswordViewModelTest {

    /**
     * One in-memory session store feeds both the feature flipper and VerifyPasswordInteractor, so
     * the profile set in the test is the one the check sees.
     */
    private val session: SessionStore = InMemorySessionRepositoryDecorator(SessionRepository(org.threeten.bp.Clock.systemUTC()))
    /**
     * Every parameter the fake bank check receives, in call order; the test expects exactly one
     * entry after six taps.
     */
    private val checked = mutableListOf<VerifyPasswordParameter>()
    /**
     * The buffer handed to PasswordGridInteractor; it lives as long as the view model, so all six
     * taps share it.
     */
    private val pinBuffer = PinBuffer()

    /**
     * Built once per test instance; Dispatchers.Unconfined as the last argument starts the view
     * model's coroutines in the calling thread, so the assertions can read the flows right after
     * the taps.
     */
    private val viewModel = KeypassRewriteGridPasswordViewModel(
        KeypassAuthInteractor(
            PasswordGridInteractor(untouched(PasswordGridApi::class.java), pinBuffer),
            untouched(GridLoginInteractor::class.java),
            object : FeatureFlipper(untouched(FeatureFlagSource::class.java), true, emptyList(), session) {
                // Every flag reads as off, whatever the feature asked for.
                override fun isEnabled(feature: FeatureFlag) = false
            },
        ),
        KeypassRewriteLoginInteractor(
            VerifyPasswordInteractor(
                session,
                object : VerifyPasswordRepository {
                    // Answers in place of the bank: it records the parameter and returns the fixed
                    // pair that reappears in the expected AcceptTransaction.
                    override fun verifyPassword(verifyPasswordParameter: VerifyPasswordParameter): VerifyPasswordResponse {
                        checked += verifyPasswordParameter
                        return VerifyPasswordResponse("token", "signature")
                    }
                },
                untouched(UserCredentialsRepository::class.java),
                untouched(UserInteractor::class.java),
                untouched(UserRepository::class.java),
            ),
            untouched(RpimKeypassAuthInteractor::class.java),
            untouched(ErrorMessageRepository::class.java),
            KeyPassConfig(),
        ),
        PasswordGridType.MC_PHONE,
        untouched(Resources::class.java),
        untouched(DeviceInfoManager::class.java),
        untouched(GridBitmapDecoder::class.java),
        ApplicationName.MESCOMPTES,
        untouched(AnalyticsTracker2::class.java),
        Dispatchers.Unconfined,
    )

    @Test
    fun sixthDigitChecksTheCodeAndHandsTheTransactionToAccept() {
        // The profile id 12345678 becomes the first field of the expected VerifyPasswordParameter.
        session.profile = User("12345678", "name", null, ProfileType.PART)
        // Its first two values, context-1 and grid-9, come back as the context id of
        // AcceptTransaction and the templateId of the check; the 1x1 bitmap and the empty list
        // only fill the constructor.
        val grid = KeypassRewriteDisplayModel.KeypassRewriteOldGridDisplayModel(
            "context-1", "grid-9", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), emptyList(),
        )

        // Each tap passes the tapped position, the transaction id and the same grid; the expected
        // code pads each position to two digits, so 3, 12, 7, 1, 10, 5 gives 031207011005.
        listOf(3, 12, 7, 1, 10, 5).forEach { viewModel.onDigitEntered(it, "tx-1", grid) }

        // Six masked characters, one per tap.
        assertEquals("******", viewModel.pinDisplayFlow.value)
        assertEquals(listOf(VerifyPasswordParameter("12345678", "031207011005", transactionId = "tx-1", templateId = "grid-9")), checked)
        // The transaction id is not part of the action: it carries the grid's context id with the
        // check's token and signature.
        assertEquals(KeypassRewriteAction.AcceptTransaction("context-1", "token", "signature"), viewModel.gridStateFlow.value)
    }
}
