/*
 * Stores users as a list of UserData in an encrypted file data source, converting to and from User
 * entities on every read and write. Saving and deleting each read the whole list, change it in
 * memory, and write the whole list back. Store failures are rethrown as RepositoryException, and a
 * missing user raises UserException. Avatar pictures live in a separate FileRepository keyed by
 * identifier: they are looked up each time a record becomes an entity, and deleted along with the
 * user. The injected clock supplies a login time when saving users that have none.
 */
package fr.lorveto.bellaren.network.repository.persistence

import fr.lorveto.core.repository.FileRepository
import fr.lorveto.bellaren.network.model.octo.user.FingerprintAuthenticationData
import fr.lorveto.bellaren.network.model.octo.user.OfflineAccountInfosData
import fr.lorveto.bellaren.network.model.octo.user.OfflineBalanceThresholdsData
import fr.lorveto.bellaren.network.model.octo.user.OfflineOperationData
import fr.lorveto.bellaren.network.model.octo.user.OfflineTokenConfigurationData
import fr.lorveto.bellaren.network.model.octo.user.UserData
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage
import fr.lorveto.shared.android.network.datasource.ModelStore
import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.entity.offline.OfflineAccountInfos as AccountInfos
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds as BalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.user.DefaultProfile
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.bellaren.network.repository.persistence.RepositoryException
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.user.exception.UserException
import fr.lorveto.user.repository.UserRepository
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import java.io.File
import java.math.BigDecimal
import java.util.Date

class UserStorageRepository(private val dataSource: EncryptedFileStorage<List<UserData>>, private val pictureRepository: FileRepository, private val clock: Clock) : UserRepository {

    @Throws(RepositoryException::class)
    override fun findUser(identifier: String): User {

        try {
            // A store that reads back null gives a null list, which leads to UserException below
            // rather than an empty search.
            val list = dataSource.read()?.toUserList()

            // UserException does not match the StoreException catch, so it reaches the caller
            // unwrapped.
            return list?.find { it.identifier == identifier } ?: throw UserException()
        } catch (e: ModelStore.StoreException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun saveUser(user: User) {

        // Only regular users are persisted; any other user returns here without reading or writing
        // the store.
        if (!user.isRegularUser) {
            return
        }

        try {
            // toUserList accepts null, so an empty store yields an empty list and the first save
            // creates it.
            val list = dataSource.read().toUserList().toMutableList()

            // Users are matched by identifier. An existing user is replaced at the same position,
            // and a new user is appended. Only the first match is replaced.
            val indexOfToSave = list.indexOfFirst { it.identifier == user.identifier }
            if (indexOfToSave != -1) {
                list[indexOfToSave] = user
            } else {
                list.add(user)
            }

            // Every user is converted again on write, so any user without lastLoginDate gets the
            // clock's current time stored.
            dataSource.write(list.toUserDataList())
        } catch (e: ModelStore.StoreException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun deleteUser(identifier: String) {

        try {
            // Unlike getAllUsers, an absent store here raises UserException instead of being
            // treated as empty.
            val list = dataSource.read()?.toUserList()?.toMutableList() ?: throw UserException()

            val selectedForDeletion = list.find { it.identifier == identifier } ?: throw UserException()

            // The avatar file is deleted through pictureRepository before the list is rewritten.
            selectedForDeletion.avatar?.let { pictureRepository.delete(it) }
            list.remove(selectedForDeletion)

            dataSource.write(list.toUserDataList())
        } catch (e: ModelStore.StoreException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun getAllUsers(): List<User> {

        try {
            // Returns an empty list when the store reads back null.
            return dataSource.read().toUserList()
        } catch (e: ModelStore.StoreException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    fun getLatestUser(): User {
        // Sorting puts the newest login first. For logins at 10:00 and 12:00, the 12:00 user is
        // returned. With no users, indexing [0] throws IndexOutOfBoundsException, not
        // RepositoryException.
        return getAllUsers().sortedWith(UserRecencyComparator())[0]
    }

    /**
     * A null entity maps to null; otherwise token, deviceId and iv are copied to their data
     * fields.
     */
    private fun FingerprintAuthentication?.toFingerprintData(): FingerprintAuthenticationData? {

        if (this == null) {
            return null
        }

        return FingerprintAuthenticationData().also {
            it.encryptedToken = token
            it.deviceId = deviceId
            it.initializationVector = iv
        }
    }

    /**
     * Amounts are stored as BigDecimal.toString strings, and toAccountInfoEntity parses them back
     * with BigDecimal(String).
     */
    private fun AccountInfos?.toAccountInfosData(): OfflineAccountInfosData? {

        if (this == null) {
            return null
        }

        return OfflineAccountInfosData().also {
            it.balance = balance.toString()
            it.balanceDate = DateHelper.toDate(balanceDate)
            it.futureBalance = futureBalance.toString()
            it.operationToCome = operationToCome.toString()
            it.lastOperations = lastOperations.map { o -> o.toOfflineOperationData() }
            it.thresholds = thresholds.toThresholdsData()
        }
    }

    /**
     * Always returns an object. On the read side, missing thresholds become BalanceThresholds()
     * defaults.
     */
    private fun BalanceThresholds.toThresholdsData(): OfflineBalanceThresholdsData {

        return OfflineBalanceThresholdsData().also {
            it.maxValue = maxValue.toString()
            it.minValue = minValue.toString()
        }
    }

    private fun OfflineOperation.toOfflineOperationData(): OfflineOperationData {

        return OfflineOperationData().also {
            it.amount = amount.toString()
            it.date = DateHelper.toDate(date)
            it.familyLabel = familyLabel
            it.label = label
        }
    }


    /**
     * Only the raw token string is stored, plus an expiration for OfflineTokenV2 alone. On read,
     * the presence of that expiration decides between V2 and V1.
     */
    private fun OfflineTokenConfiguration.toTokenConfigData(): OfflineTokenConfigurationData {
        return OfflineTokenConfigurationData().also {
            it.bnpToken = bnpToken?.token
            it.bnpTokenExpiration = if (bnpToken is OfflineToken.OfflineTokenV2) (bnpToken as OfflineToken.OfflineTokenV2).expiration else null
            it.isBalancePreviewActivated = isBalancePreviewActivated
            it.isWeatherActivated = isWeatherActivated
            it.isWeatherFutureActivated = isWeatherFutureActivated
            it.paramTech = paramTech
            it.weatherMaxValue = weatherMaxValue
            it.weatherMinValue = weatherMinValue
            // dateSoldeDispo is written only when paramTechDate is set; otherwise it keeps the
            // UserData default.
            paramTechDate?.let { date -> it.dateSoldeDispo = DateHelper.toDate(date) }
        }
    }

    private fun User.toUserData(): UserData {
        return UserData().also {
            it.identifier = identifier
            it.authentName = authentName
            it.lastVisit = lastVisit?.let { lastVisit -> DateHelper.toDate(lastVisit) }
            // Read back with ProfileType.valueOf, after "PRIORITY" has been mapped to "PART".
            it.segment = segment.toString()
            it.offlineTokenConfigurationData = offlineTokenConfiguration.toTokenConfigData()
            it.customName = customName
            it.flags = flags
            // A missing login date is replaced with the clock's current time, so a round trip
            // always yields a login date.
            it.loginDateTime = DateHelper.toDate(lastLoginDate ?: LocalDateTime.now(clock))
            it.connectionCount = connectionCount
            it.isRepresentative = isRepresentative
            it.accountInfos = lastBalanceInfo.toAccountInfosData()
            // Read back with DefaultProfile.valueOf, where an unrecognised string becomes null.
            it.avatarPlaceholder = avatarPlaceholder?.toString()
            it.fingerprintAuthentication = fingerprintAuthentication.toFingerprintData()
            it.unencryptedIdentifier = unencryptedIdentifier
            it.userIdFromBot = userIdFromBot
        }
    }

    private fun List<User>.toUserDataList(): List<UserData> {
        return this.map { it.toUserData() }
    }

    private fun FingerprintAuthenticationData?.toFingerprintEntity(): FingerprintAuthentication? {
        if (this == null) {
            return null
        }

        return FingerprintAuthentication(deviceId, encryptedToken, initializationVector)
    }

    /**
     * BigDecimal(String) throws NumberFormatException on text that is not numeric, and the
     * StoreException handlers do not catch it.
     */
    private fun OfflineAccountInfosData?.toAccountInfoEntity(): AccountInfos? {
        if (this == null) {
            return null
        }

        // The constructor receives operationToCome before futureBalance, matching the entity's
        // parameter order rather than the order the fields are written in.
        return AccountInfos(
                BigDecimal(balance),
                DateHelper.toLocalDate(balanceDate),
                BigDecimal(operationToCome),
                BigDecimal(futureBalance),
                lastOperations.mapNotNull { op -> op.toOperationEntity() },
                thresholds.toThresholdsEntity()
        )
    }

    /**
     * A null thresholds record falls back to BalanceThresholds() defaults instead of null.
     */
    private fun OfflineBalanceThresholdsData?.toThresholdsEntity(): BalanceThresholds {
        return this?.let {
            BalanceThresholds(
                    minValue = BigDecimal(it.minValue),
                    maxValue = BigDecimal(it.maxValue)
            )
        } ?: BalanceThresholds()
    }

    /**
     * Null entries yield null and are dropped by mapNotNull in toAccountInfoEntity.
     */
    private fun OfflineOperationData?.toOperationEntity(): OfflineOperation? {

        if (this == null) {
            return null
        }

        val date = DateHelper.toLocalDate(this.date)

        return OfflineOperation(date, label, familyLabel, BigDecimal(amount))
    }

    private fun OfflineTokenConfigurationData?.toTokenConfigEntity(): OfflineTokenConfiguration {

        // With a token and an expiration the result is OfflineTokenV2(token, expiration); with a
        // token alone it is OfflineTokenV1(token); with no token it is null.
        val token: OfflineToken? = this?.bnpToken?.let { token -> bnpTokenExpiration?.let { OfflineToken.OfflineTokenV2(token, it) }
                ?: OfflineToken.OfflineTokenV1(token) }

        // A null configuration still gives an object: all three flags become false and the other
        // fields become null.
        return OfflineTokenConfiguration(
                bnpToken = token,
                isBalancePreviewActivated = this?.isBalancePreviewActivated ?: false,
                isWeatherActivated = this?.isWeatherActivated ?: false,
                isWeatherFutureActivated = this?.isWeatherFutureActivated ?: false,
                paramTech = this?.paramTech,
                paramTechDate = this?.dateSoldeDispo?.let { data -> DateHelper.toLocalDate(data) },
                weatherMinValue = this?.weatherMinValue,
                weatherMaxValue = this?.weatherMaxValue
        )

    }

    /**
     * The avatar is not stored in UserData; it is fetched from pictureRepository by identifier on
     * each conversion.
     */
    private fun UserData.toUserEntity(): User {

        return User(
                identifier = identifier,
                authentName = authentName,
                lastVisit = lastVisit?.let { DateHelper.toDateTime(it) },
                segment = segment.let {
                    var str = it
                    // "PRIORITY" is mapped to "PART". Any other name that is not a ProfileType
                    // constant makes valueOf throw IllegalArgumentException, which is not caught
                    // here.
                    if (it == "PRIORITY") {
                        str = "PART"
                    }
                    ProfileType.valueOf(str)
                },
                flags = flags ?: emptyMap(),
                customName = customName,
                offlineTokenConfiguration = offlineTokenConfigurationData.toTokenConfigEntity(),
                avatar = getPictureFile(identifier),
                lastLoginDate = loginDateTime?.let { DateHelper.toDateTime(it) } ?: DateHelper.toDateTime(Date()),
                connectionCount = connectionCount,
                isRepresentative = isRepresentative,
                lastBalanceInfo = accountInfos.toAccountInfoEntity(),
                avatarPlaceholder = avatarPlaceholder?.toAvatarPlaceholder(),
                fingerprintAuthentication = fingerprintAuthentication.toFingerprintEntity(),
                unencryptedIdentifier = unencryptedIdentifier,
                userIdFromBot = userIdFromBot
        )
    }

    private fun List<UserData>?.toUserList(): List<User> {

        // A null stored list maps to an empty list.
        return this?.map { it.toUserEntity() } ?: listOf()
    }

    /**
     * Deletes the whole user store without touching the picture files, and with no StoreException
     * wrapping.
     */
    override fun clearUsers() {
        dataSource.delete()
    }

    /**
     * A null identifier returns null without querying pictureRepository.
     */
    private fun getPictureFile(identifier: String?): File? {
        return identifier?.let {
            pictureRepository.findFile(it)
        }
    }

    /**
     * Returns null for strings that are not DefaultProfile constant names, instead of throwing.
     */
    private fun String.toAvatarPlaceholder(): DefaultProfile? {
        return try {
            DefaultProfile.valueOf(this)
        } catch (iae: IllegalArgumentException) {
            null
        }
    }

    companion object
}
