package ie.welvitec.welvitec_android.features.submitorder.view

/**
 * Actions of the submit order list handled by the screen.
 */
interface SubmitOrderAction {
    /**
     * Asks the screen to start a call to the given number.
     */
    fun makePhoneCall(phoneNumber: String)
}
