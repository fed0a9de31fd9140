// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMNormalFileMessageBody (closed
// SDK, not served here): a file message body, passed between screens as a Parcelable.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody implements Parcelable {
    public static final Creator<EMNormalFileMessageBody> CREATOR = new Creator<EMNormalFileMessageBody>() {
        @Override
        public EMNormalFileMessageBody createFromParcel(Parcel in) {
            return new EMNormalFileMessageBody(in.readString());
        }

        @Override
        public EMNormalFileMessageBody[] newArray(int size) {
            return new EMNormalFileMessageBody[size];
        }
    };

    public EMNormalFileMessageBody(File file) {
        super(file.getAbsolutePath());
    }

    private EMNormalFileMessageBody(String localUrl) {
        super(localUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the local path is written, so remote URL, secret and file name come back null,
        // while the SDK parcels these too.
        dest.writeString(getLocalUrl());
    }
}
