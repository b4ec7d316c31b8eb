/*
 * Shows a help dialog of bulleted capture instructions when the hint button is tapped. The button
 * itself is shown only while detection has failed and no page has been captured yet. setEnabled
 * does nothing here.
 */
package com.torbezo.camera.docscanner.scanner.camera.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.View;

import com.torbezo.camera.R;
import com.torbezo.camera.docscanner.scanner.camera.ScanCameraActivity;
import com.torbezo.camera.docscanner.scanner.view.PulseFloatingActionButton;

public final class HintController extends BaseCameraController {

    private PulseFloatingActionButton mHintButton;

    public HintController(ScanCameraActivity activity, PulseFloatingActionButton hintButton) {
        super(activity);

        this.mHintButton = hintButton;

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mContext.getString(R.string.camera_help_dialog_title);
                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(mContext.getString(R.string.camera_help_dialog_msg_header)).append("\n\n");

                // Each instruction becomes one bulleted paragraph. With three entries the text is
                // header, blank line, bullet, blank line, bullet, blank line, bullet, with no
                // separator after the last one. An empty array leaves only the header and its
                // blank line.
                String[] instructions = mContext.getResources().getStringArray(R.array.scanner_help_message_capture_instruction);
                int lastIndex = instructions.length - 1;
                // Gap between each bullet and its text, read in pixels from the dimension
                // resource.
                final int indent = mContext.getResources().getDimensionPixelOffset(R.dimen.bullet_gap_width);
                int index = 0;
                for (String text : instructions) {
                    BulletSpan span = new BulletSpan(indent);
                    int start = message.length();
                    message.append(text);
                    // The span covers exactly the appended instruction, so the separator that
                    // follows sits outside the bullet.
                    message.setSpan(span, start, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (index < lastIndex) {
                        message.append("\n\n");
                    }
                    index++;
                }
                // The dialog is not cancelable, so back or outside taps don't close it and only
                // the button does.
                new AlertDialog.Builder(mContext).setCancelable(false).setTitle(title).setMessage(message).
                        setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }
        });
    }

    public void showHint(int capturedCount, boolean isDetectFailed) {
        // The button is visible only with zero captures and a failed detection. INVISIBLE rather
        // than GONE keeps the button's layout space.
        if (capturedCount <= 0 && isDetectFailed) {
            mHintButton.setVisibility(View.VISIBLE);
        } else {
            mHintButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {

    }
}
