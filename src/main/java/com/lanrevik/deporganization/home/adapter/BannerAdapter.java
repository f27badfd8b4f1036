/*
 * Supplies the pages of a banner ViewPager. One page view per banner is inflated up front and
 * starts loading its image. The pager then adds and removes those same view instances as pages
 * come and go. A tap on a page is passed, with its position, to the listener given to
 * setOnItemClickListener, if one is set.
 */
package com.lanrevik.deporganization.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.bean.HomeBean;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;
import com.lanrevik.baselibrary.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context context;
    private List<HomeBean.BannerBean> banners;
    private List<View> views;

    public BannerAdapter(Context context, List<HomeBean.BannerBean> banners) {
        this.context = context;
        // When ListUtils.isEmpty reports the list empty, a new list is used instead, so getCount
        // returns 0 and no page view is built.
        this.banners = ListUtils.isEmpty(banners) ? new ArrayList<HomeBean.BannerBean>() : banners;
        views = new ArrayList<>();
        // Views are built in banner order, so index i of views matches index i of banners;
        // instantiateItem and destroyItem rely on that.
        for (HomeBean.BannerBean banner : this.banners) {
            views.add(createBannerView(banner.getImg_url()));
        }
    }

    private View createBannerView(String url) {
        // Inflated with no parent, so the view carries no layout params until the pager adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_vp_item, null);
        ImageView iv = view.findViewById(R.id.iv);
        ImageLoader.load(context, url, iv);
        return view;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the page view itself, so an identity check is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = views.get(position);
        // Each instantiate replaces the page's click listener with one holding the current
        // position. The field listener is read at click time, so a listener set after the page was
        // built still gets the clicks.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(v, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached and stays in views, so the same instance is added again if
        // that page comes back.
        container.removeView(views.get(position));
    }

    /**
     * Null until setOnItemClickListener is called; page taps are ignored until then.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
