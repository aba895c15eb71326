package router;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the screen of a route path through the router. */
public class RouteUtils {
    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}
