// Stand-in for Firebase (not served by any registry here): the exception a Firebase service
// reports a failure with.
package com.google.firebase;

public class FirebaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public FirebaseException(String message) {
        super(message);
    }
}
