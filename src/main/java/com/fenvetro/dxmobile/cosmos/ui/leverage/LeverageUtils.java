/*
 * Static helpers for leverage screens: picking the highest ratio, or that profile's value, from a
 * raw list of LeverageItemTO profiles, and turning two phrases in a TextView into links. The links
 * come from a LinksProvider and open through an ACTION_VIEW intent.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.client.link.LinksProvider;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.StringResourceIds;

import java.util.Collections;
import java.util.Comparator;

public class LeverageUtils {

    /**
     * Orders profiles by ratio, ascending, so Collections.max below returns a profile with the
     * largest ratio.
     */
    private static Comparator leverageComparator = new Comparator<LeverageItemTO>() {
        @Override
        public int compare(LeverageItemTO o1, LeverageItemTO o2) {
            if (o1.getRatio() == o2.getRatio()) {
                return 0;
            } else if (o1.getRatio() < o2.getRatio()) {
                return -1;
            } else {
                return 1;
            }
        }
    };

    /**
     * For ratios 10, 50 and 30 this returns "50"; Collections.max throws NoSuchElementException on
     * an empty list, and any element that is not a LeverageItemTO fails the cast.
     */
    public static String getMaxLeverageRatio(ListTO leverageProfiles) {
        return String.valueOf(((LeverageItemTO) Collections.max(leverageProfiles, leverageComparator)).getRatio());
    }

    public static String getMaxLeverageValue(ListTO leverageProfiles) {
        // Returns the value string of the same highest-ratio profile that getMaxLeverageRatio
        // picks.
        return ((LeverageItemTO) Collections.max(leverageProfiles, leverageComparator)).getValue();
    }

    /**
     * Unlike the two methods above, an empty list gives 0 here, and since the maximum starts at 0,
     * a list whose ratios are all zero or below also gives 0.
     */
    public static long getMaxRatio(ListTO profiles) {

        long maxRatio = 0;

        for (int i = 0; i < profiles.size(); i++) {
            long ratio = ((LeverageItemTO) profiles.get(i)).getRatio();
            if (ratio > maxRatio) {
                maxRatio = ratio;
            }
        }
        return maxRatio;
    }

    public static void initLeverageLinks(TextView view, final Context context, final LinksProvider provider) {
        // The phrase to make clickable comes from string resources and must appear in the view's
        // text; the link itself is read from the provider at click time, not at setup.
        TextViewUtil.initClickableText(view, context.getString(StringResourceIds.account_settings_benefits_and_risks_selector), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openLink(provider.getLeverageBenefitsAndRisk(), context);
            }
        });
        TextViewUtil.initClickableText(view, context.getString(StringResourceIds.account_settings_leverage_profiles_selector), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openLink(provider.getLeverageProfilesPerInstrument(), context);
            }
        });
    }

    public static void openLink(String link, Context context) {
        // An empty link makes the click do nothing.
        if (!TextUtils.isEmpty(link)) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(link));
            context.startActivity(i);
        }
    }

}
