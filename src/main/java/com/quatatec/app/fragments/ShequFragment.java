/*
 * Shows two child pages in a ViewPager, with two tab labels kept in step with it and a search box
 * that opens SucaisearchActivity. A tab click moves the pager, and a page change marks the
 * matching tab. The fragment listens on EventBus from onCreate to onDestroy, so a
 * "shequ_select_one" message can arrive before any view exists. The viewPager check covers that
 * case.
 */
package com.quatatec.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.activity.SucaisearchActivity;
import com.quatatec.app.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The 发圈 tab: the hot goods (BkFragment) and the material posts (PublicityMaterialFragment) as
 * two pages, and a box that searches the material. Home's "shequ_select_one" shows the first page.
 */
public class ShequFragment extends Fragment implements View.OnClickListener {
    private ViewPager viewPager;
    private TextView[] tabs;
    private EditText etKeyword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts longer than the view, so onEvent has to tolerate a null viewPager.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shequ, container, false);
        viewPager = view.findViewById(R.id.vp_shequ);
        etKeyword = view.findViewById(R.id.et_shequ_keyword);
        // A tab's index in this array is the pager page it selects, which selectTab relies on.
        tabs = new TextView[]{view.findViewById(R.id.tv_shequ_bk), view.findViewById(R.id.tv_shequ_sucai)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        view.findViewById(R.id.tv_shequ_search).setOnClickListener(this);
        // The child fragment manager ties the pages to this fragment. FragmentPagerAdapter calls
        // getItem only for a page it has not created yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new BkFragment() : new PublicityMaterialFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Adding the listener does not report the current page, so tab 0 is marked here.
        selectTab(0);
        return view;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shequ_bk:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_shequ_sucai:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_shequ_search:
                Intent intent = new Intent(getActivity(), SucaisearchActivity.class);
                // The trimmed text is passed under "keywords", even when it is empty.
                intent.putExtra("keywords", etKeyword.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if ("shequ_select_one".equals(event.getMessage()) && viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
