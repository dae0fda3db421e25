package com.facebook.ads;

// Stand-in for Facebook Audience Network: no ad network is reached here, nothing is shown.
public class AdError {
}
