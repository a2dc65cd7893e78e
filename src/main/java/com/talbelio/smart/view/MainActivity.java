/*
 * Replaces the inherited main screen's tabs with three pages, home, mall and me, served from a
 * fragment list by a pager adapter, and pairs them with three bottom indicators at the same
 * positions. The find indicator is hidden and left out of the indicator list, so list index and
 * page index match. Page scrolls and indicator clicks both clear every indicator background and
 * then mark the selected one.
 */
package com.talbelio.smart.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talbelio.smart.R;
import com.yunho.base.util.GlobalData;
import com.yunho.view.custom.IconTextView;
import com.yunho.view.widget.CustomViewPager;

public class MainActivity extends com.yunho.yunho.view.MainActivity {

    @Override
    protected void initFragments() {
        homeFragment = new HomeFragment();
        middleFragment = new MallFragment();
        meFragment = new MeFragment();
        fragments.add(homeFragment);
        fragments.add(middleFragment);
        fragments.add(meFragment);

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        initIndicators();
    }

    @Override
    protected void initIndicators() {
        // Only three of the four found indicators go into the list, in page order, so
        // indicators.get(i) belongs to fragments.get(i) for i from 0 to 2.
        IconTextView homeIndicator = findViewById(R.id.indicator_home);
        IconTextView mallIndicator = findViewById(R.id.indicator_mall);
        IconTextView findIndicator = findViewById(R.id.indicator_find);
        IconTextView meIndicator = findViewById(R.id.indicator_me);
        indicators.add(homeIndicator);
        indicators.add(mallIndicator);
        indicators.add(meIndicator);
        homeIndicator.setOnClickListener(this);
        mallIndicator.setOnClickListener(this);
        findIndicator.setVisibility(View.GONE);
        meIndicator.setOnClickListener(this);
        initTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Indices and icons are assigned before super.onCreate so they are already set while that
        // call runs; 0, 1 and 2 match the order in which initFragments adds the fragments.
        homeIndex = 0;
        middleIndex = 1;
        meIndex = 2;
        tabIcons = new int[]{R.drawable.ic_menu_home, R.drawable.ic_menu_mall, R.drawable.ic_menu_me};
        super.onCreate(savedInstanceState);
        ((CustomViewPager) viewPager).setScroll(false);
    }
    @Override
    protected void hideBottomBar() {
        bottomBar.setVisibility(View.GONE);
    }



    private void resetIndicatorColors() {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setBackgroundColor(ContextCompat.getColor(GlobalData.context, R.color.transparent));
        }
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
        super.onPageScrolled(position, v, i1);
        resetIndicatorColors();
        // Clears all indicators, then marks the one at position, the leftmost page visible during
        // the scroll; with pages and indicators both numbered 0 to 2 this index stays in range.
        indicators.get(position).setBackgroundResource(R.drawable.yingxue_bar_bg);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.indicator_home) {
            // Each branch reads currentIndex only after super.onClick has handled the click, then
            // marks that indicator once the others are cleared.
            resetIndicatorColors();
            indicators.get(currentIndex).setBackgroundResource(R.drawable.yingxue_bar_bg);

        } else if (id == R.id.indicator_mall) {
            resetIndicatorColors();
            indicators.get(currentIndex).setBackgroundResource(R.drawable.yingxue_bar_bg);
        } else if (id == R.id.indicator_find) {
            resetIndicatorColors();
            indicators.get(currentIndex).setBackgroundResource(R.drawable.yingxue_bar_bg);
        } else if (id == R.id.indicator_me) {
            resetIndicatorColors();
            indicators.get(currentIndex).setBackgroundResource(R.drawable.yingxue_bar_bg);
        }
    }
}
