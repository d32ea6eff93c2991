/*
 * Callback for reporting which vehicle option the user tapped.
 */
package com.drarovel.all_in_one.taxi.utils;

public interface CarSelectionInterface
{
    void onCarClick(int carId, int carImageId, String carImagename, String BaseFare, String carcatgName, String stopeta,int car_type_new);



}
