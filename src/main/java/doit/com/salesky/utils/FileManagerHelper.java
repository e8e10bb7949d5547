/*
 * Uploads a batch of files one at a time. Each file is read whole into memory, Base64-encoded
 * without line breaks and posted through Api.postWorkLogFile against its item's target id. The
 * next file starts only from the success callback of the previous post, so requests never overlap
 * and the array index carries the progress. The first read or post failure ends the chain.
 */
package doit.com.salesky.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import doit.com.salesky.api.Api;

/** Sends files to the server one after the other, each to the record it belongs to. */
public class FileManagerHelper {

    public enum UPLOAD_FILE_TYPE {
        /**
         * upload never reads an item's type, so every item is posted as a work-log file whatever
         * this value says.
         */
        WORKLOG
    }

    public interface UploadListener {
        void onUploadSuccess();

        void onUploadFailure();
    }

    public static class UploadItem {
        final File file;
        final UPLOAD_FILE_TYPE type;
        final String targetId;

        public UploadItem(File file, UPLOAD_FILE_TYPE type, String targetId) {
            this.file = file;
            this.type = type;
            this.targetId = targetId;
        }
    }

    /** The listener hears once: success after the last file, failure at the first that fails. */
    public static void uploadFiles(UploadItem[] items, UploadListener listener) {
        upload(items, 0, listener);
    }

    private static void upload(final UploadItem[] items, final int index, final UploadListener listener) {
        // Reaching the end means every earlier item was accepted; an empty array reports success
        // at once without any request.
        if (index == items.length) {
            listener.onUploadSuccess();
            return;
        }
        String data;
        // try-with-resources closes the stream even when a read fails, and that failure goes to
        // the listener instead of propagating.
        try (InputStream in = new FileInputStream(items[index].file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            data = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            listener.onUploadFailure();
            return;
        }
        Api.postWorkLogFile(items[index].targetId, items[index].file.getName(), data, new Api.ApiCallback() {
            @Override
            public void onSuccess(Object src, Api.REQUEST request, String response) {
                // The next item is read only after the server accepted this one, so the index
                // advances through the callbacks rather than through a loop.
                upload(items, index + 1, listener);
            }

            @Override
            public void onError(Object src, Api.REQUEST request, Api.Error error) {
                listener.onUploadFailure();
            }
        });
    }
}
