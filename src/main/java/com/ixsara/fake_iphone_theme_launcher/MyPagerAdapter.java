/*
 * Supplies the home-screen pager with three panels, one inflated from each layout in PANELS.
 * instantiateItem adds each panel to the container and returns the view itself as the page key, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 */
package com.ixsara.fake_iphone_theme_launcher;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The pages of the home screen: the three icon panels, in order.
 */
public class MyPagerAdapter extends PagerAdapter {

    private static final int[] PANELS = {R.layout.screen1, R.layout.screen2, R.layout.screen3};

    @Override
    public int getCount() {
        return PANELS.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With attachToRoot false, inflate returns the panel rather than the container, so the
        // next line can add it and it can serve as its own key.
        View panel = LayoutInflater.from(container.getContext()).inflate(PANELS[position], container, false);
        container.addView(panel);
        return panel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
