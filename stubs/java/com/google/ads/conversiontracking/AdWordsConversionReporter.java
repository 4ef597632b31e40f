package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;

/** Stand-in for Google's AdWords conversion tracking SDK (never on Maven): registers nothing, sends nothing. */
public class AdWordsConversionReporter {

    public static void registerReferrer(Context context, Uri uri) {
    }
}
