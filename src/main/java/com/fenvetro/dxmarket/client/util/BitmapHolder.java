/*
 * Collects bitmaps in a static set so one dispose call recycles and forgets them all.
 */
package com.fenvetro.dxmarket.client.util;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BitmapHolder {

	private static Set<Bitmap> bitmaps = new HashSet<Bitmap>(10);

	public static void dispose() {
		Iterator<Bitmap> bitmapsIterator = bitmaps.iterator();
		while (bitmapsIterator.hasNext()) {
			Bitmap bitmap = bitmapsIterator.next();
			bitmap.recycle();
		}
		// Clearing stops a later dispose from recycling these bitmaps again.
		bitmaps.clear();
	}

	public static void putBitmap(Bitmap bitmap) {
		bitmaps.add(bitmap);
	}
}
