/*
 * Robolectric test that opens ServicePickerDialog in a bare activity, checks the title and
 * duration in the row at position 2, and checks that tapping that row sends its adapter position
 * to the callback, which collects it in a list.
 */
package com.jalrora.servicepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
public class ServicePickerDialogTest {
    @Test
    public void pickedServiceReportsItsPosition() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Integer> picked = new ArrayList<>();
        ServicePickerDialog dialog = new ServicePickerDialog(activity, 0, picked::add);
        dialog.show();
        // Idling the main looper lets the dialog lay out its list before the rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals("Root Canal Treatment", ((TextView) row.itemView.findViewById(R.id.service_title_view)).getText().toString());
        assertEquals("90 MIN", ((TextView) row.itemView.findViewById(R.id.service_time)).getText().toString());
        row.itemView.performClick();
        // The click reports the position, 2, not the service text.
        assertEquals(List.of(2), picked);
    }
}
