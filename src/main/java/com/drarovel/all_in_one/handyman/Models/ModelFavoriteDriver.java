package com.drarovel.all_in_one.handyman.Models;

/**
 * Reply of favourite-driver. The profile screen reads nothing from it.
 */
public class ModelFavoriteDriver {
}
