/*
 * Holds the string constants used for network calls. Tags label each request, and ApiManagerNew
 * hands the label back to callbacks such as VerifyOtpForLogin's onFetchComplete, which switches on
 * it. EndPoints holds the full request URLs and mostly pairs with Tags by name, for example
 * Tags.USER_DETAILS with EndPoints.USER_DETAILS. The keys interface collects further string names.
 */
package com.drarovel.all_in_one.multiService.utils;

public class Apis {

    /**
     * Only equality matters for a tag, since callers compare exact strings in switch statements.
     * Tags handled by the same callback must therefore have distinct values.
     */
    public interface Tags {
        /**
         * This tag's value is a full URL, identical to EndPoints.SET_STRING.
         */
        String SET_STRING = "https://backend.example/public/api/user/getString";

        String APP_CONFIGURATIONS = "APP_CONFIGURATIONS";
        String LOGIN = "LOGIN";
        String REGISTER = "REGISTER";
        String MULTI_SERVICE_API = "MULTI_SERVICE_API";
        String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        String OTP = "OTP";
        String USER_DETAILS = "USER_DETAILS";
        /**
         * The value is lowercase, unlike most tags, and switch matching is case-sensitive, so
         * callers must use the constant and not retype the text.
         */
        String TERMS_AND_CONDITIONS = "terms_and_conditions";
        String CMS_PAGES="CMS_PAGES";

        String SOCIAL_REGISTER = "SOCIAL_REGISTER";
        String COUNTRY_LIST = "COUNTRY_LIST";
        String REVERSE_GEOCODE = "REVERSE_GEOCODE";
        String REFER_AND_EARN = "REFER_AND_EARN";
        String ADD_MONEY_IN_WALLET = "ADD_MONEY_IN_WALLET";
        String WALLET_BALANCE = "WALLET_BALANCE";
        String VIEW_CARDS = "VIEW_CARDS";
        String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        String ADD_EMERGENCY_CONTACT = "ADD_EMERGENCY_CONTACT";
        String EMERGENCY_CONTACT_LIST = "EMERGENCY_CONTACT_LIST";
        String DELETE_EMERGENCY_CONTACT = "DELETE_EMERGENCY_CONTACT";
        String PROMOTIONAL_NOTIFICATION = "PROMOTIONAL_NOTIFICATION";
        String EDIT_PROFILE = "EDIT_PROFILE";
        String UPLOAD_DOCUMENT = "UPLOAD_DOCUMENT";
        String DOCUMENT = "DOCUMENT";
        String DEMO_LOGIN = "DEMO_LOGIN";
        String LOGOUT = "LOGOUT";
        /**
         * "facebook" and "Google" differ in case. String equality treats "google" and "Google" as
         * different values.
         */
        String FACEBOOK = "facebook";
        String GOOGLE = "Google";
        String SOCIAL_LOGIN = "SOCIAL_LOGIN";
        String LOAD_MORE_TRANSACTION = "LOAD_MORE_TRANSACTION";

        String GOOGLE_PLACE_ID_RESPONSE = "GOOGLE_PLACE_ID_RESPONSE";
        String VIEW_FAVOURITE_LOCATION = "VIEW_FAVOURITE_LOCATION";
        String DELETE_FAVORITE_LOCATION = "DELETE_FAVORITE_LOCATION";
        String DELETE_CARD = "DELETE_CARD";
        String SENANGPAY_PAYMENT="SENANGPAY_PAYMENT";
        String SENANGPAY_TOKEN="SENANGPAY_TOKEN";
        String FORGOT_PASSWORD = "FORGOT_PASSWORD";
        String AMOLE_OTP = "AMOLE_OTP";
        String CHANGE_PASSWORD = "CHANGE_PASSWORD";
        String CCVENUE = "CCVENUE";
        /**
         * There is no EndPoints counterpart. VerifyOtpForLogin passes the OTP login URL as a
         * literal alongside this tag.
         */
        String LOGIN_WITH_OTP = "LOGIN_WITH_OTP";


    }

    /**
     * Most values repeat the constant's name. TERMS_CONDITION, SECRET_KEY and PUBLIC_KEY hold
     * different text.
     */
    public interface keys {

        String SOCIAL_ID = "SOCIAL_ID";
        String SOCIAL_NAME = "SOCIAL_NAME";
        String SOCIAL_MAIL = "SOCIAL_MAIL";
        String SOCIAL_PHOTO = "SOCIAL_PHOTO";

        String ADDRESS_NAME = "ADDRESS_NAME";
        String LATITUDE = "LATITUDE";
        String LONGITUDE = "LONGITUDE";
        String TERMS_CONDITION = "termscondition";
        String PHONE = "PHONE";
        String DOCUMENT_ID = "DOCUMENT_ID";
        String EXPIRY_DATE = "EXPIRY_DATE";
        String VERIFIER_TYPE = "VERIFIER_TYPE";
        String VERIFIER_MODE = "VERIFIER_MODE";
        String SECRET_KEY = "secretKey";
        String PUBLIC_KEY = "publicKey";
        /**
         * Same text as Tags.SENANGPAY_TOKEN. The two sit in separate interfaces, so the names do
         * not clash when qualified.
         */
        String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";


    }

    /**
     * Each entry is a complete absolute URL that is passed as is to the request methods.
     */
    public interface EndPoints {
        String SET_STRING = "https://backend.example/public/api/user/getString";


        String MULTISERVICE_API = "https://backend.example/public/api/user/segments";
        /**
         * Ends with an empty placeid= parameter, so the place id must be appended; appending abc
         * gives ...placeid=abc.
         */
        String GOOGLE_PLACE_ID_RESPONSE = "https://maps.googleapis.com/maps/api/place/details/json?placeid=";
        /**
         * Carries no query string, so the search parameters must be supplied separately.
         */
        String GOOGLE_PLACE_PICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        String REVERSE_GEOCODE = "https://backend.example/public/api/user/location";
        String APP_CONFIGURATIONS = "https://backend.example/public/api/user/configuration";
        String LOGIN = "https://backend.example/public/api/user/on-board";
        String REGISTER = "https://backend.example/public/api/user/normal-reg";
        String OTP = "https://backend.example/public/api/user/otp";
        String USER_DETAILS = "https://backend.example/public/api/user/UserDetail";
        String USER_DOCUMENT = "https://backend.example/public/api/user/userDocList";
        String SOCIAL_LOGIN = "https://backend.example/public/api/user/social-on-board";
        String SOCIAL_REGISTER = "https://backend.example/public/api/user/social-reg";
        String COUNTRY_LIST = "https://backend.example/public/api/country-list";
        String LOGOUT = "https://backend.example/public/api/user/logout";
        String EDIT_PROFILE = "https://backend.example/public/api/user/edit-profile";
        String UPLOAD_DOCUMENT = "https://backend.example/public/api/user/userDocSave";
        String DEMO_LOGIN = "https://backend.example/public/api/user/demo-onboard";
        /**
         * The Java name is lowercase, so callers write EndPoints.terms_and_conditions even though
         * the matching tag is TERMS_AND_CONDITIONS.
         */
        String terms_and_conditions = "https://backend.example/public/api/user/updateTerms";
        String CMS_PAGES="https://backend.example/public/api/user/cms/pages";
        String PROMOTIONAL_NOTIFICATION = "https://backend.example/public/api/user/promotion/notification";
        String ADD_EMERGENCY_CONTACT = "https://backend.example/public/api/user/sos/create";
        String EMERGENCY_CONTACT_LIST = "https://backend.example/public/api/user/sos";
        String DELETE_EMERGENCY_CONTACT = "https://backend.example/public/api/user/sos/distory";
        String SEND_STRIPE_TOKEN = "https://backend.example/public/api/user/save-card";
        String ADD_MONEY_IN_WALLET = "https://backend.example/public/api/user/wallet/addMoney";
        String WALLET_BALANCE = "https://backend.example/public/api/user/wallet/transaction";
        String VIEW_CARDS = "https://backend.example/public/api/user/cards";
        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/public/api/user/card/make-payment";
        String REFER_AND_EARN = "https://backend.example/public/api/user/refer";
        String VIEW_FAVOURITE_LOCATION = "https://backend.example/public/api/user/get-favourite-location";
        String DELETE_FAVORITE_LOCATION = "https://backend.example/public/api/user/delete-favourite-location";
        String DELETE_CARD = "https://backend.example/public/api/user/card/delete";
        String FORGOT_PASSWORD = "https://backend.example/public/api/user/forgotpassword";
        String Senangpay_payment="http://127.0.0.1:8000/api/senangpay-pay";
        String Senangpay_token="http://127.0.0.1:8000/api/senangpay_token ";
        String AMOLE_OTP="https://backend.example/public/api/user/amole/otp/generate";
        String CHANGE_PASSWORD="https://backend.example/public/api/user/change-password";
        /**
         * Also lowercase, unlike its tag Tags.CCVENUE, so references must match this exact
         * spelling.
         */
        String ccvenue="https://backend.example/public/api/ccavenue-config";
    }
}
