// Stands in for RongCloud IMLib's MessageContent: the Parcelable body of a message, sent as the bytes of encode().
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
