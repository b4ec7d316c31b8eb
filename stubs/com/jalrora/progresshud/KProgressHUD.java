// Stand-in for the KProgressHUD progress dialog library (no registry serves it): a plain Dialog
// with a spinner and a label, built in code.
package com.jalrora.progresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mLabel;

    private KProgressHUD(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressBar = new ProgressBar(context);
        mLabel = new TextView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mProgressBar);
        layout.addView(mLabel);
        mDialog.setContentView(layout);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style argument is ignored; the spinner is always indeterminate.
     */
    public KProgressHUD setStyle(Style style) {
        mProgressBar.setIndeterminate(true);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        return this;
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public KProgressHUD show() {
        mDialog.show();
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
