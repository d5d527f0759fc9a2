/*
 * Caches a news feed parsed from a FreeFormResponse as a flat list and as lists grouped by wire
 * source, and fires data-changed events. updateDataList records the response code and time, clears
 * both caches, and passes the response to a FeedListParser. The parser reports back through the
 * JsonParseListener callbacks this class implements: on success the caches are refilled and
 * FEED_DATA is fired, and on error, no content or a parse failure they stay empty and no event is
 * fired. Subclasses decide whether fetching is configured and name the event for a change of the
 * current item.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.FeedListParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseFeedDataHolder extends DataHolder implements JsonParseListener<FeedListItemModel[]> {

    public static final String FEED_DATA = "feed_data_updated";

    public static final long REAL_TIME_UPDATE_PERIOD = TimeUnit.MINUTES.toMillis(1);
    public static final long LONG_UPDATE_PERIOD = TimeUnit.MINUTES.toMillis(15);
    /**
     * Marks that no response has been stored yet; fetchAllowed depends on it.
     */
    private static final int UNDEFINED_CODE = -1;

    /**
     * One shared instance is returned for every failed lookup, so callers never get null from
     * getCurrentItemById.
     */
    private static final FeedListItemModel EMPTY_MODEL = new FeedListItemModel();

    @NonNull
    private Map<String, List<FeedListItemModel>> dataMap = new HashMap<>();

    @NonNull
    private List<FeedListItemModel> dataList = new ArrayList<>();

    /**
     * Starts at 0, so requireUpdate is true until the first updateDataList.
     */
    private long lastUpdate;
    private int status = UNDEFINED_CODE;
    @NonNull private String currentItemId = "";
    private String currentSource;
    private final FeedListParser parser;

    public BaseFeedDataHolder(DXMarketApplication application) {
        super(application);
        parser = new FeedListParser();
        parser.setParseListener(this);
    }

    public boolean fetchAllowed() {
        // True only while status still holds -1, so once updateDataList stores any other response
        // code this returns false.
        return status == UNDEFINED_CODE && configuredFetchAllowed();
    }

    public List<FeedListItemModel> getAllData() {
        return dataList;
    }

    public FeedListItemModel getCurrentItemById(String id) {
        // A linear scan; the first item whose id matches wins.
        for (FeedListItemModel item : dataList) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return EMPTY_MODEL;
    }

    @NonNull
    public String getCurrentItemId() {
        return currentItemId;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    @NonNull
    public Map<String, List<FeedListItemModel>> getDataMap() {
        return dataMap;
    }

    public boolean isDataAvailable() {
        return !dataMap.isEmpty();
    }

    public void notifyCurrentItemChanged() {
        dataChanged(getCurrentItemChangedEventName());
    }

    @Override
    public void onActionError() {
        clearData();
        this.getClass().getSimpleName();
    }

    @Override
    public void onNoContent() {
        clearData();
        this.getClass().getSimpleName();
    }

    @Override
    public void onParseException() {
        clearData();
        this.getClass().getSimpleName();
    }

    public boolean requireUpdate(long updateTime) {
        // With REAL_TIME_UPDATE_PERIOD of 60,000 ms, this is true once more than a minute has
        // passed since the last updateDataList.
        return System.currentTimeMillis() - lastUpdate > updateTime;
    }

    public void setCurrentItemId(String currentId) {
        this.currentItemId = currentId;
    }

    public void setCurrentSource(String currentSource) {
        this.currentSource = currentSource;
    }

    public void updateDataList(FreeFormResponse response) {
        // The code is stored before parsing, so it is kept even when parsing fails.
        status = response.getResponseCode();

        dataList.clear();
        dataMap.clear();
        parser.handleResponse(response);
        // Set after parsing, so a failed parse also counts as an update for requireUpdate.
        lastUpdate = System.currentTimeMillis();
    }

    @NonNull
    protected abstract String getCurrentItemChangedEventName();

    @Override
    public void onParseFinish(FeedListItemModel[] data) {
        dataList.clear();
        // Cleared again here so that a parse finishing without a prior updateDataList does not
        // append to stale items.
        Collections.addAll(dataList, data);
        dataMap = sortFeedBySources(data);
        dataChanged(FEED_DATA);
    }

    private void clearData() {
        dataList.clear();
        dataMap.clear();
    }

    protected abstract boolean configuredFetchAllowed();

    private Map<String, List<FeedListItemModel>> sortFeedBySources(@NonNull FeedListItemModel[] models) {
        Map<String, List<FeedListItemModel>> sortedMap = new HashMap<>();
        for (FeedListItemModel feed : models) {
            String source = feed.getWire();
            // Keeps the array order within each source group; because HashMap accepts a null key,
            // items with a null wire are grouped together.
            if (sortedMap.containsKey(source)) {
                List<FeedListItemModel> feedGroup = sortedMap.get(source);
                feedGroup.add(feed);
            } else {
                List<FeedListItemModel> feedGroup = new ArrayList<>();
                feedGroup.add(feed);
                sortedMap.put(source, feedGroup);
            }
        }
        return sortedMap;
    }
}
