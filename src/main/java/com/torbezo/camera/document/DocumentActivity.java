/*
 * Shows one patient's scanned documents as a two-column grid and lets the user scan, delete or
 * upload a selection of them. onCreate reads the intent extras before building the list, because
 * the patient id picks which documents the view model observes. Each list it emits replaces the
 * adapter's items and clears the selection. Toolbar and panel buttons act on the adapter's
 * selection. Upload goes through an account picker; the picked account's id returns in
 * onActivityResult, is looked up, and drives UploadManager, whose result message reaches
 * mUploadHandler to dismiss the progress HUD and mark the documents uploaded.
 */
package com.torbezo.camera.document;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrora.progresshud.KProgressHUD;
import com.torbezo.camera.R;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.camera.DocumentScanCameraActivity;
import com.torbezo.camera.common.FileNameFactory;
import com.torbezo.camera.common.GridItemDecoration;
import com.torbezo.camera.common.LicenseUtils;
import com.torbezo.camera.common.PermissionUtils;
import com.torbezo.camera.common.ServerConfiguration;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.database.viewmodel.DocumentViewModel;
import com.torbezo.camera.databinding.ActivityDocumentsBinding;
import com.torbezo.camera.document.adapter.DocumentAdapter;
import com.torbezo.camera.files.activity.AccountListActivity;
import com.torbezo.camera.files.manager.CFileManager;
import com.torbezo.camera.imageviewer.ImageViewerActivity;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

public class DocumentActivity extends AppCompatActivity {

    private static final String TAG = "DocumentActivity";
    private ActivityDocumentsBinding binding;

    private DocumentViewModel mDocumentViewModel;
    private AccountViewModel mAccountsViewModel;
    /**
     * Stays 0 when the intent has no EXTRA_PATIENT_ID; it keys the document query and is the id
     * handed to the camera and the viewer.
     */
    private int mPatientID = 0;
    /**
     * Text form of the patient id, used only as an argument of the upload call; Bundle.getString
     * yields null when the extra is absent.
     */
    private String mStrPatientID = "";
    /**
     * When true, the camera opens as soon as the screen is created.
     */
    private boolean mIsCaptureMode = false;

    private DocumentAdapter mAdapter;
    /**
     * Created anew for each upload in uploadSelectedDocuments, so it is null until the first
     * upload.
     */
    private KProgressHUD mHud;

    public static final String EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID";
    public static final String EXTRA_PATIENT_ID_STRING = "EXTRA_PATIENT_ID_STRING";
    public static final String EXTRA_IS_CAPTURE_MODE = "EXTRA_IS_CAPTURE_MODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDocumentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowUtils.fitWindow(binding.getRoot());

        mDocumentViewModel = new ViewModelProvider(this).get(DocumentViewModel.class);
        mAccountsViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        binding.toolbar.inflateMenu(R.menu.document_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Flips the adapter between selecting documents and opening them: leaving select
                // mode sets ic_file_view, entering it sets ic_select_file. Leaving also clears the
                // selection inside the adapter.
                if (item.getItemId() == R.id.menuDocuments) {
                    boolean currentMode = mAdapter.isSelectMode();
                    boolean newMode = !currentMode;
                    if (currentMode) {
                        item.setIcon(R.drawable.ic_file_view);
                    } else {
                        item.setIcon(R.drawable.ic_select_file);
                    }
                    mAdapter.setSelectMode(newMode);
                }
                return false;
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Order matters: the extras must be read before setupRecyclerView, which observes the
        // documents for mPatientID.
        getExtras();
        setupRecyclerView();
        setupToolbar();

        if (mIsCaptureMode) {
            captureAction();
        }
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle getters give 0, null and false for missing keys.
            mPatientID = bundle.getInt(EXTRA_PATIENT_ID);
            mStrPatientID = bundle.getString(EXTRA_PATIENT_ID_STRING);
            mIsCaptureMode = bundle.getBoolean(EXTRA_IS_CAPTURE_MODE);
        } else {
            // finish() only asks the activity to close, so onCreate still runs on with the default
            // values.
            finish();
        }
    }

    private void captureAction() {
        // Without camera permission the action ends quietly; nothing here requests it.
        if (!PermissionUtils.hasCameraPermission(this)) {
            return;
        }

        // An inactive license shows a warning instead of the camera, and its OK button only closes
        // the dialog.
        if (!LicenseUtils.isActive(this)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.Theme_Uploader_Dialog);
            alertBuilder.setIcon(R.drawable.ic_denied);
            alertBuilder.setTitle(R.string.demo_warning_title);
            alertBuilder.setMessage(R.string.demo_warning_message);
            alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            });
            alertBuilder.show();
        } else {
            Intent intent = new Intent(this, DocumentScanCameraActivity.class);
            // Only the numeric id goes to the camera screen.
            intent.putExtra(EXTRA_PATIENT_ID, mPatientID);
            startActivity(intent);
        }
    }

    private void setupToolbar() {
        binding.actionsPanel.captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureAction();
            }
        });

        binding.actionsPanel.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selected document loses its file and its database row. The selection is not
                // cleared here; the adapter clears it when setItems receives a new list.
                ArrayList<Document> selectedDocuments = mAdapter.getSelectedDocuments();
                for (Document document : selectedDocuments) {
                    CFileManager.sharedManager().deleteDocument(document);
                    mDocumentViewModel.delete(document);
                }
            }
        });

        binding.actionsPanel.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<Document> documents = mAdapter.getSelectedDocuments();
                // With nothing selected, no account picker opens.
                if (documents.size() <= 0) {
                    return;
                }

                Intent intent = new Intent(DocumentActivity.this, AccountListActivity.class);
                // The picked account comes back in onActivityResult, which does not compare the
                // request code.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void setupRecyclerView() {
        // Two columns per row.
        binding.documentListView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.documentListView.addItemDecoration(new GridItemDecoration(this, R.dimen.item_decoration));
        binding.documentListView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new DocumentAdapter(this);
        binding.documentListView.setAdapter(mAdapter);

        // Fires on notifyDataSetChanged, so the empty-state view follows the item count even when
        // cells are refreshed without setItems.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (mAdapter.getItemCount() == 0) {
                    binding.documentListView.setVisibility(View.GONE);
                    binding.noDocumentInfoView.setVisibility(View.VISIBLE);
                } else {
                    binding.documentListView.setVisibility(View.VISIBLE);
                    binding.noDocumentInfoView.setVisibility(View.GONE);
                }
            }
        });

        // In select mode a tap toggles the selection and calls invalidate; otherwise it calls
        // onClicked to open the viewer at that index.
        mAdapter.setOnDocumentSelectedListener(new DocumentAdapter.OnDocumentSelectedListener() {
            @Override
            public void onClicked(int index) {
                Intent intent = new Intent(DocumentActivity.this, ImageViewerActivity.class);
                intent.putExtra("EXTRA_PATIENT_ID", mPatientID);
                // getFilePaths follows the adapter's order, so index points at the tapped document
                // in this list.
                intent.putExtra("EXTRA_IMAGE_PATHS", mAdapter.getFilePaths());
                intent.putExtra("EXTRA_CURRENT_POSITION", index);
                intent.putExtra("EXTRA_IS_EDITABLE", true);
                startActivity(intent);
            }

            @Override
            public void invalidate() {
                updateActionButtonState();
            }
        });

        // Each emission replaces the grid's items, which also drops any selection.
        mDocumentViewModel.getDocuments(mPatientID).observe(this, this::setItems);
    }

    private void updateActionButtonState() {
        // Example: with 2 documents selected, upload turns white and delete orange; with 0, both
        // are gray.
        int selectCounts = mAdapter.getSelectedDocuments().size();
        binding.actionsPanel.uploadButton.setColorFilter(selectCounts > 0 ? Color.WHITE : Color.GRAY);
        binding.actionsPanel.deleteButton.setColorFilter(selectCounts > 0 ? Color.parseColor("#FF6E14") : Color.GRAY);
    }

    public void setItems(List<Document> documents) {
        if (!documents.isEmpty()) {
            binding.documentListView.setVisibility(View.VISIBLE);
            binding.noDocumentInfoView.setVisibility(View.GONE);
        } else {
            binding.documentListView.setVisibility(View.GONE);
            binding.noDocumentInfoView.setVisibility(View.VISIBLE);
        }
        mAdapter.setItems(documents);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An upload still running keeps its result: the handler then saves it without the views.
        if (mHud != null) {
            // Closes a HUD still showing from an upload.
            mHud.dismiss();
        }
        // Nulled so the upload handler can tell that the views are gone.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every cell. Thumbnails skip Glide's memory and disk caches, so images changed on
        // disk in the meantime and new upload flags appear.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data means nothing was picked.
        if (data == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A missing "id" yields 0, which is still looked up.
                int id = bundle.getInt("id");
                // The lookup hands a list to uploadSelectedDocuments, which uses its first entry.
                mAccountsViewModel.fetchAccountByIdOnce(this, id, this::uploadSelectedDocuments);
            }
        }
    }

    private void uploadSelectedDocuments(List<Account> accounts) {
        // No matching account means no HUD and no upload.
        if (accounts == null || accounts.size() <= 0) {
            return;
        }

        // The HUD cannot be cancelled, so it covers the screen until the handler or onDestroy
        // dismisses it.
        mHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel(getString(R.string.uploading))
                .show();

        Account account = accounts.get(0);
        ArrayList<DriveFile> driveFiles = new ArrayList<>(100);
        // This is the live selection list. Its order sets the index in each file name; for
        // example, the third selected document gets index 2.
        ArrayList<Document> files = mAdapter.getSelectedDocuments();
        for (int index = 0; index < files.size(); index++) {
            Document document = files.get(index);

            String imagePath = CFileManager.sharedManager().getDocumentPath(document);
            String fileName = FileNameFactory.generateDocumentName(document.date, index);
            driveFiles.add(new DriveFile(fileName, imagePath));
        }

        String rootName = ServerConfiguration.getRootName(this);
        // The outcome arrives later as a message on mUploadHandler.
        UploadManager.getInstance().uploadDocuments(account, rootName, mStrPatientID, driveFiles, mUploadHandler);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mUploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // mHud was assigned in uploadSelectedDocuments before the upload began; after onDestroy it
            // is already dismissed, and dismissing again does nothing.
            mHud.dismiss();

            // what 0 means failure and 1 success; any other value only dismisses the HUD.
            if (msg.what == 0) {
                Toast.makeText(DocumentActivity.this, "App cannot upload files.", Toast.LENGTH_LONG).show();
            } else if (msg.what == 1) {
                Toast.makeText(DocumentActivity.this, "Done", Toast.LENGTH_SHORT).show();
                // Marks the documents selected when the message arrives and saves each one through
                // the view model.
                for (Document document: mAdapter.getSelectedDocuments()) {
                    document.is_upload = 1;
                    mDocumentViewModel.update(document);
                }
                // Skips the refresh once onDestroy has nulled binding.
                if (binding != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };
}
