/*
 * Backs the document grid. It holds the current documents and a selection list, and binds each
 * cell's thumbnail, check mark and uploaded mark. Taps become either selection toggles or open
 * requests. The activity feeds it through setItems and reads getSelectedDocuments; selection taps
 * and setItems call OnDocumentSelectedListener.invalidate so the activity can recolor its buttons.
 */
package com.torbezo.camera.document.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torbezo.camera.R;
import com.torbezo.camera.database.entity.Document;
import com.torbezo.camera.files.manager.CFileManager;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Document> mDocuments = new ArrayList<>();
    private final Context mContext;

    /**
     * Starts in select mode, so taps select until the menu toggles the mode off.
     */
    private boolean mIsSelectMode = true;
    /**
     * Matched with List.contains and remove, so a match depends on Document.equals.
     */
    private final ArrayList<Document> mSelectedDocuments = new ArrayList<>(100);

    /**
     * onClicked fires for taps outside select mode; invalidate fires after a tap changes the
     * selection and after setItems.
     */
    public interface OnDocumentSelectedListener {
        void onClicked(int position);

        void invalidate();
    }

    public DocumentAdapter(Context context) {
        super();
        mContext = context;
    }

    private OnDocumentSelectedListener mOnDocumentSelectedListener;

    public void setOnDocumentSelectedListener(OnDocumentSelectedListener listener) {
        mOnDocumentSelectedListener = listener;
    }

    /**
     * Leaving select mode drops the selection and its check marks.
     */
    public void setSelectMode(boolean mode) {
        mIsSelectMode = mode;
        if (!mode) {
            // Unlike a selection tap or setItems, this clear does not call invalidate.
            mSelectedDocuments.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isSelectMode() {
        return mIsSelectMode;
    }

    public ArrayList<Document> getSelectedDocuments() {
        // Returns the live list rather than a copy, so a caller that keeps it sees later changes.
        return mSelectedDocuments;
    }

    /**
     * Paths come out in display order and are built through CFileManager, so a grid position
     * indexes the same document here.
     */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> output = new ArrayList<>(100);
        for (Document document : mDocuments) {
            String filePath = CFileManager.sharedManager().getDocumentPath(document);
            output.add(filePath);
        }
        return output;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_documents_item, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Document document = mDocuments.get(position);
        DocumentViewHolder documentHolder = (DocumentViewHolder) holder;

        // Path built from the app's files directory and the stored filename.
        String imagePath = mContext.getFilesDir().getAbsolutePath() + "/" + document.filename;

        // Both Glide caches are off, so each bind reads the file afresh; blank_person shows while
        // it loads.
        Glide.with(mContext).load(imagePath).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.blank_person).into(documentHolder.mImageView);
        boolean isFound = mSelectedDocuments.contains(document);
        documentHolder.mSelectedIconView.setVisibility(isFound ? View.VISIBLE : View.GONE);
        documentHolder.mDoneIconView.setVisibility(document.is_upload == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    public void setItems(List<Document> documents) {
        mDocuments.clear();
        mDocuments.addAll(documents);
        // A new list drops the old selection, and invalidate then lets the activity gray its
        // buttons.
        mSelectedDocuments.clear();

        notifyDataSetChanged();

        if (mOnDocumentSelectedListener != null) {
            mOnDocumentSelectedListener.invalidate();
        }
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DocumentViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            mImageView = itemView.findViewById(R.id.image_view);
            mSelectedIconView = itemView.findViewById(R.id.checkView);
            mDoneIconView = itemView.findViewById(R.id.done_icon);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A tap before the next layout after a refresh has no position yet.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Document document = mDocuments.get(position);

            if (mIsSelectMode) {
                boolean isFound = mSelectedDocuments.contains(document);
                if (!isFound) {
                    mSelectedDocuments.add(document);
                } else {
                    mSelectedDocuments.remove(document);
                }
                if (mOnDocumentSelectedListener != null) {
                    mOnDocumentSelectedListener.invalidate();
                }
                // Rebinds only this cell so its check mark follows the selection.
                notifyItemChanged(position);
            } else {
                if (mOnDocumentSelectedListener != null) {
                    mOnDocumentSelectedListener.onClicked(position);
                }
            }
        }

        public ImageView mImageView;
        ImageView mSelectedIconView;
        ImageView mDoneIconView;
    }
}
