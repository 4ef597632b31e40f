/*
 * The action the order details list asks of its host: dialling a number.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

interface OrderDetailsAction {
    fun makePhoneCall(phoneNumber: String)
}
