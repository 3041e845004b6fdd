/*
 * Tests DefaultCheckoutModule's cart and purchase logic over the real DefaultTicketRepository, a
 * SQLite ticket store and the Duktape rules engine, under Robolectric. setUp saves a catalog with
 * two products, one of them capped at two per cart. It then builds the repository and a checkout
 * whose remaining collaborators are proxies that throw when called. Cart tests add tickets and
 * read back totals and counts. Presenter tests drive ProductCheckoutPresenter over a recording
 * view on trampoline schedulers. Purchase tests start a BackendServer, sign in through a token
 * exchange and pay with a tokenized card, then check what the ticket store holds.
 */
package com.cynenix.rider.checkout

import android.accounts.AccountManager
import android.app.Application
import backend.BackendServer
import com.braintreepayments.api.CardTokenizer
import com.braintreepayments.api.TokenizationException
import com.cynenix.DeviceLockRepository
import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.authentication.model.Credentials
import com.cynenix.authentication.oauth.AccessTokenAuthenticator
import com.cynenix.authentication.oauth.AccessTokenInterceptor
import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.authentication.oauth.RefreshService
import com.cynenix.authentication.oauth.model.GraphQLOAuthExchangeSessionRequest
import com.cynenix.authentication.repository.DefaultAccountManagerRepository
import com.cynenix.configuration.model.Configuration
import com.cynenix.network.NetworkModule
import com.cynenix.network.na.NaGraphQLErrorHandler
import com.cynenix.network.na.RetrofitFactory
import com.cynenix.payment.CreditCardFormData
import com.cynenix.payment.TestPaymentConfiguration
import com.cynenix.payment.model.CardType
import com.cynenix.payment.processor.BraintreePaymentProcessorModule
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.purchase.DefaultPurchaseRepository
import com.cynenix.rider.purchase.network.PurchaseService
import com.cynenix.ticketing.model.TicketSorting
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import org.junit.After
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.InputStreamReader
import com.cynenix.keyvaluestore.InMemoryKeyValueStore
import com.cynenix.payment.repository.InMemoryPaymentRepository
import com.cynenix.rider.purchase.PurchaseRepository
import com.cynenix.rider.ticketing.totalPriceOfAllTickets
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.model.CatalogDataModel
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.sqlite.SqliteCatalogDao
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketActionDao
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketDao
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteHelper
import com.cynenix.ticketing.repository.DefaultTicketRepository
import com.cynenix.ticketing.state.DependencyConstraintCalculator
import com.cynenix.ticketing.state.IsUnavailableTicketCalculator
import com.cynenix.ticketing.state.MeetsDependencyCalculator
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.ticketing.state.engine.DefaultTicketActivationEngine
import com.cynenix.ticketrules.DuktapeRulesEngine
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The checkout over the real ticket repository and its SQLite store; purchases go to the backend
 * replacement as the demo account, paid with a card the billing stand-in tokenizes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutTest {

    /**
     * Shared by the checkout built in setUp and by the one from checkoutBuyingFromTheBackend, so
     * both add to and read from the same store.
     */
    private lateinit var tickets: DefaultTicketRepository
    private lateinit var checkout: DefaultCheckoutModule
    /**
     * Reused later by the purchase repository; it always reports the same fixed location.
     */
    private lateinit var nowhere: CynenixLocationManager
    private var server: BackendServer? = null

    /** A collaborator these cart rules never reach. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw IllegalStateException("${method.name} is not part of this test") } as T

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // ThreeTen's time-zone data must be loaded before the rules engine and the repository work
        // with dates in the catalog's zone.
        AndroidThreeTen.init(context)
        // The catalog, ticket and ticket-action DAOs all share this one database handle.
        val db = TicketingSqliteHelper(context).writableDatabase
        val catalogDao = SqliteCatalogDao(db, Gson())
        val ticketDao = SqliteTicketDao(db)
        val rules = DuktapeRulesEngine(context, Gson())
        // Builds a product where only the attributes differ: each gets fare "adult", and a
        // non-null limit adds perUserCartLimit as a string, for example "2" for day-pass.
        fun product(id: String, limit: String?) = ProductDataModel(
            id, "default", null, 1, mapOf("fare" to "adult") + (limit?.let { mapOf("perUserCartLimit" to it) } ?: emptyMap()),
            emptyList(), emptyList(), emptyList(), "anim"
        )
        // The catalog is saved before any ticket is added, so the checks on cart limits find these
        // products and day-pass's limit of 2.
        catalogDao.saveCatalog(
            CatalogDataModel(
                id = null, hash = "h1", timezone = "America/New_York", businessEndOfDay = "03:00",
                products = listOf(product("adult-single", null), product("day-pass", "2")),
                activations = emptyList(), expirations = emptyList()
            )
        )
        // Always reports location 0,0 and does nothing on initialize or invalidate.
        nowhere = object : CynenixLocationManager {
            override fun getLastKnownLocation() = DeviceLocation(0f, 0f)
            override fun initialize() = Unit
            override fun invalidate() = Unit
        }
        // The repository's last two collaborators are throwing proxies; the cart paths used here
        // never reach them.
        tickets = DefaultTicketRepository(
            context, ticketDao, catalogDao,
            TicketStateManager(
                IsUnavailableTicketCalculator(rules, catalogDao),
                MeetsDependencyCalculator(rules, ticketDao, catalogDao),
                DependencyConstraintCalculator(catalogDao)
            ),
            DefaultTicketActivationEngine(rules, catalogDao), SqliteTicketActionDao(db), nowhere,
            unused(), unused()
        )
        // Only the payment repository, the ticket repository and the key-value store are real; the
        // other four arguments throw if called, and that includes the purchase repository.
        checkout = DefaultCheckoutModule(
            unused(), unused(), InMemoryPaymentRepository(), unused(), unused<PurchaseRepository>(),
            tickets, InMemoryKeyValueStore()
        )
    }

    /**
     * Builds count identical tickets of one product, each at price; for example ("adult-single",
     * 250, 3) gives three tickets at 250.
     */
    private fun ticketsOf(productId: String, price: Int, count: Int) =
        List(count) { TicketDataModel(productId = productId, price = price) }

    @Test
    fun theCartTotalAddsEveryTicketOfEveryProduct() {
        // Each add is awaited, so the next one runs after the first one's tickets are stored.
        checkout.addProducts(ticketsOf("adult-single", 250, 3)).blockingAwait()
        checkout.addProducts(ticketsOf("day-pass", 600, 2)).blockingAwait()

        val cart = tickets.getTicketsAndQuantitiesInCart()

        assertEquals(setOf("adult-single", "day-pass"), cart.keys)
        // The total counts every ticket, not one per product: 3 × 250 + 2 × 600 = 750 + 1200 =
        // 1950.
        assertEquals(3 * 250 + 2 * 600, cart.totalPriceOfAllTickets())
        // The count is of tickets (3 + 2 = 5), not of distinct products (2).
        assertEquals(5, checkout.getCountOfAllProductsInCart().blockingGet())
    }

    @Test
    fun aProductOverItsCartLimitIsRefusedAndNothingIsAdded() {
        // Fills day-pass up to its cart limit of 2.
        checkout.addProducts(ticketsOf("day-pass", 600, 2)).blockingAwait()

        // One more day-pass would make 3, over the limit of 2, so the add must fail with
        // UnableToAddToCartException.
        checkout.addProducts(ticketsOf("day-pass", 600, 1)).test()
            .assertError(UnableToAddToCartException::class.java)

        // The count stays at 2, so a refused add stores none of its tickets.
        assertEquals(2, checkout.getCountOfAllProductsInCart().blockingGet())
    }

    /** The checkout screen's presenter over this cart, on the calling thread; [calls] names what it asks of the screen. */
    private fun checkoutScreen(calls: MutableList<String>): ProductCheckoutPresenter {
        // Trampoline runs each task at once on the calling thread, so the presenter has finished
        // its work by the time its method returns.
        val sameThread = object : SchedulerProvider {
            override fun io(): Scheduler = Schedulers.trampoline()
            override fun mainThread(): Scheduler = Schedulers.trampoline()
            override fun computation(): Scheduler = Schedulers.trampoline()
        }
        // Each call on the screen appends its method name to calls and returns null, so a test can
        // assert exactly which calls the presenter made, and in what order.
        val screen = Proxy.newProxyInstance(ProductCheckoutView::class.java.classLoader, arrayOf(ProductCheckoutView::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as ProductCheckoutView
        // The view is attached before the test calls anything, so the presenter's calls reach the
        // recording proxy.
        return ProductCheckoutPresenter(checkout, unused(), unused(), sameThread).apply { attachView(screen) }
    }

    @Test
    fun theCheckoutScreenSendsTheRiderToChooseAPaymentBeforeBuying() {
        checkout.addProducts(ticketsOf("adult-single", 250, 1)).blockingAwait()
        val calls = mutableListOf<String>()

        // No payment method has been chosen, so pressing Purchase only sends the rider to payment
        // selection; nothing is bought and the cart still holds its one ticket.
        checkoutScreen(calls).purchaseClicked()

        assertEquals(listOf("navigateToPaymentSelection"), calls)
        assertEquals(1, checkout.getCountOfAllProductsInCart().blockingGet())
    }

    @Test
    fun aProductSteppedOverItsCartLimitOnTheCheckoutScreenShowsTheLimit() {
        checkout.addProducts(ticketsOf("day-pass", 600, 2)).blockingAwait()
        val calls = mutableListOf<String>()

        // The cart holds one product, so single() gets its entry; stepping it up would make 3
        // against a limit of 2, and the screen is told the limit is reached.
        checkoutScreen(calls).incrementProduct(checkout.getAllProductsInCart().blockingGet().values.single())

        assertEquals(listOf("showCartLimitReached"), calls)
        assertEquals(2, checkout.getCountOfAllProductsInCart().blockingGet())
    }

    @After
    fun stopTheBackend() {
        // Safe call: only the purchase tests start a server.
        server?.stop()
    }

    /** A checkout whose purchases go to the backend replacement as the signed-in demo account. */
    private fun checkoutBuyingFromTheBackend(): DefaultCheckoutModule {
        // Port 0 lets the system pick a free port; backend.url() then gives the address clients
        // must use.
        val backend = BackendServer.start(0).also { server = it }
        val context = RuntimeEnvironment.getApplication()
        // Hands each request on unchanged; it fills the four interceptor slots of the unencrypted
        // refresh client.
        val passThrough = Interceptor { it.proceed(it.request()) }
        val refreshService = RetrofitFactory.createUnencryptedRetrofit(
            passThrough, passThrough, passThrough, passThrough, backend.url(), "/api", GsonConverterFactory.create()
        ).create(RefreshService::class.java)
        // Always reports unlocked; both GraphQL error handlers are built with it.
        val noLock = object : DeviceLockRepository {
            override val lockStatus = false
            override fun updateLockStatus(isLockedKillSwitch: Boolean) = Unit
        }
        val accounts = DefaultAccountManagerRepository(
            context, refreshService, AccountManager.get(context),
            object : ScopeProvider { override fun scope() = "transit-agency" },
            "com.cynenix.rider.test", NaGraphQLErrorHandler(noLock)
        )
        // Exchanges a fixed session for OAuth tokens at the backend; the !! operators make the
        // test fail at once if the body or the token is missing.
        val tokens = refreshService.refreshAccessToken(
            GraphQLOAuthExchangeSessionRequest("demo-legacy-session", "transit-agency")
        ).execute().body()!!.data.oauthToken!!
        // Saving the account lets the authenticator and the interceptor below attach and refresh
        // its access token on purchase calls.
        accounts.saveAccount("demo@rider.test", Credentials(tokens.accessToken, tokens.refreshToken))
        // Purchase calls go through a client with the account's authenticator and interceptor, so
        // they are sent as the signed-in account.
        val purchaseService = Retrofit.Builder()
            .baseUrl(backend.url() + "/api/")
            .client(NetworkModule(
                setOf(AccessTokenAuthenticator(accounts), AccessTokenInterceptor(AccessTokenManager(accounts))),
                emptySet(), null, 10, 30
            ).httpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PurchaseService::class.java)
        // The configuration comes from the app's bundled JSON asset; use closes the reader after
        // parsing.
        val bundled = InputStreamReader(context.assets.open("json/config.json"))
            .use { Gson().fromJson(it, Configuration::class.java) }
        val configuration = object : ConfigurationManager {
            override fun invalidate(): Completable = Completable.complete()
            override fun get() = bundled
            override fun drawableResource(fileName: String): Int? = null
        }
        // Uses the same tickets repository as setUp, so what a purchase stores can be read back
        // through tickets.
        return DefaultCheckoutModule(
            unused(), unused(), InMemoryPaymentRepository(), unused(),
            DefaultPurchaseRepository(purchaseService, NaGraphQLErrorHandler(noLock), configuration, nowhere, unused()),
            tickets, InMemoryKeyValueStore()
        )
    }

    /** Tokenizes a card with the billing stand-in, then buys the cart with it once. */
    private fun payByCard(checkout: CheckoutModule) =
        BraintreePaymentProcessorModule(InMemoryPaymentRepository(), TestPaymentConfiguration(listOf(CardType.VISA)))
            .tokenizeCreditCard(CreditCardFormData(CardType.VISA, "4111 1111 1111 1111", "03/30", "123", "10001", ""))
            .flatMap { card ->
                checkout.purchaseProducts(
                    SinglePaymentMethodPurchaseOption(card, PaymentMethodPurchaseOption.PurchaseOption.ONE_TIME, false)
                )
            }

    @Test
    fun aPurchaseTheBillingStandInDeclinesLeavesNoTicket() {
        // Each purchase test builds its own backend-connected checkout; the cart lives in the
        // shared ticket store.
        val buying = checkoutBuyingFromTheBackend()
        buying.addProducts(ticketsOf("adult-single", 250, 2)).blockingAwait()

        // No approval was queued with CardTokenizer, so tokenizing fails and purchaseProducts is
        // never called.
        payByCard(buying).test().assertError(TokenizationException::class.java)

        // After the failure there are no stored tickets, and the cart still holds both tickets,
        // ready for another try.
        assertTrue(tickets.getByStatus("STORED", TicketSorting.ADDED_DATE_DESC).isEmpty())
        assertEquals(2, buying.getCountOfAllProductsInCart().blockingGet())
    }

    @Test
    fun anApprovedPurchaseStoresTheTicketsTheServerIssued() {
        val buying = checkoutBuyingFromTheBackend()
        buying.addProducts(ticketsOf("adult-single", 250, 2)).blockingAwait()
        buying.addProducts(ticketsOf("day-pass", 600, 1)).blockingAwait()

        // approveNext lets the next tokenization succeed, so this purchase reaches the backend.
        CardTokenizer.approveNext()
        val issued = payByCard(buying).blockingGet()

        // One issued ticket per ticket in the cart: 2 + 1 = 3.
        assertEquals(3, issued.size)
        val stored = tickets.getByStatus("STORED", TicketSorting.ADDED_DATE_DESC)
        // The ids are compared as sets, since the order of the store and the order of the server's
        // reply need not match.
        assertEquals(issued.map { it.id }.toSet(), stored.map { it.id }.toSet())
        // Sorting the product ids makes the check about how many of each product were stored, not
        // about their order.
        assertEquals(listOf("adult-single", "adult-single", "day-pass"), stored.map { it.productId }.sortedBy { it })
        // A successful purchase empties the cart.
        assertEquals(0, buying.getCountOfAllProductsInCart().blockingGet())
    }
}
