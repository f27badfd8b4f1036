/*
 * GradientDrawable with optional stateful fill and border colors and a corner radius that can
 * follow its bounds. On Lollipop and later the color state lists go straight to GradientDrawable;
 * on earlier versions they are kept in fields and resolved to single colors on every state change.
 * fromAttributes reads the RoundButton attributes and chooses between per-corner radii, a fixed
 * radius and the automatic radius of half the smaller side.
 */
package com.lanrevik.baselibrary.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.lanrevik.baselibrary.R;
import com.lanrevik.baselibrary.util.VersionUtils;

public class RoundDrawable extends GradientDrawable {
    /**
     * When true, every bounds change sets the corner radius to half the smaller side.
     */
    private boolean autoRadius = true;
    private ColorStateList solidColor;
    private ColorStateList strokeColor;
    private int strokeWidth = 0;

    //波纹颜色
    public ColorStateList backgroundColor;

    public void setSolidColor(@Nullable ColorStateList colors) {
        if(VersionUtils.isLollipopOrLater()){
            super.setColor(colors);
        }else{
            solidColor = colors;
            // Before Lollipop the list is resolved for the current state now and again in
            // onStateChange; a null list gives color 0.
            setColor(solidColor != null ? solidColor.getColorForState(getState(),0) : 0);
        }
    }

    public void setBorder(int width, @Nullable ColorStateList colors){
        if(VersionUtils.isLollipopOrLater()){
            super.setStroke(width,colors);
        }else{
            strokeWidth = width;
            strokeColor = colors;
            // The width is stored because onStateChange must pass it again when it re-resolves the
            // stroke color.
            setStroke(width,strokeColor != null ? strokeColor.getColorForState(getState(),0) : 0);
        }
    }

    public void setAutoRadius(boolean auto){
        autoRadius = auto;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // On Lollipop and later both fields stay null, so only the superclass handles the state
        // change.
        boolean changed = super.onStateChange(state);
        if(solidColor != null){
            setColor(solidColor.getColorForState(state,0));
            // A change is reported whenever a list is present, even if the resolved color is the
            // same, which leads to a redraw.
            changed = true;
        }

        if(strokeColor != null){
            int color = strokeColor.getColorForState(state,0);
            setStroke(strokeWidth,color);
            changed = true;
        }

        return changed;
    }

    @Override
    public boolean isStateful() {
        // The drawable must report itself stateful for the view to pass it drawable states, and
        // those states drive the pre-Lollipop onStateChange path.
        return (solidColor != null && solidColor.isStateful())
                || (strokeColor != null && strokeColor.isStateful())
                || super.isStateful();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if(autoRadius){
            // For example, bounds of 300 x 80 give a radius of 40, which turns the shape into a
            // pill; a square becomes a circle.
            int min = Math.min(bounds.width(),bounds.height());
            int radius = min / 2;
            setCornerRadius(radius);
        }
    }

    /**
     * Holds the ripple color read from rbtn_rippleColor, not the fill color.
     */
    public ColorStateList getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(ColorStateList backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 根据RoundButton的属性创建背景图形
     */
    public static RoundDrawable fromAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundButton,
                defStyleAttr,0);
        //背景颜色
        ColorStateList background = a.getColorStateList(R.styleable.RoundButton_rbtn_backgroundColor);
        //边框颜色
        ColorStateList borderColor = a.getColorStateList(R.styleable.RoundButton_rbtn_borderColor);
        //边框宽度
        int borderWidth = a.getDimensionPixelSize(R.styleable.RoundButton_rbtn_borderWidth, 0);
        boolean radiusHalfHeight = a.getBoolean(R.styleable.RoundButton_rbtn_isRadiusAdjustBounds, false);
        int radius = a.getDimensionPixelSize(R.styleable.RoundButton_rbtn_radius, 0);
        int topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundButton_rbtn_radiusTopLeft, 0);
        int topRightRadius = a.getDimensionPixelSize(R.styleable.RoundButton_rbtn_radiusTopRight, 0);
        int bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundButton_rbtn_radiusBottomLeft, 0);
        int bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundButton_rbtn_radiusBottomRight, 0);
        //波纹颜色
        ColorStateList rippleColor = a.getColorStateList(R.styleable.RoundButton_rbtn_rippleColor);
        //回收typedarray
        a.recycle();

        RoundDrawable drawable = new RoundDrawable();
        //设置实心颜色
        drawable.setSolidColor(background);
        //设置边框
        drawable.setBorder(borderWidth,borderColor);
        //设置波纹颜色
        drawable.setBackgroundColor(rippleColor);
        //当有单独的圆角设置时
        if(topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0){
            float[] radii = new float[8];
            //由左上角开始，顺时针,float 8
            //左上角
            radii[0] = radii[1] = topLeftRadius;
            //右上角
            radii[2] = radii[3] = topRightRadius;
            //右下角
            radii[4] = radii[5] = bottomRightRadius;
            //左下角
            radii[6] = radii[7] = bottomLeftRadius;
            drawable.setCornerRadii(radii);
            radiusHalfHeight = false;
        }else {
            //仅有圆角半径设置时
            drawable.setCornerRadius(radius);
            // A positive fixed radius also disables the automatic radius, so it stays on only when
            // the radius is 0 and rbtn_isRadiusAdjustBounds is true.
            if(radius > 0 ){
                radiusHalfHeight = false;
            }
        }
        //是否以宽高较小值的一半作为圆角
        drawable.setAutoRadius(radiusHalfHeight);
        return drawable;
    }


}
