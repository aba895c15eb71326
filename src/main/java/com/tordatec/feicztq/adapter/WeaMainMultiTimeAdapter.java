/*
 * convert dispatches each row by view type to a _handle method and casts the item to the entity
 * class that type expects, so each type and its entity class must match. Most weather handlers
 * return early until their entity reports ready, so a block can be bound first while empty and
 * again once its data arrives. Types 8 and 10 share one layout; the hours and days strips are kept
 * in separate fields and fed through the two child adapters created in the constructor. News rows
 * load images through Glide, and the ad row moves a single shared ad view into whichever container
 * is bound.
 */
package com.tordatec.feicztq.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.tordatec.feicztq.R;
import com.tordatec.feicztq.adapter.entity.WeaMultiTimeEntity;
import com.tordatec.gg.GlobalAd;
import com.tordatec.haotq.main.adapter.WeaDaysAdapter;
import com.tordatec.haotq.main.adapter.entity.BlankLineEntity;
import com.tordatec.haotq.main.adapter.entity.TitleLineEntity;
import com.tordatec.haotq.main.adapter.entity.Wea0Entity;
import com.tordatec.haotq.main.adapter.entity.Wea1Entity;
import com.tordatec.haotq.main.adapter.entity.Wea2Entity;
import com.tordatec.haotq.main.adapter.entity.Wea3Entity;
import com.tordatec.haotq.main.adapter.entity.Wea5Entity;
import com.tordatec.haotq.news_detail.NewsArticleActivity_VM;
import com.tordatec.haotq.utils.ListUtils;
import com.tordatec.haotq.utils.StringUtils;
import com.tordatec.haotq.widget.RippleView;
import com.tordatec.news.adapter.entity.NewsMultiEntity;
import com.tordatec.news.api_bean.NewsUtils;
import com.tordatec.news.api_bean.bean.NewsInfo;
import com.flyco.labelview.LabelView;

import ad.NativeAdWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import m5.a;
import m5.c;

import o5.b;

/**
 * Mixes weather blocks, news and an ad by item type; the hourly and daily strips are nested
 * horizontal RecyclerViews, wired again whenever a bind brings another holder's view.
 */
public class WeaMainMultiTimeAdapter extends a<b, c> {

    public static final String TAG = "WeaMainMultiListAdapter";

    /**
     * The nested strip views last wired. On each bind they are compared by identity with the bound
     * view to decide whether that view needs a layout manager and adapter.
     */
    public RecyclerView mRecyclerView_Hours, mRecyclerView_Days;
    public WeaHoursAdapter mWeaHoursAdapter;
    public WeaDaysAdapter mWeaDaysAdapter;

    public WeaMainMultiTimeAdapter(List<b> data) {
        super(data);

        // Both child adapters are built with the same empty list instance. _handleWea5 and
        // _handleWeaMultiTime later pass them each entity's own list.
        ArrayList<b> multiItemEntityList = new ArrayList<>();
        mWeaDaysAdapter = new WeaDaysAdapter(multiItemEntityList);
        mWeaHoursAdapter = new WeaHoursAdapter(multiItemEntityList);

        addItemType(-1, R.layout.feicztq_blankblock);
        // NEWS布局
        addItemType(1, R.layout.adapter_news_list);
        addItemType(2, R.layout.adapter_news_photo_set);
        // 广告
        addItemType(3, R.layout.item_express_ad_recyclerview);

        // 实时天气情况
        addItemType(4, R.layout.feicztq_wea0);
        addItemType(5, R.layout.feicztq_wea1);
        addItemType(6, R.layout.feicztq_wea2);
        // Types 8 and 10 share feicztq_wea5, so both contain recycler_view_zzm; only the view type
        // tells the hourly strip from the daily one.
        addItemType(8, R.layout.feicztq_wea5); // 24时预报
        addItemType(7, R.layout.feicztq_wea3);

        // 多日预报
        addItemType(10, R.layout.feicztq_wea5);

        addItemType(12, R.layout.feicztq_titleline);
        addItemType(13, R.layout.feicztq_blankline);
    }

    private void _handleBlankLine(c holder, BlankLineEntity blankLineEntity) {
        if (!blankLineEntity.getReady()) {
            return;
        }

        holder.d(R.id.blankline, blankLineEntity.getColor());
    }

    private void _handleGG(c holder) {
        // Without an ad wrapper, the row is left as it is.
        NativeAdWrapper nativeAdWrapper = GlobalAd.Companion.getInstance().getNativeAdWrapper();
        if (null == nativeAdWrapper)
            return;
        TTNativeAd mAdLoadList = nativeAdWrapper.getAd();

        ViewGroup mAdContainer = (ViewGroup) holder.a(R.id.express_ad_container);

        // A rebind of a container that already shows this ad view returns early, skipping a remove
        // and re-add.
        if (mAdContainer.getChildCount() > 0 && mAdContainer.getChildAt(0) == mAdLoadList.getAdView()) {
            return;
        }

        if (mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }

        // An Android view can have only one parent, and addView throws if it already has one. The
        // ad view is therefore detached from whichever container last held it, for example after
        // the row was bound to another holder.
        if (mAdLoadList.getAdView().getParent() != null) {
            ((ViewGroup) mAdLoadList.getAdView().getParent()).removeView(mAdLoadList.getAdView());//必须先从原有的父控件中移除
        }
        mAdContainer.addView(mAdLoadList.getAdView());
    }

    private void _handleNewsNormal(c holder, NewsInfo answersBeans) {
        previewImage((ImageView) holder.a(R.id.iv_icon), answersBeans.getImgsrc());
        holder.d(R.id.tv_title, answersBeans.getTitle());
        holder.d(R.id.tv_source, StringUtils.clipNewsSource(answersBeans.getSource()));
        holder.d(R.id.tv_time, answersBeans.getPtime());

        // Items whose skip type marks them special show the 专题 label and open nothing when tapped.
        // For others the label is passed to holder.e with false, and a tap launches
        // NewsArticleActivity_VM with the post id.
        if (NewsUtils.isNewsSpecial(answersBeans.getSkipType())) {
            LabelView labelView = (LabelView) holder.a(R.id.label_view);
            labelView.setVisibility(View.VISIBLE);
            labelView.setText("专题");
        } else {
            holder.e(R.id.label_view, false);
        }

        RippleView rippleView = (RippleView) holder.a(R.id.item_ripple);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (!NewsUtils.isNewsSpecial(answersBeans.getSkipType())) {
                    NewsArticleActivity_VM.launch(mContext, answersBeans.getPostid());
                }
            }
        });
    }

    private void _handleNewsPhotoSet(c holder, NewsInfo newsBean) {
        ImageView[] iv_icons = new ImageView[]{
                (ImageView) holder.a(R.id.iv_icon_1),
                (ImageView) holder.a(R.id.iv_icon_2),
                (ImageView) holder.a(R.id.iv_icon_3)};

        // Icons 2 and 3 are passed to holder.e with false before the loop makes visible only as
        // many as there are extra images, at most two. With one extra image, only iv_icon_2 is
        // made visible and loaded.
        holder.e(R.id.iv_icon_2, false);
        holder.e(R.id.iv_icon_3, false);
        previewImage(iv_icons[0], newsBean.getImgsrc());

        if (!ListUtils.isEmpty(newsBean.getImgextra())) {
            for (int i = 0; i < Math.min(2, newsBean.getImgextra().size()); i++) {
                iv_icons[i + 1].setVisibility(View.VISIBLE);
                previewImage(iv_icons[i + 1], newsBean.getImgextra().get(i).getImgsrc());
            }
        }
        holder.d(R.id.tv_title, newsBean.getTitle());
        holder.d(R.id.tv_source, StringUtils.clipNewsSource(newsBean.getSource()));
        holder.d(R.id.tv_time, newsBean.getPtime());

        RippleView rippleView = (RippleView) holder.a(R.id.item_ripple);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
            }
        });

    }

    private void _handleTitleLine(c holder, TitleLineEntity title) {
        if (!title.getReady()) {
            return;
        }
        holder.d(R.id.titleline, title.getTitle());
    }

    private void _handleWea0(c holder, Wea0Entity wea0Entity) {
        holder.d(R.id.wea0a, wea0Entity.getWea0A());
        // wea0a is filled even before the entity is ready; the rest waits for ready data.
        if (!wea0Entity.getReady()) return;

        holder.d(R.id.wea0b, wea0Entity.getWea0B());
    }

    private void _handleWea1(c holder, Wea1Entity wea1Entity) {
        if (!wea1Entity.getReady()) return;

        holder.c(R.id.wea1a, getTemImageResID(wea1Entity.getWea1A()));
        holder.c(R.id.wea1b, getTemImageResID(wea1Entity.getWea1B()));
        holder.c(R.id.wea1c, getTemImageResID(wea1Entity.getWea1C()));

        // Hours 0 to 17 use the day text and 18 to 23 the night text, so 17:59 shows the day text
        // and 18:00 the night text. The text is chosen at bind time, so it switches only when the
        // row is bound again.
        int num = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (num < 18) { //白天
            holder.d(R.id.wea1d, wea1Entity.getWea1D_Day());
        } else {
            holder.d(R.id.wea1d, wea1Entity.getWea1D_Night());
        }

        TextView tv_wea_l = (TextView) holder.a(R.id.wea1_2a);
        setImage(tv_wea_l, wea1Entity.getWea1_2A());
        holder.d(R.id.wea1_2a, wea1Entity.getWea1_2B());

        holder.d(R.id.wea1_2c, wea1Entity.getWea1_2D());

        TextView tv_wea_s = (TextView) holder.a(R.id.wea1_2e);
        setImage(tv_wea_s, wea1Entity.getWea1_2E());
        holder.d(R.id.wea1_2e, wea1Entity.getWea1_2F());

    }

    private void _handleWea2(c holder, Wea2Entity wea2Entity) {
    }

    private void _handleWea3(c holder, Wea3Entity wea3Entity) {
        if (!wea3Entity.getReady()) return;

        holder.d(R.id.wea3a, wea3Entity.getWea3A());
        holder.d(R.id.wea3e, wea3Entity.getWea3E());
        holder.d(R.id.wea3f, wea3Entity.getWea3F());
        holder.d(R.id.wea3g, wea3Entity.getWea3G());

        int num = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Three ranges pick the image: hours 0 to 5 use Wea3B, 6 to 17 use Wea3C, and 18 to 23 use
        // Wea3D.
        if (0 <= num && num < 6) {         //0-6
            holder.c(R.id.wea3b, wea3Entity.getWea3B());
        } else if (6 <= num && num < 18) { //6-18
            holder.c(R.id.wea3b, wea3Entity.getWea3C());
        } else {
            holder.c(R.id.wea3b, wea3Entity.getWea3D());
        }
    }

    private void _handleWea5(c holder, Wea5Entity wea5Entity) {
        // Wired on the first bind and whenever another holder binds, so the shown strip has the adapter.
        if (mRecyclerView_Days != holder.itemView.findViewById(R.id.recycler_view_zzm)) {
            // recycler_view_zzm
            mRecyclerView_Days = holder.itemView.findViewById(R.id.recycler_view_zzm);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView_Days.setLayoutManager(layoutManager);

            mRecyclerView_Days.setAdapter(mWeaDaysAdapter);
        }

        // The ready check comes after the wiring, so the strip already has its adapter while the
        // entity is still empty.
        if (!wea5Entity.getReady()) return;

        // setNewData_zzm derives its values from the adapter's current data, so it is called after
        // setNewData has handed over the new list.
        mWeaDaysAdapter.setNewData(wea5Entity.getWea5());
        mWeaDaysAdapter.setNewData_zzm();
    }

    private void _handleWeaMultiTime(c holder, WeaMultiTimeEntity weaMultiTimeEntity) {
        if (mRecyclerView_Hours != holder.itemView.findViewById(R.id.recycler_view_zzm)) {
            // recycler_view_zzm
            mRecyclerView_Hours = holder.itemView.findViewById(R.id.recycler_view_zzm);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView_Hours.setLayoutManager(layoutManager);

            mRecyclerView_Hours.setAdapter(mWeaHoursAdapter);
        }

        // As with the daily strip, the hourly strip is wired before the ready check. The
        // temperature list and its range are rebuilt from the new items after setNewData.
        if (!weaMultiTimeEntity.getReady()) return;

        mWeaHoursAdapter.setNewData(weaMultiTimeEntity.getWeaMultiTimeEntitys());
        mWeaHoursAdapter.setNewData_zzm();
    }

    /**
     * Index 0 to 9 maps to the digit drawables and 10 to the minus sign, so t = 7 gives number_7
     * and t = 10 gives ic_minus. Any other value, such as -1 or 11, returns 0.
     */
    private int getTemImageResID(int t) {
        List<Integer> imgResIDs = new ArrayList();

        imgResIDs.add(R.drawable.number_0);
        imgResIDs.add(R.drawable.number_1);
        imgResIDs.add(R.drawable.number_2);
        imgResIDs.add(R.drawable.number_3);
        imgResIDs.add(R.drawable.number_4);
        imgResIDs.add(R.drawable.number_5);
        imgResIDs.add(R.drawable.number_6);
        imgResIDs.add(R.drawable.number_7);
        imgResIDs.add(R.drawable.number_8);
        imgResIDs.add(R.drawable.number_9);
        imgResIDs.add(R.drawable.ic_minus);

        return ((t > -1) && (t < 11)) ? imgResIDs.get(t) : 0;
    }

    private void previewImage(ImageView imageView, String newsUrl) {
        // With a null URL no Glide request is made, so the ImageView keeps whatever it last
        // showed.
        if (newsUrl == null) return;

        // The memory cache is skipped but every image is kept in the disk cache, and icon_zzm is
        // shown while loading and on error.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.icon_zzm)
                .placeholder(R.mipmap.icon_zzm);

        // 加载网络图片，带占位图和缩略图
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).asDrawable();
        requestBuilder.load(newsUrl);
        RequestBuilder<Drawable> builder = requestBuilder.centerCrop().dontAnimate().placeholder(R.mipmap.icon_zzm).apply(options);
        // thumbnail(0.2f) requests a copy at 20 percent of the target size alongside the full
        // image.
        builder.thumbnail(0.2f);
        builder.into(imageView);

    }

    /**
     * A resource id of 0 means no image, and the text view is left unchanged.
     */
    private void setImage(TextView textView, int drawableId) {
        if (drawableId == 0)
            return;

        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        if (drawable != null) {
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // the drawable's minimum size before it is placed at the left.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void skipToDetailInterface(String title, String msg) {

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mContext).setTitle(title).setMessage(msg)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(20);

        int textColor = Color.BLUE;
        int textSize = 30;
        try {
            // The title view is reached through the dialog's private mAlert controller field by
            // reflection. If either field is absent, the exception is printed and the title keeps
            // its default color and size, while the button styling above still applies.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitle.setAccessible(true);
            TextView mTitleView = (TextView) mTitle.get(mAlertController);
            // 标题，颜色蓝色
            mTitleView.setTextColor(textColor);
            //标题，大小
            mTitleView.setTextSize(textSize);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(c holder, b item) {
        // The item cast in each case relies on the entity class matching its view type. Type -1
        // and any unregistered type fall to default and are not bound.
        switch (holder.getItemViewType()) {
            case 3:
                _handleGG(holder);
                break;
            case 1:
                _handleNewsNormal(holder, ((NewsMultiEntity) item).getNewsBean());
                break;
            case 2:
                _handleNewsPhotoSet(holder, ((NewsMultiEntity) item).getNewsBean());
                break;
            case 4:
                _handleWea0(holder, (Wea0Entity) item);
                break;
            case 5:
                _handleWea1(holder, (Wea1Entity) item);
                break;
            case 6:
                _handleWea2(holder, (Wea2Entity) item);
                break;
            case 7:
                _handleWea3(holder, (Wea3Entity) item);
                break;
            case 10:
                _handleWea5(holder, (Wea5Entity) item);
                break;
            case 8:
                _handleWeaMultiTime(holder, (WeaMultiTimeEntity) item);
                break;
            case 12:
                _handleTitleLine(holder, (TitleLineEntity) item);
                break;
            case 13:
                _handleBlankLine(holder, (BlankLineEntity) item);
                break;
            default:
                break;
        }
    }

}
