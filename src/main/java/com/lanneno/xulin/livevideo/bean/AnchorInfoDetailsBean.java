/*
 * Holds one page of anchor cards as a list of RecordsBean, each carrying profile fields, a cover
 * image, a list of photos or videos, received gifts and price rows. Every field is read through a
 * getter, and nothing in this class sets a value, so all content comes from whoever fills the
 * fields. Only ImgBean is Parcelable, so single images or the ArrayList of them can travel through
 * Android parcels and bundles, while the card itself cannot.
 */
package com.lanneno.xulin.livevideo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Page of anchor cards (user/page/anchor, user/page).
 */
public class AnchorInfoDetailsBean {

    /**
     * Nothing here initialises the list, so it stays null until the page is filled; callers have
     * to treat null like an empty page.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One anchor as shown on a card and on the anchor details screen.
     */
    public static class RecordsBean {

        private int id;
        private String uname;
        private String uimg;
        private String ulabel;
        private int usex;
        /**
         * Birthday in epoch milliseconds; 0 when unknown.
         */
        private long ubirthday;
        /**
         * A JSON text (bust, Waist, Hips, height, bodyWeight), possibly with escaping backslashes.
         */
        private String outward;
        private int loginStatus;
        private int followNum;
        /**
         * 1 when the current user follows this anchor.
         */
        private int isFollow;
        private int grade;
        private ImgBean img;
        /**
         * Declared as ArrayList rather than List. Parcel and Bundle methods such as
         * putParcelableArrayList accept an ArrayList whose elements are Parcelable, as ImgBean is
         * here.
         */
        private ArrayList<ImgBean> imgList;
        private List<GiftsCountBean> giftsCount;
        /**
         * Uses the same chargeType codes as the price page, 1 for video and 2 for voice. The list
         * may hold both rows, one of them or none, so a missing price has to be handled by the
         * reader.
         */
        private List<ChargesBean> charges;

        public int getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getUimg() {
            return uimg;
        }

        public String getUlabel() {
            return ulabel;
        }

        public int getUsex() {
            return usex;
        }

        public long getUbirthday() {
            return ubirthday;
        }

        public String getOutward() {
            return outward;
        }

        public int getLoginStatus() {
            return loginStatus;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getGrade() {
            return grade;
        }

        public ImgBean getImg() {
            return img;
        }

        public ArrayList<ImgBean> getImgList() {
            return imgList;
        }

        public List<GiftsCountBean> getGiftsCount() {
            return giftsCount;
        }

        public List<ChargesBean> getCharges() {
            return charges;
        }

        /**
         * One photo or video of the anchor.
         */
        public static class ImgBean implements Parcelable {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            /**
             * This empty constructor creates a bean outside a parcel; CREATOR uses the protected
             * Parcel constructor instead.
             */
            public ImgBean() {
            }

            /**
             * Returns 0 because the parcel holds only one string and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes only imgUrl. The Parcel constructor must read in this same order, so any
                // new field has to be added to both, in the same position.
                dest.writeString(this.imgUrl);
            }

            /**
             * Rebuilds the image from what writeToParcel wrote. A null imgUrl comes back as null,
             * because writeString and readString both keep null.
             */
            protected ImgBean(Parcel in) {
                this.imgUrl = in.readString();
            }

            /**
             * Android finds this static CREATOR field by name when it unparcels. Without it,
             * reading an ImgBean or a list of them from a parcel throws.
             */
            public static final Parcelable.Creator<ImgBean> CREATOR = new Parcelable.Creator<ImgBean>() {
                @Override
                public ImgBean createFromParcel(Parcel source) {
                    return new ImgBean(source);
                }

                // Used when arrays are unparcelled; it returns an array of the requested size with
                // every slot null.
                @Override
                public ImgBean[] newArray(int size) {
                    return new ImgBean[size];
                }
            };
        }

        /**
         * A gift the anchor received: its picture and count.
         */
        public static class GiftsCountBean {

            private int status;
            private String url;

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A price row: chargeType 1 video, 2 voice.
         */
        public static class ChargesBean {

            private int chargeType;
            private int money;

            public int getChargeType() {
                return chargeType;
            }

            public int getMoney() {
                return money;
            }
        }
    }
}
