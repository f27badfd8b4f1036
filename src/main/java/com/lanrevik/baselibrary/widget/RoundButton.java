/*
 * Text view used as a button whose background is a RoundDrawable built from the view's XML
 * attributes, set up by every constructor. applyBackground installs the drawable and wraps it in a
 * ripple on Lollipop and later when a ripple color is set.
 */
package com.lanrevik.baselibrary.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.lanrevik.baselibrary.util.VersionUtils;

public class RoundButton extends AppCompatTextView {

    public RoundButton(Context context) {
        super(context);
        //在代码中创建时调用此构造函数
        initBackground(context,null,0);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(context,attrs,0);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context,attrs,defStyleAttr);
    }

    private void initBackground(Context context, AttributeSet attrs, int defStyleAttr){

        // Makes the view clickable so it receives the pressed state that the ripple and the
        // stateful colors react to.
        setClickable(true);
        //初始化设置背景图片
        applyBackground(this,RoundDrawable.fromAttributes(context,attrs,defStyleAttr));
    }


    /**
     *
     * 1、API16以下只能setBackgroundDrawable
         2、API21及以上包括21，设置了波纹颜色时使用水波纹效果
     * @param view 需要设置背景图形的控件
     * @param drawable 自定义的背景图形类
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void applyBackground(View view, RoundDrawable drawable){
        // The padding is captured first because setting a background can replace the view's
        // padding with the drawable's own.
        int[] padding = {view.getPaddingLeft(),view.getPaddingTop(),
                view.getPaddingRight(),view.getPaddingBottom()};
        // The RippleDrawable takes the ripple colors, the RoundDrawable as content and no mask, so
        // the ripple is clipped to the content's rounded shape.
        if (VersionUtils.isLollipopOrLater() && drawable.getBackgroundColor() != null){
            //当api为21以上时，可以实现点击效果
            view.setBackground(new RippleDrawable(drawable.getBackgroundColor(),drawable,null));
        }else {
            if(VersionUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)){
                view.setBackground(drawable);
            }else {
                view.setBackgroundDrawable(drawable);
            }

        }
        //保存原来的padding
        view.setPadding(padding[0],padding[1],padding[2],padding[3]);

    }
}
