/*
 * Chooses which binding class to construct for an inflated layout, and answers the reverse lookups
 * the data binding runtime asks of a mapper. A layout resource id is first turned into a small
 * local number through layoutIdLookup. A switch on that number picks the case, and the root view's
 * tag must equal the one string that case expects before a binding is built. getLayoutId goes the
 * other way, from a tag string to a layout id, through a second table, and convertBrIdToString
 * turns binding variable ids into names. All tables are filled in static initializers and only
 * read afterwards, so the constant, the lookup entry, the switch case and the tag entry for a
 * layout must change together.
 */
package app.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AccountInfoItemBindingImpl;
import app.databinding.BannerBinding;
import app.databinding.CosmosBannerBinding;
import app.databinding.BetActionBinding;
import app.databinding.BetListItemHeaderBindingImpl;
import app.databinding.BetItemBindingImpl;
import app.databinding.BetListBinding;
import app.databinding.CategoriesBinding;
import app.databinding.CategoriesFilterBindingImpl;
import app.databinding.CategoriesListBindingImpl;
import app.databinding.CategoryFilterItemBinding;
import app.databinding.CategoryFilterItemBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CloseableTextBindingImpl;
import app.databinding.EmptyOrdersBinding;
import app.databinding.EmptyPositionsBinding;
import app.databinding.ExpandableBinding;
import app.databinding.ExpandableToolbarBindingImpl;
import app.databinding.FeedCommentaryBinding;
import app.databinding.FeedDetailBindingImpl;
import app.databinding.FeedItemBindingImpl;
import app.databinding.FeedsBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.InstrumentDetailsBinding;
import app.databinding.InstrumentDetailsBindingImpl;
import app.databinding.InstrumentGridBindingImpl;
import app.databinding.InstrumentItemBindingImpl;
import app.databinding.MainNavigationBindingImpl;
import app.databinding.MenuChildItemBindingImpl;
import app.databinding.MenuParentItemBindingImpl;
import app.databinding.NewsListBinding;
import app.databinding.PendingBonusBannerBindingImpl;
import app.databinding.PositionsTourPopupBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchItemBindingImpl;
import app.databinding.SearchResultBindingImpl;
import app.databinding.StatisticsBindingImpl;
import app.databinding.TabsBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.WatchlistItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields and every table is static, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Maps a layout resource id to one of the LAYOUT_ numbers below. SparseIntArray.get returns 0
     * for an id that was never put, which is why the local numbers start at 1 and callers test for
     * a value above 0. The capacity of 40 equals the number of entries, so filling the table needs
     * no growth.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(40);

    /**
     * The local numbers 1 to 40 are contiguous and unique, and 0 is kept free to mean "no layout
     * of this mapper". A number without a put in the static block makes its layout yield null. A
     * put without a matching switch case makes getDataBinder fall out of the switch and return
     * null.
     */
    private static final int LAYOUT_ACCOUNTINFOITEM = 1;
    private static final int LAYOUT_ACTIVITYCOSMOSMAIN = 2;
    private static final int LAYOUT_BANNERLAYOUT = 3;
    private static final int LAYOUT_BANNERPENDINGBONUSLAYOUT = 4;

    private static final int LAYOUT_BETLISTITEM = 5;
    private static final int LAYOUT_BETLISTITEMAGGREGATION = 6;
    private static final int LAYOUT_BETLISTITEMHEADER = 7;

    private static final int LAYOUT_CATEGORYFILTEREXPANDABLEITEM = 8;
    private static final int LAYOUT_CATEGORYFILTERITEM = 9;
    private static final int LAYOUT_CATEGORYITEM = 10;
    private static final int LAYOUT_COSMOSBANNERLAYOUT = 11;
    private static final int LAYOUT_DEFAULTTOOLBAR = 12;
    private static final int LAYOUT_EXPANDABLETOOLBAR = 13;
    private static final int LAYOUT_EXPANDABLETOOLBARHINTPOPUP = 14;
    private static final int LAYOUT_FEEDITEMLAYOUT = 15;
    private static final int LAYOUT_FRAGMENTBET = 16;
    private static final int LAYOUT_FRAGMENTBETLIST = 17;
    private static final int LAYOUT_FRAGMENTCATEGORIESFILTERLIST = 18;
    private static final int LAYOUT_FRAGMENTCATEGORIESLIST = 19;
    private static final int LAYOUT_FRAGMENTCATEGORYTABS = 20;
    private static final int LAYOUT_FRAGMENTCOMMENTARY = 21;
    private static final int LAYOUT_FRAGMENTFEEDDETAILS = 22;
    private static final int LAYOUT_FRAGMENTFEEDS = 23;
    private static final int LAYOUT_FRAGMENTHOME = 24;
    private static final int LAYOUT_FRAGMENTINSTRUMENTCHART = 25;
    private static final int LAYOUT_FRAGMENTINSTRUMENTDETAILS = 26;
    private static final int LAYOUT_FRAGMENTINSTRUMENTLIST = 27;
    private static final int LAYOUT_FRAGMENTMAINSEARCH = 28;
    private static final int LAYOUT_FRAGMENTMENU = 29;
    private static final int LAYOUT_FRAGMENTNEWS = 30;
    private static final int LAYOUT_FRAGMENTSEARCHRESULTLIST = 31;
    private static final int LAYOUT_FRAGMENTSTATISTICS = 32;
    private static final int LAYOUT_FRAGMENTWATCHLIST = 33;
    private static final int LAYOUT_INSTRUMENTITEM = 34;
    private static final int LAYOUT_MENUCHILDITEM = 35;
    private static final int LAYOUT_MENUPARENTITEM = 36;

    /**
     * These two are the only numbers that the View[] overload of getDataBinder also handles,
     * because their binding classes are built from an array of views.
     */
    private static final int LAYOUT_ORDERSLISTPLACEHOLDER = 37;
    private static final int LAYOUT_POSITIONSLISTPLACEHOLDER = 38;

    private static final int LAYOUT_POSITIONSTOURPOPUP = 39;
    private static final int LAYOUT_SEARCHITEM = 40;

    static {
        // Runs once when the class is initialised, before any method can read the table. Each
        // layout id must appear only once, because a second put for the same key would replace the
        // first mapping.
        layoutIdLookup.put(app.resources.LayoutIds.account_info_item, LAYOUT_ACCOUNTINFOITEM);
        layoutIdLookup.put(app.resources.LayoutIds.activity_cosmos_main, LAYOUT_ACTIVITYCOSMOSMAIN);
        layoutIdLookup.put(app.resources.LayoutIds.banner_layout, LAYOUT_BANNERLAYOUT);
        layoutIdLookup.put(app.resources.LayoutIds.banner_pending_bonus_layout, LAYOUT_BANNERPENDINGBONUSLAYOUT);
        layoutIdLookup.put(app.resources.LayoutIds.bet_list_item, LAYOUT_BETLISTITEM);
        layoutIdLookup.put(app.resources.LayoutIds.bet_list_item_aggregation, LAYOUT_BETLISTITEMAGGREGATION);
        layoutIdLookup.put(app.resources.LayoutIds.bet_list_item_header, LAYOUT_BETLISTITEMHEADER);
        layoutIdLookup.put(app.resources.LayoutIds.category_filter_expandable_item, LAYOUT_CATEGORYFILTEREXPANDABLEITEM);
        layoutIdLookup.put(app.resources.LayoutIds.category_filter_item, LAYOUT_CATEGORYFILTERITEM);
        layoutIdLookup.put(app.resources.LayoutIds.category_item, LAYOUT_CATEGORYITEM);
        layoutIdLookup.put(app.resources.LayoutIds.cosmos_banner_layout, LAYOUT_COSMOSBANNERLAYOUT);
        layoutIdLookup.put(app.resources.LayoutIds.default_toolbar, LAYOUT_DEFAULTTOOLBAR);
        layoutIdLookup.put(app.resources.LayoutIds.expandable_toolbar, LAYOUT_EXPANDABLETOOLBAR);
        layoutIdLookup.put(app.resources.LayoutIds.expandable_toolbar_hint_popup, LAYOUT_EXPANDABLETOOLBARHINTPOPUP);
        layoutIdLookup.put(app.resources.LayoutIds.feed_item_layout, LAYOUT_FEEDITEMLAYOUT);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_bet, LAYOUT_FRAGMENTBET);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_bet_list, LAYOUT_FRAGMENTBETLIST);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_categories_filter_list, LAYOUT_FRAGMENTCATEGORIESFILTERLIST);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_categories_list, LAYOUT_FRAGMENTCATEGORIESLIST);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_category_tabs, LAYOUT_FRAGMENTCATEGORYTABS);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_commentary, LAYOUT_FRAGMENTCOMMENTARY);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_feed_details, LAYOUT_FRAGMENTFEEDDETAILS);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_feeds, LAYOUT_FRAGMENTFEEDS);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_instrument_chart, LAYOUT_FRAGMENTINSTRUMENTCHART);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_instrument_details, LAYOUT_FRAGMENTINSTRUMENTDETAILS);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_instrument_list, LAYOUT_FRAGMENTINSTRUMENTLIST);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_main_search, LAYOUT_FRAGMENTMAINSEARCH);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_menu, LAYOUT_FRAGMENTMENU);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_news, LAYOUT_FRAGMENTNEWS);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_search_result_list, LAYOUT_FRAGMENTSEARCHRESULTLIST);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
        layoutIdLookup.put(app.resources.LayoutIds.fragment_watchlist, LAYOUT_FRAGMENTWATCHLIST);
        layoutIdLookup.put(app.resources.LayoutIds.instrument_item, LAYOUT_INSTRUMENTITEM);
        layoutIdLookup.put(app.resources.LayoutIds.menu_child_item, LAYOUT_MENUCHILDITEM);
        layoutIdLookup.put(app.resources.LayoutIds.menu_parent_item, LAYOUT_MENUPARENTITEM);
        layoutIdLookup.put(app.resources.LayoutIds.orders_list_placeholder, LAYOUT_ORDERSLISTPLACEHOLDER);
        layoutIdLookup.put(app.resources.LayoutIds.positions_list_placeholder, LAYOUT_POSITIONSLISTPLACEHOLDER);
        layoutIdLookup.put(app.resources.LayoutIds.positions_tour_popup, LAYOUT_POSITIONSTOURPOPUP);
        // This is the fortieth put, matching the capacity given to layoutIdLookup.
        layoutIdLookup.put(app.resources.LayoutIds.search_item, LAYOUT_SEARCHITEM);
    }

    /**
     * Declares the one library mapper this mapper depends on, the base adapters mapper from the
     * data binding library. A new list and a new mapper instance are built on every call.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. An unknown layout id gives null. A known id with
     * a null tag throws RuntimeException. A known id with any other tag than the expected one
     * throws IllegalArgumentException naming the layout and the tag received. For example,
     * LayoutIds.fragment_home looks up 24 and takes case LAYOUT_FRAGMENTHOME, and with the tag
     * "layout/fragment_home_0" a new HomeBindingImpl is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // A result of 0 means layoutId is not one of the 40 ids put in the static block. Any
        // positive value is one of the LAYOUT_ constants.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this mapper, so views of
            // other layouts are never required to carry a tag.
            final Object tag = view.getTag();
            if (tag == null) {
                // This message does not name the layout. The IllegalArgumentException messages in
                // the cases below do.
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Each of the 40 cases either returns or throws. Once a positive number is found, no
            // path reaches the final return null.
            switch (localizedLayoutId) {
                case LAYOUT_ACCOUNTINFOITEM: {
                    // The literal sits on the left of equals, so a tag that is not a String, or
                    // that names another layout or has another suffix, fails the test and reaches
                    // the throw below rather than causing a ClassCastException.
                    if ("layout/account_info_item_0".equals(tag)) {
                        return new AccountInfoItemBindingImpl(bindingComponent, view);
                    }
                    // Reached when the id matched but the tag did not. For example, a tag of
                    // "layout/account_info_item_1" ends here, and the message carries the received
                    // tag.
                    throw new IllegalArgumentException("The tag for account_info_item is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCOSMOSMAIN: {
                    if ("layout/activity_cosmos_main_0".equals(tag)) {
                        return new MainNavigationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cosmos_main is invalid. Received: " + tag);
                }
                case LAYOUT_BANNERLAYOUT: {
                    if ("layout/banner_layout_0".equals(tag)) {
                        return new BannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
                }
                case LAYOUT_BANNERPENDINGBONUSLAYOUT: {
                    if ("layout/banner_pending_bonus_layout_0".equals(tag)) {
                        return new PendingBonusBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_pending_bonus_layout is invalid. Received: " + tag);
                }
                // The binding class need not share the layout's name: bet_list_item yields
                // BetActionBinding and bet_list_item_aggregation yields BetItemBindingImpl. Read
                // the case rather than inferring the class from the layout.
                case LAYOUT_BETLISTITEM: {
                    if ("layout/bet_list_item_0".equals(tag)) {
                        return new BetActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_BETLISTITEMAGGREGATION: {
                    if ("layout/bet_list_item_aggregation_0".equals(tag)) {
                        return new BetItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_list_item_aggregation is invalid. Received: " + tag);
                }
                case LAYOUT_BETLISTITEMHEADER: {
                    if ("layout/bet_list_item_header_0".equals(tag)) {
                        return new BetListItemHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bet_list_item_header is invalid. Received: " + tag);
                }
                // category_filter_expandable_item and category_filter_item map to two different
                // classes, CategoryFilterItemBinding and CategoryFilterItemBindingImpl. Swapping
                // them would construct the other layout's binding class for this view.
                case LAYOUT_CATEGORYFILTEREXPANDABLEITEM: {
                    if ("layout/category_filter_expandable_item_0".equals(tag)) {
                        return new CategoryFilterItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for category_filter_expandable_item is invalid. Received: " + tag);
                }
                case LAYOUT_CATEGORYFILTERITEM: {
                    if ("layout/category_filter_item_0".equals(tag)) {
                        return new CategoryFilterItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for category_filter_item is invalid. Received: " + tag);
                }
                case LAYOUT_CATEGORYITEM: {
                    if ("layout/category_item_0".equals(tag)) {
                        return new CategoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
                }
                case LAYOUT_COSMOSBANNERLAYOUT: {
                    if ("layout/cosmos_banner_layout_0".equals(tag)) {
                        return new CosmosBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cosmos_banner_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DEFAULTTOOLBAR: {
                    if ("layout/default_toolbar_0".equals(tag)) {
                        return new ToolbarTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for default_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_EXPANDABLETOOLBAR: {
                    if ("layout/expandable_toolbar_0".equals(tag)) {
                        return new ExpandableToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for expandable_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_EXPANDABLETOOLBARHINTPOPUP: {
                    if ("layout/expandable_toolbar_hint_popup_0".equals(tag)) {
                        return new CloseableTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for expandable_toolbar_hint_popup is invalid. Received: " + tag);
                }
                case LAYOUT_FEEDITEMLAYOUT: {
                    if ("layout/feed_item_layout_0".equals(tag)) {
                        return new FeedItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feed_item_layout is invalid. Received: " + tag);
                }
                // fragment_bet builds a TabsBinding, and fragment_category_tabs below builds a
                // CategoriesBinding.
                case LAYOUT_FRAGMENTBET: {
                    if ("layout/fragment_bet_0".equals(tag)) {
                        return new TabsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bet is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBETLIST: {
                    if ("layout/fragment_bet_list_0".equals(tag)) {
                        return new BetListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bet_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORIESFILTERLIST: {
                    if ("layout/fragment_categories_filter_list_0".equals(tag)) {
                        return new CategoriesFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories_filter_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORIESLIST: {
                    if ("layout/fragment_categories_list_0".equals(tag)) {
                        return new CategoriesListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORYTABS: {
                    if ("layout/fragment_category_tabs_0".equals(tag)) {
                        return new CategoriesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_tabs is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOMMENTARY: {
                    if ("layout/fragment_commentary_0".equals(tag)) {
                        return new FeedCommentaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_commentary is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFEEDDETAILS: {
                    if ("layout/fragment_feed_details_0".equals(tag)) {
                        return new FeedDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed_details is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFEEDS: {
                    if ("layout/fragment_feeds_0".equals(tag)) {
                        return new FeedsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feeds is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // fragment_instrument_chart builds InstrumentDetailsBinding, while
                // fragment_instrument_details builds InstrumentDetailsBindingImpl. These are two
                // distinct classes for two layouts.
                case LAYOUT_FRAGMENTINSTRUMENTCHART: {
                    if ("layout/fragment_instrument_chart_0".equals(tag)) {
                        return new InstrumentDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instrument_chart is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINSTRUMENTDETAILS: {
                    if ("layout/fragment_instrument_details_0".equals(tag)) {
                        return new InstrumentDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instrument_details is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTINSTRUMENTLIST: {
                    if ("layout/fragment_instrument_list_0".equals(tag)) {
                        return new InstrumentGridBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instrument_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMAINSEARCH: {
                    if ("layout/fragment_main_search_0".equals(tag)) {
                        return new SearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_search is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMENU: {
                    if ("layout/fragment_menu_0".equals(tag)) {
                        return new ExpandableBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTNEWS: {
                    if ("layout/fragment_news_0".equals(tag)) {
                        return new NewsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEARCHRESULTLIST: {
                    if ("layout/fragment_search_result_list_0".equals(tag)) {
                        return new SearchResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSTATISTICS: {
                    if ("layout/fragment_statistics_0".equals(tag)) {
                        return new StatisticsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
                }
                // fragment_watchlist builds a WatchlistItemBinding.
                case LAYOUT_FRAGMENTWATCHLIST: {
                    if ("layout/fragment_watchlist_0".equals(tag)) {
                        return new WatchlistItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watchlist is invalid. Received: " + tag);
                }
                case LAYOUT_INSTRUMENTITEM: {
                    if ("layout/instrument_item_0".equals(tag)) {
                        return new InstrumentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for instrument_item is invalid. Received: " + tag);
                }
                case LAYOUT_MENUCHILDITEM: {
                    if ("layout/menu_child_item_0".equals(tag)) {
                        return new MenuChildItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_child_item is invalid. Received: " + tag);
                }
                case LAYOUT_MENUPARENTITEM: {
                    if ("layout/menu_parent_item_0".equals(tag)) {
                        return new MenuParentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_parent_item is invalid. Received: " + tag);
                }
                // The two placeholder bindings take a View array, so the single root is wrapped in
                // a one-element array. The View[] overload below builds the same two classes from
                // an array supplied by the caller.
                case LAYOUT_ORDERSLISTPLACEHOLDER: {
                    if ("layout/orders_list_placeholder_0".equals(tag)) {
                        return new EmptyOrdersBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for orders_list_placeholder is invalid. Received: " + tag);
                }
                case LAYOUT_POSITIONSLISTPLACEHOLDER: {
                    if ("layout/positions_list_placeholder_0".equals(tag)) {
                        return new EmptyPositionsBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for positions_list_placeholder is invalid. Received: " + tag);
                }
                case LAYOUT_POSITIONSTOURPOPUP: {
                    if ("layout/positions_tour_popup_0".equals(tag)) {
                        return new PositionsTourPopupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for positions_tour_popup is invalid. Received: " + tag);
                }
                // Last of the 40 cases. A new layout needs its own case here, following the same
                // tag pattern and throw.
                case LAYOUT_SEARCHITEM: {
                    if ("layout/search_item_0".equals(tag)) {
                        return new SearchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId was absent from layoutIdLookup.
        return null;
    }

    /**
     * Builds a binding for a layout whose root is several views. A null or empty array gives null
     * before any lookup. Only the tag of views[0] is checked, and the whole array is passed to the
     * binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, where 0 again means the layout does not belong
        // to this mapper.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag check happens before the switch. A known layout whose first view lacks a tag
            // throws here even if it is one of the 38 layouts the switch does not handle.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Only the two placeholder layouts are handled here. Any other known layout falls out
            // of the switch and returns null instead of throwing.
            switch (localizedLayoutId) {
                case LAYOUT_ORDERSLISTPLACEHOLDER: {
                    if ("layout/orders_list_placeholder_0".equals(tag)) {
                        return new EmptyOrdersBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for orders_list_placeholder is invalid. Received: " + tag);
                }
                case LAYOUT_POSITIONSLISTPLACEHOLDER: {
                    if ("layout/positions_list_placeholder_0".equals(tag)) {
                        return new EmptyPositionsBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for positions_list_placeholder is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown ids and for known layouts other than the two placeholders.
        return null;
    }

    /**
     * The layout id for a root tag "layout/<name>_0", or 0 when the tag names no layout of this
     * mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is answered with 0 without touching the table, the same result as for a tag the
        // table lacks.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/search_item_0" gives LayoutIds.search_item, while
        // "layout/search_item" or "layout/search_item_1" is absent and gives 0. The first call
        // here triggers the static initializer of InnerLayoutIdLookup.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the absent case is turned
        // into 0 before the return.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The name of a BR id, or null for an id that BR does not hold.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key that was never put, and that null is what callers
        // receive for an unknown id.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: the JVM runs its static initializer once, on the first access from
     * convertBrIdToString. The name table is therefore built only when a name is first asked for,
     * and it is only read after that.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 17 equals the number of puts below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(17);

        static {
            // Each value is the field's own name as a string. BR._all and BR.all are separate ids
            // with separate names. If two BR fields shared an id, the later put would replace the
            // earlier name.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.all, "all");
            sKeys.put(BR.alpha, "alpha");
            sKeys.put(BR.application, "application");
            sKeys.put(BR.buying, "buying");
            sKeys.put(BR.done, "done");
            sKeys.put(BR.favorite, "favorite");
            sKeys.put(BR.feedsViewModel, "feedsViewModel");
            sKeys.put(BR.highlighted, "highlighted");
            sKeys.put(BR.isLoading, "isLoading");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.localizationService, "localizationService");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.ready, "ready");
            sKeys.put(BR.textColorBuy, "textColorBuy");
            sKeys.put(BR.textColorSell, "textColorSell");
            // A variable added to BR needs a line here, or convertBrIdToString returns null for
            // its id.
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Reverse of layoutIdLookup, keyed by the exact root tag string. Being a separate holder
     * class, it is filled only when getLayoutId first runs.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 40 up to a table of 64 with a resize threshold of 48 at its
         * 0.75 load factor, so the 40 entries fit without a resize.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(40);

        static {
            // Keys follow the pattern "layout/" plus the layout name plus "_0", the same strings
            // getDataBinder compares against. A key here that differed from the literal in its
            // case would let getLayoutId find a layout whose binding then throws
            // IllegalArgumentException.
            sKeys.put("layout/account_info_item_0", app.resources.LayoutIds.account_info_item);
            sKeys.put("layout/activity_cosmos_main_0", app.resources.LayoutIds.activity_cosmos_main);
            sKeys.put("layout/banner_layout_0", app.resources.LayoutIds.banner_layout);
            sKeys.put("layout/banner_pending_bonus_layout_0", app.resources.LayoutIds.banner_pending_bonus_layout);
            sKeys.put("layout/bet_list_item_0", app.resources.LayoutIds.bet_list_item);
            sKeys.put("layout/bet_list_item_aggregation_0", app.resources.LayoutIds.bet_list_item_aggregation);
            sKeys.put("layout/bet_list_item_header_0", app.resources.LayoutIds.bet_list_item_header);
            sKeys.put("layout/category_filter_expandable_item_0", app.resources.LayoutIds.category_filter_expandable_item);
            sKeys.put("layout/category_filter_item_0", app.resources.LayoutIds.category_filter_item);
            sKeys.put("layout/category_item_0", app.resources.LayoutIds.category_item);
            sKeys.put("layout/cosmos_banner_layout_0", app.resources.LayoutIds.cosmos_banner_layout);
            sKeys.put("layout/default_toolbar_0", app.resources.LayoutIds.default_toolbar);
            sKeys.put("layout/expandable_toolbar_0", app.resources.LayoutIds.expandable_toolbar);
            sKeys.put("layout/expandable_toolbar_hint_popup_0", app.resources.LayoutIds.expandable_toolbar_hint_popup);
            sKeys.put("layout/feed_item_layout_0", app.resources.LayoutIds.feed_item_layout);
            sKeys.put("layout/fragment_bet_0", app.resources.LayoutIds.fragment_bet);
            sKeys.put("layout/fragment_bet_list_0", app.resources.LayoutIds.fragment_bet_list);
            sKeys.put("layout/fragment_categories_filter_list_0", app.resources.LayoutIds.fragment_categories_filter_list);
            sKeys.put("layout/fragment_categories_list_0", app.resources.LayoutIds.fragment_categories_list);
            sKeys.put("layout/fragment_category_tabs_0", app.resources.LayoutIds.fragment_category_tabs);
            sKeys.put("layout/fragment_commentary_0", app.resources.LayoutIds.fragment_commentary);
            sKeys.put("layout/fragment_feed_details_0", app.resources.LayoutIds.fragment_feed_details);
            sKeys.put("layout/fragment_feeds_0", app.resources.LayoutIds.fragment_feeds);
            sKeys.put("layout/fragment_home_0", app.resources.LayoutIds.fragment_home);
            sKeys.put("layout/fragment_instrument_chart_0", app.resources.LayoutIds.fragment_instrument_chart);
            sKeys.put("layout/fragment_instrument_details_0", app.resources.LayoutIds.fragment_instrument_details);
            sKeys.put("layout/fragment_instrument_list_0", app.resources.LayoutIds.fragment_instrument_list);
            sKeys.put("layout/fragment_main_search_0", app.resources.LayoutIds.fragment_main_search);
            sKeys.put("layout/fragment_menu_0", app.resources.LayoutIds.fragment_menu);
            sKeys.put("layout/fragment_news_0", app.resources.LayoutIds.fragment_news);
            sKeys.put("layout/fragment_search_result_list_0", app.resources.LayoutIds.fragment_search_result_list);
            sKeys.put("layout/fragment_statistics_0", app.resources.LayoutIds.fragment_statistics);
            sKeys.put("layout/fragment_watchlist_0", app.resources.LayoutIds.fragment_watchlist);
            sKeys.put("layout/instrument_item_0", app.resources.LayoutIds.instrument_item);
            sKeys.put("layout/menu_child_item_0", app.resources.LayoutIds.menu_child_item);
            sKeys.put("layout/menu_parent_item_0", app.resources.LayoutIds.menu_parent_item);
            sKeys.put("layout/orders_list_placeholder_0", app.resources.LayoutIds.orders_list_placeholder);
            sKeys.put("layout/positions_list_placeholder_0", app.resources.LayoutIds.positions_list_placeholder);
            sKeys.put("layout/positions_tour_popup_0", app.resources.LayoutIds.positions_tour_popup);
            // Last entry. This table, layoutIdLookup and the switch cases must keep listing the
            // same 40 layouts.
            sKeys.put("layout/search_item_0", app.resources.LayoutIds.search_item);
        }
    }
}
