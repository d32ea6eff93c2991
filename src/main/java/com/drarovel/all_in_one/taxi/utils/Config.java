/*
 * Shared constants and static helpers for the taxi screens: map line styling, ride status codes,
 * vehicle marker icons, and small checks for connectivity, email, phone number and timestamp
 * formatting. Every member is static, so callers use it without an instance, and the only state
 * kept between calls is the public non-final fields. Marker lookup turns a vehicle image file name
 * into a drawable resource id by matching it against the MarkerSets codes in getMarkerIcon. The
 * screen-size helpers need an Activity because they read metrics through its window manager.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;

import com.drarovel.all_in_one.R;

import java.util.Calendar;
import java.util.Locale;

public class Config
{
    //directionpattren
    public static String polyline_color="#000000";
    /**
     * These public static fields are not final, so any class can change them at runtime and every
     * later reader sees the new value.
     */
    public static int polyline_width=5;
    public static float MapDefaultZoom=14;
    public static  String BROADCASTNAME="broadCastName";

    /**
     * Status codes are Strings, so compare them with equals rather than ==. Two of them are text
     * phrases rather than numeric codes, and 51 is not in the list above.
     */
    public interface Status
    {
        /*
        # 1= Normal Ride accept
        # 2= Normal Ride cancel by user
        # 3= Normal Ride Accept by Driver
        # 4= Normal Ride Reject by Driver
        # 5= Normal Ride Driver Arrived
        # 6= Normal Ride Started
        # 7= Normal Ride Completed
        # 8= Later Booking Accepted
        # 9= Normal Ride Cancel By Driver
        # 10= Rental Ride Accept
        # 11= Rental Ride Accepted Driver
        # 12= Rental Ride Driver Arrived
        # 13= Rental Ride Started
        # 14= Rental Ride Reject By Driver
        # 15= Rental Ride Cancel by User
        # 16= Rental Ride Completed
        # 17= Normal Ride Cancel By Admin
        # 18= Rental Ride Cancel By Driver
        # 19= Rental Ride Cancel By Admin
        # 20= Changed destination address by user
        #.  22 = Partial Accepted
        #.  RIDE_EXPIRE_AUTOMATICALLY_VIA_PULSE

        */


        String  NORMAL_BOOKING="1";
        String  NORMAL_CANCEL_BY_USER="2";
        String  NORMAL_ACCEPTED_BY_DRIVER="3";
        String  RIDE_EXPIRE_AUTOMATICALLY_VIA_PULSE="Ride Expire Automatically Via Pulse";
        String  NORMAL_REJECTED_BY_DRIVER="4";
        String  NORMAL_ARRIVED="5";
        String  NORMAL_RIDE_STARTED="6";
        String  NORMAL_RIDE_END="7";
        String  NORMAL_LATER_BOOKINg="8";
        String  NORMAL_CANCEL_BY_DRIVER="9";
        String  RENTAL_BOOKED="10";
        String  RENTAL_ACCEPTED="11";
        String  RENTAL_ARRIVED="12";
        String  RENTAl_RIDE_STARTED="13";
        String  RENTAL_RIDE_REJECTED="14";
        String  CHANGED_DESTINATION_ADDRESS="20";
        String  RENTAL_RIDE_CANCEL_BY_USER="15";
        String  RENTAL_RIDE_END="16";
        String  NORMAL_RIDE_CANCEl_BY_ADMIN="17";
        String  RENTAL_RIDE_CANCEL_BY_DRIVER="18";
        String  RENTAL_RIDE_CANCEl_BY_ADMIN="19";
        String  RIDE_EXPIRE_BY_CLICKING_CROSS="Ride Expire By Clicking Cross";
        String  PARTIAL_ACCEPT="22";
        String  PROMOTIONAL_NOTIFICATION="51";






    }

    public static int map_theme=1;

    public static double tail_value_on_track_ride_screem=200.0;


    public static int Screen_width(Activity context)
    {
        // Fills a fresh DisplayMetrics from the default display. The result is in pixels, not dp.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        return width;

    }
    public static int Screen_height(Activity context)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        return height;

    }
    /**
     * Package-private, so only code in this package can name it directly. ICON_DEFAULT and
     * ICON_CUSTOM point to the same drawable.
     */
    interface MarkerSets {

        int ICON_DEFAULT = R.drawable.custom_mark;
        int ICON_CUSTOM = R.drawable.custom_mark;
        int ICON_CAR = R.drawable.car;
        int ICON_BIKE = R.drawable.bike;
        int ICON_TRICYCLE = R.drawable.tricycle_72;
        int ICON_AUTORICKSHAW = R.drawable.autorickshaw;
        int ICON_CARGO = R.drawable.cargotruck;
        int ICON_AMULANCE = R.drawable.ambulance;
        int ICON_TRUCK = R.drawable.truck;
        int ICON_SCOOTER = R.drawable.scooter;
        int ICON_VAN = R.drawable.cargovan;
        /**
         * The CarCode strings are the exact file names getMarkerIcon matches. A name that differs
         * even in letter case will not match any of them.
         */
        String CarCode_VAN="pickup-van.png";
        String CarCode_SCOOTER="scooter.png";
        String CarCode_TRUCK="truck.png";
        String CarCode_CARGO="cargo-truck.png";
        String CarCode_CAR="car.png";
        String CarCode_BIKE="bike.png";
        String CarCode_TRICYCLE="new_car_icon.jpeg";
        String CarCode_CUSTOM="custom_mark.png";
        String CarCode_AMBULANCE="ambulance.png";
        String CarCodee_AUTORICKSHAW="auto-rickshaw.png";

    }
    /**
     * Maps a vehicle image file name to a drawable id through an exact, case-sensitive String
     * switch. For example, "bike.png" gives ICON_BIKE, while "Bike.png" goes to the default. A
     * null carName throws NullPointerException, because switching on a null String does so.
     */
    public static int getMarkerIcon(String carName)
    {
        int carIcon =  MarkerSets.ICON_CAR;
        switch (carName)
        {
            case MarkerSets.CarCode_AMBULANCE:
                carIcon = MarkerSets.ICON_AMULANCE;
                break;

            case MarkerSets.CarCodee_AUTORICKSHAW:
                carIcon = MarkerSets.ICON_AUTORICKSHAW;
                break;

            case MarkerSets.CarCode_BIKE:
                carIcon = MarkerSets.ICON_BIKE;
                break;
            case MarkerSets.CarCode_TRICYCLE:
                carIcon = MarkerSets.ICON_TRICYCLE;
                break;

            case MarkerSets.CarCode_CAR:
                carIcon = MarkerSets.ICON_CAR;
                break;


            case MarkerSets.CarCode_CUSTOM:
                carIcon = MarkerSets.ICON_CUSTOM;
                break;


            case MarkerSets.CarCode_CARGO:
                carIcon = MarkerSets.ICON_CARGO;
                break;

            case MarkerSets.CarCode_VAN:
                carIcon = MarkerSets.ICON_VAN;
                break;

            case MarkerSets.CarCode_TRUCK:
                carIcon = MarkerSets.ICON_TRUCK;
                break;

            case MarkerSets.CarCode_SCOOTER:
                carIcon = MarkerSets.ICON_SCOOTER;
                break;

            default:
                // unknown names fall back to the car icon
                carIcon = MarkerSets.ICON_CAR;
                break;

        }

        return carIcon;

    }

    public static boolean isConnectingToInternet(Context context) {
        // Returns true as soon as any network reports CONNECTED. A missing ConnectivityManager or
        // a null network array gives false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }

        }
        return false;
    }

    /**
     * Logs the input, then checks it against Android's built-in email pattern.
     */
    public static boolean isEmailValid(String email) {
        Log.d("validating email", ""+email);
        // The null check must come first, because passing null to matcher would throw.
        if(email == null){
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks only that the length is at least 10, not which characters are used. For example,
     * "98765" gives false and any 10-character string gives true. Null gives false.
     */
    public static boolean ismobileValid(String mobile) {
        Log.d("validating email", ""+mobile);
        if(mobile == null){
            return false;
        }


        return mobile.length()>=10;
    }

    /**
     * The timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds Calendar
     * expects. For example, 90 becomes 90000 ms, which is 1 minute 30 seconds after the epoch. A
     * null Long throws when it is unboxed.
     */
    public static String getTimeFromTimeStamp(Long timestamp)
    {
        // The Calendar uses the device's default time zone, so the same timestamp can print
        // differently on different devices.
        Calendar calander = Calendar.getInstance(Locale.ENGLISH);
        calander.setTimeInMillis(timestamp * 1000);
        // The pattern uses 24-hour "HH", so 13:05 and 01:05 print distinctly.
        String date = DateFormat.format("dd-MM-yyyy HH:mm:ss", calander).toString();
       return date;
    }


}
