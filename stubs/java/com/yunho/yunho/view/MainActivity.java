// Stand-in for the SDK's main screen: a pager of tabs and a bottom bar of indicators.
package com.yunho.yunho.view;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yunho.view.custom.IconTextView;
import com.yunho.yunho.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    protected BaseFragment homeFragment;
    protected BaseFragment middleFragment;
    protected BaseFragment meFragment;
    protected List<BaseFragment> fragments = new ArrayList<>();
    protected PagerAdapter pagerAdapter;
    protected List<IconTextView> indicators = new ArrayList<>();
    protected int homeIndex;
    protected int middleIndex;
    protected int meIndex;
    protected int[] tabIcons;
    protected ViewPager viewPager;
    protected View bottomBar;
    protected int currentIndex;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        bottomBar = findViewById(R.id.bottom_bar);
        initFragments();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        if (fragments.size() < 2) {
            hideBottomBar();
        }
    }

    protected abstract void initFragments();

    protected void initIndicators() {
    }

    protected void initTabs() {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[i], 0, 0);
        }
    }

    protected void hideBottomBar() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.indicator_home) {
            selectPage(homeIndex);
        } else if (id == R.id.indicator_mall) {
            selectPage(middleIndex);
        } else if (id == R.id.indicator_me) {
            selectPage(meIndex);
        } else {
            super.onClick(view);
        }
    }

    private void selectPage(int index) {
        currentIndex = index;
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
