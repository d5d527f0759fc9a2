package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the StateProgressBar library (com.kofigyan:stateprogressbar, not served): a row of
 * numbered state circles joined by a line, the states up to the current one filled. Only the
 * members the app calls.
 */
public class StateProgressBar extends View {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private int maxStateNumber = StateNumber.FOUR.getValue();
    private int currentStateNumber = StateNumber.ONE.getValue();
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StateProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes in attrs are not read here, unlike the library, which takes its
     * colours, sizes and state counts from them; this view always uses the fixed colours set
     * below.
     */
    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        donePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        todoPaint.setColor(Color.LTGRAY);
        todoPaint.setStrokeWidth(4);
        donePaint.setStrokeWidth(4);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxStateNumber(StateNumber maximumState) {
        maxStateNumber = maximumState.getValue();
        if (currentStateNumber > maxStateNumber) {
            currentStateNumber = maxStateNumber;
        }
        invalidate();
    }

    public void setCurrentStateNumber(StateNumber currentStateNumber) {
        // A state past the maximum is clamped here, whereas the library throws
        // IllegalStateException when the current state would exceed the number of states.
        this.currentStateNumber = Math.min(currentStateNumber.getValue(), maxStateNumber);
        invalidate();
    }

    public int getCurrentStateNumber() {
        return currentStateNumber;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float radius = cy * 0.8f;
        float step = getWidth() / (float) maxStateNumber;
        textPaint.setTextSize(radius);
        for (int i = 0; i < maxStateNumber; i++) {
            float cx = step * i + step / 2;
            if (i > 0) {
                canvas.drawLine(cx - step, cy, cx, cy, i < currentStateNumber ? donePaint : todoPaint);
            }
        }
        for (int i = 0; i < maxStateNumber; i++) {
            float cx = step * i + step / 2;
            canvas.drawCircle(cx, cy, radius, i < currentStateNumber ? donePaint : todoPaint);
            canvas.drawText(String.valueOf(i + 1), cx, cy + radius / 3, textPaint);
        }
    }
}
