// Stand-in for Firebase Auth phone sign-in (not served by any registry here). verifyPhoneNumber
// makes a one-time 6-digit code for the number and "sends" it: it goes to the log under the tag
// "FirebaseAuthStandIn" (where a tester reads it, as a phone would get an SMS) and is kept behind
// a new verification id, which onCodeSent reports. FirebaseAuth.signInWithCredential checks the
// code typed against it.
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    static final String TAG = "FirebaseAuthStandIn";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    // verification id -> {phone number, code}; only this package reads it.
    private static final Map<String, String[]> PENDING = new HashMap<>();

    /** Reports what happens to a verification request. */
    public abstract static class OnVerificationStateChangedCallbacks {

        /** The code was sent; verificationId identifies it when signing in. */
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    /** Handed out with each code sent. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a new code to phoneNumber (E.164, e.g. +60123456789); an earlier code for the same
     * number stops working. The outcome goes to callbacks on executor.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        final String phone = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s()-]", "");
        if (!phone.matches("\\+[1-9][0-9]{6,14}")) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseException(
                            "The phone number " + phoneNumber + " is not a valid number in E.164 format (+ country code and number)."));
                }
            });
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        synchronized (PENDING) {
            Iterator<String[]> it = PENDING.values().iterator();
            while (it.hasNext()) {
                if (it.next()[0].equals(phone)) {
                    it.remove();
                }
            }
            PENDING.put(verificationId, new String[]{phone, code});
        }
        Log.i(TAG, "SMS to " + phone + ": your verification code is " + code);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    /** A credential for the code typed for this verification id; FirebaseAuth checks it. */
    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /**
     * Checks a credential and uses up its code when it is right. Returns the phone number signed
     * in, or throws why not.
     */
    static String redeem(PhoneAuthCredential credential) throws FirebaseException {
        String id = credential.getVerificationId();
        if (id == null) {
            throw new FirebaseException("The verification id is missing: request a code with verifyPhoneNumber first.");
        }
        synchronized (PENDING) {
            String[] pending = PENDING.get(id);
            if (pending == null) {
                throw new FirebaseException("The verification id is unknown or its code has already been used.");
            }
            if (credential.getSmsCode() == null || !pending[1].equals(credential.getSmsCode().trim())) {
                throw new FirebaseException("The verification code is invalid.");
            }
            PENDING.remove(id);
            return pending[0];
        }
    }
}
