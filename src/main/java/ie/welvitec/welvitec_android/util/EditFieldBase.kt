package ie.welvitec.welvitec_android.util

import android.view.View

/** What the delivery address form needs of each of its fields (text or spinner). */
interface EditFieldBase {
    /**
     * Text and spinner fields both implement these, so the form treats them alike.
     */
    var tag: String
    var onFocusChangeListener: View.OnFocusChangeListener?
    var error: String?
    var text: String?
}
