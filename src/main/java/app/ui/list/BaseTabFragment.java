/*
 * Tab screen pairing a TabLayout with a ViewPager whose pages are child fragments. bindViews asks
 * the subclass for TabItem descriptors, each a title, fragment class and argument bundle, and
 * hands them to TabPagerAdapter, which builds each page fragment by class name and tracks the one
 * shown. initialPosition must be set before bindViews runs to choose the first tab.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseFragment;

public abstract class BaseTabFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Index of the tab selected when the pager is built; must be a valid index into the createTabs
     * array.
     */
    public int initialPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    public void bindViews(View view) {
        tabLayout = (TabLayout) findView(R.id.tab_nav);
        viewPager = (ViewPager) findView(R.id.base_viewPager);
        TabItem[] tabs = createTabs();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // setupWithViewPager fills the tabs from getPageTitle, so titles come from the TabItem
        // array.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(initialPosition, true);
        viewPager.setOffscreenPageLimit(0);
    }

    public abstract TabItem[] createTabs();

    public static class TabItem {
        public String title;
        public Class<?> fragmentClass;
        public Bundle args;

        public TabItem(String title, Class<?> fragmentClass, Bundle args) {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }

        public static Bundle getArgs(TabItem item) {
            return item.args;
        }

        public static Class getFragmentClass(TabItem item) {
            return item.fragmentClass;
        }

        public static String getTitle(TabItem item) {
            return item.title;
        }

    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabItem[] tabs;
        public Fragment currentFragment;

        public TabPagerAdapter(FragmentManager fm, TabItem[] tabs) {
            super(fm);
            this.tabs = tabs;
        }

        // 创建指定位置的页面Fragment
        @Override
        public Fragment getItem(int position) {
            TabItem tab = tabs[position];
            // Fragment.instantiate creates the class by reflection with the given arguments, so
            // each page class needs a public no-argument constructor.
            return instantiate(getContext(), TabItem.getFragmentClass(tab).getName(), TabItem.getArgs(tab));
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                // Kept so callers can reach the page ViewPager currently shows as primary.
                currentFragment = (Fragment) object;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TabItem.getTitle(tabs[position]);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as removed after notifyDataSetChanged
            // and rebuild them.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

}
