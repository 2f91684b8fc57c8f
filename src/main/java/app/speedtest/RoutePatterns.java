/*
 * Regex capturing gateway, device and table from a default-route line that ends in a space.
 */
package app.speedtest;

import java.util.regex.Pattern;

abstract public class RoutePatterns {
    public static final Pattern ROUTE_PATTERN = Pattern.compile("default via (.+) dev (.+)\\s+?table (.+) ");

}
