/*
 * Rebuilds PlayEngineData objects when a Parcel is unmarshalled; the raw Creator methods delegate
 * to the typed readData and newDataArray. readData reads eight values in a fixed order, so the
 * writing side must write the same fields, types and order, or every later field comes back
 * shifted.
 */
package com.branobex.childhood.player;

import android.os.Parcel;
import android.os.Parcelable;

class PlayEngineDataCreator implements Parcelable.Creator {
    public PlayEngineData readData(Parcel source) {
        PlayEngineData item = new PlayEngineData();
        item.url = source.readString();
        item.typeCode = source.readInt();
        item.title = source.readString();
        item.name = source.readString();
        item.introduction = source.readString();
        item.recommend = source.readString();
        item.albumId = source.readString();
        item.programId = source.readString();

        return item;
    }

    public PlayEngineData[] newDataArray(int size) {
        return new PlayEngineData[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newDataArray(size);
    }



}
