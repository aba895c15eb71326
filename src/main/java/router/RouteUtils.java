package router;

/** Opens the screen of a route path through the router. */
public class RouteUtils {
    public static void navigate(String path) {
        h3.a.c().a(path).navigation();
    }
}
