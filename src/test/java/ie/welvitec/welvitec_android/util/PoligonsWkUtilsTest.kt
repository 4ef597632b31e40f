/*
 * Checks that extractPolygonsPointsInParentheses returns each polygon of a MULTIPOLYGON WKT string
 * as its own ring text, keeping one set of parentheses, in input order.
 */
package ie.welvitec.welvitec_android.util

import org.junit.Assert.assertEquals
import org.junit.Test

class PoligonsWkUtilsTest {
    @Test
    fun multiPolygonSplitsIntoOnePointListPerPolygon() {
        val wkt = "MULTIPOLYGON (((-6.3 53.3, -6.2 53.3, -6.2 53.4, -6.3 53.3)), ((1 2, 3 4, 5 6, 1 2)))"
        assertEquals(
            listOf("(-6.3 53.3, -6.2 53.3, -6.2 53.4, -6.3 53.3)", "(1 2, 3 4, 5 6, 1 2)"),
            extractPolygonsPointsInParentheses(wkt)
        )
    }
}
