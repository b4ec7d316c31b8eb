/*
 * Settings screen that shows the device's Android ID, the stored serial number in an editable
 * field with a visibility toggle, the app version and an activation icon. Pressing submit shows a
 * progress bar and starts the license check. The check's completion message refreshes the icon
 * from the stored activation flag and hides the bar. The icon is also refreshed when the view is
 * created, so it reflects the last stored result.
 */
package com.torbezo.camera.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.torbezo.camera.R;
import com.torbezo.camera.common.LicenseUtils;
import com.torbezo.camera.databinding.FragmentSettingBinding;

public class SettingFragment extends Fragment {

    private FragmentSettingBinding binding;
    /**
     * Starts true to match the plain-text transformation set on editKey in onCreateView.
     */
    private boolean mShowSerialNumber = true;
    /**
     * Ignores the message content: LicenseManager sends what 0 for both outcomes, so the result is
     * read back from stored state.
     */
    Handler mFinishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateCheckMark();
            binding.progressBar.setVisibility(View.GONE);
        }
    };

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        String androidId = LicenseUtils.getAndroidID(getContext());
        binding.serialNumberTextView.setText(androidId);
        binding.editKey.setText(LicenseUtils.getSerialNumber(getContext()));
        binding.editKey.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.progressBar.setVisibility(View.VISIBLE);
                LicenseManager.getInstance().startCheckLicense(mFinishHandler);
            }
        });
        binding.showSerialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown text pairs with the ic_eye_off icon, and masked text with ic_eye_on.
                mShowSerialNumber = !mShowSerialNumber;
                if (mShowSerialNumber) {
                    binding.editKey.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.showSerialButton.setImageResource(R.drawable.ic_eye_off);
                } else {
                    binding.editKey.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.showSerialButton.setImageResource(R.drawable.ic_eye_on);
                }
            }
        });

        binding.versionLabel.setText(LicenseUtils.getVersion());
        return root;
    }

    private void updateCheckMark() {
        // Reads the flag that LicenseManager.parseJson stores; it is false after any check whose
        // list lacks this serial.
        if (LicenseUtils.isActive(getContext())) {
            binding.activateIconView.setImageResource(R.drawable.ic_passed);
        } else {
            binding.activateIconView.setImageResource(R.drawable.ic_denied);
        }
    }

    private String getText(EditText editText) {
        Editable editable = editText.getText();
        if (editable != null) {
            return editable.toString().trim();
        }
        return "";
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateCheckMark();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that the fragment does not keep the destroyed view hierarchy alive.
        binding = null;
    }
}
