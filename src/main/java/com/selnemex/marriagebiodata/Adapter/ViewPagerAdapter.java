/*
 * Supplies the home slider. Each page is a stretched ImageView built on demand in instantiateItem
 * and removed in destroyItem. The view itself is returned as the page key, which is why
 * isViewFromObject compares by identity.
 */
package com.selnemex.marriagebiodata.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selnemex.marriagebiodata.MainActivity;
import com.selnemex.marriagebiodata.R;

/** The home slider's three pages; tapping page i opens MainActivity.OpenURl(i). */
public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * getCount is this array's length, so adding a drawable here adds a page.
     */
    private final int[] images = {R.drawable.slider_one, R.drawable.slider_two, R.drawable.slider_three};

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(images[position]);
        // The context must be a MainActivity, or the cast fails when a page is tapped. The
        // captured position is the page index, from 0 to 2.
        imageView.setOnClickListener(view -> ((MainActivity) context).OpenURl(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast always matches.
        container.removeView((View) object);
    }
}
