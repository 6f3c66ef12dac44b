/*
 * Builds the pages of the first-run guide pager: one full-screen, center-cropped image per
 * resource id. The last page is wrapped in a layout that adds a start button. The ViewPager
 * creates and removes pages on demand, and the page view itself serves as the key object. For that
 * reason instantiateItem must return the exact view it added, and isViewFromObject compares by
 * identity. The button's listener reaches the activity through this adapter's activity field.
 */
package com.norrotro.app.patient.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrotro.app.patient.R;

import util2.ScreenUtils;

class GuidePagerAdapter extends PagerAdapter
{
	final SplashActivity activity;
	private int[] imageIds;
	
    GuidePagerAdapter(final SplashActivity activity, int[] imageIds) {
        super();
        this.activity = activity;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return this.imageIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // view starts as the bare image and is replaced by the wrapper on the last page, so the
        // view added to the container is always the one returned.
        View view = imageView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView.setImageResource(imageIds[position]);

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // if it's the last image, create button
        if (position == imageIds.length-1 ) {
            view = wrapWithStartButton(imageView);
        }

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is whatever instantiateItem returned: either the image or its wrapping layout.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    public View wrapWithStartButton(View pageView){
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(pageView);

        Button startBtn = new Button(activity);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.alignWithParent = true;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 48 is scaled by screen density, so at a density of 2.0 the button sits 96 pixels
        // above the bottom edge.
        layoutParams.bottomMargin = (int)(48 * ScreenUtils.getDensity());

        startBtn.setLayoutParams(layoutParams);
        startBtn.setText(R.string.start);
        startBtn.setTextSize(24);
        startBtn.setOnClickListener(new StartMainClickListener(this));
        relativeLayout.addView(startBtn);
        return relativeLayout;
    }
}
