// Working replacement for Firebase Realtime Database (no registry serves Firebase): a location in
// the in-memory tree, written with setValue.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(Collections.unmodifiableList(path), null, false, null, -1);
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        return new DatabaseReference(concat(path, segments(pathString)));
    }

    /** A child with a new key, unique and ordered by creation time, as Firebase makes them. */
    @NonNull
    public DatabaseReference push() {
        return child(PushIds.next(System.currentTimeMillis()));
    }

    /** The last key of the path; null for the root. */
    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @NonNull
    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /**
     * Writes the value here (null deletes it). Objects are stored as Firebase stores them; a
     * ServerValue.TIMESTAMP becomes the current time. Listeners at, above or below this location
     * whose value changed are called back.
     */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        DatabaseTree.write(path, ClassMapper.toNode(ClassMapper.serialize(value)));
        // The task is already complete here; Firebase completes it only once the server has
        // applied the write.
        return Tasks.forResult(null);
    }

    /**
     * Runs the handler on the current value and stores the value it returns, with no other write
     * in between; onComplete follows on the main looper with the value now stored.
     */
    public void runTransaction(@NonNull final Transaction.Handler handler) {
        final boolean committed;
        final DataSnapshot snapshot;
        synchronized (DatabaseTree.class) {
            // The handler runs exactly once, on the caller's thread, under the tree lock; Firebase
            // may call it more than once.
            Transaction.Result result = handler.doTransaction(new MutableData(DatabaseTree.nodeAt(path)));
            committed = result.success;
            if (committed) {
                DatabaseTree.write(path, result.node);
            }
            snapshot = new DataSnapshot(this, DatabaseTree.nodeAt(path), null);
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The error is always null here; Firebase passes one when the transaction fails.
                handler.onComplete(null, committed, snapshot);
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && path.equals(((DatabaseReference) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        // Only the path, with a leading slash; Firebase gives the location's full URL, database
        // host included.
        return "/" + android.text.TextUtils.join("/", path);
    }

    /** Firebase's push-id scheme: 8 characters of time, then 12 random ones bumped within a millisecond. */
    private static final class PushIds {
        private static final String PUSH_CHARS =
                "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        private static final Random random = new Random();
        private static final int[] lastRandChars = new int[12];
        private static long lastPushTime;

        static synchronized String next(long now) {
            boolean duplicateTime = now == lastPushTime;
            lastPushTime = now;
            char[] timeChars = new char[8];
            for (int i = 7; i >= 0; i--) {
                timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
                now = now / 64;
            }
            StringBuilder id = new StringBuilder(20).append(timeChars);
            if (!duplicateTime) {
                for (int i = 0; i < 12; i++) {
                    lastRandChars[i] = random.nextInt(64);
                }
            } else {
                for (int i = 11; i >= 0; i--) {
                    if (lastRandChars[i] != 63) {
                        lastRandChars[i]++;
                        break;
                    }
                    lastRandChars[i] = 0;
                }
            }
            for (int i = 0; i < 12; i++) {
                id.append(PUSH_CHARS.charAt(lastRandChars[i]));
            }
            return id.toString();
        }
    }
}
