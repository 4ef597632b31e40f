package ie.welvitec.welvitec_android.features.address.domain.model

/**
 * [identifier] states short version e.g "L"
 * [displayIdentifier] states full version e.g "Leinster"
 */
data class StateDto (
    val identifier: String,
    val displayIdentifier: String,
)
