/*
 * Lists patients in a RecyclerView, and the toolbar switches between a normal menu and a search
 * field whose text drives a live keyword query. Each query replaces the previous LiveData
 * subscription, so the adapter receives only the newest result. Returning from any launched
 * activity reruns the current search to refresh the list. Rows open the patient's files, edit the
 * patient, or delete the patient together with the documents stored under the patient's id. The
 * sort choice is kept in SharedPreferences and applied to the adapter.
 */
package com.torbezo.camera.patient;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.camera.R;
import com.torbezo.camera.common.LicenseUtils;
import com.torbezo.camera.common.PatientCompare;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.databinding.FragmentPatientsBinding;
import com.torbezo.camera.files.activity.FilesActivity;
import com.torbezo.camera.ftpserver.FtpServerActivity;
import com.torbezo.camera.patient.adpater.PatientAdapter;
import java.util.List;

public class PatientsFragment extends Fragment {
    /**
     * Used both as the SharedPreferences file name and as the key of the stored sort index inside
     * it.
     */
    private static final String PREF_SORT_OPTION = "PREF_SORT_OPTION";
    private FragmentPatientsBinding binding;
    private PatientsViewModel mPatientsViewModel;
    private DocumentViewModel mDocumentModel;
    private PatientAdapter mAdapter;
    /**
     * The empty keyword is the starting query and the one restored when search is closed.
     */
    private String mKeyword = "";
    /**
     * Result of the latest search, kept so its observers can be removed before the next query
     * subscribes.
     */
    private LiveData<List<Patient>> mSearchResult;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // Both view models are scoped to this fragment.
        mPatientsViewModel = new ViewModelProvider(this).get(PatientsViewModel.class);
        mDocumentModel = new ViewModelProvider(this).get(DocumentViewModel.class);

        binding = FragmentPatientsBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        WindowUtils.fitWindowTop(root);

        // Creates mAdapter and runs the first search, so it must come before anything that can
        // call searchPatients, which passes results to mAdapter.
        setupRecyclerView();
        binding.toolbar.inflateMenu(R.menu.patient_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if(item.getItemId() == R.id.add_patient)
                {
                    Intent it = new Intent(getContext(), RegisterPatientActivity.class);
                    // Request code 0 is shared by every launch here; onActivityResult ignores it
                    // and simply refreshes the search.
                    startActivityForResult(it, 0);
                    return false;
                }

                if (item.getItemId() == R.id.menuClose) {
                    // Close clears the keyword and reruns the search so the full list returns,
                    // then swaps back to the normal menu and title.
                    mKeyword = "";
                    searchPatients();
                    hideKeyboard();
                    binding.toolbar.getMenu().clear();
                    binding.toolbar.inflateMenu(R.menu.patient_menu);
                    binding.toolbarTitle.setVisibility(View.VISIBLE);
                    binding.toolbarEditText.setVisibility(View.GONE);
                }

                if(item.getItemId() == R.id.menuSearch)
                {
                    binding.toolbar.getMenu().clear();
                    binding.toolbar.inflateMenu(R.menu.search_patient_menu);
                    binding.toolbarTitle.setVisibility(View.GONE);
                    binding.toolbarEditText.setVisibility(View.VISIBLE);
                    // Clearing the text fires onTextChanged, so opening search also resets
                    // mKeyword to empty and reruns the query.
                    binding.toolbarEditText.setText("");
                    binding.toolbarEditText.requestFocus();
                    showKeyboard();
                }

                if(item.getItemId() == R.id.menuSort)
                {
                    showSortOptionDialog();
                }

                if(item.getItemId() == R.id.import_patient)
                {
                    // Import is refused with a warning dialog when LicenseUtils reports the
                    // license inactive; only an active license reaches the FTP server screen.
                    if (!LicenseUtils.isActive(getContext())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.Theme_Uploader_Dialog);
                        builder.setIcon(R.drawable.ic_denied);
                        builder.setTitle(R.string.demo_warning_title);
                        builder.setMessage(R.string.demo_warning_message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {

                            }
                        });
                        builder.show();
                        return false;
                    }
                    Intent it = new Intent(getContext(), FtpServerActivity.class);
                    startActivityForResult(it, 0);
                }

                return false;
            }
        });

        binding.toolbarEditText.addTextChangedListener(mSearchTextChangeListener);
        binding.toolbarEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Consumes the search, next and done actions so the keyboard action goes no
                    // further; filtering already happens on each text change.
                    return true;
                }

                return false;
            }
        });

        return root;
    }

    /**
     * Each edit, including clearing the field, stores the whole text as the keyword and starts a
     * new query. Typing "ab" runs two searches: "a", then "ab".
     */
    TextWatcher mSearchTextChangeListener = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            mKeyword = String.valueOf(sequence);
            searchPatients();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public void showKeyboard() {
        // Requires the fragment to be attached to an Activity, since getContext is cast directly.
        Activity activity = (Activity) getContext();
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }

        imm.showSoftInput(view, 0);
    }

    public void hideKeyboard() {
        Activity activity = (Activity) getContext();
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void searchPatients()
    {
        // Dropping the old observers keeps an earlier, slower query from overwriting the adapter
        // after a newer one; without it, every past keyword would keep feeding setItems.
        if (mSearchResult != null) {
            mSearchResult.removeObservers(getViewLifecycleOwner());
        }
        mSearchResult = mPatientsViewModel.searchPatientsWithPhoto(mKeyword);
        // Bound to the view lifecycle, so observation stops when the view is destroyed.
        mSearchResult.observe(getViewLifecycleOwner(), mAdapter::setItems);
    }

    private int getSortOptionId(){
        SharedPreferences preferences = getContext().getSharedPreferences(PREF_SORT_OPTION, Context.MODE_PRIVATE);
        // Falls back to PatientCompare.SORT_MODE_PATIENT_NAME when nothing has been stored.
        return preferences.getInt(PREF_SORT_OPTION,PatientCompare.SORT_MODE_PATIENT_NAME);
    }

    private void showSortOptionDialog(){
        SharedPreferences preferences = getContext().getSharedPreferences(PREF_SORT_OPTION, Context.MODE_PRIVATE);
        // The stored value doubles as the checked row index: index 0 is Last Name and index 1 is
        // Patient ID.
        int sort_option_id = preferences.getInt(PREF_SORT_OPTION,PatientCompare.SORT_MODE_PATIENT_NAME);

        final CharSequence[] items = {
                "Last Name", "Patient ID"
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.Theme_Uploader_Dialog);
        builder.setTitle("Sort");
        builder.setSingleChoiceItems(items, sort_option_id, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                SharedPreferences preferences = getContext().getSharedPreferences(PREF_SORT_OPTION, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Stores the tapped row index and applies it at once, so the list resorts before
                // OK is pressed; the same index is read back as the sort mode on the next launch.
                editor.putInt(PREF_SORT_OPTION,which);
                editor.apply();

                mAdapter.setSortMode(which);
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        });
        builder.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding points at views that no longer exist after this, so it is released.
        binding = null;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.patientsView.setLayoutManager(layoutManager);

        mAdapter = new PatientAdapter(getContext());

        // The saved sort index is set before the first search subscribes.
        mAdapter.setSortMode(getSortOptionId());
        binding.patientsView.setAdapter(mAdapter);

        searchPatients();

        // Switches between the list and the no-patients view whenever the adapter reports a full
        // data change, depending on whether it now holds zero items.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if(mAdapter.getItemCount() == 0){
                    binding.patientsView.setVisibility(View.GONE);
                    binding.noPatientsView.setVisibility(View.VISIBLE);
                }else{
                    binding.patientsView.setVisibility(View.VISIBLE);
                    binding.noPatientsView.setVisibility(View.GONE);
                }
            }
        });

        mAdapter.setOnPatientClickListener(new PatientAdapter.OnPatientClickListener() {
            @Override
            public void onClicked(Patient item) {
                Intent it = new Intent(getContext(), FilesActivity.class);
                it.putExtra("EXTRA_PATIENT_NAME", item.getFullname());
                // Passes both the row id, which is also the key used to delete the patient's
                // documents, and the separate patientId value as the UUID extra.
                it.putExtra("EXTRA_PATIENT_ID", item.id);
                it.putExtra("EXTRA_PATIENT_UUID", item.patientId);
                it.putExtra("EXTRA_PATIENT_BIRTHDAY", item.birthday);
                it.putExtra("EXTRA_IS_CAPURE_MODE", false);
                startActivityForResult(it,0);
            }

            @Override
            public void onEditPatient(Patient item) {
                Intent it = new Intent(getContext(), RegisterPatientActivity.class);
                // The id is widened to long before it goes into the extra.
                it.putExtra("EXTRA_ACCOUNT_ID", (long)item.id);
                startActivityForResult(it,0);
            }

            @Override
            public void onDeletePatient(Patient item) {
                new AlertDialog.Builder(getContext(),R.style.Theme_Uploader_Dialog)
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .setTitle("Are you sure delete")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Runs only after Yes is chosen, removing the patient and then the
                                // documents stored under the same id.
                                mPatientsViewModel.delete(item);
                                mDocumentModel.deleteWithPatientID(item.id);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {

                            }
                        }).show();
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return, with any result code, reruns the current keyword search so added, edited or
        // imported patients appear.
        searchPatients();
    }
}
