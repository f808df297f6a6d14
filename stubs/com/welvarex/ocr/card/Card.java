/* Stand-in for the welvarex scan SDK's Card (see com.welvarex.utils.LFIntentTransportData): the base of its scan results. */
package com.welvarex.ocr.card;

import android.os.Parcelable;

public abstract class Card implements Parcelable {
    /** The side of a card that a scan read. */
    public enum Side {
        FRONT, BACK
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
