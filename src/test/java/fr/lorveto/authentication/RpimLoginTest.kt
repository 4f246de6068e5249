/*
 * Logs in through the app's RPIM login repository against an OkHttp client whose interceptor plays
 * the server, so the real request building, posting and answer mapping run without a network.
 * login() builds a fresh data source and repository for each call. It fills the LCLF template
 * parsed from TEMPLATE and maps a legacy manual login request into the repository's request. The
 * interceptor records each body and answers with SUCCESS or FAILURE depending on the password it
 * finds. A third test feeds a failure body straight to LoginResponseMapper to check which error
 * code decides the result.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.entity.AuthenticationConfiguration
import fr.lorveto.authentication.entity.StrongAuthenticationStatus
import fr.lorveto.authentication.rpim.domain.RpimLoginRequest
import fr.lorveto.authentication.rpim.keypass.repository.Base64Encoder
import fr.lorveto.authentication.rpim.login.repository.AuthenticationStatusMapper
import fr.lorveto.authentication.rpim.login.repository.DefaultLoginRepository
import fr.lorveto.authentication.rpim.login.repository.DomainRequestMapper
import fr.lorveto.authentication.rpim.login.repository.LclfTransformer
import fr.lorveto.authentication.rpim.login.repository.LoginRequestBuilder
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper
import fr.lorveto.authentication.rpim.login.repository.LoginResult
import fr.lorveto.authentication.rpim.login.repository.RpimLoginDataSource
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.android.network.response.authentication.toJsonCASSecurityRequest
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.SegmentMapper
import fr.lorveto.user.repository.UserCredentialsRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The grid login as the login screen runs it: the domain request is mapped, the LCLF template
 * filled and posted by the app's RPIM data source to a server that knows one password.
 */
class RpimLoginTest {

    private val mapper = NetworkObjectMapper.mapper
    /**
     * One entry per post; the success test requires exactly one.
     */
    private val sentForms = mutableListOf<String>()

    /** Answers like the RPIM server: 200 with the user for the right grid positions, 401 otherwise. */
    private val server = OkHttpClient.Builder().addInterceptor { chain ->
        val form = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
        // The body was copied into a buffer on the line above, since an OkHttp request body can
        // only be written out, not read back. The request must carry a body, or the !! throws.
        sentForms += form
        // The password must fill a whole multipart part: it must follow the blank line that ends
        // the part's headers and be followed by CRLF, so a longer value that contains it does not
        // match.
        val rightPassword = form.contains("\r\n\r\n$RIGHT_PASSWORD\r\n")
        val body = if (rightPassword) SUCCESS else FAILURE
        // The chain never proceeds, so no request leaves the test and the login URL is never
        // contacted.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
            .code(if (rightPassword) 200 else 401).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    /**
     * A dynamic proxy implements only getDeviceId, which answers instance-1. Any other method
     * throws UnsupportedOperationException with its name, so a login path that needs more from the
     * credentials fails loudly.
     */
    private val credentials = Proxy.newProxyInstance(
        UserCredentialsRepository::class.java.classLoader, arrayOf(UserCredentialsRepository::class.java)
    ) { _, method, _ -> if (method.name == "getDeviceId") "instance-1" else throw UnsupportedOperationException(method.name) } as UserCredentialsRepository

    private fun login(password: String): LoginResult {
        // The client property is replaced so that posts go to the interceptor above, and the
        // shared mapper parses the answers.
        val dataSource = RpimLoginDataSource().also {
            it.client = server
            it.objectMapper = mapper
        }
        val repository = DefaultLoginRepository(
            dataSource,
            LoginRequestBuilder(LclfTransformer(mapper, credentials), Base64Encoder()),
            LoginResponseMapper(SegmentMapper(), AuthenticationStatusMapper())
        )
        // TEMPLATE is parsed as a CAS security response and converted to its request form, which
        // LclfTransformer fills.
        val template = mapper.readValue(TEMPLATE, JsonCASSecurityResponse::class.java).toJsonCASSecurityRequest()
        // The grid id grid-9 and the identifier 0123456789 reach the posted form, which the
        // success test checks; the PasswordGrid holds only empty strings and an empty byte array.
        val request = RpimLoginRequest.ManualLoginRequestWithLegacyConfiguration(
            loginUrl = "https://rpim.example/login",
            execution = "e1s1",
            gridId = "grid-9",
            gridType = PasswordGridType.HB_PHONE,
            authenticationConfiguration = AuthenticationConfiguration(
                identifier = "0123456789",
                password = password,
                passwordGrid = PasswordGrid("", "", ByteArray(0), null),
                shouldEnrollUser = true,
                userType = BankSpace.MES_COMPTES,
                isUserEnrolledToHCE = false,
                deviceInformations = emptyList()
            ),
            templateLCLF = template,
            isEncryptedId = false
        )
        // DomainRequestMapper turns the domain request into the repository's request before it is
        // posted.
        return repository.login(DomainRequestMapper().toLoginRequest(request))
    }

    @Test
    fun rightPasswordLogsTheUserIn() {
        val result = login(RIGHT_PASSWORD)

        // result.toString() is the assertion message, so a failure shows which LoginResult came
        // back.
        assertTrue(result.toString(), result is LoginResult.Success)
        val user = (result as LoginResult.Success).rpimUserInformation
        assertEquals("M. Martin", user.name)
        // SUCCESS carries segment PRO and authentForteRequise 1, which are expected here as
        // ProfileType.PRO and NEED_FOR_STRONG_AUTHENTICATION.
        assertEquals(ProfileType.PRO, user.segment)
        assertEquals(StrongAuthenticationStatus.NEED_FOR_STRONG_AUTHENTICATION, user.strongAuthenticationStatus)
        // the filled template carries the grid and the identifier
        assertTrue(sentForms.single().contains("grid-9"))
        // single() also fails if the login posted more or fewer than once.
        assertTrue(sentForms.single().contains("0123456789"))
    }

    @Test
    fun wrongPasswordGivesTheServersMessage() {
        // The FAILURE body lists one code inside a bracketed string, and that code becomes the
        // LoginFailure's value.
        assertEquals(LoginResult.LoginFailure("authenticationFailure.badCredentials"), login("999999"))
    }

    @Test
    fun knownFingerprintCodeWinsOverTheFirstMessage() {
        // codes holds a bracketed, comma-separated string rather than a JSON array, and the
        // fingerprint code comes second in it.
        val response = mapper.readValue(
            """{"errors":{"codes":"[other, authenticationFailure.ExceptionToucheIdCR8CA302]"}}""",
            fr.lorveto.authentication.rpim.login.repository.JsonRpimLoginResponse.Failure::class.java
        )
        val mapped = LoginResponseMapper(SegmentMapper(), AuthenticationStatusMapper()).mapResponse(response)

        // The result is the fingerprint-expired failure, even though another code comes first.
        assertEquals(LoginResult.LoginFailureFingerprintTokenExpired("authenticationFailure.ExceptionToucheIdCR8CA302"), mapped)
    }

    private companion object {
        /**
         * Only a form that has this exact value as a part gets the SUCCESS answer.
         */
        const val RIGHT_PASSWORD = "031207251409"
        /**
         * nom, identifiant and segment are the fields the success test reads back from the mapped
         * user.
         */
        const val SUCCESS = """{"codeRetour":0,"errorCode":0,"message":"ok","data":{"statut":"0","errorCode":0,
            "message":"Identification réussie","identifiant":"0123456789","nom":"M. Martin",
            "dateDerniereConnexion":"31/01/2024 10:15","segment":"PRO","IDSeconde":"id2","iKpiPersonnePhysique":"k1",
            "eligibleAuthentForteSC":false,"eligibleAuthentForte":true,"indicPresentationKyc":false,"authentForteRequise":"1"}}"""
        /**
         * A single bracketed code string, the same shape the mapper reads in the fingerprint test.
         */
        const val FAILURE = """{"errors":{"codes":"[authenticationFailure.badCredentials]"}}"""
        /**
         * Every field the template maps is present with short filler values, and idTMX is null, so
         * parsing and conversion succeed without real device data.
         */
        const val TEMPLATE = """{"distId":"d","authProcId":"a","meanId":"m","eaiAuthType":"t","challengeResponse":[],
            "deviceId":{"fingerPrint":"f","name":"n"},"userAgent":{"value":"v","ipAddress":"i"},
            "deviceInfo":{"browser":{"name":"b","codeName":"c","productName":"p","version":"1","buildIdentifier":"x"},
              "screen":{"availHeight":"1","availWidth":"1","colorDepth":"1","height":"1","width":"1","pixelDepth":"1","density":"1"},
              "misc":{"osCpu":"o","osPlateform":"o","accept":"a","htmlCanvas":"h","webgl":"w"},
              "device":{"terminalOsName":"android","terminalOsVersion":"14","terminalName":"t","terminalBrand":"b",
                "terminalLanguage":"fr","imsi":"","android":{"rootMode":"0","aaid":"","udid":"","imei":"","instanceId":""},
                "ios":{"colorDepth":"","deviceId":"","idfa":"","terminalConnection":"","idfv":""}}},
            "app":{"version":"1","buildNumber":"1","plateform":"android"},
            "ebankingUserAuthenticityValidation":{"validationDate":"","valid":"","authenticationMeanId":""},
            "ebankingUserId":{"persId":"","smid":"","agreId":""},"idTMX":null}"""
    }
}
