/*
 * Bundles tip choices with switches for enabling tips and allowing custom tips.
 */
package ie.welvitec.welvitec_android.model.data_base

data class TipsConfig(
    val tipsEnabled: Boolean,
    val allowCustomTip: Boolean,
    val items: List<TipItem>?
) {
    companion object {
        /**
         * Both switches are off, and the items list is empty rather than null.
         */
        val EMPTY = TipsConfig(false, false, ArrayList())
    }
}
