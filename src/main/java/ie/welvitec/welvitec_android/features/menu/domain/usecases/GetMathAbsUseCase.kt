/*
 * Absolute value of an Int; Int.MIN_VALUE comes back unchanged and still negative.
 */
package ie.welvitec.welvitec_android.features.menu.domain.usecases

import kotlin.math.abs

class GetMathAbsUseCase {

    operator fun invoke(value: Int): Int = abs(value)
}
