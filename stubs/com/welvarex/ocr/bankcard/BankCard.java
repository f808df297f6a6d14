/* Stand-in for the welvarex scan SDK's BankCard (see com.welvarex.utils.LFIntentTransportData): the bank-card scan's result type. */
package com.welvarex.ocr.bankcard;

import android.os.Parcel;

import com.welvarex.ocr.card.Card;

public class BankCard extends Card {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
