// Stands in for RongCloud IMLib's ImageMessage ("RC:ImgMsg"): a picture by the Uri of its file, sent as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private String localUri;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        localUri = fromJson(data).optString("localUri", null);
    }

    /**
     * Takes only the file's Uri, while RongCloud's obtain also takes a thumbnail Uri, given first.
     */
    public static ImageMessage obtain(Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.localUri = localUri.toString();
        return m;
    }

    public Uri getLocalUri() {
        return Uri.parse(localUri);
    }

    @Override
    public byte[] encode() {
        return toJson("localUri", localUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, localUri);
    }
}
