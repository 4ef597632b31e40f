/*
 * Parses a delivery-zone WKT string into a list of polygons and tests whether a LatLng falls
 * inside any of them. The constructor splits the text into one string per polygon with
 * PoligonsWkUtilsKt, reads coordinate pairs from each with parsePolygon, and rejects input that
 * throws or yields no polygons. A null or empty WKT instead gives an empty zone, which contains
 * treats as covering every point.
 */
package ie.welvitec.welvitec_android.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is utility method to parse delivery zone WKT to polygons
 * <p>
 */
public final class PolygonWktUtils {
    /**
     * The private constructor means the class only serves as a namespace for Multipolygon.
     */
    private PolygonWktUtils() {
    }

    public static class Multipolygon {
        private final List<Polygon> polygons;

        public Multipolygon(String deliveryZoneWkt) throws IllegalArgumentException {
            if (deliveryZoneWkt == null || deliveryZoneWkt.isEmpty()) {
                // Empty input is not an error: it leaves an empty polygon list, so contains
                // returns true.
                polygons = new ArrayList<>();

                return;
            }

            try {
                List<String> deliveryZonePoliPolygonStrings = PoligonsWkUtilsKt.extractPolygonsPointsInParentheses(deliveryZoneWkt);

                polygons = new ArrayList<>(deliveryZonePoliPolygonStrings.size());

                for (String zonePolygonString : deliveryZonePoliPolygonStrings) {
                    Polygon polygon = new Polygon(Multipolygon.parsePolygon(zonePolygonString));
                    polygons.add(polygon);
                }
            } catch (Exception e) {
                // Any failure inside parsing becomes an IllegalArgumentException whose message
                // carries the whole input text.
                throw new IllegalArgumentException(
                        String.format("error trying to parse deliveryZoneWkt:\n'%s'", deliveryZoneWkt));
            }

            if (polygons.isEmpty()) {
                throw new IllegalArgumentException(
                        String.format("error trying to parse deliveryZoneWkt:\n'%s'", deliveryZoneWkt));
            }
        }

        public boolean contains(LatLng point) {
            if (polygons == null || polygons.isEmpty()) {
                return true;
            }

            for (Polygon polygon : polygons) {
                // With geodesic set to false, PolyUtil treats edges as rhumb lines. A point inside
                // any one polygon is enough.
                if (PolyUtil.containsLocation(point, polygon.points, false)) {
                    return true;
                }
            }
            return false;

        }

        private static class Polygon {
            final List<LatLng> points;

            private Polygon(List<LatLng> points) {
                this.points = points;
            }
        }

        public static List<LatLng> parsePolygon(String wktPolygon) {
            List<LatLng> points = new ArrayList<>();
            // The pattern captures two signed decimals separated by whitespace. Numbers written
            // like ".5" or "1e3" do not match, and text with no pairs yields an empty point list.
            Matcher coordinatePairMatcher = Pattern.compile("(([+-]?\\d+(?:\\.\\d+)?)\\s+([+-]?\\d+(?:\\.\\d+)?))")
                    .matcher(wktPolygon);
            // WKT lists each point as "longitude latitude"
            while (coordinatePairMatcher.find()) {
                // Group 2 is the first number and group 3 the second, so "-6.26 53.35" becomes
                // LatLng(53.35, -6.26).
                String latitude = coordinatePairMatcher.group(3),
                        longitude = coordinatePairMatcher.group(2);
                points.add(
                        new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))
                );
            }
            return points;
        }
    }
}
