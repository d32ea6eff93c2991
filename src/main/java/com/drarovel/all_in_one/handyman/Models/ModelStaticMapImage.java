package com.drarovel.all_in_one.handyman.Models;

/**
 * Reply of static-map-load. No screen reads it.
 */
public class ModelStaticMapImage {
}
