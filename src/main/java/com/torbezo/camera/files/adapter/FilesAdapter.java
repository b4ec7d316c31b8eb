/*
 * Shows stored files as thumbnails and tracks which ones the user has selected. The host loads
 * entries with setFiles, which also empties the selection. Each row loads its image through Glide
 * from the path CFileManager builds, shows a check mark if the file is selected and shows a done
 * icon if it was uploaded. A tap toggles the selection in select mode, or otherwise hands the
 * position to the listener. The listener's invalidate is called after setFiles and after each
 * toggle, so the host can refresh.
 */
package com.torbezo.camera.files.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torbezo.camera.R;
import com.torbezo.camera.database.entity.CFile;
import com.torbezo.camera.files.manager.CFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setFiles copies the entries in, so later changes to the caller's list do not reach the rows.
     */
    private final ArrayList<CFile> mFiles = new ArrayList<>(100);
    /**
     * Holds the same CFile objects as mFiles. Membership is tested with contains, so it depends on
     * CFile's equals.
     */
    private final ArrayList<CFile> mSelectedFiles = new ArrayList<>(100);
    private Context mContext;
    private OnFileSelectedListener mOnFileSelectedListener;
    /**
     * Starts true, so taps toggle the selection until the host calls setSelectMode(false).
     */
    private boolean mIsSelectMode = true;

    public FilesAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the live list, so later toggles and clears show through to the caller.
     */
    public ArrayList<CFile> getSelectedFiles() {
        return mSelectedFiles;
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        mOnFileSelectedListener = listener;
    }

    public interface OnFileSelectedListener {
        /**
         * Receives a tap made outside select mode, as an adapter position.
         */
        void onClicked(int position);
        /**
         * Called after setFiles and after each selection toggle.
         */
        void invalidate();
    }

    /**
     * Leaving select mode clears the selection and redraws the rows without their check marks.
     */
    public void setSelectMode(boolean mode) {
        mIsSelectMode = mode;
        if (!mIsSelectMode) {
            mSelectedFiles.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isSelectMode() {
        return mIsSelectMode;
    }

    /**
     * Paths come out in row order, so index i matches adapter position i.
     */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> files = new ArrayList<>(100);

        for(CFile file : mFiles)
            files.add(CFileManager.sharedManager().getFilePath(file));

        return files;
    }

    public void setFiles(List<CFile> files) {
        mFiles.clear();
        mFiles.addAll(files);
        // Old selections are dropped because they may refer to entries that are no longer shown.
        mSelectedFiles.clear();
        notifyDataSetChanged();
        if (mOnFileSelectedListener != null) {
            mOnFileSelectedListener.invalidate();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.layout_files_item, parent, false);
        return new FileViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;

        CFile item = mFiles.get(position);
        String path = CFileManager.sharedManager().getFilePath(item);
        // The path is the root directory plus the file's name, so the root must already be set in
        // CFileManager.
        Uri fileUri = Uri.fromFile(new File(path));

        Glide.with(mContext)
                .load(fileUri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(viewHolder.mImageView);
        boolean isSelected = mSelectedFiles.contains(item);

        // Both icons are set on every bind because holders are reused; otherwise a recycled row
        // would keep the previous file's icons.
        viewHolder.mSelectedIconView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Only is_upload == 1 counts as uploaded, and any other value hides the icon.
        viewHolder.mDoneIconView.setVisibility(
                (item.is_upload == 1) ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImageView;
        ImageView mSelectedIconView;
        ImageView mDoneIconView;

        public FileViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
            mSelectedIconView = itemView.findViewById(R.id.checkView);
            mDoneIconView = itemView.findViewById(R.id.done_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            int position = getAdapterPosition();
            // A tap before the next layout after a refresh has no position yet.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final CFile item = mFiles.get(position);
            if (mIsSelectMode) {
                // A first tap adds the file and a second tap removes it again.
                if (mSelectedFiles.contains(item)) {
                    mSelectedFiles.remove(item);
                } else {
                    mSelectedFiles.add(item);
                }
                if (mOnFileSelectedListener != null) {
                    mOnFileSelectedListener.invalidate();
                }

                // Only the tapped row is redrawn, to show or hide its check mark.
                notifyItemChanged(position);
            } else {
                if (mOnFileSelectedListener != null) {
                    // The host can match this position against getFilePaths, since both follow row
                    // order.
                    mOnFileSelectedListener.onClicked(position);
                }
            }
        }
    }
}
