package com.fenvetro.dxmarket.client.ui.order.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.model.order.base.StopOrder;
import com.fenvetro.dxmarket.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The order editor's trailing stop row: the checkbox turns trailing on and the distance field with
 * it, a locked mode hides the row unless trailing is on, typed distances reach the order with its
 * error shown, and distances written by code do not echo back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrailingViewHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LinearLayout container = new LinearLayout(app);
    private final View row = add(new LinearLayout(app), R.id.trailing_layout);
    private final CheckBox box = add(new CheckBox(app), R.id.trailing_checkbox);
    private final EditText distance = add(new EditText(app), R.id.trailing_distance);

    private final List<String> typed = new ArrayList<>();
    private final List<Boolean> checked = new ArrayList<>();
    private String shownError;
    private boolean trail, editable;
    private String value = "5", error = "";

    private final TrailingViewHelper helper = new TrailingViewHelper(container, new TrailingViewHelper.TrailingDataProvider() {
        public boolean isTrail() { return trail; }
        public boolean isTrailModeEditable() { return editable; }
        public String getTrailValueErrorString() { return error; }
        public String getTrailValueString() { return value; }
        public void setTrail(boolean isTrail) { trail = isTrail; }
        public boolean setTrailValue(String v) {
            typed.add(v);
            // as a stop order takes a distance: at most eight whole digits and the instrument's decimals
            if (!v.matches(StopOrder.TRAIL_REGEX_START + 5 + StopOrder.TRAIL_REGEX_END))
                return false;
            value = v;
            return true;
        }
    }, new ErrorHandler() {
        public void setErrorToField(EditText field, String e) { shownError = e; }
        public void clear() { }
    }) {
        protected void trailChecked(boolean on) { checked.add(on); }
    };

    private <V extends View> V add(V view, int id) {
        view.setId(id);
        container.addView(view);
        return view;
    }

    @Test
    public void theCheckboxTurnsTrailingAndTheDistanceOnAndOff() {
        assertEquals("5", distance.getText().toString());
        box.setChecked(true);
        assertTrue(trail);
        assertTrue(distance.isEnabled());
        box.setChecked(false);
        assertFalse(trail);
        assertFalse(distance.isEnabled());
        assertEquals(List.of(true, false), checked);
    }

    @Test
    public void aLockedModeShowsTheRowOnlyWhileTrailing() {
        helper.modeChanged();
        assertFalse(box.isEnabled());
        assertEquals(View.GONE, row.getVisibility());

        trail = true;
        helper.modeChanged();
        assertTrue(box.isChecked());
        assertEquals(View.VISIBLE, row.getVisibility());

        editable = true;
        trail = false;
        helper.modeChanged();
        assertTrue(box.isEnabled());
        assertEquals(View.VISIBLE, row.getVisibility());
    }

    @Test
    public void typedDistancesReachTheOrderAndCodeWritesDoNotEcho() {
        error = "too far";
        distance.setText("7");
        assertEquals(List.of("7"), typed);
        assertEquals("too far", shownError);

        value = "9";
        helper.valueChanged();
        assertEquals("9", distance.getText().toString());
        assertEquals(List.of("7"), typed);

        // a field the user cleared keeps empty and shows the new distance as a hint
        distance.setText("");
        value = "11";
        helper.valueChanged();
        assertEquals("", distance.getText().toString());
        assertEquals("11", distance.getHint().toString());
    }

    @Test
    public void aZeroTypedBeforeTheLeadingZerosIsTrimmedWithoutACrash() {
        distance.setText("00000000");
        // a ninth whole digit, a zero typed at the start, is more than the order takes
        distance.setSelection(0);
        distance.getText().insert(0, "0");
        assertEquals("0", distance.getText().toString());
        assertEquals(0, distance.getSelectionEnd());
    }
}
