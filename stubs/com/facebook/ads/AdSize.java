package com.facebook.ads;

/**
 * Stand-in for the ad service's AdSize: this build serves no ads and opens no connection.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
