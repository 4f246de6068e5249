/*
 * Runs a secret code change through ChangePasswordController, its interactor, the core rules
 * interactor and a real repository. The repository's data source records each request and parses
 * the `answer` body. Typed codes are checked before any request is sent. A sent request carries
 * the grid's id with the three codes, and the service's statut or a thrown failure decides which
 * view call follows the loader. The error presenter maps outcomes to codes with a PART session,
 * and the view logs them as rule: or network: entries.
 */
package fr.lorveto.changepassword

import android.graphics.Bitmap
import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ErrorMessageMapper
import fr.lorveto.authentication.entity.password.PasswordChangeConfiguration
import fr.lorveto.authentication.infrastructure.android.grid.GridVerifyPasswordDisplayModel
import fr.lorveto.authentication.interactor.PostLoginInteractor
import fr.lorveto.bellaren.network.model.bnp.password.PasswordResponse
import fr.lorveto.bellaren.network.repository.bnp.PasswordChangeRepository
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordController
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordErrorPresenter
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordView
import fr.lorveto.changepassword.green.interactor.ChangePasswordInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.util.ArrayDeque
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import fr.lorveto.core.interactors.ChangePasswordInteractor as PasswordRules

/**
 * The secret code change from the change password screen: the three typed codes are checked, sent with the grid id
 * through the app's repository, and the service's status becomes a success or the matching error on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    /**
     * View events of the latest change only, since change clears it first.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every configuration that reached the data source, kept across changes within a test.
     */
    private val sent = mutableListOf<PasswordChangeConfiguration>()
    /**
     * A lambda so a test can swap in one that throws. The default statut 1 is the answer the first
     * test treats as success.
     */
    private var answer: () -> String = { """{"codeRetour":"0","statut":"1"}""" }

    private val view = object : ChangePasswordView {
        override fun showLoader() { shown += "loader" }
        override fun hideLoader() { shown += "done" }
        // Failures thrown by the data source come here. Local checks and service statuses go to
        // showChangePasswordError.
        override fun showRepositoryError(errorDisplayModel: ErrorDisplayModel) { shown += "network:" + errorDisplayModel.code }
        override fun showChangePasswordError(errorDisplayModel: ErrorDisplayModel) { shown += "rule:" + errorDisplayModel.code }
    }

    private val repository = PasswordChangeRepository(
        object : DataSource<PasswordChangeConfiguration, PasswordResponse> {
            override fun validate(param: PasswordChangeConfiguration) = Unit
            override fun execute(param: PasswordChangeConfiguration): PasswordResponse {
                sent += param
                return NetworkObjectMapper.mapper.readValue(answer(), PasswordResponse::class.java)
            }
        },
        CacheManager(SimpleArrayMap(), 1_000L),
        object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
    )

    private val controller = ChangePasswordController(
        ChangePasswordInteractor(
            untouched(DeviceInfoManager::class.java),
            untouched(PostLoginInteractor::class.java),
            PasswordRules(repository),
            ChangePasswordErrorPresenter(ErrorMessageMapper(RuntimeEnvironment.getApplication(), sessionOf(ProfileType.PART)), view)
        )
    )

    /**
     * Of this grid the tests only check its id, grid-42, which is sent along with the codes.
     */
    private val grid = GridVerifyPasswordDisplayModel(
        ArrayDeque(), PasswordGrid("grid-42", "", ByteArray(0), null), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    )

    /**
     * Clears shown first, so each assertion sees one attempt. sent is not cleared.
     */
    private fun change(old: String, new: String, confirm: String) {
        shown.clear()
        controller.changePassword(old, new, confirm, grid)
    }

    @Test
    fun `a status 1 answer changes the code with the grid's id`() {
        change("123456", "654321", "654321")

        // On success the loader is hidden and no error is shown.
        assertEquals(listOf("loader", "done"), shown)
        // The request holds the grid id, then the old, new and confirmed codes as typed.
        assertEquals(PasswordChangeConfiguration("grid-42", "123456", "654321", "654321"), sent.single())
    }

    @Test
    fun `typed codes are checked before sending, and the service's statuses and failures reach the screen`() {
        // A new code equal to the old one is refused with 14.
        change("123456", "123456", "123456")
        // Error paths log no done entry, so hideLoader is not called on them.
        assertEquals(listOf("loader", "rule:14"), shown)
        // A confirmation that differs from the new code is refused with 13.
        change("123456", "654321", "654320")
        assertEquals(listOf("loader", "rule:13"), shown)
        // An empty old code is refused with 11.
        change("", "654321", "654321")
        assertEquals(listOf("loader", "rule:11"), shown)
        // None of the three refused attempts reached the data source.
        assertEquals(0, sent.size)

        // Statut 7 is shown as -2, while statut 33 is passed on as 33.
        answer = { """{"codeRetour":"0","statut":"7"}""" }
        change("123456", "654321", "654321")
        assertEquals(listOf("loader", "rule:-2"), shown)
        answer = { """{"codeRetour":"0","statut":"33"}""" }
        change("123456", "654321", "654321")
        assertEquals(listOf("loader", "rule:33"), shown)

        // A thrown NetworkException reaches the network error with -2.
        answer = { throw DataSource.NetworkException("offline") }
        change("123456", "654321", "654321")
        assertEquals(listOf("loader", "network:-2"), shown)
    }
}
