package com.ellazo.mystack.rxjava

import android.graphics.Bitmap

/**
 * Picture chosen on the sign-up screen; null when none was produced.
 */
class SelectImage(val bitmap: Bitmap?)
