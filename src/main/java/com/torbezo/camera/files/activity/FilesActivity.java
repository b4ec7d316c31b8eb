/*
 * Shows one patient's captured photos in a three-column grid and runs the actions on them. The
 * patient comes from intent extras, and CFileRepository's live list for that id feeds setFiles,
 * which refreshes both the grid and the per-side check dots. Uploading runs through several steps:
 * the upload button opens AccountListActivity for a result, onActivityResult loads the chosen
 * account, uploadSelectedFiles hands the selected files to UploadManager under a progress hud, and
 * mUploadHandler records the outcome. A capture side panel offers twelve side buttons, each
 * opening Camera2Activity for one side, and it opens only while the license is active.
 */
package com.torbezo.camera.files.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrora.progresshud.KProgressHUD;
import com.torbezo.camera.R;
import com.torbezo.camera.accounts.AccountViewModel;
import com.torbezo.camera.camera.Camera2Activity;
import com.torbezo.camera.common.FileNameFactory;
import com.torbezo.camera.common.GridItemDecoration;
import com.torbezo.camera.common.LicenseUtils;
import com.torbezo.camera.common.PermissionUtils;
import com.torbezo.camera.common.ServerConfiguration;
import com.torbezo.camera.common.WindowUtils;
import com.torbezo.camera.database.entity.Account;
import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.database.repository.CFileRepository;
import com.torbezo.camera.database.utils.DateConverter;
import com.torbezo.camera.databinding.ActivityFilesBinding;
import com.torbezo.camera.document.DocumentActivity;
import com.torbezo.camera.files.adapter.FilesAdapter;
import com.torbezo.camera.files.manager.CFileManager;
import com.torbezo.camera.imageviewer.ImageViewerActivity;
import com.torbezo.camera.upload.DriveFile;
import com.torbezo.camera.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

public class FilesActivity extends AppCompatActivity {

	public static final String EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID";
	public static final String EXTRA_PATIENT_UUID = "EXTRA_PATIENT_UUID";
	public static final String EXTRA_PATIENT_NAME = "EXTRA_PATIENT_NAME";
	public static final String EXTRA_PATIENT_BIRTHDAY = "EXTRA_PATIENT_BIRTHDAY";
	public static final String EXTRA_IS_CAPURE_MODE = "EXTRA_IS_CAPURE_MODE";

	private ActivityFilesBinding binding;
	private FilesAdapter mAdapter;
	private CFileRepository mFileRepository;
	private String mPatientName;
	private String mPatientUUID;
	private long mPatientBirthday;
	private int mPatientId;
	private KProgressHUD mHud;
	/**
	 * When true, onCreate opens the side panel as soon as the extras have been read.
	 */
	private boolean mIsCaptureMode = false;
	private AccountViewModel mAccountsViewModel;

	/**
	 * Handles the upload result from UploadManager: 0 is failure and 1 is success. The progress
	 * hud opened in uploadSelectedFiles is dismissed for any message. On success, the files
	 * selected at that moment are marked is_upload = 1 and saved.
	 */
	private final Handler mUploadHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			mHud.dismiss();
			if (msg.what == 0) {
				Toast.makeText(FilesActivity.this, "App cannot upload files.", Toast.LENGTH_LONG).show();
			}
			else if (msg.what == 1){
				Toast.makeText(FilesActivity.this, "Done", Toast.LENGTH_SHORT).show();
				ArrayList<CFile> files = mAdapter.getSelectedFiles();
				for(CFile file : files) {
					file.is_upload = 1;
					mFileRepository.update(file);
				}
				// This call also fires the data observer registered in setupRecyclerView, which
				// shows or hides the grid by item count.
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityFilesBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		WindowUtils.fitWindow(binding.getRoot());

		CFileManager.sharedManager().setupRootPath(this);

		mFileRepository = new CFileRepository(getApplication());
		mAccountsViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

		/* Setup Toolbar */
		binding.toolbar.inflateMenu(R.menu.files_menu);
		binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				if (menuItem.getItemId() == R.id.menuFiles) {
					// The icon is picked from the mode in force before the toggle: from view mode
					// it becomes ic_select_file, and from select mode it becomes ic_file_view.
					boolean isSelectMode = !mAdapter.isSelectMode();
					if (!mAdapter.isSelectMode()) {
						menuItem.setIcon(R.drawable.ic_select_file);
					} else {
						menuItem.setIcon(R.drawable.ic_file_view);
					}
					mAdapter.setSelectMode(isSelectMode);
				}
				// Returning false leaves the click unconsumed.
				return false;
			}
		});

		/* Setup Actions buttons */
		binding.actionsPanel.documentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				documentAction();
			}
		});

		binding.actionsPanel.captureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				captureAction();
			}
		});

		binding.actionsPanel.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each selected file is removed from storage and from the database; this handler
				// never touches the adapter, so any change to the grid has to come through the
				// observer on the repository's list.
				List<CFile> selected = mAdapter.getSelectedFiles();
				for (CFile file: selected) {
					CFileManager.sharedManager().deleteFile(file);
					mFileRepository.delete(file);
				}
			}
		});

		binding.actionsPanel.uploadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdapter.getSelectedFiles().size() <= 0) {
					return;
				}

				Intent intent = new Intent(FilesActivity.this, AccountListActivity.class);
				// Request code 1; onActivityResult does not check the code and treats any
				// RESULT_OK as an account choice.
				startActivityForResult(intent, 1);
			}
		});

		binding.captureSidePanel.buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores the first toolbar menu item, which captureAction hid, and closes the
				// panel.
				binding.toolbar.getMenu().getItem(0).setVisible(true);
				binding.captureSidePanel.captureSideContainer.setVisibility(View.GONE);
			}
		});

		// Order matters: getExtras runs first because the recycler view queries files by
		// mPatientId, the toolbar shows the patient fields, and mIsCaptureMode is set only there.
		getExtras();
		setupRecyclerView();
		setupSideButtonListener();
		setupToolbar();
		setupWindowInsets();

		if (mIsCaptureMode) {
			captureAction();
		}
	}

	void setupWindowInsets() {
		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
				Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
				view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
				// Insets are returned unconsumed, so child views still receive them after the root
				// has taken them as padding.
				return windowInsets;
			}
		});
	}

	private void getExtras() {
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			mPatientId = extras.getInt(EXTRA_PATIENT_ID);
			mPatientName = extras.getString(EXTRA_PATIENT_NAME);
			mPatientUUID = extras.getString(EXTRA_PATIENT_UUID);
			mPatientBirthday = extras.getLong(EXTRA_PATIENT_BIRTHDAY);
			mIsCaptureMode = extras.getBoolean(EXTRA_IS_CAPURE_MODE);
		}
		else {
			// finish() does not stop onCreate, which carries on with the field defaults: patient
			// id 0, null name and UUID, birthday 0 and capture mode off.
			finish();
		}
	}

	private void setupToolbar() {
		binding.toolbarPatientName.setText(mPatientName);
		binding.toolbarPatientId.setText(mPatientUUID);
		binding.toolbarPatientBirthday.setText(DateConverter.toDashedDate(mPatientBirthday));

		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void setupSideButtonListener() {
		binding.captureSidePanel.buttonSide0.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide1.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide2.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide3.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide4.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide5.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide6.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide7.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide8.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide9.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide10.setOnClickListener(mSideButtonClickListener);
		binding.captureSidePanel.buttonSide11.setOnClickListener(mSideButtonClickListener);
	}

	private final View.OnClickListener mSideButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Without camera permission the click is ignored and the panel stays open.
			if (!PermissionUtils.hasCameraPermission(FilesActivity.this)) {
				return;
			}
			binding.captureSidePanel.captureSideContainer.setVisibility(View.GONE);
			// the side index is stored as a string tag on each button
			int side = Integer.valueOf((String)v.getTag());
			Intent intent = new Intent(FilesActivity.this, Camera2Activity.class);
			intent.putExtra(EXTRA_PATIENT_ID, mPatientId);
			intent.putExtra("EXTRA_CAPTURE_SIDE_ID", side);
			startActivity(intent);
		}
	};

	private void documentAction() {
		Intent intent = new Intent(this, DocumentActivity.class);
		intent.putExtra(EXTRA_PATIENT_ID, mPatientId);
		// DocumentActivity gets both the numeric patient id and the patient's UUID string, and is
		// opened outside capture mode.
		intent.putExtra("EXTRA_PATIENT_ID_STRING", mPatientUUID);
		intent.putExtra("EXTRA_IS_CAPTURE_MODE", false);
		startActivity(intent);
	}

	private void captureAction() {
		// Without an active license a warning dialog appears in place of the panel; its OK button
		// only dismisses it, and the panel stays hidden.
		if (!LicenseUtils.isActive(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Uploader_Dialog);
			builder.setIcon(R.drawable.ic_denied);
			builder.setTitle(R.string.demo_warning_title);
			builder.setMessage(R.string.demo_warning_message);

			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.show();
			return;
		}
		
		// The first menu item stays hidden while the panel is open; the cancel button and onResume
		// show it again.
		binding.toolbar.getMenu().getItem(0).setVisible(false);
		binding.captureSidePanel.captureSideContainer.setVisibility(View.VISIBLE);
	}

	private void updateCaptureCheckDot(List<CFile> files) {
		ImageView[] imageViews = new ImageView[] {
				binding.captureSidePanel.check1,
				binding.captureSidePanel.check2,
				binding.captureSidePanel.check3,
				binding.captureSidePanel.check4,
				binding.captureSidePanel.check5,
				binding.captureSidePanel.check6,
				binding.captureSidePanel.check7,
				binding.captureSidePanel.check8,
				binding.captureSidePanel.check9,
				binding.captureSidePanel.check10,
				binding.captureSidePanel.check11,
				binding.captureSidePanel.check12,
		};

		// All twelve dots are reset first, so a side whose last file was deleted loses its dot.
		for (int i = 0; i < 12; i++) {
			imageViews[i].setVisibility(View.GONE);
		}

		for (CFile file: files) {
			// capture_side indexes the array directly, so side 0 lights check1 and side 11 lights
			// check12; several files on one side light the same dot, and a value outside 0 to 11
			// throws ArrayIndexOutOfBoundsException.
			imageViews[file.capture_side].setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				// A missing extra reads as 0; the account is fetched once and passed to
				// uploadSelectedFiles as a list.
				int accountId = extras.getInt("id");
				mAccountsViewModel.fetchAccountByIdOnce(this, accountId, this::uploadSelectedFiles);
			}
		}
	}

	private void uploadSelectedFiles(List<Account> list) {
		// With no matching account the method returns before the hud is created, so there is
		// nothing to dismiss.
		if (list == null || list.size() <= 0) {
			return;
		}

		// show progress hud
		mHud = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(false)
				.setLabel(getString(R.string.uploading))
				.show();

		// Only the first account in the list is used.
		Account account = list.get(0);
		ArrayList<DriveFile> driveFiles;
		ArrayList<CFile> files = mAdapter.getSelectedFiles();
		driveFiles = new ArrayList<DriveFile>(100);
		for (int i = 0; i < files.size(); i++) {
			CFile file = files.get(i);
			String filePath = CFileManager.sharedManager().getFilePath(file);
			// i is the file's position in the current selection, and it goes into the name along
			// with the side and the date.
			String filename = FileNameFactory.generateFileName(file.capture_side, file.date, i);
			driveFiles.add(new DriveFile(filename, filePath));
		}
		String rootName = ServerConfiguration.getRootName(this);
		// The outcome arrives later through mUploadHandler, which closes the hud.
		UploadManager.getInstance().uploadPictures(account, rootName, mPatientUUID, driveFiles, mUploadHandler);
	}

	private void setupRecyclerView() {
		binding.photosView.setLayoutManager(new GridLayoutManager(this, 3));
		mAdapter = new FilesAdapter(this);
		binding.photosView.setAdapter(mAdapter);

		GridItemDecoration itemDecoration = new GridItemDecoration(5);
		binding.photosView.addItemDecoration(itemDecoration);

		/* Live Observer */
		mFileRepository.getFiles(mPatientId).observe(this, this::setFiles);
		// Only onChanged is overridden, so the grid's visibility follows full refreshes such as
		// notifyDataSetChanged and not per-item notifications.
		mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				if (mAdapter.getItemCount() == 0) {
					binding.photosView.setVisibility(View.GONE);
				}
				else {
					binding.photosView.setVisibility(View.VISIBLE);
				}
			}
		});

		mAdapter.setOnFileSelectedListener(new FilesAdapter.OnFileSelectedListener() {
			@Override
			public void onClicked(int currentPosition) {
				Intent imageViewerIntent = new Intent(FilesActivity.this, ImageViewerActivity.class);
				// The viewer gets every file path plus the tapped position, with editing turned
				// off.
				imageViewerIntent.putExtra("EXTRA_IMAGE_PATHS", mAdapter.getFilePaths());
				imageViewerIntent.putExtra("EXTRA_CURRENT_POSITION", currentPosition);
				imageViewerIntent.putExtra("EXTRA_IS_EDITABLE", false);
				startActivity(imageViewerIntent);
			}

			@Override
			public void invalidate() {
				// The adapter calls invalidate, and each call recolors the action buttons from the
				// selection count.
				updateActionButtonState();
			}
		});

		// Sets the starting colors from the adapter's selection at creation.
		updateActionButtonState();
	}

	public void setFiles(List<CFile> files) {
		mAdapter.setFiles(files);
		// The dots follow the patient's full file list, not just the selection.
		updateCaptureCheckDot(files);
	}

	private void updateActionButtonState() {
		// Only the count matters: with nothing selected both buttons are tinted gray, and with one
		// or more the upload button turns white and the delete button takes the accent color. The
		// buttons stay clickable either way, but upload returns early on an empty selection and
		// delete loops over nothing.
		int count = mAdapter.getSelectedFiles().size();

		int color = Color.GRAY;
		if (count > 0) {
			color = Color.WHITE;
		}
		binding.actionsPanel.uploadButton.setColorFilter(color);

		color = Color.GRAY;
		if (count > 0) {
			color = Color.parseColor("#FFFF6E14");
		}
		binding.actionsPanel.deleteButton.setColorFilter(color);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The home item finishes the screen, just as the toolbar navigation button does.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the first menu item again on return, for example from Camera2Activity; the side
		// buttons close the panel before starting the camera, so the two stay in step.
		binding.toolbar.getMenu().getItem(0).setVisible(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The hud goes with the window; an upload still running is saved by mUploadHandler.
		if (mHud != null) {
			mHud.dismiss();
		}
	}

}
