package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Body of static-map-load. No screen sends it.
 */
public class StaticMapImageRequestBody {
}
