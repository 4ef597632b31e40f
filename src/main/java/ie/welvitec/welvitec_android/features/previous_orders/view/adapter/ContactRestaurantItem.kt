/*
 * Order list row holding the phone number for contacting the restaurant.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

data class ContactRestaurantItem(val phoneNumber: String) : BaseOrderListItems()
