/*
 * Drives the forgot-password path from the login screen through the OTP screen to the reset
 * screen, checking each toast along the way. An unknown number is refused first. The known number
 * of user 1 then gets an OTP, which the test reads back from the server's state and types in.
 */
package com.drarovel.all_in_one.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;

import org.junit.Test;

public class PasswordResetTest extends AccountTestBase {

    @Test
    public void forgotAndResetPassword() {
        view(openLogin(), R.id.forgot_password).performClick();
        NewForgotPassoword forgot = next(NewForgotPassoword.class);
        type(forgot, R.id.edt_forgot, "9999999999");
        // The toast quotes the typed ten digits with a +91 prefix added.
        assertEquals("No account with +919999999999.", clickForToast(forgot, R.id.btn_send_otp));
        type(forgot, R.id.edt_forgot, "9876543210");
        view(forgot, R.id.btn_send_otp).performClick();
        OtpScreenActivity otpScreen = next(OtpScreenActivity.class);
        assertTrue(forgot.isFinishing());
        type(otpScreen, R.id.edit_verify_otp, server.state().otps.get("user:1"));
        view(otpScreen, R.id.onClickCheckOtp).performClick();
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.edt_new_password, "newpass1");
        type(reset, R.id.edt_confirm_password, "newpass2");
        assertEquals(app.getString(R.string.password_mismatch), clickForToast(reset, R.id.btn_reset_password));
        type(reset, R.id.edt_confirm_password, "newpass1");
        assertEquals("Password changed successfully", clickForToast(reset, R.id.btn_reset_password));
        // Success is checked on the user record the server stores, not only through the toast.
        assertEquals("newpass1", server.state().user(1).get("password").getAsString());
        // After the reset, both the reset screen and the OTP screen are finishing.
        assertTrue(reset.isFinishing() && otpScreen.isFinishing());
    }
}
