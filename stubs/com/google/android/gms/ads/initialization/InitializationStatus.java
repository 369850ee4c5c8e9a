// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus (not served
// here): the status handed to OnInitializationCompleteListener; it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
