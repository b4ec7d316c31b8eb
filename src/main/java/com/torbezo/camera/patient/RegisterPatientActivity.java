/*
 * Lets a user create a patient record or edit an existing one, then save it through
 * PatientRepository. The launch extras decide the mode: with extras, the patient is fetched
 * through PatientsViewModel and setItems fills the form; without them, a fresh Patient is edited.
 * The photo and birthday controls write straight into the shared mPatient field. The text fields
 * are read only when the toolbar's register action copies them in and saves, so nothing persists
 * unless that action succeeds. A profile photo comes back from ProfileCameraActivity through
 * onActivityResult under request code 99.
 */
package com.torbezo.camera.patient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.torbezo.camera.R;
import com.torbezo.camera.camera.ProfileCameraActivity;
import com.torbezo.camera.common.DentaActivity;
import com.torbezo.camera.common.PermissionUtils;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.PatientRepository;
import com.torbezo.camera.database.utils.DateConverter;
import com.torbezo.camera.database.utils.StringUtils;
import com.torbezo.camera.databinding.ActivityRegisterPatientBinding;
import com.torbezo.camera.document.DocumentActivity;
import com.torbezo.camera.files.activity.FilesActivity;
import com.torbezo.camera.files.manager.CFileManager;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.List;

public class RegisterPatientActivity extends DentaActivity {
    /**
     * The one record the screen edits: a new Patient in create mode, replaced by the fetched one
     * in setItems, and the same object handed to insert or update on save.
     */
    private Patient mPatient = new Patient();
    private PatientRepository mRepository;
    /**
     * Chooses insert or update on save; it is cleared both when extras arrive and again in
     * setItems.
     */
    private boolean mIsCreateMode = true;
    private Uri photoURI;
    private ActivityRegisterPatientBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRepository = new PatientRepository(getApplication());
        binding = ActivityRegisterPatientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());

        PatientsViewModel patientsViewModel = new ViewModelProvider(this).get(PatientsViewModel.class);

        // An empty name rather than null still counts as no photo, because setItems and the list
        // adapter both treat empty as absent and show blank_person.
        binding.deleteProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatient.profile_photo_name = "";
                Drawable drawable = getResources().getDrawable(R.drawable.blank_person);
                binding.profilePictureView.setImageDrawable(drawable);
            }
        });

        binding.profilePictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });

        binding.birthdayPickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today in UTC milliseconds; the chosen raw Long goes into
                // mPatient.birthday, and the picker's own header text, not DateConverter, is what
                // gets displayed.
                MaterialDatePicker datePicker =
                        MaterialDatePicker.Builder.datePicker()
                                .setTitleText("Select date")
                                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                                .build();
                datePicker.show(getSupportFragmentManager(), "TAG_BIRTHDAY_PICKER");
                datePicker.addOnPositiveButtonClickListener(
                        new MaterialPickerOnPositiveButtonClickListener<Long>() {
                            @Override
                            public void onPositiveButtonClick(Long selection) {
                                mPatient.birthday = selection;
                                binding.birthdayDisplayView.setText(datePicker.getHeaderText());
                            }
                        }
                );
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.toolbar.inflateMenu(R.menu.register_patient_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Copies every text field into mPatient before validating, so the object holds the
                // latest input whether or not the save goes ahead.
                if(item.getItemId() == R.id.menuRegister) {
                    String firstname = getText(binding.editFirstName);
                    String lastname = getText(binding.editLastName);
                    String email = getText(binding.editEmail);
                    String patientId = getText(binding.editPatientId);
                    String comment = getText(binding.editComment);
                    String nationalNumber = getText(binding.editNationalNumber);
                    String phone = getText(binding.editPhoneNumber);
                    String mobile = getText(binding.editMobileNumber);
                    mPatient.firstname = firstname;
                    mPatient.lastname = lastname;
                    mPatient.email = email;
                    mPatient.patientId = patientId;
                    mPatient.comment = comment;
                    mPatient.national_number = nationalNumber;
                    mPatient.phone = phone;
                    mPatient.mobile = mobile;
                    // The patient ID is the only required field; when it is empty the screen stays
                    // open with nothing saved, and the refresh button can generate one.
                    if(patientId.isEmpty()) {
                        Toast.makeText(RegisterPatientActivity.this, "Please write patient ID", Toast.LENGTH_LONG).show();
                        return false;
                    }
                    // mPatient still carries the photo name and birthday set earlier by the other
                    // controls, so they are saved together with the text fields here.
                    if(mIsCreateMode) mRepository.insert(mPatient);
                    else mRepository.update(mPatient);
                    setResult(RESULT_CANCELED);
                    finish();
                }
                return false;
            }
        });

        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPatientID();
            }
        });

        binding.faceCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode mPatient.id is the row id of the record loaded by setItems; the
                // files screen receives it together with the name, ID string and birthday, and
                // opens in capture mode.
                Intent intent = new Intent(RegisterPatientActivity.this, FilesActivity.class);
                intent.putExtra("EXTRA_PATIENT_NAME", mPatient.getFullname());
                intent.putExtra("EXTRA_PATIENT_ID", mPatient.id);
                intent.putExtra("EXTRA_PATIENT_UUID", mPatient.patientId);
                intent.putExtra("EXTRA_PATIENT_BIRTHDAY", mPatient.birthday);
                intent.putExtra("EXTRA_IS_CAPURE_MODE", true);
                startActivity(intent);
            }
        });

        binding.documentCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterPatientActivity.this, DocumentActivity.class);
                intent.putExtra("EXTRA_PATIENT_ID", mPatient.id);
                intent.putExtra("EXTRA_PATIENT_ID_STRING", mPatient.patientId);
                intent.putExtra("EXTRA_IS_CAPTURE_MODE", true);
                startActivity(intent);
            }
        });


        setupEditListeners();

        // Any non-null extras bundle switches to edit mode; Bundle.getLong returns 0 when
        // EXTRA_ACCOUNT_ID is absent, and the id is narrowed to int for the lookup. The form is
        // filled later, when the observer calls setItems.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsCreateMode = false;
            patientsViewModel.fetchPatientById((int) bundle.getLong("EXTRA_ACCOUNT_ID")).observe(this, this::setItems);
        } else {
            // In create mode the label shows the birthday a new Patient starts with, formatted by
            // DateConverter.toDate.
            binding.birthdayDisplayView.setText(DateConverter.toDate(mPatient.birthday));
        }

        // The actions container stays visible only in edit mode, because mIsCreateMode is cleared
        // before this check whenever extras were passed.
        if(mIsCreateMode) {
            binding.actionsContainer.setVisibility(View.GONE);
        }
    }

    private void dispatchTakePictureIntent() {
        // Without camera permission the tap returns here, and this method gives no feedback.
        if(!PermissionUtils.hasCameraPermission(RegisterPatientActivity.this)) return;
        Intent takePictureIntent = new Intent(this, ProfileCameraActivity.class);
        // Request code 99 must match the check in onActivityResult.
        startActivityForResult(takePictureIntent, 99);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Any other request code, or a cancelled capture, leaves the current picture and mPatient
        // unchanged.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            Bundle bundle = resultData.getExtras();
            if(bundle != null) {
                String photo_name = bundle.getString("EXTRA_CAPTURE_FILE_NAME");
                // mPatient stores only the file name; CFileManager turns it back into a full path,
                // both here and in setItems.
                String photoPath = CFileManager.sharedManager().getPhotoPath(photo_name);
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                binding.profilePictureView.setImageBitmap(bitmap);
                mPatient.profile_photo_name = photo_name;
            }
        }
    }

    private void setupEditListeners() {
        binding.editFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Fills an empty patient ID from name and birthday, or clears an existing one.
    private void setupPatientID() {
        // Works as a toggle: a filled field is cleared, and the next tap rebuilds the ID from the
        // current names and birthday, so after changing a name the user must tap twice.
        String patientId = getText(binding.editPatientId);
        if(patientId.isEmpty()) {
            String firstName = getText(binding.editFirstName);
            String lastName = getText(binding.editLastName);
            String birthdayString = DateConverter.toDashedDate(mPatient.birthday);
            // Built as last name, first name, then mPatient.birthday via toDashedDate, joined by single
            // spaces. It uses the stored birthday, not the displayed text, and empty names still
            // leave their spaces.
            patientId = StringUtils.capitalizeFirstLetter(lastName) + " " + StringUtils.capitalizeFirstLetter(firstName) + " " + birthdayString;
            binding.editPatientId.setText(patientId);
        } else {
            binding.editPatientId.setText("");
        }
    }

    /**
     * Observer for the fetched patient list. Only the first element is used, and a null or empty
     * list leaves the form and mPatient as they are. Each delivery replaces mPatient and rewrites
     * every field, including any unsaved edits.
     */
    public void setItems(List<Patient> list) {
        if (list != null && list.size() > 0) {
            mPatient = list.get(0);
            mIsCreateMode = false;
            binding.editFirstName.setText(mPatient.firstname);
            binding.editLastName.setText(mPatient.lastname);
            binding.editEmail.setText(mPatient.email);
            binding.birthdayDisplayView.setText(DateConverter.toDate(mPatient.birthday));
            binding.editPatientId.setText(mPatient.patientId);
            binding.editComment.setText(mPatient.comment);
            binding.editNationalNumber.setText(mPatient.national_number);
            binding.editPhoneNumber.setText(mPatient.phone);
            binding.editMobileNumber.setText(mPatient.mobile);
            // A stored photo name is decoded from CFileManager's path right here; a null or empty
            // name shows blank_person instead.
            if(mPatient.profile_photo_name != null && !mPatient.profile_photo_name.isEmpty()) {
                String photoPath = CFileManager.sharedManager().getPhotoPath(mPatient.profile_photo_name);
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                binding.profilePictureView.setImageBitmap(bitmap);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.blank_person);
                binding.profilePictureView.setImageDrawable(drawable);
            }
        }
    }
}
