package com.drarovel.all_in_one.taxi.utils;

/**
 * The push service's hook into the app graph (ApplicationComponent.injection). It has no members
 * that the graph injects.
 */
public class OneSignalServiceClass {
}
