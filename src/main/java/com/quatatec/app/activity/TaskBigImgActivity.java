/*
 * Shows a full-screen gallery of pictures. initData reads the "paths" list and backs a ViewPager
 * with a PagerAdapter that builds one Glide-loaded ImageView per page and removes it when the
 * pager drops it. The pager then jumps to "position" without animation. tvIndex shows "n/total" on
 * first display and again on each page change.
 */
package com.quatatec.app.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatatec.app.R;
import com.quatatec.app.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the pictures of "paths" one page each, starting at "position", under "title".
 */
public class TaskBigImgActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView tvIndex;
    private ArrayList<String> paths;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_task_big_img);
        viewPager = findViewById(R.id.vp_big_img);
        tvIndex = findViewById(R.id.tv_big_index);
        ((TextView) findViewById(R.id.tv_big_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        paths = getIntent().getStringArrayListExtra("paths");
        // Turning a missing extra into an empty list keeps getCount and showIndex from touching
        // null.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(TaskBigImgActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(TaskBigImgActivity.this).load(paths.get(position)).placeholder(R.drawable.shequ_img_placeholder).dontAnimate().into(image);
                // The view must be added to the container here; the pager only displays what
                // instantiateItem attaches.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // The label reads getCurrentItem back rather than the extra, so it follows the page the
        // pager actually settled on.
        viewPager.setCurrentItem(position, false);
        showIndex(viewPager.getCurrentItem());
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        findViewById(R.id.tv_big_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showIndex(int position) {
        // Converts the zero-based page to one-based: page 0 of 3 shows "1/3", and an empty gallery
        // shows nothing.
        tvIndex.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }
}
