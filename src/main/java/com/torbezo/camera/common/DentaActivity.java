package com.torbezo.camera.common;

import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the form screens: reads trimmed field text and shows short messages.
 */
public class DentaActivity extends AppCompatActivity {

    protected String getText(EditText editText) {
        Editable editable = editText.getText();
        if (editable != null) {
            return editable.toString().trim();
        }
        return "";
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
