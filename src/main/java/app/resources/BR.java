package app.resources;

/**
 * Ids of the data binding variables and bindable properties that the binding classes name. _all
 * (0) stands for every property at once; the others follow in name order.
 */
public class BR {
    public static final int _all = 0;
    public static final int all = 1;
    public static final int alpha = 2;
    public static final int application = 3;
    public static final int buying = 4;
    public static final int done = 5;
    public static final int favorite = 6;
    public static final int feedsViewModel = 7;
    public static final int highlighted = 8;
    public static final int isLoading = 9;
    public static final int item = 10;
    public static final int localizationService = 11;
    public static final int model = 12;
    public static final int ready = 13;
    public static final int textColorBuy = 14;
    public static final int textColorSell = 15;
    public static final int viewModel = 16;
}
