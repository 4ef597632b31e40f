package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Geometry for the replacement server: WKT polygons ("longitude latitude" pairs, as the app's PolygonWktUtils reads them), point-in-zone, distances. */
public final class Geo {

    private static final Pattern PAIR = Pattern.compile("([+-]?\\d+(?:\\.\\d+)?)\\s+([+-]?\\d+(?:\\.\\d+)?)");

    private Geo() {
    }

    /** Points of a WKT POLYGON's outer ring as {latitude, longitude}. */
    public static List<double[]> ring(String wktPolygon) {
        List<double[]> points = new ArrayList<>();
        Matcher m = PAIR.matcher(wktPolygon);
        while (m.find()) {
            points.add(new double[]{Double.parseDouble(m.group(2)), Double.parseDouble(m.group(1))});
        }
        return points;
    }

    /** Ray casting: is the point inside the polygon? */
    public static boolean contains(String wktPolygon, double latitude, double longitude) {
        List<double[]> ring = ring(wktPolygon);
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] a = ring.get(i);
            double[] b = ring.get(j);
            if ((a[0] > latitude) != (b[0] > latitude)
                    && longitude < (b[1] - a[1]) * (latitude - a[0]) / (b[0] - a[0]) + a[1]) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** MULTIPOLYGON of the given POLYGONs, or null when there are none (the app reads null as "everywhere"). */
    public static String multipolygon(List<String> wktPolygons) {
        if (wktPolygons.isEmpty()) return null;
        StringBuilder sb = new StringBuilder("MULTIPOLYGON (");
        for (int i = 0; i < wktPolygons.size(); i++) {
            if (i > 0) sb.append(", ");
            String p = wktPolygons.get(i).trim();
            sb.append(p.substring(p.indexOf('(')));
        }
        return sb.append(")").toString();
    }

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
