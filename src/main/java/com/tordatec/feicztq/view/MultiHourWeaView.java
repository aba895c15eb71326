/*
 * Draws one column of an hourly temperature line chart: the current value as a dot, its label
 * above, and half-segments toward the previous and next hours. Each half-segment ends at the edge
 * of the view, at the height of the midpoint between the two temperatures. A neighbouring view
 * that computes the same midpoint therefore meets it there, and the columns read as one line. The
 * setters must supply max, min, current and neighbour values before drawing. onMeasure fixes the
 * centre x, and onDraw recomputes every y on each draw.
 */
package com.tordatec.feicztq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tordatec.haotq.util.Util;

public class MultiHourWeaView extends View {

    public static final String TAG = "MultiHourWeaView";
    public int viewHeight;
    public int viewWidth;
    public int maxValue;
    public int minValue;
    public int currentValue;
    public int lastValue;
    public int nextValueH;

    public boolean isDrawLeftLine;
    public boolean isDrawRightLine;

    public int pointXH;
    public int pointYH;
    /**
     * Chart band from 20dp to 100dp; higher temperatures map toward pointTopY, lower ones toward
     * pointBottomY.
     */
    public int pointTopY = (int)(Util.getDensity(getContext()) * 20);
    public int pointBottomY = (int)(Util.getDensity(getContext()) * 100);
    public int mMiddleValueY;
    public Paint mPaint;
    public int mIndex;


    public MultiHourWeaView(Context context) {
        super(context);
    }

    public MultiHourWeaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiHourWeaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mMiddleValueY = (pointTopY + pointBottomY) / 2;
        // Linear map from temperature to y, with (maxValue + minValue) / 2 using integer division;
        // with density 1, max 30, min 10 and current 25, the result is 60 + 4 * (20 - 25) = 40.
        pointYH = mMiddleValueY + (int)((((pointBottomY - pointTopY) * 1.0f) / (maxValue - minValue)) * (((maxValue + minValue) / 2) - currentValue));
        // A fresh Paint on each draw is shared by the helpers below, and setTextColor relies on
        // it, so setTextColor throws NullPointerException before the first onDraw.
        mPaint = new Paint();

        // Lines come first and the dot last, so the dot covers the line ends at the centre.
        drawGraph(canvas);

        drawValue(canvas);

        drawPoint(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Preferred height is 120dp and preferred width is 200 raw pixels; resolveSize lets the
        // parent's constraints override both.
        int height = (int)(Util.getDensity(getContext()) * 120);
        setMeasuredDimension(resolveSize(200, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        pointXH = viewWidth / 2;
    }

    private void drawValue(Canvas canvas){
        mPaint.setTextSize(40);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextColor(currentValue);
        // Raw pixel text size 40, with the label placed 20 px above the dot's centre.
        canvas.drawText(currentValue + "°", pointXH, pointYH - 20, mPaint);

    }

    public void drawPoint(Canvas canvas){
        mPaint.setStrokeWidth(6);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xffff8000);
        // An orange ring of radius 13 with a white centre of radius 6.
        canvas.drawCircle(pointXH, pointYH, 13, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pointXH, pointYH, 6, mPaint);
    }

    public void drawGraph(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(8);
        mPaint.setAntiAlias(true);

        if(isDrawLeftLine){
            // Index 1 dashes its left half and index 0 dashes its right half, so if these two
            // columns sit side by side, the whole segment joining them is dashed.
            if(mIndex == 1){
                mPaint.setPathEffect(new DashPathEffect(new float[]{20,20},0));
            }else{
                mPaint.setPathEffect(null);
            }

            // Midpoint between this hour and the previous one: for current 25 and last 21, 25 - 4
            // / 2.0 = 23.
            float tmp = currentValue - ((currentValue - lastValue) / 2.0f);
            int tmpY = mMiddleValueY + (int)((((pointBottomY - pointTopY) * 1.0f) / (maxValue - minValue)) * (((maxValue + minValue) / 2) - tmp));
            mPaint.setColor(0xffff8000);
            canvas.drawLine(0, tmpY,
                    pointXH, pointYH, mPaint);
        }

        if(isDrawRightLine){

            if(mIndex == 0){
                mPaint.setPathEffect(new DashPathEffect(new float[]{20,20},0));
            }else{
                mPaint.setPathEffect(null);
            }

            // Same midpoint rule toward the next hour; the line runs from the dot to the right
            // edge at that height.
            float tmp = currentValue - ((currentValue - nextValueH) / 2.0f);
            int tmpY = mMiddleValueY + (int)((((pointBottomY - pointTopY) * 1.0f) / (maxValue - minValue)) * (((maxValue + minValue) / 2) - tmp));
            mPaint.setColor(0xffff8000);
            canvas.drawLine( pointXH, pointYH,
                    viewWidth, tmpY, mPaint);
        }

    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setNextValue(int nextValue) {
        this.nextValueH = nextValue;
    }

    public void setLastValue(int lastValue) {
        this.lastValue = lastValue;
    }

    public void setDrawLeftLine(boolean drawLeftLine) {
        isDrawLeftLine = drawLeftLine;
    }

    public void setDrawRightLine(boolean drawRightLine) {
        isDrawRightLine = drawRightLine;
    }

    public void setIndex(int index){
        mIndex = index;
    }

    /**
     * Each int falls in exactly one band: up to 0 is white, 1 to 20 light blue, 21 to 30 green, 31
     * to 36 orange, and above 36 red; for example, 25 is drawn green.
     */
    public void setTextColor(int value){
        if(value <= 0){
            mPaint.setColor(Color.WHITE);
        }else if(value <= 20 && value > 0){
            mPaint.setColor(0xff24C3F1);
        }else if(value <= 30 && value > 20){
            mPaint.setColor(Color.GREEN);
        }else if(value <= 36 && value > 30){
            mPaint.setColor(0xffff8000);
        }else if(value > 36){
            mPaint.setColor(Color.RED);
        }
    }
}
