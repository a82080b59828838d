// Working replacement for Firebase Storage (no registry serves Firebase): a path under the local
// storage folder; uploads write the file, downloads read it.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    static final String BUCKET = "superstore.appspot.com";

    /** Slash-separated, no leading or trailing slash; "" for the root. */
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(joined.toString());
    }

    /** e.g. "/superzop_complaint/photo.jpg"; "/" for the root. */
    @NonNull
    public String getPath() {
        return "/" + path;
    }

    /** The last path segment; "" for the root. */
    @NonNull
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    File file() {
        return new File(FirebaseStorage.folder(), path);
    }

    /** Stores the bytes at this path, replacing what was there. */
    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        // The file is written before returning, so the task is already complete, where the
        // library's upload runs in the background and completes later.
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        File file = file();
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Could not create " + parent);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            source.setResult(new UploadTask.TaskSnapshot(this, bytes.length));
        } catch (IOException e) {
            source.setException(new StorageException(StorageException.ERROR_UNKNOWN,
                    "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
        return new UploadTask(source.getTask());
    }

    /** A file: Uri of the stored object; fails when nothing is stored here. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(notFound());
        }
        // A file: Uri of the local copy, where the library gives an https download URL.
        return Tasks.forResult(Uri.fromFile(file));
    }

    /** The stored bytes; fails when nothing is stored here or it is larger than maxDownloadSizeBytes. */
    @NonNull
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(notFound());
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                    "An unknown error occurred, please check the HTTP result code and inner exception for server response.",
                    new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.")));
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Tasks.forResult(out.toByteArray());
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                    "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
        }
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                "Object does not exist at location.", null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && path.equals(((StorageReference) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /** gs://bucket/path */
    @NonNull
    @Override
    public String toString() {
        return "gs://" + BUCKET + getPath();
    }
}
