/*
 * Adds no behaviour of its own to the compat text view it extends and offers only the context
 * constructor.
 */
package com.torbezo.camera.docscanner.scanner.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class EditMenuTextView extends AppCompatTextView {

  public EditMenuTextView(Context context) {
    super(context);
  }
}
