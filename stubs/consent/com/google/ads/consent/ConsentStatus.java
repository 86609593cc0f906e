package com.google.ads.consent;

/**
 * Stand-in for Google's consent SDK (com.google.ads.consent), which is not served: the user's answer
 * to the ads consent notice, UNKNOWN until asked.
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
