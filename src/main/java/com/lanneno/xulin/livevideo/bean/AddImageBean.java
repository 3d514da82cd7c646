/*
 * Holds one image or video entry with a type flag and moves it between Android components as a
 * Parcelable. Writing and reading share a fixed field order between writeToParcel and the CREATOR,
 * so any field change must be made in both places.
 */
package com.lanneno.xulin.livevideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddImageBean implements Parcelable{

    int type;
    String imagePath;
    String videoPath;
    /**
     * This is an int, not a String like the other two paths, so it is parceled with writeInt.
     */
    int defaultimagePath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getDefaultimagePath() {
        return defaultimagePath;
    }

    public void setDefaultimagePath(int defaultimagePath) {
        this.defaultimagePath = defaultimagePath;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int, String, String, int. createBean must read in exactly this order, or every
        // later value is misread.
        dest.writeInt(this.type);
        dest.writeString(this.imagePath);
        dest.writeString(this.videoPath);
        dest.writeInt(this.defaultimagePath);
    }


    /**
     * Android looks up this public static field by the name CREATOR when rebuilding the bean, so
     * its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<AddImageBean> CREATOR = new Parcelable.Creator<AddImageBean>() {

        @Override
        public AddImageBean createFromParcel(Parcel source) {
            return createBean(source);
        }

        @Override
        public AddImageBean[] newArray(int size) {
            // Returns an array of nulls of the given length; for size 3 that is three empty slots.
            return newBeanArray(size);
        }

        // Reads in the order writeToParcel writes: type, imagePath, videoPath, defaultimagePath. Fields not
        // read here keep their Java defaults.
        public AddImageBean createBean(Parcel source) {
            AddImageBean bean = new AddImageBean();
            bean.setType(source.readInt());
            bean.setImagePath(source.readString());
            bean.setVideoPath(source.readString());
            bean.setDefaultimagePath(source.readInt());
            return bean;
        }

        public AddImageBean[] newBeanArray(int size) {
            return new AddImageBean[size];
        }

    };
}
