/*
 * Imports patients from a pipe-separated CSV file, adding new patients and updating those whose
 * patient ID is already stored, then opens the registration screen for the last patient it
 * handled. importFile checks the extension, has parseCSV read every row into Patient objects,
 * deletes the file once it has been read and posts a result toast. parseCSV then fetches the
 * stored patients and, in the repository callback, matches rows by patientId. It saves any base64
 * profile photo as a PNG in the app's files directory, then inserts or updates each patient.
 */
package com.torbezo.camera.ftpserver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import com.torbezo.App;
import com.torbezo.camera.database.entity.Patient;
import com.torbezo.camera.database.repository.DataCallback;
import com.torbezo.camera.database.repository.PatientRepository;
import com.torbezo.camera.database.utils.DateConverter;
import com.torbezo.camera.patient.RegisterPatientActivity;
import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutoPatientImporter {

    public static void importFile(Context context, String path) {

        // Only the extension counts, in any case: "list.CSV" passes and a name without a dot is
        // skipped.
        if (!getFileExtension(path).toLowerCase().contentEquals("csv"))
            return;

        boolean isRead = false;
        try {
            parseCSV(context, path);
            isRead = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The file is deleted only once it has been read; a file that cannot be read stays,
            // and the toast tells so.
            File file = new File(path);
            if (isRead) {
                file.delete();
            }
            final String message = isRead ? "Success importing patients from CSV file" : "Failed importing patients from CSV file";

            // Posted to the main looper so the toast can show even when importFile runs on a
            // thread without a looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private static void parseCSV(Context context, String filePath) {

        ArrayList<Patient> csvUsers = new ArrayList<Patient>(100);
        // try-with-resources closes the reader and its FileReader, even when parsing fails.
        try (CSVReader reader = new CSVReaderBuilder(new FileReader(filePath))
                    .withCSVParser(new CSVParserBuilder().withSeparator('|').build()) // custom separator
                    .build()) {

            // readAll loads the whole file into memory before any row is handled.
            for(String[] data : reader.readAll()) {
                if (data == null) continue;
                // Rows with any field count other than ten are skipped without notice, which drops
                // short or merged lines.
                if (data.length != 10) continue;

                // Columns are: 0 patient ID, 1 last name, 2 first name, 3 birth date, 4 national
                // number, 5 phone, 6 mobile, 7 email, 8 comment, 9 photo.
                String firstname = data[2];
                String lastname = data[1];
                String email = data[7];
                String phone = data[5];
                String mobile = data[6];
                String national = data[4];
                String patientID = data[0];
                String dateString = data[3];
                String comment = getComment(data[8]);
                // The photo column passes through the same <br> replacement and is later read as
                // base64 image data.
                String photo = getComment(data[9]);

                Patient item = new Patient();
                item.patientId = patientID;
                item.lastname = lastname;
                item.firstname = firstname;
                item.birthday = DateConverter.fromDateString(dateString);
                item.national_number = national;
                item.phone = phone;
                item.mobile = mobile;
                item.email = email;
                item.comment = comment;
                item.profile_photo_name = photo;

                csvUsers.add(item);
            }
        } catch (Exception e) {
            // Any read error abandons the whole file; no rows reach the repository, and importFile
            // learns of it.
            throw new IllegalStateException(e);
        }

        PatientRepository repository = new PatientRepository(App.getInstance());
        // Stored patients are loaded once and compared against every CSV row inside the callback.
        repository.fetchAllPatients(new DataCallback<List<Patient>>() {

            @Override
            public void onResult(List<Patient> localPatients) {

                // Ends up holding the first row's full name, which becomes the toast text.
                String message = "";
                // Stays -1 when the file had no valid rows; otherwise it holds the id of the last
                // row processed.
                long lastPatientID = -1;
                for (Patient item: csvUsers) {
                    Patient user = null;
                    boolean newUser = true;
                    // Linear search by patientId that stops at the first match; with no stored
                    // patients, every row counts as new.
                    for(Patient localPatient: localPatients) {
                        newUser = true;
                        if (item.patientId.contentEquals(localPatient.patientId)) {
                            newUser = false;
                            user = localPatient;
                            break;
                        }
                    }
                    if (newUser) {
                        // The base64 text is replaced by the saved file name, or by "" if it
                        // cannot be decoded.
                        item.profile_photo_name = saveProfileBitmap(context, item.profile_photo_name);
                        lastPatientID = repository.insertPatient(item);
                    } else {
                        // A blank comment or blank photo keeps the stored value; every other field
                        // is overwritten, even with an empty string.
                        if (!item.comment.isEmpty())
                            user.comment = item.comment;
                        user.email = item.email;
                        user.birthday = item.birthday;
                        user.firstname = item.firstname;
                        user.lastname = item.lastname;
                        user.phone = item.phone;
                        user.mobile = item.mobile;
                        user.national_number = item.national_number;

                        if (!item.profile_photo_name.isEmpty())
                            user.profile_photo_name = saveProfileBitmap(context, item.profile_photo_name);

                        repository.update(user);
                        lastPatientID = user.id;
                    }
                    if (message.isEmpty())
                        message = item.getFullname();
                }

                final String finalPatientName = message;
                final long finalPatientID = lastPatientID;

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(context, finalPatientName, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context, RegisterPatientActivity.class);
                        // Starting an activity from a context that is not an Activity needs a new
                        // task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Carries the patient's id under this key.
                        intent.putExtra("EXTRA_ACCOUNT_ID", finalPatientID);
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * For example, "/x/patients.CSV" gives "CSV", "notes" gives "" and ".csv" gives "csv".
     */
    private static String getFileExtension(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        int lastDotIndex = fileName.lastIndexOf('.');

        if (lastDotIndex == -1) {
            return "";
        }
        return fileName.substring(lastDotIndex + 1);
    }

    /**
     * For example, "a<br>b" becomes "a" and "b" on two lines, and null becomes "".
     */
    private static String getComment(String brComment) {
        if (brComment == null) return "";
        return brComment.replace("<br>", "\n");
    }

    private static String saveProfileBitmap(Context context, String photo) {

        if (photo.isEmpty()) return "";
        // Strips a data-URL prefix such as "data:image/png;base64,", so plain base64 and data URLs
        // both decode.
        byte[] bytes = Base64.decode(
                photo.replaceFirst("data:image/[^;]+;base64,", ""), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null for bytes that are not an image, and no file is written
        // then.
        if (bitmap == null) return "";
        String rootPath = context.getFilesDir().getAbsolutePath();
        // Named from the current time in milliseconds. Only the name is returned, and it resolves
        // under getFilesDir, the same root CFileManager uses.
        String fileName = System.currentTimeMillis() + ".png";
        String filePath = rootPath + "/" + fileName;
        File imageFile = new File(filePath);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
