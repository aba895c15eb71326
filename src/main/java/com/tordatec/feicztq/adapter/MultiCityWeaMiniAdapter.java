/*
 * Binds the rows of a multi-city mini weather list and plays an entrance animation on each filled
 * row. convert sends view type 14 to _handleWeaMini; type -1 only registers a blank layout and
 * gets no binding. A row shows its first field on every bind, but fills the remaining fields and
 * starts the animation only once its entity reports ready. A row bound again after becoming ready
 * therefore animates again.
 */
package com.tordatec.feicztq.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.BounceInterpolator;

import com.tordatec.feicztq.R;
import com.tordatec.haotq.main.adapter.entity.WeaMiniEntity;

import java.util.List;

import m5.a;
import m5.c;

import o5.b;

public class MultiCityWeaMiniAdapter extends a<b, c> {

    public MultiCityWeaMiniAdapter(List<b> data) {
        super(data);

        addItemType(14, R.layout.multicityweamini_list);
        addItemType(-1, R.layout.multicityweamini_blank);
    }

    private void _handleWeaMini(c holder, WeaMiniEntity weaMiniEntity) {
        /*随着不同城市天气的获取完毕，不停刷新*/
        holder.d(R.id.weamini_a, weaMiniEntity.getWeaMiniA());
        if (!weaMiniEntity.getReady()) {
            return;
        }

        // substring(3) drops the first three characters of these two values before they are passed
        // on for display.
        holder.d(R.id.weamini_b, weaMiniEntity.getWeaMiniB().substring(3));
        holder.d(R.id.weamini_c, weaMiniEntity.getWeaMiniC().substring(3));

        holder.d(R.id.weamini_d, weaMiniEntity.getWeaMiniD());
        holder.c(R.id.weamini_e, weaMiniEntity.getWeaMiniE());

        viewAnimation(holder);
    }

    private void viewAnimation(c holder) {
        // Rows start in turn: the start delay is the adapter position times 1500 ms, so the row at
        // position 2 waits 3000 ms before its 3000 ms bounce phase.
        int adapterPosition = holder.getAdapterPosition();

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(holder.itemView, "translationX", 0f, 0.0f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(holder.itemView, "translationX", 0f, 0.0f);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(holder.itemView, "rotation", -720);
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(holder.itemView, "scaleX", 0.1f);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(holder.itemView, "scaleY", 0.1f);
        ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(holder.itemView, "scaleX", 1f);
        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(holder.itemView, "scaleY", 1f);

        AnimatorSet ss1 = new AnimatorSet();
        ss1.play(animator3).with(animator4);
        ss1.setStartDelay(adapterPosition * 1500);
        ss1.setDuration(3000);
        //设置动画插值器
        ss1.setInterpolator(new BounceInterpolator());//弹跳效果
        ss1.start();

        // Each set is started from the previous set's end callback, so the phases run one after
        // another. After the bounce, the row shrinks to 0.1 scale over 800 ms, then returns to
        // full size over 300 ms. A single target value makes ObjectAnimator start from the
        // property's current value.
        final AnimatorSet ss2 = new AnimatorSet();
        ss1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ss2.playTogether(moveIn, rotation);
                ss2.setDuration(800);
                ss2.start();
            }
        });

        final AnimatorSet ss3 = new AnimatorSet();
        ss2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ss3.playTogether(moveIn2, rotation2);
                ss3.setDuration(300);
                ss3.start();
            }
        });

    }

    @Override
    public void convert(c holder, b item) {
        // Only type 14 is bound; other view types keep their layout as inflated.
        switch (holder.getItemViewType()) {
            case 14:
                _handleWeaMini(holder, (WeaMiniEntity) item);
                break;
        }
    }

}
