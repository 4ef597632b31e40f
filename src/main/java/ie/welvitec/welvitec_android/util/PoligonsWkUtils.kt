/*
 * Parses WKT polygon text by plain string splitting on '))' rather than with a geometry parser.
 */
package ie.welvitec.welvitec_android.util

// Splits a (MULTI)POLYGON WKT string into one "(...)" point list per polygon
fun extractPolygonsPointsInParentheses(deliveryZoneWkt: String): List<String> {
    val polygons = mutableListOf<String>()
    deliveryZoneWkt.replace("MULTIPOLYGON","")
        .replace("POLYGON","")
        .split("))").forEach { polygonString ->
            var count = 0
        // Strips every leading character that is not a digit or '-', including spaces and commas.
        // Example: 'MULTIPOLYGON(((1 2,3 4)),((5 6,7 8)))' splits into '(((1 2,3 4', ',((5 6,7 8'
        // and ')', which give '(1 2,3 4)', '(5 6,7 8)' and '()'.
        while (count < polygonString.length && polygonString[count].isOpeningCharacter()) {
            count++
        }

        val polygonStringNoStartPairParentheses = polygonString.subSequence(count, polygonString.length)
        polygons.add("($polygonStringNoStartPairParentheses)")
    }

    // For input that ends in '))', the last split piece is ')' or empty text. It becomes '()' and
    // is dropped here.
    if (polygons.isNotEmpty()) {
        polygons.removeLast()
    }
    return polygons
}

private fun Char.isOpeningCharacter(): Boolean {
    return this != '-' &&
            this != '0' && this != '1' && this != '2' &&
            this != '3' && this != '4' && this != '5' &&
            this != '6' && this != '7' && this != '8' &&
            this != '9'
}
