/*
 * Main screen activity: a navigation drawer wrapped around a single fragment container that shows
 * the multi-city weather fragment. Choosing a drawer item only records its id; the action runs
 * after the drawer finishes closing, through a Handler message whose what field is that id. Back
 * closes the drawer if open, exits on the last back-stack entry, and otherwise pops and re-checks
 * the drawer item for the fragment underneath. _getPermission, _exit and rewardVideo each build a
 * join point, wrap it in a closure and hand it to their aspect together with the method's
 * annotation.
 */
package com.tordatec.feicztq;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tordatec.gg.aop.appexitgg.AppexitGG;
import com.tordatec.gg.aop.appexitgg.AppexitGGAspect;
import com.tordatec.gg.aop.rewardgg.RewardGGAspect;
import com.tordatec.gg.aop.rewardgg.RewardGG_Dialog;
import com.tordatec.haotq.base.BaseActivity;
import com.google.android.material.navigation.NavigationView;

import h5.c;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * ARouter resolves this path to the activity, so other modules can open it by path without a class
 * reference.
 */
@Route(path = "/comcayerfeicztq/HomeActivity_feicztq")/*设置一个独一无二的path*/
public class HomeActivity_feicztq extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = "HomeActivity";
    public DrawerLayout mDrawerLayout;
    public FrameLayout mFlContainer;

    public NavigationView mNavView;
    /**
     * Maps each drawer item id to its fragment tag; onBackPressed uses it in reverse to find which
     * item to check.
     */
    public SparseArray<String> mSparseTags = new SparseArray<>();

    public long mExitTime = 0;
    /**
     * Holds a drawer item that was chosen but not yet acted on. The value -1 means none, and the
     * handler resets it to -1 after every dispatch.
     */
    public int mItemId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is attached, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_home_feicztq;
    }

    @Override
    public void initConfigs() {
    }

    @Override
    public void initViews() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mFlContainer = findViewById(R.id.fl_container);
        mNavView = findViewById(R.id.nav_view);

        _initDrawerLayout(mDrawerLayout, mNavView);
        putSparseTags();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void getDatas() {
        // The permission request goes through the permission aspect instead of being performed
        // inline.
        _getPermission();
    }

    @Override
    public void updateViews(boolean isRefresh) {

        setThemeWallpaper(mFlContainer);
        mNavView.setCheckedItem(R.id.nav_weather);
        removeThemeWallpaper(R.id.fl_container);

        // The tag must equal the value stored in mSparseTags so that back navigation can map this
        // entry to nav_weather.
        addFragment(R.id.fl_container, MultiCityWeaFragment.newInstance("T1348648517839"), "MultiCityWeaFragment");
    }

    @Override
    public void onBackPressed() {
        int _backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // The drawer is checked first, so while it is open, back only closes it.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (_backStackEntryCount == 1) {
            // With one entry left, popping would empty the container, so back exits instead.
            _exit();
        } else {
            // Entry count-2 is the one that becomes visible after the pop; with 3 entries it is
            // index 1. Its tag is mapped back to a drawer item so the highlight matches the
            // fragment shown.
            String tag = getSupportFragmentManager().getBackStackEntryAt(_backStackEntryCount - 2).getName();
            int index = mSparseTags.indexOfValue(tag);
            int id = mSparseTags.keyAt(index);
            mNavView.setCheckedItem(id);
            // super pops the top back-stack entry.
            super.onBackPressed();
        }
    }

    // 请求存储权限，交给权限切面处理
    @h5.a({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void _getPermission() {
        try {
            // ajc$tjp_0 is set by the static initializer, so it is ready before any instance
            // reaches this line.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            c permissionAspect = c.d();
            Object[] closureState = {this, joinPoint};
            // When the aspect proceeds, the closure's run calls _getPermission_aroundBody0.
            ProceedingJoinPoint proceedingJoinPoint = new HomeActivity_feicztq$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is read once by reflection and cached in a static field, and later
            // calls reuse it.
            if (annotation == null) {
                annotation = HomeActivity_feicztq.class.getDeclaredMethod("_getPermission").getAnnotation(h5.a.class);
                ajc$anno$0 = annotation;
            }
            permissionAspect.c(proceedingJoinPoint, (h5.a) annotation);
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions from the aspect pass through without being wrapped.
            throw rethrow(throwable);
        }
    }

    private void _initDrawerLayout(DrawerLayout _drawerlayout, NavigationView navigationView) {
        // Translucent status bars need API 19 or higher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // OR-ing keeps the window's existing flags while adding the translucent status flag.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            // Fitting system windows pads the drawer content below the transparent status bar, and
            // clipToPadding false lets it draw into that padding.
            _drawerlayout.setFitsSystemWindows(true);
            _drawerlayout.setClipToPadding(false);
        }

        _drawerlayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // This runs on every close, including a close caused by back. If no new item was
                // chosen, mItemId is -1, no branch in the handler matches, and it only resets the
                // field.
                mHandler_Tmvp.sendEmptyMessage(mItemId);
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button opens the drawer.
        if (item.getItemId() == android.R.id.home) {
            openDrawer_HomeAcyivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem _menuitem) {
        mDrawerLayout.closeDrawer(Gravity.START);
        // Re-selecting the checked item leaves mItemId unchanged, so closing the drawer triggers
        // nothing new.
        if (_menuitem.isChecked()) return true;
        // The id is only recorded here; the action waits for onDrawerClosed to send it to
        // mHandler_Tmvp.
        mItemId = _menuitem.getItemId();
        return true;
    }

    public void openDrawer_HomeAcyivity() {
        // 展开左边菜单栏
        mDrawerLayout.openDrawer(Gravity.START);
    }

    public void putSparseTags() {
        // This tag matches the one used when the weather fragment is added and replaced.
        mSparseTags.put(R.id.nav_weather, "MultiCityWeaFragment");  //保存天气应用中所有的fragment tag
    }

    /**
     * The Handler is bound to the looper of the thread constructing the activity. Its messages
     * come from onDrawerClosed, with what set to the chosen item id.
     */
    public Handler mHandler_Tmvp = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            if (what == R.id.nav_weather) {
                // Replacing with the tag from mSparseTags lets back navigation map this entry to
                // nav_weather.
                replaceFragment(R.id.fl_container, MultiCityWeaFragment.newInstance("T1348647909108"), mSparseTags.get(R.id.nav_weather));
            } else if (what == R.id.user_feedback) {
                userFeedback();
            } else if (what == R.id.user_terms) {
                ARouter.getInstance().build("/comcayerprivacy/TermsActivity").navigation();
            } else if (what == R.id.privacy_policy) {
                ARouter.getInstance().build("/comcayerprivacy/PrivacyPolicyActivity").navigation();
            } else if (what == R.id.nav_exit) {
                _exit();
            }
            // Resetting the field means a later close without a new choice does nothing.
            mItemId = -1;
            return true;
        }
    });

    private void userFeedback() {
        // The dialog has a single button, and that button only dismisses it.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("特别提示：")
                .setMessage("您在使用app过程中，有任何意见。请通过邮箱feedback@mail.example与我们联系，谢谢!")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    public static Annotation ajc$anno$0;
    /**
     * Static join point part for _getPermission, set in ajc$preClinit.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    // 退出应用，交给退出广告切面处理
    @AppexitGG
    private void _exit() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            // aspectOf returns the aspect's shared instance.
            AppexitGGAspect exitAspect = AppexitGGAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HomeActivity_feicztq$AjcClosure3(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = HomeActivity_feicztq.class.getDeclaredMethod("_exit").getAnnotation(AppexitGG.class);
                ajc$anno$1 = annotation;
            }
            // If the aspect proceeds, the closure runs _exit_aroundBody2.
            exitAspect.doAppexitGGMethod(proceedingJoinPoint, (AppexitGG) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public static Annotation ajc$anno$1;
    public static JoinPoint.StaticPart ajc$tjp_1;

    // 激励视频，交给激励广告切面处理
    @RewardGG_Dialog("感谢惠顾广告，直接打开？")
    private void rewardVideo() {
        // Follows the same pattern as _exit, using the reward aspect, its own cached annotation
        // and AjcClosure5.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            RewardGGAspect rewardAspect = RewardGGAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HomeActivity_feicztq$AjcClosure5(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = HomeActivity_feicztq.class.getDeclaredMethod("rewardVideo")
                        .getAnnotation(RewardGG_Dialog.class);
                ajc$anno$2 = annotation;
            }
            rewardAspect.aroundJoinPoint(proceedingJoinPoint, (RewardGG_Dialog) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public static Annotation ajc$anno$2;
    public static JoinPoint.StaticPart ajc$tjp_2;

    // 切面放行后执行的原方法体
    public static final void _getPermission_aroundBody0(HomeActivity_feicztq activity, JoinPoint joinPoint) {
    }

    /**
     * Called from HomeActivity_feicztq$AjcClosure3.run when the exit aspect proceeds.
     */
    public static final void _exit_aroundBody2(HomeActivity_feicztq activity, JoinPoint joinPoint) {
    }

    /**
     * Called from HomeActivity_feicztq$AjcClosure5.run when the reward aspect proceeds.
     */
    public static final void rewardVideo_aroundBody4(HomeActivity_feicztq activity, JoinPoint joinPoint) {
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so the original throwable is
        // thrown as is. Callers write throw rethrow(t) so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }

    public static void ajc$preClinit(){
        // Builds the static join point parts for the three woven methods; the static block below
        // runs this when the class is initialized.
        Factory factory = new Factory("HomeActivity_feicztq.java", HomeActivity_feicztq.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("2", "_getPermission", "com.tordatec.feicztq.HomeActivity_feicztq", "", "", "", "void"), 248);
        ajc$tjp_1 = factory.makeSJP("method-execution",factory.makeMethodSig("2", "_exit", "com.tordatec.feicztq.HomeActivity_feicztq", "", "", "", "void"), 270);
        ajc$tjp_2 = factory.makeSJP("method-execution",factory.makeMethodSig("2", "rewardVideo", "com.tordatec.feicztq.HomeActivity_feicztq", "", "", "", "void"), 277);

    }
    static { ajc$preClinit(); }
}
