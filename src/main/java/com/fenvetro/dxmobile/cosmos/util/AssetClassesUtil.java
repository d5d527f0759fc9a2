/*
 * Builds the per-asset-class leverage rows shown in a leverage tooltip list and wraps them in a
 * list adapter. getLeverageListForCategories maps a maximum leverage to five rows in fixed order:
 * Forex, Shares, Commodities, Bonds/Indices and ETFs. prepareAdapter computes that list once, when
 * the adapter is created, and renders each row into an inflated item layout. AssetClassLeverage is
 * the name and value pair that the adapter reads directly.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenvetro.mobtr.util.ArrayList;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.List;

public class AssetClassesUtil {
     /**
      * ratio is passed on as the maximum leverage and locale as the fallback text for unknown
      * ratios; the context both inflates rows and resolves the bonds/indices strings.
      */
     public static ListAdapter prepareAdapter(final int ratio, final String locale, final Context ctx) {
        return new BaseAdapter() {

            // Filled once when the adapter is built, so the rows do not follow later leverage
            // changes; a new adapter is needed to show different values.
            List<AssetClassLeverage> list = getLeverageListForCategories(ratio, locale, ctx);

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, so ids cannot tell rows apart.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if(convertView == null) {
                    // Inflated without a parent, so the item root's layout parameters are not
                    // resolved against the list.
                    convertView =  LayoutInflater.from(ctx).inflate(LayoutIds.leverage_tooltip_list_item, null);
                }
                // a recycled view still has to show the texts of this position
                ((TextView) convertView.findViewById(ViewIds.tooltip_leverage_category_tv)).setText(list.get(position).assetName);
                ((TextView) convertView.findViewById(ViewIds.tooltip_leverage_value_tv)).setText(list.get(position).assetLeverageValue);
                return convertView;
            }
        };
    }

    /**
     * Each known leverage yields exactly five rows in the same order, and Shares stays at 1:20 in
     * every known case. Example: 50 gives Forex 1:50, Shares 1:20, Commodities 1:50, Bonds/Indices
     * 1:50 and ETFs 1:50.
     */
    public static List<AssetClassLeverage> getLeverageListForCategories(int maxLeverage, String maxAvailableLeverLocale, Context context) {
        // This is the mobtr ArrayList, not java.util's; the capacity of 5 matches the five rows
        // that every branch adds.
        List<AssetClassLeverage> list = new ArrayList(5);

        String fx = "Forex";
        String shares = "Shares";
        String comm = "Commodities";
        String bIndice = "Bonds/Indices";
        String etfs = "ETFs";

        switch (maxLeverage) {
            case 300:
                list.add(new AssetClassLeverage(fx, "1:300"));
                list.add(new AssetClassLeverage(shares, "1:20"));
                list.add(new AssetClassLeverage(comm, "1:200"));
                // For 300 and 200 the bonds/indices value comes from a string resource rather than
                // a fixed ratio.
                list.add(new AssetClassLeverage(bIndice, context.getString(StringResourceIds.asset_300_bonds_indices)));
                list.add(new AssetClassLeverage(etfs, "1:100"));
                break;
            case 200:
                list.add(new AssetClassLeverage(fx, "1:200"));
                list.add(new AssetClassLeverage(shares, "1:20"));
                list.add(new AssetClassLeverage(comm, "1:200"));
                list.add(new AssetClassLeverage(bIndice, context.getString(StringResourceIds.asset_200_bonds_indices)));
                list.add(new AssetClassLeverage(etfs, "1:100"));
                break;
            case 100:
                list.add(new AssetClassLeverage(fx, "1:100"));
                list.add(new AssetClassLeverage(shares, "1:20"));
                list.add(new AssetClassLeverage(comm, "1:100"));
                list.add(new AssetClassLeverage(bIndice, "1:100"));
                list.add(new AssetClassLeverage(etfs, "1:100"));
                break;
            case 50:
                list.add(new AssetClassLeverage(fx, "1:50"));
                list.add(new AssetClassLeverage(shares, "1:20"));
                list.add(new AssetClassLeverage(comm, "1:50"));
                list.add(new AssetClassLeverage(bIndice, "1:50"));
                list.add(new AssetClassLeverage(etfs, "1:50"));
                break;
            case 33:
                list.add(new AssetClassLeverage(fx, "1:33"));
                list.add(new AssetClassLeverage(shares, "1:20"));
                list.add(new AssetClassLeverage(comm, "1:33"));
                list.add(new AssetClassLeverage(bIndice, "1:33"));
                list.add(new AssetClassLeverage(etfs, "1:33"));
                break;
            case 25:
                list.add(new AssetClassLeverage(fx, "1:25"));
                list.add(new AssetClassLeverage(shares, "1:20"));
                list.add(new AssetClassLeverage(comm, "1:25"));
                list.add(new AssetClassLeverage(bIndice, "1:25"));
                list.add(new AssetClassLeverage(etfs, "1:25"));
                break;

            // Any other value, such as 400 or 0, puts the caller-supplied text in all five rows,
            // Shares included.
            default:
                list.add(new AssetClassLeverage(fx, maxAvailableLeverLocale));
                list.add(new AssetClassLeverage(shares, maxAvailableLeverLocale));
                list.add(new AssetClassLeverage(comm, maxAvailableLeverLocale));
                list.add(new AssetClassLeverage(bIndice, maxAvailableLeverLocale));
                list.add(new AssetClassLeverage(etfs, maxAvailableLeverLocale));
        }

        return list;
    }

    public static class AssetClassLeverage {

        /**
         * Package-private so the adapter in this class reads the fields directly; there are no
         * getters.
         */
        String assetName;
        String assetLeverageValue;

        public AssetClassLeverage(String assetName, String assetLeverageValue) {
            this.assetName = assetName;
            this.assetLeverageValue = assetLeverageValue;
        }
    }
}
