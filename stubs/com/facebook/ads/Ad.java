package com.facebook.ads;

/**
 * Stand-in for the ad service's Ad: this build serves no ads and opens no connection.
 */
public interface Ad {
}
