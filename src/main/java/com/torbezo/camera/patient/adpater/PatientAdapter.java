/*
 * Shows patients in a RecyclerView, keeping its own sorted copy of the list and forwarding taps on
 * a row's item, edit and delete areas to one OnPatientClickListener. setItems and setSortMode both
 * re-sort with the shared PatientCompare and then refresh every row, so displayed positions match
 * the copy that the click handlers index into. Each bound row shows the detail container with the
 * name, dashed birthday, patient ID and a photo. Glide loads the photo from CFileManager's path or
 * falls back to blank_person.
 */
package com.torbezo.camera.patient.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torbezo.camera.R;
import com.torbezo.camera.common.PatientCompare;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.utils.DateConverter;
import com.torbezo.camera.files.manager.CFileManager;

import java.util.ArrayList;
import java.util.List;

public class PatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list, where 100 is only the starting capacity; rows are read from it by
     * position, both when binding and in the click handlers.
     */
    private final ArrayList<Patient> mPatients = new ArrayList<>(100);
    /**
     * One comparator serves the adapter's whole life; setSortMode changes its mode in place rather
     * than replacing it.
     */
    private PatientCompare mPatientCompare;

    private Context mContext;
    private OnPatientClickListener mOnPatientClickListener;

    public PatientAdapter(Context context) {
        mContext = context;
        mPatientCompare = new PatientCompare(PatientCompare.SORT_MODE_PATIENT_NAME);
    }

    public void setOnPatientClickListener(OnPatientClickListener listener) {
        mOnPatientClickListener = listener;
    }

    /**
     * Re-sorts the current rows at once, so the new mode applies without another setItems call; a
     * full refresh is needed because any row may have moved.
     */
    public void setSortMode(int mode) {
        mPatientCompare.setMode(mode);
        mPatients.sort(mPatientCompare);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_patients_item, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PatientViewHolder holder = (PatientViewHolder) viewHolder;
        Patient patient = mPatients.get(position);
        holder.mNameView.setText(patient.getFullname());
        holder.mDetailFullNameView.setText(patient.getFullname());
        // Uses toDashedDate, the same date form that goes into generated patient IDs.
        holder.mDetailBirthdayView.setText(DateConverter.toDashedDate(patient.birthday));
        holder.mDetailPatientID.setText(patient.patientId);
        // A saved photo is loaded from its path without cropping; only the blank_person fallback
        // gets circleCrop.
        if(patient != null && patient.profile_photo_name != null && !patient.profile_photo_name.isEmpty()) {
            String path = CFileManager.sharedManager().getPhotoPath(patient.profile_photo_name);
            Glide.with(mContext).load(path).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.blank_person)
                    .into(holder.mImageView);
        } else {
            Glide.with(mContext).load(R.drawable.blank_person).placeholder(R.drawable.blank_person)
                    .circleCrop()
                    .into(holder.mImageView);
        }
        // Every row shows the detail layout and hides the plain name view.
        holder.mDetailContainer.setVisibility(View.VISIBLE);
        holder.mNameView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mPatients.size();
    }

    /**
     * Copies the given Patient references so later changes to the caller's list don't alter the
     * rows, then sorts before the full refresh.
     */
    public void setItems(List<Patient> patients) {
        mPatients.clear();
        mPatients.addAll(patients);
        mPatients.sort(mPatientCompare);
        notifyDataSetChanged();
    }

    public interface OnPatientClickListener {
        void onClicked(Patient patient);
        void onEditPatient(Patient patient);
        void onDeletePatient(Patient patient);
    }

    /**
     * Looks up its views once and wires the three tap areas; each handler reads the patient at the
     * holder's current adapter position in mPatients.
     */
    public class PatientViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mNameView;

        View mDetailContainer;
        TextView mDetailFullNameView, mDetailBirthdayView;
        TextView mDetailPatientID;

        public PatientViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.patient_image);
            mNameView = itemView.findViewById(R.id.patient_name);
            mDetailContainer = itemView.findViewById(R.id.detail_container);
            mDetailFullNameView = itemView.findViewById(R.id.detail_full_name);
            mDetailBirthdayView = itemView.findViewById(R.id.detail_birthday);
            mDetailPatientID = itemView.findViewById(R.id.detail_patient_id);
            itemView.findViewById(R.id.drag_item).setOnClickListener(view -> {
                int idx = getAdapterPosition();
                // A tap before the next layout after a refresh has no position yet.
                if (idx == RecyclerView.NO_POSITION) return;
                Patient patient = mPatients.get(idx);
                // With no listener set, taps are ignored.
                if(mOnPatientClickListener != null) mOnPatientClickListener.onClicked(patient);
            });
            itemView.findViewById(R.id.edit_task_container).setOnClickListener(view -> {
                int idx = getAdapterPosition();
                // A tap before the next layout after a refresh has no position yet.
                if (idx == RecyclerView.NO_POSITION) return;
                Patient patient = mPatients.get(idx);
                if(mOnPatientClickListener != null) {
                    mOnPatientClickListener.onEditPatient(patient);
                }
            });
            itemView.findViewById(R.id.delete_task_container).setOnClickListener(view -> {
                int idx = getAdapterPosition();
                // A tap before the next layout after a refresh has no position yet.
                if (idx == RecyclerView.NO_POSITION) return;
                Patient patient = mPatients.get(idx);
                if(mOnPatientClickListener != null) mOnPatientClickListener.onDeletePatient(patient);
            });
        }
    }
}
