// Stand-in for Firebase Auth (not served by any registry here): phone sign-in against the codes
// PhoneAuthProvider sent. A wrong, used or unknown code makes the returned task fail.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs in with the code of a phone credential; the task fails when the code is not right. */
    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        try {
            String phoneNumber = PhoneAuthProvider.redeem(credential);
            Log.i(PhoneAuthProvider.TAG, "Signed in " + phoneNumber);
            return Tasks.forResult(null);
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
    }
}
