/*
 * Carries one playable item's address, type, texts and ids across a Parcel as eight values in a
 * fixed sequence: one string, one int, then six strings.
 */
package com.branobex.childhood.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What PlayEngine is built with. The fields are written in the order PlayEngineDataCreator reads
 * them.
 */
public class PlayEngineData implements Parcelable
{
    /**
     * The framework finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PlayEngineDataCreator();

    String url;

    int typeCode;

    String title;

    String name;

    String introduction;

    String recommend;

    String albumId;

    String programId;

    @Override
    public int describeContents()
    {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Adding, removing or reordering a write shifts every later value for the reader; a null
        // string is written as a null marker and reads back as null.
        dest.writeString(url);
        dest.writeInt(typeCode);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(introduction);
        dest.writeString(recommend);
        dest.writeString(albumId);
        dest.writeString(programId);
    }
}
