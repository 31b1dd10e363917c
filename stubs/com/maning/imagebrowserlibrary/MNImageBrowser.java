// Stand-in for MNImageBrowser (not served here): the images full screen in a Dialog holding a
// ViewPager, from the current position, each loaded through the given ImageEngine; a tap closes
// it, a long press calls the listener.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;

import java.util.ArrayList;

public class MNImageBrowser {
    private final Context mContext;
    private int mCurrentPosition;
    private ImageEngine mImageEngine;
    private OnLongClickListener mLongClickListener;
    private ArrayList<String> mImageList;

    private MNImageBrowser(Context context) {
        mContext = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        mCurrentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        mImageList = imageList;
        return this;
    }

    /**
     * The view argument is ignored and a full-screen Dialog is used, unlike the library, which
     * opens its own browser activity with its indicator and transitions.
     */
    public void show(View view) {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(mContext);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(mContext);
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ProgressBar progress = new ProgressBar(mContext);
                ImageView custom = new ImageView(mContext);
                custom.setImageResource(android.R.drawable.ic_menu_report_image);
                custom.setScaleType(ImageView.ScaleType.CENTER);
                custom.setVisibility(View.GONE);
                page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                page.addView(custom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                page.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                image.setOnClickListener(v -> dialog.dismiss());
                image.setOnLongClickListener(v -> {
                    if (mLongClickListener != null) {
                        // The listener gets the caller's activity, or null when the context is not
                        // a FragmentActivity, rather than the library's browser activity.
                        mLongClickListener.onLongClick(mContext instanceof FragmentActivity
                                ? (FragmentActivity) mContext : null, v, position, mImageList.get(position));
                    }
                    return true;
                });
                mImageEngine.loadImage(mContext, mImageList.get(position), image, progress, custom);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(mCurrentPosition);
        dialog.setContentView(pager);
        dialog.show();
    }
}
