/*
 * Bundles one text message with its account id and message id, so it can travel in an Intent or
 * Bundle as a Parcelable. The private Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: two ints, then from, to and text. Adding a field means changing both
 * in step, or every later field is read from the wrong place.
 */
package com.valnorel.android.msg.transaction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A SIP text message as it is broadcast inside the app: the account, the message id, sender,
 * receiver and text.
 */
public class SipMessage implements Parcelable {
    public int userId;
    public int messageId;
    public String from;
    public String to;
    public String text;

    /**
     * Empty message that the sender fills in field by field before it is parcelled.
     */
    public SipMessage() {
    }

    private SipMessage(Parcel in) {
        this.userId = in.readInt();
        this.messageId = in.readInt();
        this.from = in.readString();
        this.to = in.readString();
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.userId);
        out.writeInt(this.messageId);
        out.writeString(this.from);
        out.writeString(this.to);
        out.writeString(this.text);
    }

    public static final Parcelable.Creator<SipMessage> CREATOR = new Parcelable.Creator<SipMessage>() {
        @Override
        public SipMessage createFromParcel(Parcel in) {
            return new SipMessage(in);
        }

        @Override
        public SipMessage[] newArray(int size) {
            return new SipMessage[size];
        }
    };
}
