// Stand-in for the Drive v3 client's Drive: files live in the folder googledrive/ under cloud.stub.dir (default ${java.io.tmpdir}/cloud-stub); a file's id is its path there, "root" is that folder.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Requests act straight on local files under mRoot, with no HTTP, auth or paging, unlike the Drive
 * client.
 */
public class Drive {
    private static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    // One query term: field = 'value' (or != , or true/false), or 'id' in parents; each is followed by "and" or the end.
    private static final String QUOTED = "'(?:[^'\\\\]|\\\\.)*'";
    /**
     * Drive also accepts or, not, contains and other fields; here a query may only join name,
     * mimeType or trashed tests and parent tests with and, and anything else fails.
     */
    private static final Pattern TERM = Pattern.compile(
            "\\s*(?:(\\w+)\\s*(!?=)\\s*(" + QUOTED + "|true|false)|(" + QUOTED + ")\\s+in\\s+parents)\\s*(?:and\\b|$)");

    private final java.io.File mRoot;

    Drive(java.io.File root) {
        mRoot = root;
        mRoot.mkdirs();
    }

    public Files files() {
        return new Files();
    }

    private java.io.File path(String id) {
        return id.equals("root") ? mRoot : new java.io.File(mRoot, id);
    }

    private String id(java.io.File file) {
        return file.equals(mRoot) ? "root" : mRoot.toPath().relativize(file.toPath()).toString();
    }

    // A local file keeps no Drive type, so it is guessed from the name.
    private static String mimeType(java.io.File file) {
        return file.isDirectory() ? FOLDER_MIME_TYPE : URLConnection.guessContentTypeFromName(file.getName());
    }

    private File metadata(java.io.File file) {
        return new File().setId(id(file)).setName(file.getName()).setMimeType(mimeType(file))
                .setParents(Collections.singletonList(id(file.getParentFile())));
    }

    private void collect(java.io.File folder, java.util.List<Predicate<java.io.File>> terms, java.util.List<File> found) {
        for (java.io.File file : folder.listFiles()) {
            if (terms.stream().allMatch(term -> term.test(file))) {
                found.add(metadata(file));
            }
            if (file.isDirectory()) {
                collect(file, terms, found);
            }
        }
    }

    private static String unquote(String value) {
        return value.startsWith("'") ? value.substring(1, value.length() - 1).replaceAll("\\\\(.)", "$1") : value;
    }

    public static class Builder {
        /**
         * The transport, credential and name given to the builder are ignored.
         */
        public Builder(NetHttpTransport transport, GsonFactory jsonFactory, GoogleAccountCredential credential) {
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive(new java.io.File(System.getProperty("cloud.stub.dir", System.getProperty("java.io.tmpdir") + "/cloud-stub"), "googledrive"));
        }
    }

    public class Files {
        public List list() {
            return new List();
        }

        public Create create(File content) {
            return new Create(content, null);
        }

        public Create create(File content, FileContent mediaContent) {
            return new Create(content, mediaContent);
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public Delete delete(String fileId) {
            return new Delete(fileId);
        }

        public class List {
            private String mQ = "";

            public List setQ(String q) {
                mQ = q;
                return this;
            }

            /**
             * The space is ignored, unlike Drive.
             */
            public List setSpaces(String spaces) {
                return this;
            }

            // Searches the whole drive; nothing is ever trashed here. A term it cannot read fails, as Drive answers 400.
            public FileList execute() throws IOException {
                java.util.List<Predicate<java.io.File>> terms = new ArrayList<>();
                Matcher m = TERM.matcher(mQ);
                for (int at = 0; at < mQ.length(); at = m.end()) {
                    if (!m.region(at, mQ.length()).lookingAt()) {
                        throw new IOException("400 Invalid Value: q=" + mQ);
                    }
                    if (m.group(4) != null) {
                        String parent = unquote(m.group(4));
                        terms.add(file -> id(file.getParentFile()).equals(parent));
                        continue;
                    }
                    String value = unquote(m.group(3));
                    boolean equal = m.group(2).equals("=");
                    Function<java.io.File, String> field;
                    switch (m.group(1)) {
                        case "name":
                            field = java.io.File::getName;
                            break;
                        case "mimeType":
                            field = Drive::mimeType;
                            break;
                        case "trashed":
                            field = file -> "false";
                            break;
                        default:
                            throw new IOException("400 Invalid Value: q=" + mQ);
                    }
                    terms.add(file -> Objects.equals(field.apply(file), value) == equal);
                }
                java.util.List<File> found = new ArrayList<>();
                // All matches come back in one list with no page token, where Drive pages its
                // results.
                collect(mRoot, terms, found);
                return new FileList(found);
            }
        }

        public class Create {
            private final File mContent;
            private final FileContent mMediaContent;
            private final MediaHttpUploader mUploader;

            Create(File content, FileContent mediaContent) {
                mContent = content;
                mMediaContent = mediaContent;
                mUploader = mediaContent == null ? null : new MediaHttpUploader();
            }

            public MediaHttpUploader getMediaHttpUploader() {
                return mUploader;
            }

            /**
             * Fields are ignored: id, name, type and parents always come back, where Drive returns
             * only those asked for.
             */
            public Create setFields(String fields) {
                return this;
            }

            // One local folder or file per name: a folder that is already there is returned, a file is replaced.
            public File execute() throws IOException {
                java.util.List<String> parents = mContent.getParents();
                java.io.File file = new java.io.File(path(parents == null ? "root" : parents.get(0)), mContent.getName());
                // Drive itself would add a second item with the same name and a new id.
                if (FOLDER_MIME_TYPE.equals(mContent.getMimeType())) {
                    if (!file.isDirectory()) {
                        java.nio.file.Files.createDirectory(file.toPath());
                    }
                } else {
                    java.nio.file.Files.copy(mMediaContent.getFile().toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // Upload state jumps straight to complete with one progress report, unlike
                    // Drive's staged uploads.
                    mUploader.complete();
                }
                return metadata(file);
            }
        }

        public class Get {
            private final String mFileId;

            Get(String fileId) {
                mFileId = fileId;
            }

            public void executeMediaAndDownloadTo(OutputStream outputStream) throws IOException {
                java.nio.file.Files.copy(path(mFileId).toPath(), outputStream);
            }
        }

        public class Delete {
            private final String mFileId;

            Delete(String fileId) {
                mFileId = fileId;
            }

            // As on Drive, deleting a folder deletes what is in it.
            public Void execute() throws IOException {
                try (Stream<Path> paths = java.nio.file.Files.walk(path(mFileId).toPath())) {
                    for (Path p : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                        java.nio.file.Files.delete(p);
                    }
                }
                return null;
            }
        }
    }
}
