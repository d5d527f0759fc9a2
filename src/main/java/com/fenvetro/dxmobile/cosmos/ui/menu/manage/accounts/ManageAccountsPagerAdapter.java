/*
 * Maps ViewPager positions to the manage-accounts fragments, with the page count taken from the
 * number of tab titles. Position 0 is always the account list and position 2 is always account
 * creation. Position 1 depends on how many tabs are enabled. Every fragment it returns is marked
 * to use its activity as a listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;

public class ManageAccountsPagerAdapter extends FragmentStatePagerAdapter {
    private String[] tabTitles;
    private boolean enabledFundsTransferTab;

    public ManageAccountsPagerAdapter(FragmentManager mFragmentManager, boolean enabledFundsTransferTab, String... tabTitles) {
        super(mFragmentManager);
        this.tabTitles = tabTitles;
        this.enabledFundsTransferTab = enabledFundsTransferTab;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return getFragmentWithSubscribtion(new ManageAccountsFragment());
            case 1:
                // Three titles occur only when both optional tabs are on, which puts funds
                // transfer at position 1. With two titles the flag decides: true gives funds
                // transfer, false gives create account.
                if (tabTitles.length == 3) {
                    return getFragmentWithSubscribtion(new ManageAccountsFundsTransferFragment());
                } else if (enabledFundsTransferTab) {
                    return getFragmentWithSubscribtion(new ManageAccountsFundsTransferFragment());
                } else {
                    return getFragmentWithSubscribtion(new ManageAccountsCreateAccountFragment());
                }
            case 2:
                return getFragmentWithSubscribtion(new ManageAccountsCreateAccountFragment());
        }
        // Positions above 2 have no fragment and return null.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            return tabTitles[position];
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter hands back no saved page state.
        return null;
    }

    private Fragment getFragmentWithSubscribtion(GenericFragment fragment) {
        fragment.setActivityAsListener(true);
        return fragment;
    }
}
