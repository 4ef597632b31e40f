package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.basket.CreateOrderDTO
import ie.welvitec.welvitec_android.data.dto.loyalty.LoyaltyDto
import ie.welvitec.welvitec_android.data.dto.previousorder.HistoryOrderDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderDTO
import ie.welvitec.welvitec_android.data.dto.submit.SubmitOrderPayButtonDTO
import ie.welvitec.welvitec_android.data.dto.voucher.ApplyCodeToOrderDto
import ie.welvitec.welvitec_android.model.net.OrderResponseDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.model.net.SubmitOrderResponse
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Coroutine and RxJava calls are mixed. Suspend calls throw on a non-2xx answer, while Singles
 * deliver it to onError.
 */
interface OrderRestServiceRx {

    @GET("/Order/PreviousOrder/{orderId}")
    suspend fun getPreviousOrderCoroutines(@Path("orderId") orderId: Int): ResponseServerModel<PreviousOrderDto>

    /**
     * Two separate submit routes with different bodies; both answer a SubmitOrderResponse.
     */
    @POST("/Order/Submit")
    suspend fun submitOrderCoroutines(@Body submitOrderDTO: SubmitOrderDTO): ResponseServerModel<SubmitOrderResponse>

    @POST("/Order/SubmitPayButton")
    suspend fun submitOrderPayButtonCoroutines(@Body submitOrderPayButtonDTO: SubmitOrderPayButtonDTO): ResponseServerModel<SubmitOrderResponse>

    /**
     * Count and Skip page the history. For example, Count 10 with Skip 20 asks for the third page
     * of ten.
     */
    @GET("/Order/History")
    suspend fun getOrdersHistory(
        @Query("Count") stepCountLoaders: Int,
        @Query("Skip") numberToSkip: Int
    ): ResponseServerModel<List<HistoryOrderDto>>

    @GET("/Order/{orderId}/Status")
    suspend fun getOrderStatus(@Path("orderId") orderId: Int): ResponseServerModel<OrderStatusDto>

    /**
     * The client id is a String path segment; the restaurant id is an Int query parameter.
     */
    @GET("/Loyalty/{welvitecClientId}/Status")
    suspend fun getLoyaltyStatus(
        @Path("welvitecClientId") welvitecClientId: String,
        @Query("PhysicalRestaurantId") physicalRestaurantId: Int
    ): ResponseServerModel<List<LoyaltyDto>>

    /**
     * This route takes the physical restaurant id as a Long, while getLoyaltyStatus takes it as an
     * Int. A Single means it is only sent once subscribed.
     */
    @GET("/Restaurant/{physicalRestaurantId}/PreOrderTimes")
    fun getPreOrderTimeSlots(
        @Path("physicalRestaurantId") physicalRestaurantId: Long,
        @Query("DeliveryType") deliveryType: Int
    ): Single<ResponseServerModel<List<DeliverySlot>>>

    /** Creates the order from the basket; the server prices it from its menu and answers its id (and any auto-applied voucher). */
    @POST("/Order/CreateOrder")
    fun createOrder(
        @Body createOrderDTO: CreateOrderDTO
    ): Single<ResponseServerModel<OrderResponseDto>>

    /** Applies a voucher code to a created order; an unknown code is refused with the server's message. */
    @POST("/Order/{orderId}/Voucher")
    fun applyVoucher(
        @Path("orderId") orderId: Int,
        @Query("Code") code: String,
        @Query("PaymentAccountId") paymentAccountId: Int
    ): Single<ResponseServerModel<ApplyCodeToOrderDto>>

    /** Cancels a placed order; refused with a message once its cancel period is over. */
    @POST("/Order/{orderId}/Cancel")
    fun cancelOrder(@Path("orderId") orderId: Int): Single<ResponseServerModel<Any>>

    /** The user's rating of the app, 1 to 5. */
    @POST("/App/Rating")
    fun rateApp(@Query("Rating") rating: Int): Single<ResponseServerModel<Any>>

    /** The user's rating of a placed order: 0 sad, 1 neutral, 2 happy. */
    @POST("/Order/{orderId}/Rating")
    suspend fun rateOrder(@Path("orderId") orderId: Int, @Query("Rating") rating: Int): ResponseServerModel<Any>
}
