/*
 * Edits the signed-in user's profile kept in SessionStore: the avatar picture, the display name
 * and account deletion. Each edit reads the session profile, builds a copy, writes it back to the
 * session, and persists it through UserRepository only when isRegularUser is true. Picture bytes
 * are stored and deleted through FileRepository, keyed by the user identifier.
 */
package fr.lorveto.core.interactors.profile

import fr.lorveto.core.checkscan.ScanCallException
import fr.lorveto.core.repository.FileRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

open class UserProfileInteractor(
	private val sessionRepository: SessionStore,
	private val userRepository: UserRepository,
	private val pictureRepository: FileRepository,
	private val profileNotificationInteractor: ProfileNotificationService) {

	open val currentUser: User
		@Throws(SessionStore.NoUserException::class)
		get() = sessionRepository.profile

	@Throws(BnpNetworkException::class, AvatarSizeException::class, AvatarCheckSizeErrorException::class)
	open fun updatePicture(stream: InputStream): User {
		val currentUser = sessionRepository.profile
		var user: User
		// The whole stream is read so the check uses the real picture size, and closed here since
		// saveFile only gets a copy of its bytes.
		val bytes = try {
			stream.use { it.readBytes() }
		} catch (e: IOException) {
			// A read failure becomes AvatarCheckSizeErrorException; use closes the stream on both
			// paths.
			throw AvatarCheckSizeErrorException
		}
		// The limit is 5,242,880 bytes; a picture of exactly that size is accepted.
		if (bytes.size > FIVE_MO_IN_BYTES) {
			throw AvatarSizeException
		}

		// The old file is deleted after the new one is saved so only one avatar file remains per
		// user.
		val oldAvatar = currentUser.avatar

		user = currentUser.copy(
			avatar = pictureRepository.saveFile(ByteArrayInputStream(bytes), currentUser.identifier)
		)
		// If saveFile returns the same avatar value, the old one is kept, since deleting it would
		// remove the new picture.
		oldAvatar?.takeIf { it != user.avatar }?.let {
			pictureRepository.delete(it)
		}
		// The session always gets the new profile; non-regular users are not saved to the
		// repository.
		sessionRepository.profile = user
		if (user.isRegularUser)
			userRepository.saveUser(user)
		return user
	}

	@Throws(BnpNetworkException::class)
	open fun removePicture(): User {
		val currentUser = sessionRepository.profile
		var user: User?
		val userPicture = currentUser.avatar ?: return currentUser

		// The file is deleted before the profile is changed, so a later saveUser failure leaves
		// the session already without an avatar.
		pictureRepository.delete(userPicture)
		user = currentUser.copy(
			avatar = null
		)
		sessionRepository.profile = user
		if (user.isRegularUser)
			userRepository.saveUser(user)
		return user
	}

	@Throws(BnpNetworkException::class)
	open fun deleteAccount(identifier: String) {
		try {
			// The push token is cleared only when the flag is exactly true; a missing or false
			// flag skips it. Lookup errors are ignored, so deleteUser still runs.
			val jalriLorFlag = userRepository.findUser(identifier).flags["isJalriLorAuthenticated"]
			if (jalriLorFlag == true) {
				profileNotificationInteractor.clearPushToken()
			}
		} catch (e: BnpNetworkException) { } catch (e: ScanCallException) { }
		userRepository.deleteUser(identifier)
	}

	@Throws(BnpNetworkException::class)
	open fun updateName(name: String): User {
		val currentUser = sessionRepository.profile
		var user: User
		// An empty name restores authentName; a whitespace-only name is not empty and is stored as
		// given.
		user = if (name.isEmpty())
			currentUser.copy(
				customName = currentUser.authentName
			)
		else
			currentUser.copy(
				customName = name
			)
		sessionRepository.profile = user
		if (user.isRegularUser)
			userRepository.saveUser(user)
		return user
	}


	object AvatarSizeException : java.lang.Exception()

	object AvatarCheckSizeErrorException : java.lang.Exception()


	companion object {
		private const val FIVE_MO_IN_BYTES = 5 * (1024 * 1024)
	}

}
