// Stand-in for the com.theartofdev.edmodo.cropper (Android-Image-Cropper) library (not served by
// any registry here). There is no cropping screen: the result of a crop request is the image the
// user chose, handed back as the result intent's data uri, or an error carried in its extras.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    /** Request code of a crop request in onActivityResult. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 3203;

    /** Result code of a crop that failed; the error is in the result. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = Activity.RESULT_FIRST_USER + 3;

    /** Extra of the result intent holding the error (a Serializable Exception). */
    public static final String CROP_IMAGE_EXTRA_ERROR = "com.theartofdev.edmodo.cropper.ERROR";

    private CropImage() {
    }

    /** Reads a crop request's result intent; null when there is none (e.g. cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Object error = data.getSerializableExtra(CROP_IMAGE_EXTRA_ERROR);
        return new ActivityResult(data.getData(), error instanceof Exception ? (Exception) error : null);
    }

    /** The outcome of a crop request: the image uri, or the error. */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
