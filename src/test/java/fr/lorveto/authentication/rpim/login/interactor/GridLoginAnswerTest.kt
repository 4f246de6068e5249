/*
 * Runs the grid login from end to end on Robolectric, with a local MockWebServer standing in for
 * the bank. The application and its main component are started and partly rewired to point at that
 * server. A LoginFragment is then injected by the pre-home component and given two proxy views,
 * and both views write into the same list. Each test picks the bank's answer, types a code through
 * the fragment's login controller and idles the main looper until a named view call arrives. It
 * then checks the order of calls and what the app kept: stored users, Af90Session or the session
 * store.
 */
package fr.lorveto.authentication.rpim.login.interactor

import android.graphics.Bitmap
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.talnora.fpl.bnpp.keypass.KeypassManager
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import android.provider.Settings
import fr.lorveto.android.common.authentication.login.LoginView
import fr.lorveto.authentication.infrastructure.android.grid.GridLoginDisplayModel
import fr.lorveto.authentication.infrastructure.http.grid.GridDataForRequest
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.android.authentication.LoginInputs
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.authentication.grid.PreHomeComponentHolder
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.MesComptesComponent
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login screen's grid login and what its screen does with the bank's answer: the pre-home component gives the
 * login screen its actions, the code typed on the grid goes through CommonLoginInteractor, LoginInteractor, the RPIM
 * repository and LoginResponseHandlerDelegateInteractor, and LoginPresenter tells the screen where to go.
 * Only the bank answers here (a local server); the screen's two views record what they are told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class GridLoginAnswerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bank = MockWebServer()
    /**
     * Read again by the dispatcher on every /login request, so typeCode only has to swap this
     * field before starting a login for the new answer to be served.
     */
    private var answer = MockResponse()
    /**
     * Calls from both recording views in the order they arrive, each as the method name and its
     * argument list. await searches it and tests read the names, the arguments or the last entry,
     * so a test that logs in twice clears it in between.
     */
    private val told = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var fragment: LoginFragment
    /**
     * Filled in start() from the pre-home component's lazy property, so typeCode writes its grid
     * and digits into the very buffer the login reads.
     */
    private lateinit var pinBuffer: PinBuffer

    /** A view of the login screen that records the calls it gets, as the screen's decorators deliver them. */
    private fun <T> recording(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        when (m.name) {
            "toString" -> type.simpleName
            "hashCode" -> 0
            "equals" -> false
            else -> { told += m.name to args.orEmpty().toList(); Unit }
        }
    })

    /**
     * Runs before each test, and its order matters: the bank listens before its port and URLs are
     * handed out, the component is read after the application starts, and the views are set only
     * after the fragment is injected.
     */
    @Before
    fun start() {
        // Routes by path alone: the login call gets whatever the current test chose, the
        // error-message call gets a fixed code-to-message map, and anything else gets a 404.
        bank.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/login" -> answer
                "/errors" -> MockResponse().setBody("""{"authenticationFailure.badCredentials":"Identifiant ou code secret incorrect."}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Started before bank.port and bank.url are read below, since both need a listening
        // server.
        bank.start()
        // a device always has an ANDROID_ID, which the login sends; Robolectric starts without one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // the filled template carries the Firebase installation id: the Firebase app is started as the manifest would
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = ComponentDiscoveryService::class.java.name
            packageName = app.packageName
            applicationInfo = app.applicationInfo
            metaData = Bundle().apply {
                // Firebase component discovery reads meta-data keys made of this prefix and a
                // registrar class name, with the ComponentRegistrar value, so this one entry makes
                // the installations component available.
                putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.components.ComponentRegistrar")
            }
        })
        // Clears any FirebaseApp left by an earlier test in the same process, since initializeApp
        // throws when a default app already exists.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0000000000000000")
            .setProjectId("mescomptes-test").setApiKey("AIza" + "0".repeat(35)).build())
        // Set before the application starts, and cleared in stop() so that no later test sees this
        // server's port.
        System.setProperty(Server.MOCK_PORT_SETTING, bank.port.toString())
        (app as ScreenHostApplication).start()
        // the key pass SDK, as the application's start-up gives it the application (KeyPassInitializer)
        KeypassManager.getInstance().init(app, "ta_config_qualif.properties", "properties/keypass.properties")
        // The same component object that the tests later reach through
        // AppComponentHolder.component for users, flags and the session store.
        val main = AppComponentHolder.component
        // the key pass manager builds TrustSdk, which the build lacks; only the NEW_KEYPASS_2022 flag (off) reaches it
        (main as MesComptesComponent.MesComptesComponentImpl).keypassRewriteManagerProvider =
            javax.inject.Provider { untouched(KeypassRewriteManager::class.java) }
        // Replaces the whole endpoint map, so only the error-message endpoint resolves in these
        // tests. It points at /errors, whose badCredentials message is what the wrong-code test
        // expects in its dialog.
        main.getEndpointResolver().endpoints = mapOf(ServiceEndpoint.AUTHENTICATION_ERROR_MESSAGE to VersioningUrl(bank.url("/errors").toString()))
        // Af90Session is read through its type, not through an instance, so a value left by the
        // strong-authentication test would otherwise still be there in the next test.
        Af90Session.clear()

        // The login's address, which the grid's first step reads from the bank into the app's one store
        main.getAuthRepository().loginUrl = bank.url("/login").toString()
        // Built on top of the rewired main component, so the login it injects uses the bank URLs
        // and replaced providers set above.
        val preHome = PreHomeComponentHolder.builder().setMainComponent(main).build()
        fragment = LoginFragment()
        // Hands the fragment to the pre-home's login injector before its decorators are written to
        // or its controller is used.
        preHome.getLoginPreHome().accept(fragment)
        // Both recording views append to the same told list, so the test sees one ordered list
        // across the plain login screen and the strong-authentication screen.
        fragment.viewDecorator.setValue(recording(LoginView::class.java))
        fragment.strongAuthenticationLoginViewDecorator.setValue(recording(StrongAuthenticationView::class.java))
        // the grid that the bank showed, shared by the grid view and the login
        @Suppress("UNCHECKED_CAST")
        pinBuffer = (PreHomeComponentHolder::class.java.getDeclaredField("pinBuffer\$delegate")
            .apply { isAccessible = true }.get(preHome) as Lazy<PinBuffer>).value
    }

    /**
     * Runs after every test, including failed ones, so the server's port and the system property
     * do not carry over.
     */
    @After
    fun stop() {
        bank.shutdown()
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    /**
     * The customer types 0123456789 and a code of six positions on the grid, and the screen's code-complete step runs;
     * gives the calls that the screen gets, up to [last].
     */
    private fun typeCode(answer: MockResponse, last: String): List<String> {
        this.answer = answer
        // Its id "grid-9" is the one repeated in GridDataForRequest and looked for in the posted
        // form by the first test.
        val grid = PasswordGrid("grid-9", "", ByteArray(0), null)
        pinBuffer.setGrid(grid)
        // Cleared first so that a second typeCode in the same test does not append to the first
        // six positions. Each position goes out as two digits: 3, 12, 7, 25, 14, 9 become
        // "031207251409" in the form.
        pinBuffer.getDigits().apply { clear(); addAll(listOf(3, 12, 7, 25, 14, 9)) }
        // Parsed fresh on each call, so one login cannot change the template that the next login
        // sends.
        val template = NetworkObjectMapper.mapper.readValue(TEMPLATE, JsonCASSecurityResponse::class.java)
        // The login id 0123456789 is the one the success body echoes and the one tests store users
        // under, so the saved-user checks match on it.
        fragment.commonLoginController.onGridLogin(
            LoginInputs("0123456789", true, false, ProfileNotificationDisplayModel("android-1", "Smartphone", "MesComptes", "Pixel", "35", true, "4.58.1")),
            GridLoginDisplayModel(pinBuffer.getDigits(), grid, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
                GridDataForRequest("grid-9", PasswordGridType.HB_PHONE, "e1s1", template)),
            BankSpace.MES_COMPTES,
            false
        )
        // If the call never comes within the wait, this returns anyway; the list returned next
        // then lacks [last], and the test's assertion fails on it.
        await(last)
        // Gives only the method names, in the order the views received them; tests read arguments
        // from told directly.
        return told.map { it.first }
    }

    private fun await(call: String) {
        // Gives the login up to ten seconds, polling every 20 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (told.none { it.first == call } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Runs whatever the network threads posted to the main looper, which is where the
            // views are called; without it the recorded list would stay empty.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * A 200 answer whose statut (status) and authentForteRequise fields come from the arguments.
     * With the defaults it is a plain success; "101" marks an expired code, and "1" asks for
     * strong authentication.
     */
    private fun success(strongAuthentication: String, status: String = "0") = MockResponse().setBody(
        """{"codeRetour":0,"errorCode":0,"message":"ok","data":{"statut":"$status","errorCode":0,"message":"Identification réussie",
        "identifiant":"0123456789","nom":"M. Martin","dateDerniereConnexion":"31/01/2024 10:15","segment":"PART","IDSeconde":"id2",
        "iKpiPersonnePhysique":"k1","eligibleAuthentForteSC":false,"eligibleAuthentForte":true,"indicPresentationKyc":false,
        "authentForteRequise":"$strongAuthentication"}}""")

    @Test
    fun `the right code opens a returning customer's home, with the name the bank gives kept on the device`() {
        val users = AppComponentHolder.component.getUserRepository()
        // Stored under a name other than the bank's "M. Martin", so that the check that follows
        // proves the login overwrote it.
        users.saveUser(User("0123456789", "Martin", null, ProfileType.PART))

        assertEquals(listOf("showUser"), typeCode(success("0"), "showUser"))
        assertEquals("M. Martin", (told.single().second.single() as User).authentName)
        assertEquals("M. Martin", users.findUser("0123456789").authentName)
        // The first request the bank received, which is the posted login form.
        val form = bank.takeRequest().body.readUtf8()
        // The form is checked for the login id, the grid id and the typed positions encoded two
        // digits each.
        assertTrue(form, form.contains("0123456789") && form.contains("grid-9") && form.contains("031207251409"))
    }

    @Test
    fun `a customer's first login on the device opens the home and keeps the customer`() {
        assertEquals(listOf("showUser"), typeCode(success("0"), "showUser"))
        assertEquals("M. Martin", AppComponentHolder.component.getUserRepository().findUser("0123456789").authentName)
    }

    @Test
    fun `a wrong code shows the bank's message for its error code and keeps no session`() {
        // A 401 whose code list names badCredentials, the same key that the /errors body maps to a
        // message.
        val wrongCode = MockResponse().setResponseCode(401).setBody("""{"errors":{"codes":"[authenticationFailure.badCredentials]"}}""")

        // The progress is hidden before the dialog opens. The dialog's one argument carries the
        // message looked up for that code.
        assertEquals(listOf("hideProgress", "showErrorDialog"), typeCode(wrongCode, "showErrorDialog"))
        assertEquals("Identifiant ou code secret incorrect.", (told.last().second.single() as ErrorDisplayModel).message)
        // After a failed login the session store does not report a demo session.
        assertFalse(AppComponentHolder.component.sessionStore.isDemo())
    }

    @Test
    fun `a code past its end of validity asks the customer to change it, with no later`() {
        AppComponentHolder.component.getUserRepository().saveUser(User("0123456789", "M. Martin", null, ProfileType.PART))

        // The same 200 answer with statut 101, which sends the customer to the expired-code screen
        // instead of the home.
        assertEquals(listOf("hideProgress", "showExpiredPasswordScreen"), typeCode(success("0", status = "101"), "showExpiredPasswordScreen"))
        // The screen call takes five arguments; the first is the user, and the fourth and fifth
        // flag that the change is forced and that the code has expired.
        val (user, _, _, isForced, isExpired) = told.last().second
        assertEquals("M. Martin", (user as User).authentName)
        assertEquals(true to true, isForced to isExpired)
    }

    @Test
    fun `a new customer on a phone that already holds a customer of the same kind is told the profiles are full`() {
        // A different customer of the same PART kind is already on the phone, while 0123456789 is
        // not, so the successful login meets the profile limit.
        AppComponentHolder.component.getUserRepository().saveUser(User("9876543210", "Mme Durand", null, ProfileType.PART))

        // LoginView.showForgotPassword: the screen's "maximum profiles reached" dialog
        assertEquals(listOf("showForgotPassword"), typeCode(success("0"), "showForgotPassword"))
    }

    @Test
    fun `a bank out of reach shows an error, not a login`() {
        // The bank drops the connection as soon as it opens, so the login sees a network failure
        // and no HTTP answer at all.
        val cut = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)

        assertEquals(listOf("hideProgress", "showErrorDialog"), typeCode(cut, "showErrorDialog"))
    }

    @Test
    fun `the bank asking for strong authentication opens the AF90 screen with the ids it gave`() {
        // Status 390 with both ids; the assertions that follow show scaId going to authId,
        // providerAuthentificationId to challenge, and the login id to sessionKey.
        val sca = MockResponse().setResponseCode(390).setBody("""{"scaId":"sca-1","providerAuthentificationId":"prov-1"}""")

        assertEquals(listOf("displayAf90ScaRequired"), typeCode(sca, "displayAf90ScaRequired"))
        assertEquals("sca-1", Af90Session.authId)
        assertEquals("prov-1", Af90Session.challenge)
        assertEquals("0123456789", Af90Session.sessionKey)
    }

    @Test
    fun `the bank asking for strong authentication with no means to give it tells the screen so`() {
        // LoginView.showCancelled: the screen's answer to a strong authentication it cannot have
        val noMeans = MockResponse().setResponseCode(391).setBody("""{"scaId":"sca-1"}""")

        // Status 391 with only a scaId leads to the cancelled call and not to the AF90 screen.
        assertEquals(listOf("showCancelled"), typeCode(noMeans, "showCancelled"))
    }

    @Test
    fun `a customer due for strong authentication is sent to it when the AF90 feature is on, and told it is off otherwise`() {
        AppComponentHolder.component.getUserRepository().saveUser(User("0123456789", "M. Martin", null, ProfileType.PART))
        val flags = AppComponentHolder.component.getFeatureFlipper()
        // With the feature at 1 and authentForteRequise "1", the login goes to the
        // strong-authentication view instead of the home.
        flags.setFeatureState(FeatureFlag.STRONG_AUTHENT_AF90, 1)
        // StrongAuthenticationView.showSuccess: the screen opens the strong authentication with its options
        assertEquals(listOf("showSuccess"), typeCode(success("1"), "showSuccess"))

        // Cleared so that await and the assertion see only the calls made by the second login.
        told.clear()
        flags.setFeatureState(FeatureFlag.STRONG_AUTHENT_AF90, 0)
        // StrongAuthenticationView.showProgress: the "feature not activated" pop-up
        assertEquals(listOf("showProgress"), typeCode(success("1"), "showProgress"))
    }

    @Test
    fun `once the strong authentication screen answers OK, the login resumes to the customer's home`() {
        AppComponentHolder.component.getUserRepository().saveUser(User("0123456789", "M. Martin", null, ProfileType.PART))
        AppComponentHolder.component.getFeatureFlipper().setFeatureState(FeatureFlag.STRONG_AUTHENT_AF90, 1)
        // Puts the login in the state it has after asking for strong authentication, which
        // resumeLogin continues from.
        typeCode(success("1"), "showSuccess")

        // Cleared so that await looks only for calls made after the resume.
        told.clear()
        // what the login screen does when StrongAuthenticationActivity gives RESULT_OK
        fragment.commonLoginController.resumeLogin()
        await("showUser")
        assertEquals(listOf("showUser"), told.map { it.first })
        assertEquals("M. Martin", (told.single().second.single() as User).authentName)
    }

    private companion object {
        /**
         * A full JSON body for JsonCASSecurityResponse with placeholder values, parsed in typeCode
         * into the template that GridDataForRequest carries.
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
