package com.facebook.ads;

/**
 * Stand-in for the ad service's AdError: this build serves no ads and opens no connection.
 */
public class AdError {
}
