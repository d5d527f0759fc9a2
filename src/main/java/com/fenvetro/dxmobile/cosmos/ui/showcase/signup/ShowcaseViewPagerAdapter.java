/*
 * Builds one showcase page per ShowcaseInfo for a ViewPager. instantiateItem inflates the page
 * layout, fills its two images and two texts from the item at that position, adds the view to the
 * container and returns the view itself as the page key. isViewFromObject matches pages by
 * equality with that key, and destroyItem removes the view again. A click anywhere on a page is
 * passed, with its position, to the listener given to setOnPageClickListener, if one has been set.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvetro.dxmobile.cosmos.ui.showcase.ShowcaseInfo;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import java.util.List;

public class ShowcaseViewPagerAdapter extends PagerAdapter {

	/**
	 * The list is kept as given. getCount reads its size on each call, so the page count follows
	 * the list.
	 */
	private final List<ShowcaseInfo> mItems;
	private final Context mContext;
	/**
	 * Receives the index of the page and the page view that was clicked.
	 */
	interface OnPageClickListener {
		void onPageClicked(int position, View v);
	}
	/**
	 * Stays null until it is set, and pageClicked drops clicks while it is null.
	 */
	private OnPageClickListener mPageClickListener;

	public ShowcaseViewPagerAdapter(List<ShowcaseInfo> items, Context context) {
		mItems = items;
		mContext = context;
	}

	private void initViewOnPosition(View view, final int position) {
		// A position at or past the end of the list leaves the inflated view unfilled and without
		// a click handler.
		if (mItems.size() <= position) {
			return;
		}

		ImageView showcaseBackgroundView = view.findViewById(ViewIds.showcase_background_view);
		ImageView showcaseTitleIconView = view.findViewById(ViewIds.showcase_title_icon_view);
		TextView showcaseTitleView = view.findViewById(ViewIds.showcase_title_view);
		TextView showcaseDescriptionView = view.findViewById(ViewIds.showcase_description_view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageClicked(position, v);
			}
		});
		ShowcaseInfo currentShowcaseInfo = mItems.get(position);
		showcaseBackgroundView.setImageResource(currentShowcaseInfo.getBackgroundDrawable());
		showcaseTitleIconView.setImageResource(currentShowcaseInfo.getDescriptionDrawable());
		showcaseTitleView.setText(currentShowcaseInfo.getDescriptionTitleText());
		showcaseDescriptionView.setText(currentShowcaseInfo.getDescriptionText());
	}

	private void pageClicked(int position, View v) {
		if (mPageClickListener != null) {
			mPageClickListener.onPageClicked(position, v);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(mContext).inflate(LayoutIds.showcase_sign_up_page, container, false);
		initViewOnPosition(view, position);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	public void setOnPageClickListener(OnPageClickListener pageClickListener) {
		this.mPageClickListener = pageClickListener;
	}

}
