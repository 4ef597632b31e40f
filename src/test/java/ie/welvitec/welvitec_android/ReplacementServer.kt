package ie.welvitec.welvitec_android

import android.provider.Settings
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import stubs.server.WelvitecServer

/** Starts the replacement server and points the app at it through its own server setting; returns the server's URL. */
fun pointAppAtReplacementServer(cookie: String = ""): String {
    // a device has an ANDROID_ID, which MainInterceptor sends; Robolectric's has none until set
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    // Started first, because its URL is only known once it runs.
    val url = WelvitecServer.start()
    val settings = AppSettings.getInstance()
    settings.developerOptions.setServerUrlCustom(url)
    settings.developerOptions.setServerCustomEnable()
    // The cookie is the session the app sends. BasketRulesTest passes one matching a session it
    // opens on the server for user 7.
    settings.setCookie(cookie)
    settings.save()
    return url
}

/** An order of user 7 as the basket's CreateOrder leaves it on the server: one Margherita (11.00) of Rathmines Pizza to collect, plus [tip]. */
fun createdPizzaOrder(tip: Double = 0.0): Int = WelvitecServer.state().addOrder(JsonObject().apply {
    // User 7 and restaurant 101 match the session and restaurant the tests use. placedPizzaOrder
    // submits for restaurant 101 too.
    addProperty("UserId", 7); addProperty("PhysicalRestaurantId", 101); addProperty("VirtualRestaurantId", 201)
    addProperty("RestaurantName", "Rathmines Pizza"); addProperty("IsoCurrency", "EUR"); addProperty("DeliveryType", 1)
    addProperty("PickupLocationAddressString", "12 Lower Rathmines Road, Rathmines, Dublin 6, D06 C9X2")
    add("PreviousOrderItemVms", JsonArray().apply {
        add(JsonObject().apply { addProperty("MenuItemId", 31011); addProperty("Name", "Margherita"); addProperty("Price", 11.0); addProperty("PriceIncludingOptionSetItems", 11.0) })
    })
    addProperty("FoodAmount", 11.0); addProperty("DepositReturnFeeAmount", 0.0); addProperty("DeliveryAmount", 0.0)
    // The total is the 11.00 food plus the tip; for example, a tip of 1.50 gives 12.50.
    addProperty("TipAmount", tip); addProperty("TotalAmount", 11.0 + tip); addProperty("OrderState", 0)
})

/** A [createdPizzaOrder] that the app's own SubmitOrderUseCase submits, paid in cash, as the submit screen does (the app logged in as user 7). */
fun placedPizzaOrder(tip: Double = 0.0): Int = createdPizzaOrder(tip).also { orderId ->
    val koin = GlobalContext.get()
    // single() requires exactly one payment account to be returned, the cash one, and throws
    // otherwise.
    val cash = koin.get<GetPaymentAccountsUseCase>()(true, true).blockingGet().single().paymentAccountId
    // The amount 11.0 + tip must match the order's TotalAmount. runBlocking waits for the use case
    // to finish before the order id is returned.
    runBlocking { koin.get<SubmitOrderUseCase>()(SubmitOrderData(cash, "", null, 101L, 11.0 + tip, orderId, "EUR", 1, tip, "CASH")) }
}
