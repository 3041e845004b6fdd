/*
 * Builds the app's user stack by hand from the same provider classes the app's Dagger modules use,
 * against a BackendServer that @Before starts fresh for each test. The login, create-account,
 * forgot-password and reset-password presenters are then driven on the bundled account forms. Each
 * presenter types rows and presses the form's action buttons, and a FormRecorder captures what the
 * presenter tells its view. Every scheduler is a trampoline, so each button press finishes its
 * network round trip before the call returns. That lets the tests check the recorder, the
 * signed-in state and backend data right away.
 */
package com.cynenix.rider.account

import android.accounts.AccountManager
import android.app.Application
import backend.BackendServer
import com.cynenix.DeviceLockRepository
import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.authentication.oauth.AccessTokenAuthenticator
import com.cynenix.authentication.oauth.AccessTokenInterceptor
import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.authentication.repository.DefaultAccountManagerRepository
import com.cynenix.configuration.model.Configuration
import com.cynenix.configuration.model.Form
import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.ValidationError
import com.cynenix.encryption.MtsEncryptionModule
import com.cynenix.encryption.pelvivik.InsecurePrefsStore
import com.cynenix.encryption.pelvivik.RemoteSetupOrchestrator
import com.cynenix.encryption.pelvivik.network.RegistrationService
import com.cynenix.keyvaluestore.InMemoryKeyValueStore
import com.cynenix.layout.validation.Validator
import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.na.GraphQLEncryptionInterceptor
import com.cynenix.network.na.NaGraphQLErrorHandler
import com.cynenix.network.na.RetrofitFactory
import com.cynenix.phrase.DefaultPhraseManager
import com.cynenix.phrase.network.PhraseContentResponse
import com.cynenix.phrase.network.PhraseRequest
import com.cynenix.phrase.network.PhraseService
import com.cynenix.phrase.repository.FileSystemPhraseRepository
import com.cynenix.rider.R
import com.cynenix.rider.account.interactor.DetermineIfEmailAddressIsUniqueInteractor
import com.cynenix.rider.account.repository.DefaultNewFeatureOnboardingRepository
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.di.EncryptionClientDaggerModule
import com.cynenix.rider.di.OAuthNetworkModule
import com.cynenix.rider.di.UserDaggerModule
import com.cynenix.rider.form.DefaultLocalValidatorsRepository
import com.cynenix.rider.form.DefaultRowOverridesRepository
import com.cynenix.rider.form.ui.FullScreenFormPresenter
import com.cynenix.user.interactor.ForgotPasswordInteractor
import com.cynenix.user.interactor.ResetPasswordInteractor
import com.cynenix.user.model.User
import com.cynenix.user.module.UserModule
import com.cynenix.user.repository.DefaultUserRepository
import com.cynenix.user.repository.UserRepository
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.io.PrintStream
import okhttp3.Cache
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The account forms of the bundled configuration, driven row by row through their presenters,
 * with the app's user module wired as its Dagger modules wire it against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFormsWithBackendTest {

    /**
     * Passed as the scope to the account repository, and to loginWithPassword in the reset test.
     */
    private val scope = "transit-agency"
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Forwards every request unchanged. It fills the interceptor slots these tests do not
     * exercise.
     */
    private val pass = Interceptor { it.proceed(it.request()) }
    private val converter = GsonConverterFactory.create()
    /**
     * Error handler whose device-lock repository always reports unlocked and ignores every update.
     */
    private val errors = NaGraphQLErrorHandler(object : DeviceLockRepository {
        override val lockStatus = false
        override fun updateLockStatus(isLockedKillSwitch: Boolean) = Unit
    })
    /**
     * Trampoline schedulers run subscriptions on the calling thread. The presenters therefore
     * finish synchronously, and the assertions can follow each action with no waiting.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun mainThread() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }
    private val configuration = object : ConfigurationManager {
        // The bundled json/config.json is read once when the test instance is built, and get
        // always returns that same object. invalidate completes without reloading anything.
        private val bundled = InputStreamReader(context.assets.open("json/config.json"))
            .use { Gson().fromJson(it, Configuration::class.java) }
        override fun invalidate(): Completable = Completable.complete()
        override fun get() = bundled
        override fun drawableResource(fileName: String): Int? = null
    }
    /**
     * The phrase service always fails with an error, so no remote copy is ever fetched.
     */
    private val phrases = DefaultPhraseManager(context, FileSystemPhraseRepository(object : PhraseService {
        override fun getLocales(request: PhraseRequest): Single<DataResponse<PhraseContentResponse>> =
            Single.error(IllegalStateException("offline"))
    }, Gson(), context, "json/copy.json"))
    private lateinit var server: BackendServer
    private lateinit var accounts: DefaultAccountManagerRepository
    private lateinit var users: UserModule
    private lateinit var userRepository: UserRepository

    @get:Rule
    val testName = TestName()

    @Before
    fun wireTheAppAgainstTheBackend() {
        // the expired-link test's reset links expire as soon as they are made
        if (testName.methodName.contains("Expired")) System.setProperty("rider.backend.reset-token-seconds", "0")
        server = BackendServer.start(0)
        // Must be set before the client registers, so the pelvivik.e3db registration reaches this
        // test's server.
        System.setProperty("pelvivik.e3db.endpoint", server.url())
        val registration = RetrofitFactory.createUnencryptedRetrofit(pass, pass, pass, pass, server.url(), "/api", converter)
            .create(RegistrationService::class.java)
        val client = EncryptionClientDaggerModule().providesCynenixEncryptionClient(
            context, InsecurePrefsStore(context), RemoteSetupOrchestrator(registration), schedulers)
        // Blocks until the client is registered, so encryption is ready before any encrypted
        // GraphQL call is made.
        client.registerClient("rider-test").blockingAwait()
        val encryption = GraphQLEncryptionInterceptor(MtsEncryptionModule(client))
        val network = OAuthNetworkModule(server.url())
        val noAuth = network.provideNoAuthRetrofit(pass, pass, pass, pass, encryption, pass, converter)
        // Uses the refresh service on the retrofit that carries no auth, the Android
        // AccountManager, this scope and the app's account type.
        accounts = DefaultAccountManagerRepository(context, network.provideRefreshService(noAuth),
            AccountManager.get(context), object : ScopeProvider { override fun scope() = scope },
            context.getString(R.string.account_manager_account_type), errors)
        // The cache gets 1 shl 20 = 1,048,576 bytes. The authenticator and the token interceptor
        // both read tokens from the same accounts repository, so the OAuth client uses whatever
        // account that repository holds.
        val oAuth = network.provideOAuthRetrofit(Cache(context.cacheDir, 1 shl 20), AccessTokenAuthenticator(accounts),
            AccessTokenInterceptor(AccessTokenManager(accounts)), pass, pass, pass, pass, encryption, pass, converter)
        val modules = UserDaggerModule()
        // A real SQLite database under the Robolectric context stores the user records.
        val userDao = modules.providesUserDao(modules.providesSQLiteDatabase(context), Gson())
        // Sign-in and sign-up go through the user service on the no-auth retrofit, and account
        // calls go through the OAuth retrofit. Both share userDao and errors.
        userRepository = DefaultUserRepository(modules.provideUserService(noAuth), modules.provideUserAccountService(oAuth),
            userDao, errors)
        users = modules.providesUserModule(accounts, userDao, userRepository)
    }

    @After
    fun stopTheBackend() {
        System.clearProperty("pelvivik.e3db.endpoint")
        System.clearProperty("rider.backend.reset-token-seconds")
        server.stop()
    }

    /**
     * Every presenter gets a new in-memory store, so no onboarding state carries over from one
     * presenter to the next.
     */
    private fun newFeatures() = NewFeatureOnboardingDisplayEngine(DefaultNewFeatureOnboardingRepository(InMemoryKeyValueStore()))

    private fun loginPresenter() = LoginPresenter(Validator(DefaultLocalValidatorsRepository()), configuration, phrases,
        DefaultRowOverridesRepository(), schedulers, users, newFeatures())

    private fun createAccountPresenter() = CreateAccountPresenter(Validator(DefaultLocalValidatorsRepository()),
        configuration, phrases, DefaultRowOverridesRepository(), schedulers, users,
        DetermineIfEmailAddressIsUniqueInteractor(configuration, userRepository), newFeatures())

    /** Opens [formId] on [view]. */
    private fun <P : FullScreenFormPresenter> P.open(formId: String, view: FormRecorder): P {
        // The view is attached before the form is set, so the form loading reaches the recorder.
        attachView(view)
        setForm(formId)
        return this
    }

    /** Types [rows] into the form, leaving each row as a rider does. */
    private fun <P : FullScreenFormPresenter> P.type(vararg rows: Pair<String, String>): P {
        rows.forEach { (id, value) ->
            onRowChange(id, value)
            onRowFocusLoss(id, value)
        }
        return this
    }

    @Test
    fun anAccountSetUpThroughItsFormSignsInThroughTheSignInForm() {
        val setup = FormRecorder()
        // account_setup has two pages. The name page is submitted with account_setup_name, then
        // the password page with account_setup_password. apply keeps the presenter chain going
        // past the first button.
        createAccountPresenter().open("account_setup", setup)
            .type("firstName" to "Nia", "lastName" to "Okafor", "email" to "nia@rider.test")
            .apply { onActionButtonClicked("account_setup_name", emptyMap()) }
            .type("password" to "Ride2Work!", "confirmPassword" to "Ride2Work!", "terms" to "true")
            .onActionButtonClicked("account_setup_password", emptyMap())
        assertTrue(setup.completed)
        assertTrue(accounts.isLoggedIn)
        // Logs out before signing in again, so the second isLoggedIn check proves the sign-in form
        // itself logged the rider in.
        users.logout(true).blockingAwait()

        val signIn = FormRecorder()
        loginPresenter().open("sign_in", signIn).type("email" to "nia@rider.test", "password" to "Ride2Work!")
            .onActionButtonClicked("sign_in", emptyMap())

        assertTrue(signIn.completed)
        assertTrue(accounts.isLoggedIn)
        // Reads the user from the backend after sign-in and expects the first name typed at setup,
        // which shows setup stored it.
        assertEquals("Nia", users.syncUser().blockingGet().firstName)
    }

    @Test
    fun anEmailAlreadyRegisteredIsRefusedBeforeSignUp() {
        val setup = FormRecorder()
        // Uses the seeded rider's email, which already exists, so the uniqueness check fails
        // before any account is created.
        createAccountPresenter().open("account_setup", setup)
            .type("firstName" to "Demo", "lastName" to "Rider", "email" to "demo@rider.test")
            .apply { onActionButtonClicked("account_setup_name", emptyMap()) }
            .type("password" to "Ride2Work!", "confirmPassword" to "Ride2Work!", "terms" to "true")
            .onActionButtonClicked("account_setup_password", emptyMap())

        assertFalse(setup.completed)
        // The error is recorded as a string resource id, not a message, which is why the list is
        // compared as List<Any>.
        assertEquals(listOf<Any>(R.string.ra_create_account_email_exists), setup.globalErrors)
        assertFalse(accounts.isLoggedIn)
    }

    @Test
    fun theFormsRefuseAnInvalidEmailAndAWeakPasswordWithTheirConfiguredValidations() {
        val signIn = FormRecorder()
        // This email has no top-level domain, so the email validation fails even though the
        // password is acceptable.
        loginPresenter().open("sign_in", signIn).type("email" to "demo@rider", "password" to "RideTransit1!")
            .onActionButtonClicked("sign_in", emptyMap())
        val setup = FormRecorder()
        createAccountPresenter().open("account_setup", setup)
            .type("firstName" to "Nia", "lastName" to "Okafor", "email" to "nia@rider.test")
            .apply { onActionButtonClicked("account_setup_name", emptyMap()) }
            .type("password" to "short", "confirmPassword" to "short", "terms" to "true")
            .onActionButtonClicked("account_setup_password", emptyMap())

        // Each entry is the row id, the error label's slug and whether the row is valid.
        assertEquals(Triple("email", "ra_validation_email_error", false), signIn.fieldValidations.first { it.first == "email" })
        // Index 0 is the sign-in form's only page. setup's refused submission is recorded at index
        // 1, the password page after the name page.
        assertEquals(listOf(0), signIn.invalidSubmissions)
        assertFalse(signIn.completed)
        assertEquals(Triple("password", "ra_validation_password_length_error", false),
            setup.fieldValidations.first { it.first == "password" })
        assertEquals(listOf(1), setup.invalidSubmissions)
        assertFalse(accounts.isLoggedIn)
    }

    @Test
    fun aPasswordResetFromTheEmailedLinkLetsTheRiderSignInWithTheNewPassword() {
        val forgot = FormRecorder()
        // The reset request runs inside the output capture, so the link the server prints during
        // the call is the one read back.
        val token = printedResetToken {
            ForgotPasswordPresenter(configuration, Validator(DefaultLocalValidatorsRepository()), phrases,
                DefaultRowOverridesRepository(), schedulers, ForgotPasswordInteractor(userRepository))
                .open("forgot_password", forgot).type("email" to "demo@rider.test")
                .onActionButtonClicked("forgot_password", emptyMap())
        }
        assertTrue(forgot.successDialogShown)

        val reset = FormRecorder()
        resetPresenter(token).open("reset_password", reset)
            .type("newPassword" to "NewRide22", "confirmNewPassword" to "NewRide22")
            .onActionButtonClicked("reset_password", emptyMap())

        assertTrue(reset.navigatedToSignIn)
        // blockingGet throws if the backend refuses the new password, so getting past this line
        // already shows the reset took effect.
        users.loginWithPassword(User(email = "demo@rider.test", password = "NewRide22"), scope).blockingGet()
        assertTrue(accounts.isLoggedIn)
    }

    @Test
    fun anExpiredResetLinkLeadsToTheExpiredLinkScreen() {
        // Calls the repository directly, without a presenter. The token is printed and then
        // expires at once because this test's name contains Expired.
        val expired = printedResetToken { userRepository.forgotPassword(scope, "demo@rider.test") }

        val reset = FormRecorder()
        resetPresenter(expired).open("reset_password", reset)
            .type("newPassword" to "NewRide22", "confirmNewPassword" to "NewRide22")
            .onActionButtonClicked("reset_password", emptyMap())

        assertTrue(reset.navigatedToExpiredToken)
        assertFalse(reset.navigatedToSignIn)
    }

    private fun resetPresenter(token: String) = ResetPasswordPresenter(Validator(DefaultLocalValidatorsRepository()),
        configuration, ResetPasswordInteractor(userRepository), schedulers, phrases, DefaultRowOverridesRepository())
        .apply { onResetToken(token) }

    /** The backend replacement mails nothing: it prints the reset link, whose last segment is the token. */
    private fun printedResetToken(request: () -> Unit): String {
        // System.out is swapped for an autoflushing stream and restored in finally, even when
        // request throws. The regex takes the run of non-whitespace after reset-password/. For
        // example, a printed line ending in reset-password/abc123 gives abc123. If nothing was
        // printed, the !! throws.
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            request()
        } finally {
            System.setOut(out)
        }
        return Regex("reset-password/(\\S+)").find(printed.toString())!!.groupValues[1]
    }

    /** Records what the presenters tell their form. */
    private class FormRecorder : LoginView, CreateAccountView, ResetPasswordView, NewPasswordView {
        var completed = false
        var successDialogShown = false
        var navigatedToSignIn = false
        var navigatedToExpiredToken = false
        val globalErrors = mutableListOf<Any?>()
        /**
         * label?.slug stores null when the presenter passes no label, so a valid row usually
         * records a null slug.
         */
        val fieldValidations = mutableListOf<Triple<String, String?, Boolean>>()
        val invalidSubmissions = mutableListOf<Int>()

        override fun loadForm(form: Form, style: Style) = Unit
        override fun applyStyle(style: Style) = Unit
        override fun showToolbarAction(shouldDisplayInActionBar: Boolean) = Unit
        override fun toggleFieldValidation(rowId: String, label: Label?, isValid: Boolean) {
            fieldValidations.add(Triple(rowId, label?.slug, isValid))
        }
        override fun toggleFieldHints(rowId: String, enabledValidations: List<ValidationError>) = Unit
        override fun invalidSubmissionAttemptedForPage(index: Int) {
            invalidSubmissions.add(index)
        }
        override fun showScreen(index: Int, formData: Map<String, String>) = Unit
        override fun toggleNextButton(screenIndex: Int, isValid: Boolean) = Unit
        override fun onFormComplete() {
            completed = true
        }
        override fun goBackToPrevious() = Unit
        override fun navigateToViewLink(title: String, url: String) = Unit
        override fun toggleLoadingView(shouldDisplay: Boolean) = Unit
        /**
         * Both showGlobalError overloads write to one list, so message strings and resource ids
         * are recorded in the order they arrive.
         */
        override fun showGlobalError(message: String?) {
            globalErrors.add(message)
        }
        override fun showGlobalError(resId: Int) {
            globalErrors.add(resId)
        }
        override fun showSuccessBanner(message: String) = Unit
        override fun navigateToForgotPassword() = Unit
        override fun showNewFeaturePage(newFeatureAdded: String) = Unit
        override fun navigateToLocationPermissionPrimer() = Unit
        override fun navigateToDeviceLock() = Unit
        override fun shouldShowPermissionPrimer() = false
        override fun showSuccessDialog() {
            successDialogShown = true
        }
        override fun goToEmail() = Unit
        override fun navigateToSignIn() {
            navigatedToSignIn = true
        }
        override fun navigateToExpiredToken() {
            navigatedToExpiredToken = true
        }
    }
}
