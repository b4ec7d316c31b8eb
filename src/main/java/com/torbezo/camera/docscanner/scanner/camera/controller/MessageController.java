/*
 * Turns detection states into on-screen toast messages. sendMessage maps a DetectStateQueue state
 * to a message option, and processMessage maps that option to a string resource and shows it on
 * the message view. A repeat of the last state is dropped, so calling sendMessage again and again
 * with one state shows its text once.
 */
package com.torbezo.camera.docscanner.scanner.camera.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.torbezo.camera.R;
import com.torbezo.camera.docscanner.scanner.camera.task.DetectStateQueue;
import com.torbezo.camera.docscanner.scanner.view.ToastMessageTextView;
import com.github.clans.fab.FloatingActionButton;

public final class MessageController extends BaseCameraController {

    private FloatingActionButton mHelpView;
    private ToastMessageTextView mMessageView;

    /**
     * Last state passed to sendMessage. The start value 999 makes the first call show its message
     * unless that state equals 999.
     */
    private int mOldMessage = 999;
    private boolean mIsAutoCapture = true;

    public enum CameraMessageOptions {
        SCANNER_NOTIFICATION_MESSAGE_DO_NOT_MOVE, SCANNER_NOTIFICATION_MESSAGE_HOLD_STILL, SCANNER_NOTIFICATION_MESSAGE_LOOKING_DOCUMENT, SCANNER_NOTIFICATION_MESSAGE_MOVE_CLOSER, SCANNER_NOTIFICATION_MESSAGE_PROCESSING, SCANNER_NOTIFICATION_MESSAGE_SCAN_MANUALLY
    }

    public MessageController(Context context, ToastMessageTextView messageView, FloatingActionButton helpView) {
        super(context);

        this.mMessageView = messageView;
        this.mHelpView = helpView;

        setAutoCaptureMode();
    }

    public void setAutoCaptureMode() {
        // Reads the auto-capture flag from the private scannerPref preferences, defaulting to true
        // when the key is absent. The constructor calls this, and calling it again rereads the
        // preference.
        SharedPreferences preferences = mContext.getSharedPreferences("scannerPref", Context.MODE_PRIVATE);
        mIsAutoCapture = preferences.getBoolean("pref_auto_capture", true);
    }

    public void sendMessage(int cameraMode) {
        if (mOldMessage == cameraMode) {
            return;
        }
        // The state is recorded even when the switch ignores it, so the sequence DETECTING,
        // unknown, DETECTING shows the looking-for-document text twice.
        mOldMessage = cameraMode;
        switch (cameraMode) {
            case DetectStateQueue.STATE_DETECTING:
                processMessage(CameraMessageOptions.SCANNER_NOTIFICATION_MESSAGE_LOOKING_DOCUMENT);
                break;
            case DetectStateQueue.STATE_SMALL:
                processMessage(CameraMessageOptions.SCANNER_NOTIFICATION_MESSAGE_MOVE_CLOSER);
                break;
            case DetectStateQueue.STATE_SUCCESS:
                processMessage(CameraMessageOptions.SCANNER_NOTIFICATION_MESSAGE_HOLD_STILL);
                break;
            case DetectStateQueue.STATE_FAILED:
                processMessage(CameraMessageOptions.SCANNER_NOTIFICATION_MESSAGE_SCAN_MANUALLY);
                break;
            default:
                break;
        }
    }

    public void hideMessage() {
        // Hides the message through the view's animation. mOldMessage is not reset, so sending the
        // same state afterwards shows nothing.
        mMessageView.hideAnimation();
    }

    private void processMessage(CameraMessageOptions option) {
        // -1 marks that no resource was chosen, so nothing is shown for an unmapped option.
        int resId = -1;
        switch (option) {
            case SCANNER_NOTIFICATION_MESSAGE_DO_NOT_MOVE:
                resId = R.string.scanner_notification_message_do_not_move;
                break;
            case SCANNER_NOTIFICATION_MESSAGE_HOLD_STILL:
                resId = R.string.scanner_notification_message_hold_still;
                break;
            case SCANNER_NOTIFICATION_MESSAGE_LOOKING_DOCUMENT:
                resId = R.string.scanner_notification_message_looking_document;
                break;
            case SCANNER_NOTIFICATION_MESSAGE_MOVE_CLOSER:
                resId = R.string.scanner_notification_message_move_closer;
                break;
            case SCANNER_NOTIFICATION_MESSAGE_PROCESSING:
                resId = R.string.scanner_notification_message_processing;
                break;
            case SCANNER_NOTIFICATION_MESSAGE_SCAN_MANUALLY:
                resId = R.string.scanner_notification_message_scan_manually;
                break;
            default:
                break;
        }
        if (resId != -1) {
            mMessageView.setTextAndShow(resId);
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {

    }
}
