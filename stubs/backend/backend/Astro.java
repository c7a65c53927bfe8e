// Part of the app backend stand-in: low-precision astronomy for the chart routes. Sun: the short
// solar theory (Meeus, ch. 25); Moon: the main terms of the lunar theory (Meeus, ch. 47); planets:
// Keplerian mean elements with secular rates (Standish, valid 1800-2050) reduced to geocentric
// ecliptic longitudes of date; mean lunar node; houses from the local sidereal time and the
// latitude (Placidus, Porphyry, equal, whole sign). Accuracy is a few arc-minutes, better than
// the chart's drawing needs.
package backend;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

final class Astro {
    static final String[] PLANETS = {"Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Uranus", "Neptune", "Pluto"};
    static final String[] SIGNS = {"白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼"};

    /** a, e, I, L, long. perihelion, long. node (J2000) and their rates per Julian century. */
    private static final double[][] ELEMENTS = {
            {0.38709927, 0.20563593, 7.00497902, 252.25032350, 77.45779628, 48.33076593,
                    0.00000037, 0.00001906, -0.00594749, 149472.67411175, 0.16047689, -0.12534081},
            {0.72333566, 0.00677672, 3.39467605, 181.97909950, 131.60246718, 76.67984255,
                    0.00000390, -0.00004107, -0.00078890, 58517.81538729, 0.00268329, -0.27769418},
            {1.00000261, 0.01671123, -0.00001531, 100.46457166, 102.93768193, 0.0,
                    0.00000562, -0.00004392, -0.01294668, 35999.37244981, 0.32327364, 0.0},
            {1.52371034, 0.09339410, 1.84969142, -4.55343205, -23.94362959, 49.55953891,
                    0.00001847, 0.00007882, -0.00813131, 19140.30268499, 0.44441088, -0.29257343},
            {5.20288700, 0.04838624, 1.30439695, 34.39644051, 14.72847983, 100.47390909,
                    -0.00011607, -0.00013253, -0.00183714, 3034.74612775, 0.21252668, 0.20469106},
            {9.53667594, 0.05386179, 2.48599187, 49.95424423, 92.59887831, 113.66242448,
                    -0.00125060, -0.00050991, 0.00193609, 1222.49362201, -0.41897216, -0.28867794},
            {19.18916464, 0.04725744, 0.77263783, 313.23810451, 170.95427630, 74.01692503,
                    -0.00196176, -0.00004397, -0.00242939, 428.48202785, 0.40805281, 0.04240589},
            {30.06992276, 0.00859048, 1.77004347, -55.12002969, 44.96476227, 131.78422574,
                    0.00026291, 0.00005105, 0.00035372, 218.45945325, -0.32241464, -0.00508664},
            {39.48211675, 0.24882730, 17.14001206, 238.92903833, 224.06891629, 110.30393684,
                    -0.00031596, 0.00005170, 0.00004818, 145.20780515, -0.04062942, -0.01183482},
    };
    /** Index into ELEMENTS for Mercury..Pluto (Earth-Moon barycentre is 2). */
    private static final int[] PLANET_ELEMENT = {0, 1, 3, 4, 5, 6, 7, 8};

    /** Moon longitude terms: D, M, M', F, coefficient (1e-6 degree). */
    private static final int[][] MOON = {
            {0, 0, 1, 0, 6288774}, {2, 0, -1, 0, 1274027}, {2, 0, 0, 0, 658314}, {0, 0, 2, 0, 213618},
            {0, 1, 0, 0, -185116}, {0, 0, 0, 2, -114332}, {2, 0, -2, 0, 58793}, {2, -1, -1, 0, 57066},
            {2, 0, 1, 0, 53322}, {2, -1, 0, 0, 45758}, {0, 1, -1, 0, -40923}, {1, 0, 0, 0, -34720},
            {0, 1, 1, 0, -30383}, {2, 0, 0, -2, 15327}, {0, 0, 1, 2, -12528}, {0, 0, 1, -2, 10980},
            {4, 0, -1, 0, 10675}, {0, 0, 3, 0, 10034}, {4, 0, -2, 0, 8548}, {2, 1, -1, 0, -7888},
            {2, 1, 0, 0, -6766}, {1, 0, -1, 0, -5163}, {1, 1, 0, 0, 4987}, {2, -1, 1, 0, 4036},
            {2, 0, 2, 0, 3994}, {4, 0, 0, 0, 3861}, {2, 0, -3, 0, 3665}, {0, 1, -2, 0, -2689},
            {2, 0, -1, 2, -2602}, {2, -1, -2, 0, 2390}, {1, 0, 1, 0, -2348}, {2, -2, 0, 0, 2236},
            {0, 1, 2, 0, -2120}, {0, 2, 0, 0, -2069}, {2, -2, -1, 0, 2048}, {2, 0, 1, -2, -1773},
            {2, 0, 0, 2, -1595}, {4, -1, -1, 0, 1215}, {0, 0, 2, 2, -1110}, {3, 0, -1, 0, -892},
    };

    private Astro() {
    }

    /** Julian day (UT) of a UTC date-time. */
    static double julianDay(LocalDateTime utc) {
        long epochSecond = utc.toEpochSecond(ZoneOffset.UTC);
        return 2440587.5 + epochSecond / 86400.0;
    }

    static LocalDateTime fromJulianDay(double jd) {
        long epochSecond = Math.round((jd - 2440587.5) * 86400.0);
        return LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneOffset.UTC);
    }

    static double norm(double deg) {
        double d = deg % 360.0;
        return d < 0 ? d + 360.0 : d;
    }

    /** Signed difference b - a in (-180, 180]. */
    static double diff(double a, double b) {
        double d = norm(b - a);
        return d > 180 ? d - 360 : d;
    }

    private static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    private static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    private static double centuries(double jd) {
        return (jd - 2451545.0) / 36525.0;
    }

    static double obliquity(double jd) {
        return 23.439291 - 0.0130042 * centuries(jd);
    }

    /** Geocentric ecliptic longitude of date of planet i (0 = Sun .. 9 = Pluto), degrees. */
    static double longitude(int i, double jd) {
        double t = centuries(jd);
        if (i == 0) return sun(t);
        if (i == 1) return moon(t);
        double[] p = helio(ELEMENTS[PLANET_ELEMENT[i - 2]], t);
        double[] e = helio(ELEMENTS[2], t);
        double lon = Math.toDegrees(Math.atan2(p[1] - e[1], p[0] - e[0]));
        return norm(lon + 1.396971 * t); // J2000 ecliptic -> ecliptic of date (general precession)
    }

    /** Mean ascending node of the Moon. */
    static double meanNode(double jd) {
        double t = centuries(jd);
        return norm(125.0445479 - 1934.1362891 * t + 0.0020754 * t * t);
    }

    /** Daily motion in longitude (negative = retrograde). */
    static double speed(int i, double jd) {
        return diff(longitude(i, jd - 0.5), longitude(i, jd + 0.5));
    }

    private static double sun(double t) {
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = 357.52911 + 35999.05029 * t - 0.0001537 * t * t;
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) + (0.019993 - 0.000101 * t) * sin(2 * m)
                + 0.000289 * sin(3 * m);
        double omega = 125.04 - 1934.136 * t;
        return norm(l0 + c - 0.00569 - 0.00478 * sin(omega));
    }

    private static double moon(double t) {
        double lp = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t;
        double d = 297.8501921 + 445267.1114034 * t - 0.0018819 * t * t;
        double m = 357.5291092 + 35999.0502909 * t - 0.0001536 * t * t;
        double mp = 134.9633964 + 477198.8675055 * t + 0.0087414 * t * t;
        double f = 93.2720950 + 483202.0175233 * t - 0.0036539 * t * t;
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double sum = 0;
        for (int[] term : MOON) {
            double coeff = term[4];
            if (Math.abs(term[1]) == 1) coeff *= e;
            if (Math.abs(term[1]) == 2) coeff *= e * e;
            sum += coeff * sin(term[0] * d + term[1] * m + term[2] * mp + term[3] * f);
        }
        double a1 = 119.75 + 131.849 * t;
        double a2 = 53.09 + 479264.290 * t;
        sum += 3958 * sin(a1) + 1962 * sin(lp - f) + 318 * sin(a2);
        return norm(lp + sum / 1e6);
    }

    /** Heliocentric ecliptic (J2000) x, y, z of a body from its elements. */
    private static double[] helio(double[] el, double t) {
        double a = el[0] + el[6] * t;
        double e = el[1] + el[7] * t;
        double inc = el[2] + el[8] * t;
        double l = el[3] + el[9] * t;
        double peri = el[4] + el[10] * t;
        double node = el[5] + el[11] * t;
        double w = peri - node;
        double m = Math.toRadians(norm(l - peri));
        double ecc = m + e * Math.sin(m);
        for (int k = 0; k < 30; k++) {
            double delta = (ecc - e * Math.sin(ecc) - m) / (1 - e * Math.cos(ecc));
            ecc -= delta;
            if (Math.abs(delta) < 1e-12) break;
        }
        double xp = a * (Math.cos(ecc) - e);
        double yp = a * Math.sqrt(1 - e * e) * Math.sin(ecc);
        double cw = cos(w), sw = sin(w), cn = cos(node), sn = sin(node), ci = cos(inc), si = sin(inc);
        double x = (cw * cn - sw * sn * ci) * xp + (-sw * cn - cw * sn * ci) * yp;
        double y = (cw * sn + sw * cn * ci) * xp + (-sw * sn + cw * cn * ci) * yp;
        double z = (sw * si) * xp + (cw * si) * yp;
        return new double[]{x, y, z};
    }

    /** Right ascension of the meridian (local sidereal time) in degrees; longitude east positive. */
    static double ramc(double jd, double lonEast) {
        double t = centuries(jd);
        double gmst = 280.46061837 + 360.98564736629 * (jd - 2451545.0) + 0.000387933 * t * t - t * t * t / 38710000.0;
        return norm(gmst + lonEast);
    }

    static double midheaven(double ramc, double eps) {
        return norm(Math.toDegrees(Math.atan2(sin(ramc), cos(ramc) * cos(eps))));
    }

    static double ascendant(double ramc, double eps, double lat) {
        return norm(Math.toDegrees(Math.atan2(cos(ramc), -(sin(ramc) * cos(eps) + Math.tan(Math.toRadians(lat)) * sin(eps)))));
    }

    /** The 12 house cusps (index 0 = house 1) in the given system. */
    static double[] houses(double jd, double lat, double lonEast, String system) {
        double eps = obliquity(jd);
        double ramc = ramc(jd, lonEast);
        double asc = ascendant(ramc, eps, lat);
        double mc = midheaven(ramc, eps);
        double[] c = new double[12];
        String s = system == null ? "Placidus" : system;
        if (s.equalsIgnoreCase("Equal")) {
            for (int i = 0; i < 12; i++) c[i] = norm(asc + 30 * i);
            return c;
        }
        if (s.equalsIgnoreCase("WholeSign") || s.equalsIgnoreCase("Whole")) {
            double start = Math.floor(asc / 30) * 30;
            for (int i = 0; i < 12; i++) c[i] = norm(start + 30 * i);
            return c;
        }
        c[0] = asc;
        c[9] = mc;
        boolean placidus = s.equalsIgnoreCase("Placidus") && Math.abs(lat) < 66.0;
        if (placidus) {
            c[10] = placidusCusp(ramc, eps, lat, 1.0 / 3, true);
            c[11] = placidusCusp(ramc, eps, lat, 2.0 / 3, true);
            c[1] = placidusCusp(ramc, eps, lat, 2.0 / 3, false);
            c[2] = placidusCusp(ramc, eps, lat, 1.0 / 3, false);
        } else {
            double q1 = norm(asc - mc);
            c[10] = norm(mc + q1 / 3);
            c[11] = norm(mc + 2 * q1 / 3);
            double q2 = norm(mc + 180 - asc);
            c[1] = norm(asc + q2 / 3);
            c[2] = norm(asc + 2 * q2 / 3);
        }
        c[3] = norm(mc + 180);
        c[6] = norm(asc + 180);
        c[4] = norm(c[10] + 180);
        c[5] = norm(c[11] + 180);
        c[7] = norm(c[1] + 180);
        c[8] = norm(c[2] + 180);
        return c;
    }

    /**
     * A Placidus cusp: the ecliptic point whose right ascension divides its semi-arc in the given
     * fraction: above the horizon RA = RAMC + f * diurnal semi-arc (houses 11, 12), below it
     * RA = RAMC + 180 - f * nocturnal semi-arc (houses 3, 2).
     */
    private static double placidusCusp(double ramc, double eps, double lat, double f, boolean above) {
        double ra = norm(ramc + (above ? f * 90 : 180 - f * 90));
        double lambda = norm(Math.toDegrees(Math.atan2(sin(ra), cos(ra) * cos(eps))));
        for (int k = 0; k < 50; k++) {
            double dec = Math.toDegrees(Math.asin(sin(eps) * sin(lambda)));
            double x = Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(dec));
            double ad = Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, x))));
            ra = above ? norm(ramc + f * (90 + ad)) : norm(ramc + 180 - f * (90 - ad));
            double next = norm(Math.toDegrees(Math.atan2(sin(ra), cos(ra) * cos(eps))));
            if (Math.abs(diff(lambda, next)) < 1e-7) {
                lambda = next;
                break;
            }
            lambda = next;
        }
        return lambda;
    }

    /** House (1..12) in which a longitude falls. */
    static int houseOf(double lon, double[] cusps) {
        for (int i = 0; i < 12; i++) {
            double start = cusps[i], end = cusps[(i + 1) % 12];
            double span = norm(end - start);
            if (norm(lon - start) < span || span == 0) return i + 1;
        }
        return 1;
    }

    static int signIndex(double lon) {
        return (int) Math.floor(norm(lon) / 30.0) % 12;
    }

    /** "12°30' 白羊": degrees and minutes within the sign, then the sign. */
    static String signDegree(double lon) {
        double within = norm(lon) % 30.0;
        int deg = (int) Math.floor(within);
        int min = (int) Math.floor((within - deg) * 60.0 + 1e-9);
        return deg + "°" + min + "' " + SIGNS[signIndex(lon)];
    }

    /** The moment (Julian day) nearest after start when body i reaches the longitude target. */
    static double nextReturn(int i, double target, double start) {
        double step = i == 1 ? 0.5 : 5.0;
        double jd = start;
        double prev = diff(target, longitude(i, jd));
        for (int k = 0; k < 2000; k++) {
            double next = jd + step;
            double d = diff(target, longitude(i, next));
            if (prev < 0 && d >= 0 && d - prev < 90) {
                double lo = jd, hi = next;
                for (int j = 0; j < 60; j++) {
                    double mid = (lo + hi) / 2;
                    if (diff(target, longitude(i, mid)) < 0) lo = mid; else hi = mid;
                }
                return (lo + hi) / 2;
            }
            prev = d;
            jd = next;
        }
        return start;
    }
}
