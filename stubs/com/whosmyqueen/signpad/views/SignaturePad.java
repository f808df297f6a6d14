/*
 * Stand-in for the com.whosmyqueen signature pad (not served by any registry): the same view as
 * gcacace's signature-pad, which Maven serves, under the package the app names. The app calls
 * isEmpty(), clear() and getTransparentSignatureBitmap().
 */
package com.whosmyqueen.signpad.views;

import android.content.Context;
import android.util.AttributeSet;

public class SignaturePad extends com.github.gcacace.signaturepad.views.SignaturePad {
    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
