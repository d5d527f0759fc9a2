/*
 * Mirrors two generated styleable sets under one class: CosmosProgressBar with five attribute
 * indices and DailyChangeValueBar with nine, so views read their XML attributes through these
 * names.
 */
package app.resources;

/**
 * Styleable attribute sets and their indices. Each constant copies the R.styleable entry with the
 * identical name: the arrays list the attribute ids of a set, the ints index into them.
 */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes, then read the returned TypedArray with the five
     * CosmosProgressBar_ indices below; they are positions in this array, not attribute ids.
     */
    public static final int[] CosmosProgressBar = R.styleable.CosmosProgressBar;
    public static final int CosmosProgressBar_fast_animation_duration = R.styleable.CosmosProgressBar_fast_animation_duration;
    public static final int CosmosProgressBar_slow_animation_duration = R.styleable.CosmosProgressBar_slow_animation_duration;
    public static final int CosmosProgressBar_stop_showing_progress_from_percentage = R.styleable.CosmosProgressBar_stop_showing_progress_from_percentage;
    public static final int CosmosProgressBar_stop_showing_progress_to_percentage = R.styleable.CosmosProgressBar_stop_showing_progress_to_percentage;
    public static final int CosmosProgressBar_stroke_width = R.styleable.CosmosProgressBar_stroke_width;
    /**
     * Used the same way as the array above, with the nine DailyChangeValueBar_vb_ indices; an
     * index only means something with a TypedArray obtained from its own set's array.
     */
    public static final int[] DailyChangeValueBar = R.styleable.DailyChangeValueBar;
    public static final int DailyChangeValueBar_vb_barHeight = R.styleable.DailyChangeValueBar_vb_barHeight;
    public static final int DailyChangeValueBar_vb_baseColor = R.styleable.DailyChangeValueBar_vb_baseColor;
    public static final int DailyChangeValueBar_vb_labelsTextColor = R.styleable.DailyChangeValueBar_vb_labelsTextColor;
    public static final int DailyChangeValueBar_vb_labelsTextSize = R.styleable.DailyChangeValueBar_vb_labelsTextSize;
    public static final int DailyChangeValueBar_vb_pointerColor = R.styleable.DailyChangeValueBar_vb_pointerColor;
    public static final int DailyChangeValueBar_vb_pointerHeight = R.styleable.DailyChangeValueBar_vb_pointerHeight;
    public static final int DailyChangeValueBar_vb_pointerTextColor = R.styleable.DailyChangeValueBar_vb_pointerTextColor;
    public static final int DailyChangeValueBar_vb_pointerTextSize = R.styleable.DailyChangeValueBar_vb_pointerTextSize;
    public static final int DailyChangeValueBar_vb_pointerWidth = R.styleable.DailyChangeValueBar_vb_pointerWidth;
}
