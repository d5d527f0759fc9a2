/*
 * Adds a section list and a selected index on top of the column holder. It fires SECTION_LIST when
 * the list changes and SELECTED_SECTION when the index changes, and saves and restores the index
 * as a string.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.data;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.ValueWrapper;

import java.util.Collections;
import java.util.List;

public abstract class SectionedListDataHolder<S> extends GenericListDataHolder {
	
	public static final String SELECTED_SECTION = "selected_section";
	public static final String SECTION_LIST = "sections";

	private List<S> sections;

	private ValueWrapper<Integer> selectedSectionPos = new ValueWrapper<Integer>(0);
	
	public SectionedListDataHolder(DXMarketApplication app) {
		super(app);
	}

	protected abstract S getEmptySection();
	
	public abstract String getSectionTitle(int position);
	
	public List<S> getSectionList() {
		return sections == null ? Collections.<S>emptyList() : sections;
	}
	
	/**
	 * A negative or out-of-range index, or no list at all, falls back to getEmptySection, e.g.
	 * index 3 with only two sections.
	 */
	public S getSelectedSection() {
		return selectedSectionPos.getValue() >= 0 && null != sections &&
				sections.size() > selectedSectionPos.getValue() ?
						sections.get(selectedSectionPos.getValue()) : getEmptySection();
	}
	
	public int getSelectedSectionIndex() {
		return selectedSectionPos.getValue();
	}
	
	protected abstract boolean isEquals(S section1, S section2);
	
	@Override
	public void restore(Bundle bundle) {
		super.restore(bundle);
		// A missing key reads as "0", selecting the first section.
		setSelectedSection(Integer.parseInt(bundle.getString(SELECTED_SECTION, "0")));
	}

	@Override
	public Bundle save() {
		Bundle bundle = super.save();
		bundle.putString(SELECTED_SECTION, String.valueOf(selectedSectionPos.getValue()));
		return bundle;
	}

	/**
	 * Compares element by element with isEquals: a list of the same size with equal elements
	 * replaces the stored one without an event. The argument must not be null once a list is
	 * stored, and the selected index is not adjusted.
	 */
	public void setSections(List<S> sections) {
		boolean changed = true;
		if (this.sections != null && this.sections.size() == sections.size()) {
			changed = false;
			for (int i = 0; i < sections.size(); i++) {     
				if (!isEquals(this.sections.get(i), sections.get(i))) {
					changed = true;
					break;
				}
			}
		}
		this.sections = sections;
		if (changed) {
			dataChanged(SECTION_LIST);
		}
	}
	
	public void setSelectedSection(int position) {
		// The index is not checked against the section list; getSelectedSection handles
		// out-of-range values.
		if (selectedSectionPos.updateValue(position)) {
			dataChanged(SELECTED_SECTION);
		}
	}

}
