/*
 * Presenter for the profile info screen that runs photo and name edits through
 * UserProfileInteractor, then shows the returned user on ProfileStatusView as a display model.
 * Failures become error models: network errors go through ErrorProvider, while the two avatar size
 * exceptions are turned into localized title and message strings. On each avatar change, the
 * Picasso cache entry for the previous avatar file, when there is one, is invalidated so the view
 * does not keep drawing a stale image. Most constructor arguments are handed straight to
 * ProfilePresenterImpl.
 */
package fr.lorveto.android.common.profile.info

import android.content.res.Resources
import com.squareup.picasso.Picasso
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.android.common.profile.ProfilePresenterImpl
import fr.lorveto.android.common.profile.ProfileStatusView
import fr.lorveto.android.common.profile.ProfileUnderAgeView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.profile.UserProfileInteractor
import fr.lorveto.core.interactors.profile.UserProfileInteractor.AvatarCheckSizeErrorException
import fr.lorveto.core.interactors.profile.UserProfileInteractor.AvatarSizeException
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator
import fr.lorveto.shared.android.helper.ProfileResolver
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore
import java.io.InputStream

/**
 * The view and errorPresenter are both kept as fields and passed up to ProfilePresenterImpl, so
 * this class and its parent report to the same view.
 */
class ProfileInfoPresenterImpl(
    private val interactor: UserProfileInteractor,
    private val view: ProfileStatusView,
    isClientUnderAgeView: ProfileUnderAgeView,
    private val errorPresenter: ErrorProvider,
    userPresenter: ProfileDisplayModelMapper,
    sessionRepository: SessionStore,
    infosClientRepository: AuthenticationRepository,
    deviceManager: DeviceInfoManager,
    private val picasso: Picasso,
    fingerprintAvailabilityComputer: FingerprintAuthenticator,
    featureFlipper: FeatureFlipper,
    private val helper: ProfileResolver,
    private val resources: Resources,
    private val profileInfoRepository: ProfileInfoRepository,
    applicationName: ApplicationName
) : ProfilePresenterImpl(view,
                         isClientUnderAgeView,
                         sessionRepository,
                         infosClientRepository,
                         deviceManager,
                         userPresenter,
                         fingerprintAvailabilityComputer,
                         featureFlipper,
                         applicationName,
                         errorPresenter), ProfileInfoPresenter {

    /**
     * The cache is cleared first, reading the avatar from currentUser before removePicture runs,
     * so the file that is invalidated is the one being removed.
     */
    override fun removePhoto() {
        try {
            clearAvatarCache()
            val uiUser = interactor.removePicture()
            view.showProfileDetails(buildDisplayModel(uiUser))
        } catch (exception: NetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    override fun uploadPicture(inputStream: InputStream) {
        try {
            // The old avatar file is read before updatePicture so it can still be invalidated in
            // Picasso after the new picture is shown; with no previous avatar, nothing is
            // invalidated.
            val file = interactor.currentUser.avatar
            val uiUser = interactor.updatePicture(inputStream)
            view.showProfileDetails(buildDisplayModel(uiUser))
            if (file != null) {
                picasso.invalidate(file)
            }
        } catch (exception: NetworkException) {
            // Only network failures are mapped by ErrorProvider; the two size exceptions below get
            // local strings instead, and the view is not redrawn in any of these cases.
            view.showError(errorPresenter.toError(exception))
        } catch (ignored: AvatarSizeException) {
            // AvatarSizeException produces the file-too-big title and content strings; the
            // exception itself is not read.
            val errorTitle = resources.getString(StringResources.error_file_too_big_title)
            val errorMessage = resources.getString(StringResources.error_file_too_big_content)
            view.showError(ErrorDisplayModel("", errorTitle, errorMessage))
        } catch (ignored: AvatarCheckSizeErrorException) {
            // AvatarCheckSizeErrorException produces the fallback title together with the
            // check-file-size message.
            val errorTitle = resources.getString(StringResources.error_title_fallback)
            val errorMessage = resources.getString(StringResources.error_check_file_size)
            view.showError(ErrorDisplayModel("", errorTitle, errorMessage))
        }
    }

    /**
     * The view is redrawn from the user the interactor returns, not from the raw input; no
     * validation or trimming of the name happens here.
     */
    override fun saveName(profileName: String) {
        try {
            val uiUser = interactor.updateName(profileName)
            view.showProfileDetails(buildDisplayModel(uiUser))
        } catch (exception: NetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }

    /**
     * Does nothing when the current user has no avatar; otherwise Picasso drops its cached image
     * for that file.
     */
    @Throws(SessionStore.SessionException::class)
    fun clearAvatarCache() {
        interactor.currentUser.avatar?.let {
            picasso.invalidate(it)
        }
    }

    override fun openClientProfile() {
        // Opens the client profile page of the user's segment; no picture is changed here.
        view.openProfilePage(helper.getClientProfile())
    }
}
