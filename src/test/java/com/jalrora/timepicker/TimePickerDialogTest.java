/*
 * Robolectric test that opens TimePickerDialog and checks which grid cells accept a tap, recording
 * every reported position in a list.
 */
package com.jalrora.timepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {
    @Test
    public void onlySlotsAfterTimeIndexArePicked() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> picked = new ArrayList<>();
        TimePickerDialog dialog = new TimePickerDialog(activity, 0, 4, picked::add);
        dialog.show();
        // Idling lets the grid lay out its cells before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        // Position 4, the same number as the constructor's third argument, shows 8:45 in grey.
        TextView early = (TextView) grid.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("8:45", early.getText().toString());
        assertEquals(Color.GRAY, early.getCurrentTextColor());
        // This tap must report nothing, so only the later tap on position 5 reaches the list.
        early.performClick();
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(List.of(5), picked);
    }
}
