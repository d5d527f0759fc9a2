/*
 * Builds and publishes the app's four launcher shortcuts and refreshes their labels and icons.
 * buildShortcut makes each shortcut: it aims an ACTION_VIEW intent at the splash activity with a
 * deep-link URI from getUrl and tags the intent with an analytics source id. It then lets
 * setShortcutInformation fill in the label and icon by shortcut id. restoreDynamicShortcuts
 * replaces the whole dynamic set, while refreshShortcuts reads the current mutable shortcuts
 * through getShortcuts and rebuilds their labels and icons on a background thread. The shortcut id
 * strings are the shared key that ties these steps together.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Responsible for managing App Shortcuts.
 */

@TargetApi(Build.VERSION_CODES.N_MR1)
public class ShortcutHelper {

    /**
     * Shortcut ids, used both as the ShortcutManager ids and as the keys that
     * setShortcutInformation and setShortcutSource switch on; renaming one changes the id the
     * launcher sees.
     */
    private static final String FAVORITE_INSTRUMENTS_SHORTCUT_ID = "favoritesInstrumentsShortCut";
    private static final String MY_ACCOUNT_SHORTCUT_ID = "myAccountShortCut";
    private static final String OPEN_POSITIONS_SHORTCUT_ID = "openPositionsShortCut";
    private static final String POPULAR_INSTRUMENTS_SHORTCUT_ID = "popularInstrumentsShortCut";

    /**
     * Name of the intent extra that carries the deep-link URI as a string, and the value given to
     * the platform query parameter.
     */
    private static final String PAGE = "page";
    private static final String LIVE_PLATFORM = "live";

    private final Context context;
    private final ShortcutManager shortcutManager;

    public ShortcutHelper(Context context) {
        this.context = context;
        // ShortcutManager exists from API 25; the class-level TargetApi only silences lint, so
        // this relies on callers running on API 25 or later.
        this.shortcutManager = context.getSystemService(ShortcutManager.class);
    }

    /**
     * The intent carries the deep link twice, as its data URI and as a string in the page extra;
     * both come from separate getUrl calls with the same arguments, so they match.
     */
    private ShortcutInfo buildShortcut(String shortcutId, int deepLink,
                                       boolean containsLivePlatform) {
        Intent intent = new Intent(context, CosmosSplashscreenActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(getUrl(deepLink, containsLivePlatform));
        intent.putExtra(PAGE, getUrl(deepLink, containsLivePlatform).toString());
        setShortcutSource(intent, shortcutId);
        // The builder id must be the same string the switches in setShortcutInformation and
        // setShortcutSource test, or the shortcut gets no label or icon and a source id of -1.
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcutId);
        builder.setIntent(intent);

        setShortcutInformation(builder, shortcutId);

        return builder.build();
    }

    /**
     * Picks the label source: with the new design enabled the text comes from the localization
     * service under key, otherwise from the string resource textId, so callers pass both.
     */
    private String getLabel(int textId, String key) {
        MarketsApplication application = (MarketsApplication) context.getApplicationContext();
        if (DataHolderProvider.INSTANCE.getPropertiesDataHolder(application).isNewDesignEnabled()) {
            return application.getLocalizationService().getTextForKey(key);
        }
        return context.getString(textId);
    }

    private Uri getUrl(int deepLink, boolean containsLivePlatform) {
        Uri.Builder builder = new Uri.Builder();
        builder
                .scheme(context.getString(StringResourceIds.deep_link_scheme))
                .authority(context.getString(deepLink));

        if (containsLivePlatform) {
            builder.appendQueryParameter(context.getString(StringResourceIds.deep_link_data_platform), LIVE_PLATFORM);
        }

        return builder.build();
    }

    /**
     * Creates the default dynamic shortcuts.
     */
    private void initCosmosShortcuts() {
        // Only the my-account shortcut omits the live platform parameter; the other three deep
        // links carry it.
        ShortcutInfo openPositionsShortcutInfo =
                buildShortcut(OPEN_POSITIONS_SHORTCUT_ID, StringResourceIds.deep_link_open_positions, true);
        ShortcutInfo popularInstrumentsShortcutInfo =
                buildShortcut(POPULAR_INSTRUMENTS_SHORTCUT_ID, StringResourceIds.deep_link_popular, true);
        ShortcutInfo favoriteInstrumentsShortcutInfo =
                buildShortcut(FAVORITE_INSTRUMENTS_SHORTCUT_ID, StringResourceIds.deep_link_favorites, true);
        ShortcutInfo myAccountShortcutInfo =
                buildShortcut(MY_ACCOUNT_SHORTCUT_ID, StringResourceIds.deep_link_my_account, false);

        // setDynamicShortcuts replaces any earlier dynamic set, so calling this again republishes
        // the same four shortcuts rather than adding duplicates.
        shortcutManager.setDynamicShortcuts(Arrays.asList(
                myAccountShortcutInfo, favoriteInstrumentsShortcutInfo, popularInstrumentsShortcutInfo,
                openPositionsShortcutInfo));
    }

    /**
     * Matches shortcutId against the four known ids, and an unknown id leaves the builder
     * untouched. Only the popular and favorites shortcuts go through getLabel, so only their text
     * follows the new-design switch.
     */
    private void setShortcutInformation(ShortcutInfo.Builder builder, String shortcutId) {
        if (shortcutId.equals(OPEN_POSITIONS_SHORTCUT_ID)) {
            builder.setShortLabel(context.getString(StringResourceIds.my_trading_positions));
            builder.setLongLabel(context.getString(StringResourceIds.my_trading_positions));
            builder.setIcon(Icon.createWithResource(context, DrawableIds.ic_shortcut_open_positions));
        } else if (shortcutId.equals(POPULAR_INSTRUMENTS_SHORTCUT_ID)) {
            String label = getLabel(StringResourceIds.my_trading_popular, "tab_featured");
            builder.setShortLabel(label);
            builder.setLongLabel(label);

            builder.setIcon(Icon.createWithResource(context, DrawableIds.ic_shortcut_popular));
        } else if (shortcutId.equals(FAVORITE_INSTRUMENTS_SHORTCUT_ID)) {
            String label = getLabel(StringResourceIds.my_trading_favorites, "tab_watchlist");
            builder.setShortLabel(label);
            builder.setLongLabel(label);
            builder.setIcon(Icon.createWithResource(context, DrawableIds.ic_shortcut_favorites));
        } else if (shortcutId.equals(MY_ACCOUNT_SHORTCUT_ID)) {
            builder.setShortLabel(context.getString(StringResourceIds.my_account_header));
            builder.setLongLabel(context.getString(StringResourceIds.my_account_header));
            builder.setIcon(Icon.createWithResource(context, DrawableIds.ic_shortcut_my_account));
        }
    }

    private void setShortcutSource(Intent intent, String shortcutId) {
        // Stays -1 when shortcutId is none of the known ids, so the extra is always present.
        int sourceId = -1;

        if (shortcutId.equals(OPEN_POSITIONS_SHORTCUT_ID)) {
            sourceId = StringResourceIds.action_clk_shortcut_open_positions;
        } else if (shortcutId.equals(POPULAR_INSTRUMENTS_SHORTCUT_ID)) {
            sourceId = StringResourceIds.action_clk_shortcut_popular;
        } else if (shortcutId.equals(FAVORITE_INSTRUMENTS_SHORTCUT_ID)) {
            sourceId = StringResourceIds.action_clk_shortcut_favorites;
        } else if (shortcutId.equals(MY_ACCOUNT_SHORTCUT_ID)) {
            sourceId = StringResourceIds.action_clk_shortcut_my_account;
        }

        intent.putExtra("shortcut_source", sourceId);
    }

    /**
     * Collects dynamic shortcuts first, then pinned ones, skipping immutable shortcuts. The id set
     * keeps a shortcut that is both dynamic and pinned from appearing twice, and the dynamic copy
     * is the one kept.
     */
    public List<ShortcutInfo> getShortcuts() {
        List<ShortcutInfo> list = new ArrayList<>();
        Set<String> addedShortcutIds = new HashSet<>();

        for (ShortcutInfo shortcut : shortcutManager.getDynamicShortcuts()) {
            if (shortcut.isImmutable()) {
                // Ignore immutable shortcuts.
                continue;
            }
            list.add(shortcut);
            addedShortcutIds.add(shortcut.getId());
        }

        for (ShortcutInfo shortcut : shortcutManager.getPinnedShortcuts()) {
            if (shortcut.isImmutable() || addedShortcutIds.contains(shortcut.getId())) {
                // Ignore immutable and already added shortcuts.
                continue;
            }
            list.add(shortcut);
            addedShortcutIds.add(shortcut.getId());
        }

        return list;
    }

    /**
     * Refreshes the labels and icons of the mutable shortcuts in the background.
     */
    public void refreshShortcuts() {

        /*
         * No need to refresh immutable shortcuts
         */
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                // Each shortcut is rebuilt with its original id plus a fresh label and icon, so
                // updateShortcuts targets the existing shortcut with that id.
                List<ShortcutInfo> scuts = new ArrayList<>();
                for (ShortcutInfo shortcut : getShortcuts()) {
                    if (shortcut.isImmutable()) {
                        //Immutable shortcut means, that we should not update it
                        continue;
                    }
                    ShortcutInfo.Builder builder =
                            new ShortcutInfo.Builder(context, shortcut.getId());

                    //Set the label and icon again
                    setShortcutInformation(builder, shortcut.getId());
                    scuts.add(builder.build());
                }
                // Skips the manager call when there is nothing mutable to update.
                if (scuts.size() > 0) {
                    shortcutManager.updateShortcuts(scuts);
                }
                return null;
            }
        };
        // doInBackground runs off the calling thread, so this method returns before the update
        // happens.
        task.execute();
    }

    /**
     * Creates or restores the dynamic shortcuts.
     */
    public void restoreDynamicShortcuts() {
        // Delegates to initCosmosShortcuts, which rebuilds the full dynamic set from scratch.
        initCosmosShortcuts();
    }
}
