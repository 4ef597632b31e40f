/*
 * Callback receiving the rating the user gives an order.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff

interface OrderRated {
    fun onOrderRated(rate: Int)
}
