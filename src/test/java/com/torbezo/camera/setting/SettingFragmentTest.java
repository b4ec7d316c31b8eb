/*
 * Checks the Settings tab of the launched main screen under Robolectric: the device serial appears
 * in full in one field and as a shorter dashed form in the key field. The show-serial button
 * toggles masking on that field, and the version label matches LicenseUtils. Submitting the
 * licence check shows the progress spinner until it is gone, then leaves the denied icon and an
 * inactive licence.
 */
package com.torbezo.camera.setting;

import static com.torbezo.camera.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbezo.camera.LaunchTest;
import com.torbezo.camera.MainActivity;
import com.torbezo.camera.R;
import com.torbezo.camera.common.LicenseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Settings tab: ANDROID_ID, serial shown and hidden, version, and the licence check. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void settingsShowTheSerialAndARefusedLicenceCheckEndsDenied() {
        MainActivity main = LaunchTest.launch();
        main.findViewById(R.id.navigation_setting).performClick();
        // The Settings content is built after the tab click, so the test waits until its submit
        // button exists before reading any of its views.
        waitFor(() -> main.findViewById(R.id.btnSubmit) != null);

        TextView serial = main.findViewById(R.id.edit_key);
        assertEquals("5D2F8A91C3E4B706", ((TextView) main.findViewById(R.id.serial_number_text_view)).getText().toString());
        assertEquals("5D2-1C3-706", serial.getText().toString());
        assertEquals(LicenseUtils.getVersion(), ((TextView) main.findViewById(R.id.version_label)).getText().toString());
        // The first tap masks the key field and the second tap reveals it again, so the two
        // asserts together prove the button toggles rather than only setting one state.
        main.findViewById(R.id.show_serial_button).performClick();
        assertTrue(serial.getTransformationMethod() instanceof PasswordTransformationMethod);
        main.findViewById(R.id.show_serial_button).performClick();
        assertFalse(serial.getTransformationMethod() instanceof PasswordTransformationMethod);

        View spinner = main.findViewById(R.id.progress_bar);
        main.findViewById(R.id.btnSubmit).performClick();
        // Right after the tap the spinner must already be visible, before the check finishes; the
        // wait that follows only ends once it is GONE, which marks the end of the check.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> spinner.getVisibility() == View.GONE);
        ImageView icon = main.findViewById(R.id.activate_icon_view);
        assertEquals(R.drawable.ic_denied, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(LicenseUtils.isActive(main));
    }
}
