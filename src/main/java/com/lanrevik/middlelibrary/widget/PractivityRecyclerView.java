/*
 * Reports, on every scroll step, when exactly one item position is on screen. A listener added in
 * the constructor compares the first and last visible positions and calls the callback registered
 * through setOnScrollListener.
 */
package com.lanrevik.middlelibrary.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Description:
 * 滑动时仅有一个item可见则回调
 */

public class PractivityRecyclerView extends RecyclerView {

    private ScrollCallback scrollListener;

    public PractivityRecyclerView(Context context) {
        this(context, null);
    }

    public PractivityRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PractivityRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
         addOnScrollListener(new OnScrollListener(){
             @Override
             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                 super.onScrolled(recyclerView, dx, dy);
                 // Requires a LinearLayoutManager; any other type makes this cast throw.
                 LinearLayoutManager linearLayoutManager = ( LinearLayoutManager)getLayoutManager();
                 // Fires on each scroll event while one item fills the view, not just once; with
                 // no items both calls return NO_POSITION and also match.
                 if( linearLayoutManager.findLastVisibleItemPosition()== linearLayoutManager.findFirstVisibleItemPosition()){
                     if(scrollListener!=null){
                         scrollListener.onSingleItemVisible(recyclerView,dx,dy);
                     }
                 }
             }
         });
    }

    public void setOnScrollListener(ScrollCallback callback){
        // Replaces any earlier callback; null stops the reports.
        this.scrollListener = callback;
    }

    public  interface  ScrollCallback {
       void onSingleItemVisible(RecyclerView recyclerView, int dx, int dy);
    }
}
