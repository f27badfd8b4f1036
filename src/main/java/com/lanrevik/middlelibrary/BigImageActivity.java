/*
 * Full-screen image viewer: a ViewPager of zoomable PhotoViews with a dot indicator, opened
 * through newIntent with a list of image URLs and a starting index. initData builds the adapter
 * from the intent extras. loadData then moves the pager to the requested page, so it relies on
 * initData having set viewPager first. Tapping any image closes the activity.
 */
package com.lanrevik.middlelibrary;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.baselibrary.widget.CircleViewPagerIndicator;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseActivity {
    private ViewPager viewPager;
    private CircleViewPagerIndicator indicator;
    private int position;
    private ImagePagerAdapter adapter;

    /**
     * images must be an ArrayList at runtime because it is cast before going into the intent;
     * other List types throw ClassCastException.
     */
    public static Intent newIntent(Context context, List<String> images, int position) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public int getLayoutId() {
        // Sets a black status bar with dark mode as a side effect of supplying the layout.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        StatusBarUtils.setDarkMode(this);
        return R.layout.big_image_activity;
    }

    @Override
    public void initData() {
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.vp_indicator);
        List<String> images = new ArrayList<>();
        List<String> list = getIntent().getStringArrayListExtra("images");
        // Falls back to a single image extra when the list is missing or empty. newIntent never
        // sets that extra, so without it a null entry is added and the pager shows one page.
        if (!ListUtils.isEmpty(list)) {
            images.addAll(list);
        } else {
            images.add(getIntent().getStringExtra("image"));
        }

        adapter = new ImagePagerAdapter(images);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // ViewPager clamps the index to the page range, so position 5 with three images opens the
        // last page.
        position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
    }


    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * One view per image is built up front and kept for the adapter's lifetime, and pages
         * reuse these instances.
         */
        private List<PhotoView> photoViews = new ArrayList<>();

        public ImagePagerAdapter(List<String> list) {
            for (String path : list) {
                photoViews.add(createPhotoView(path));
            }
        }

        private PhotoView createPhotoView(String url) {
            PhotoView photoView = new PhotoView(BigImageActivity.this);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView imageView, float x, float y) {
                    finish();
                }
            });
            // The result is cast back to PhotoView, so ImageLoader.load must return a view of the
            // same kind it was given.
            photoView = (PhotoView) ImageLoader.load(BigImageActivity.this, url, photoView);
            photoView.setZoomable(true);
            return photoView;
        }

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = photoViews.get(position);
            // The cached view is added each time its page comes into range. destroyItem only
            // detaches it, so the instance stays in photoViews and can be added again.
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(photoViews.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // This works because instantiateItem returns the view itself as the page key.
            return view == object;
        }
    }
}
