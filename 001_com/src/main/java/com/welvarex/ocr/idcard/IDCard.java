/*
 * Holds one ID card scan result: raw result bytes and the card side. It moves between components
 * as a Parcel. writeToParcel writes the byte array and then the side. The private constructor,
 * called by CREATOR, reads them back in that same order; changing one order without the other
 * corrupts the result.
 */
package com.welvarex.ocr.idcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvarex.ocr.card.Card;

/**
 * ID card information
 * */
public class IDCard extends Card {

	public static final Parcelable.Creator<IDCard> CREATOR = new Parcelable.Creator<IDCard>() {
		@Override
		public IDCard createFromParcel(Parcel source) {
			return new IDCard(source);
		}

		@Override
		public IDCard[] newArray(int size) {
			return new IDCard[size];
		}
	};
	private byte[] cardResult;
	private Side side;
	public IDCard() {
	}

	private IDCard(Parcel src) {
		cardResult = src.createByteArray();
		// Side is stored through Java serialization and cast back on read.
		side = (Side) src.readSerializable();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(cardResult);
		dest.writeSerializable(side);
	}

	public byte[] getCardResult() {
		return cardResult;
	}
	public Side getSide() {
		return side;
	}
	
}
