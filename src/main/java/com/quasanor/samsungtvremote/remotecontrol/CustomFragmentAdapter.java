/*
 * Backs a ViewPager with two parallel lists filled through AddFragment, so position i gives the
 * fragment and the title added i-th, and getCount follows the fragment list. AddFragment does not
 * call notifyDataSetChanged, so pages added after the pager has read the adapter are not announced
 * to it.
 */
package com.quasanor.samsungtvremote.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of remote pages, each with its tab title, in the order they are added.
 */
public class CustomFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public CustomFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adding to both lists together keeps them the same length, which getPageTitle relies on for
     * every position getItem accepts.
     */
    public void AddFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
