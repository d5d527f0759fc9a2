/*
 * Orders positions by change time descending, so the most recently changed position sorts first.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.position.PositionTO;

import java.util.Comparator;

public class PositionByChangeTimeComparator implements Comparator<PositionTO> {

	@Override
	public int compare(PositionTO o1, PositionTO o2) {
		return o2.getChangeTime() == o1.getChangeTime() ? 0 : (o2.getChangeTime() < o1.getChangeTime() ? -1 : 1);
	}

}
