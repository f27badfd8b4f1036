/*
 * Renders the home screen header as a single list item: a banner ViewPager that pages by itself
 * every 2000 ms, four menu entries and a centre image. bind builds a BannerAdapter from the item's
 * swiper list and installs a scroller with a 1000 ms page animation. It then starts a Runnable
 * that re-posts itself on the binder's Handler. Touches, rebinds and the header's window attach
 * and detach stop or restart that loop through scheduleAutoScroll. Each menu click must first pass
 * the login check and then the enrolment check before it opens a screen.
 */
package com.lanrevik.deporganization.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.bean.HomeBean;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.live.LiveActivity;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.practice.CourseZkActivity;
import com.lanrevik.deporganization.user.ErrorPracticeActivity;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.lanrevik.middlelibrary.widget.DurationScroller;
import com.lanrevik.middlelibrary.widget.HomeViewPagerIndicator;
import com.lanrevik.middlelibrary.widget.MessageDialog;

import java.lang.reflect.Field;

/**
 * handler and autoScrollRunnable are fields of the binder, not of a holder, so every holder it
 * creates works with the same loop reference.
 */
public class HomeViewBinder extends ItemViewBinder {
    private Context mContext;

    /**
     * The context is used to open the login screen, and checkEnrolled casts it to MainActivity, so
     * it has to be that activity or the cast throws.
     */
    public HomeViewBinder(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts are unchecked: the registered item type must be HomeBean, and the holder must
        // come from createViewHolder.
        bind((ViewHolder) holder, (HomeBean) item);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return createViewHolder(inflater, root);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.home_fragment_head, root, false));
        // The banner loop runs while the header is in a window: leaving it (scrolled away, or the
        // screen destroyed) stops the loop and coming back restarts it.
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Null before the first bind, so an attach before any bind posts nothing.
                if (autoScrollRunnable != null) {
                    scheduleAutoScroll(autoScrollRunnable);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(autoScrollRunnable);
            }
        });
        return holder;
    }

    protected void bind(@NonNull ViewHolder holder, @NonNull HomeBean item) {
        // The off-screen limit equals the banner count, so every page stays attached while the
        // user pages back and forth.
        holder.viewPager.setOffscreenPageLimit(item.getSwiper().size());
        holder.viewPager.setPageMargin(holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10));
        // Each bind creates a new adapter, so the pager shows the pages of the item just bound.
        BannerAdapter bannerAdapter = new BannerAdapter(holder.itemView.getContext(), item.getSwiper());
        holder.viewPager.setAdapter(bannerAdapter);
        holder.indicator.setViewPager(holder.viewPager);
        // Each entry gets its own MenuClickListener, which picks the target screen by view id.
        holder.tvMenu1.setOnClickListener(new MenuClickListener());
        holder.tvMenu2.setOnClickListener(new MenuClickListener());
        holder.tvMenu3.setOnClickListener(new MenuClickListener());
        holder.tvMenu4.setOnClickListener(new MenuClickListener());
        holder.ivCenter.setOnClickListener(new MenuClickListener());
        bannerAdapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The page index matches the swiper index because BannerAdapter builds its views
                // in list order. The page title is passed as null.
                WebActivity.startUrlPage(holder.itemView.getContext(), item.getSwiper().get(position).getTarget_url(), null);
            }
        });
        // Replace the ViewPager's private scroller to use a custom page scroll duration
        try {
            // If the field cannot be found or set, the exception is printed and the pager keeps
            // its default scroller, so paging still works at the default speed.
            Field mField = Class.forName("android.support.v4.view.ViewPager").getDeclaredField("mScroller");
            DurationScroller mScroller = new DurationScroller(holder.itemView.getContext(), new LinearOutSlowInInterpolator());
            // Because the next post is made right after setCurrentItem, the 1000 ms animation
            // takes half of each 2000 ms interval and the page rests for about the other half.
            mScroller.setDuration(1000);
            mField.setAccessible(true);
            mField.set(holder.viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Wraps to the first page. With 3 pages at item 2, 2 + 1 = 3 >= 3 gives 0; at item
                // 0 it gives 1. With no pages, 0 + 1 >= 0 gives 0.
                int nextPosition = (holder.viewPager.getCurrentItem() + 1) >= holder.viewPager.getAdapter().getCount() ? 0 : holder.viewPager.getCurrentItem() + 1;
                holder.viewPager.setCurrentItem(nextPosition, true);
                // Re-posts itself, so the loop repeats every 2000 ms until the callback is
                // removed (by a touch, a rebind or the header leaving the window).
                scheduleAutoScroll(this);
            }
        };
        // Down and move stop auto-scroll while the finger is on the pager, and up or cancel restarts
        // the 2000 ms countdown. Returning false leaves the event to the ViewPager, so swiping still
        // works.
        holder.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL: {
                        // A gesture taken over by the list ends here instead of with up.
                        scheduleAutoScroll(runnable);
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        handler.removeCallbacks(runnable);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        scheduleAutoScroll(runnable);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        handler.removeCallbacks(runnable);
                        break;
                    }
                }
                return false;
            }
        });
        // A rebind replaces the loop of the previous bind instead of starting a second one.
        handler.removeCallbacks(autoScrollRunnable);
        // Stored so that window attach, detach and the next bind can reach the running loop.
        autoScrollRunnable = runnable;
        scheduleAutoScroll(runnable);

    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that builds the
     * binder, and every post runs on that thread.
     */
    private Handler handler = new Handler();

    /** The loop started by the latest bind. */
    private Runnable autoScrollRunnable;

    private void scheduleAutoScroll(Runnable runnable) {
        // Removing first keeps at most one pending post of this runnable, so repeated up events or
        // attaches do not stack timers.
        handler.removeCallbacks(runnable);

        handler.postDelayed(runnable, 2000);
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, so they are set
     * before bind uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.indicator)
        HomeViewPagerIndicator indicator;
        @BindView(R.id.tv_menu_1)
        TextView tvMenu1;
        @BindView(R.id.tv_menu_2)
        TextView tvMenu2;
        @BindView(R.id.tv_menu_3)
        TextView tvMenu3;
        @BindView(R.id.tv_menu_4)
        TextView tvMenu4;
        @BindView(R.id.iv_center)
        ImageView ivCenter;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The order matters: checkEnrolled calls App.getCurrentUser().isStudent() and so needs
            // the non-null user that checkLogin has just confirmed.
            if (!checkLogin()) {
                return;
            }
            if (!checkEnrolled()) {
                return;
            }
            // Any other view id matches no case and the click does nothing.
            switch (v.getId()) {
                case R.id.tv_menu_1: {
                    v.getContext().startActivity(new Intent(v.getContext(), CourseZkActivity.class));
                    break;
                }
                case R.id.iv_center: {
                    v.getContext().startActivity(new Intent(v.getContext(), LiveActivity.class));
                    break;
                }
                case R.id.tv_menu_2: {
                    ToastUtils.showToast("暂未开放");
                    break;
                }
                case R.id.tv_menu_3: {
                    v.getContext().startActivity(new Intent(v.getContext(), ErrorPracticeActivity.class));
                    break;
                }
                case R.id.tv_menu_4: {
                    // Opens the same course screen as tv_menu_1, but through start with true.
                    CourseZkActivity.start(v.getContext(), true);
                    break;
                }
            }
        }
    }

    private boolean checkLogin() {
        // With no current user, it opens the login screen from mContext, shows a toast and tells
        // the caller to stop the click.
        if (App.getCurrentUser() == null) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            ToastUtils.showToast(R.string.user_login_please);
            return false;
        }
        return true;
    }

    private boolean checkEnrolled() {
        // Non-students get a dialog. Only the positive button has a listener here: it posts
        // START_REPORT_FRAGMENT on RxBus for its subscribers to handle.
        if (!App.getCurrentUser().isStudent()) {
            new MessageDialog.MessageDialogBuilder(((MainActivity) mContext).getSupportFragmentManager())
                    .setTitle("您还未报名，是否马上报名")
                    .setContent("此功能仅对已报名的用户使用")
                    .setNegativeText("算了")
                    .setPositiveText("报名")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxBus.getInstance().post(EventType.START_REPORT_FRAGMENT);
                        }
                    })
                    .build().show();
            return false;
        }

        return true;
    }
}
