/*
 * Builds a receipt link by putting the given code into the LINK template.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

class FormatReceiptLinkUseCase {

    fun invoke(code: String) = String.format(LINK, code)

    companion object {
        const val LINK = "https://receipt.example/%s"
    }
}
