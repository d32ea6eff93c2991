// Stand-in for Firebase Auth phone sign-in (not served by any registry here): a verification id
// with the code typed for it, to sign in with through FirebaseAuth.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    /** The code this credential carries. */
    public String getSmsCode() {
        return smsCode;
    }
}
