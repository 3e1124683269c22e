// Stands in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    /** The real one keeps screen metrics for its scanner screen; only QR images are made here, so there is nothing to keep. */
    public static void initDisplayOpinion(Context context) {
    }
}
