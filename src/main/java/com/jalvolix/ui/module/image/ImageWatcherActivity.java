/*
 * Shows a swipeable, full-screen gallery of image paths passed in an Intent, opens it on a chosen
 * image, and closes it when any image is tapped. The static start methods put the path list and
 * the first path into extras. onCreate reads them back and falls back to a one-item list when the
 * list extra is missing or empty. It then hands mImageList to the inner pager adapter, which loads
 * each page with Glide. The page indicator text is set once in onCreate and again on each page
 * change, both times reading the same mImageList.
 */
package com.jalvolix.ui.module.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;

/**
 * 查看大图：左右滑动浏览传入的图片，点击图片关闭
 */
public class ImageWatcherActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE_LIST = "extra_image_list";
    private static final String EXTRA_IMAGE_PATH = "extra_image_path";

    /**
     * Backs both the adapter count and the indicator total; it is assigned only in onCreate,
     * before the adapter is attached, so the adapter never sees it change.
     */
    private ArrayList<String> mImageList;
    private TextView mIndicatorView;

    /**
     * Single-image entry point: it wraps the path in a one-element list, so the viewer shows it as
     * page 1/1.
     */
    public static void start(Context context, String imagePath) {
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(imagePath);
        start(context, imageList, imagePath);
    }

    /**
     * @param imageList 可浏览的图片地址
     * @param imagePath 首先显示的图片
     */
    public static void start(Context context, ArrayList<String> imageList, String imagePath) {
        Intent intent = new Intent(context, ImageWatcherActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_LIST, imageList);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        // Starting an activity from a non-Activity context such as an Application or Service
        // requires FLAG_ACTIVITY_NEW_TASK, otherwise the framework refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_watcher);
        mImageList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_LIST);
        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // A null or empty list, for example from a caller that set only the path extra, falls back
        // to a single page showing imagePath.
        if (ArrayListUtils.isListEmpty(mImageList)) {
            mImageList = new ArrayList<>();
            mImageList.add(imagePath);
        }
        // indexOf returns -1 when imagePath is not in the list, for example path c with list [a,
        // b]; max clamps that to 0, so the pager opens on the first image.
        int current = Math.max(0, mImageList.indexOf(imagePath));

        mIndicatorView = findViewById(R.id.image_watcher_indicator);
        ViewPager viewPager = findViewById(R.id.image_watcher_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(current);
        // Sets the label for the starting page directly instead of relying on the listener, so it
        // reads "1/3" even when the pager starts at position 0.
        showIndicator(current);
    }

    /**
     * Position is zero-based and the label is one-based, so position 2 in a five-item list reads
     * "3/5".
     */
    private void showIndicator(int position) {
        mIndicatorView.setText((position + 1) + "/" + mImageList.size());
    }

    /**
     * Builds one ImageView per page on demand. The view itself is the page's key object, which is
     * why isViewFromObject compares by identity and destroyItem casts the key back to View.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageWatcherActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any page closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // PagerAdapter requires the adapter to add each page to the container itself before
            // returning it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is bound to this Activity, so pending loads are cleared when the Activity is
            // destroyed.
            Glide.with(ImageWatcherActivity.this).load(mImageList.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes pages the pager no longer keeps; without this, off-screen ImageViews would
            // pile up in the container.
            container.removeView((View) object);
        }
    }
}
