/*
 * Models one dynamic with its author, text, pictures, paywall state, price, comment count, the
 * current user's like and its comments. The comment, like, gift and user types implement
 * Parcelable. Each one writes its fields in a fixed order, and its Parcel constructor reads them
 * back in that same order. Nested objects go through writeParcelable and readParcelable: a comment
 * carries its LikeBean, and a gift or a like carries a UserBean. The top-level bean and ImgsBean
 * are not Parcelable, so the comment list can be put into a parcel but the whole dynamic cannot.
 */
package com.lanneno.xulin.livevideo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * One dynamic (moment) with its comments (comment/find/moments).
 */
public class DynamicDetailsBean {

    private int id;
    private int uid;
    private String uname;
    private String uimg;
    private int sex;
    private long birthday;
    private String address;
    private String content;
    private long createTime;
    /**
     * Media URLs for the dynamic. Read together with ulock and isPay: for example, ulock 2 with
     * isPay 0 describes paid media the current user has not bought.
     */
    private List<ImgsBean> imgs;
    /**
     * 2 when the pictures or video are paid content.
     */
    private int ulock;
    /**
     * 0 when the current user has not paid for it.
     */
    private int isPay;
    /**
     * Price of the paid content, held as a double, so unlike the int call prices it can hold a
     * fraction such as 1.5.
     */
    private double price;
    /**
     * Nothing in this class ties commentNum to the size of commentDTOS, so the two values can
     * differ.
     */
    private int commentNum;
    /**
     * The current user's like of this dynamic, or null.
     */
    private LikeListBean like;
    /**
     * An ArrayList of Parcelable comments is the form that Bundle.putParcelableArrayList and
     * Intent.putParcelableArrayListExtra accept.
     */
    private ArrayList<CommentDTOSBean> commentDTOS;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUimg() {
        return uimg;
    }

    public int getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public int getUlock() {
        return ulock;
    }

    public int getIsPay() {
        return isPay;
    }

    public double getPrice() {
        return price;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public LikeListBean getLike() {
        return like;
    }

    /**
     * Setting null marks the dynamic as not liked by the current user, and setting a LikeListBean
     * marks it as liked.
     */
    public void setLike(LikeListBean like) {
        this.like = like;
    }

    public ArrayList<CommentDTOSBean> getCommentDTOS() {
        return commentDTOS;
    }

    /**
     * A picture or video of the dynamic.
     */
    public static class ImgsBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * A comment on the dynamic.
     */
    public static class CommentDTOSBean implements Parcelable {

        private int id;
        private int uid;
        private String uname;
        private String uimg;
        private String content;
        private long createTime;
        private int likeNum;
        private LikeBean like;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getUimg() {
            return uimg;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * The setter lets the shown count follow a local like or unlike, for example from 3 to 4,
         * without reloading the dynamic.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public LikeBean getLike() {
            return like;
        }

        /**
         * Replaces or clears the current user's like. A null like passes through writeParcelable
         * and readParcelable and comes back as null.
         */
        public void setLike(LikeBean like) {
            this.like = like;
        }

        /**
         * This empty constructor builds a comment outside a parcel; CREATOR calls the protected
         * Parcel constructor.
         */
        public CommentDTOSBean() {
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the contract with the Parcel constructor: id, uid, uname, uimg,
            // content, createTime, likeNum, like. Reordering only one side shifts every later
            // read, for example the uid value would be read into id.
            dest.writeInt(this.id);
            dest.writeInt(this.uid);
            dest.writeString(this.uname);
            dest.writeString(this.uimg);
            dest.writeString(this.content);
            dest.writeLong(this.createTime);
            dest.writeInt(this.likeNum);
            // writeParcelable records the class name before the like's own fields, which is why
            // the reader needs a class loader to find LikeBean.
            dest.writeParcelable(this.like, flags);
        }

        /**
         * Reads back in exactly the order writeToParcel wrote the fields.
         */
        protected CommentDTOSBean(Parcel in) {
            this.id = in.readInt();
            this.uid = in.readInt();
            this.uname = in.readString();
            this.uimg = in.readString();
            this.content = in.readString();
            this.createTime = in.readLong();
            this.likeNum = in.readInt();
            // Uses LikeBean's class loader so that the class named in the parcel can be resolved;
            // a like written as null is read back as null.
            this.like = in.readParcelable(LikeBean.class.getClassLoader());
        }

        /**
         * Android looks this field up by name to rebuild comments from a parcel, and it does so
         * for each element when an ArrayList of comments is unparcelled.
         */
        public static final Parcelable.Creator<CommentDTOSBean> CREATOR = new Parcelable.Creator<CommentDTOSBean>() {
            @Override
            public CommentDTOSBean createFromParcel(Parcel source) {
                return new CommentDTOSBean(source);
            }

            // Allocates an array of the requested size, with every slot null, for array
            // unparcelling.
            @Override
            public CommentDTOSBean[] newArray(int size) {
                return new CommentDTOSBean[size];
            }
        };

        /**
         * The current user's like of a comment.
         */
        public static class LikeBean implements Parcelable {

            /**
             * Has the same eight fields as DynamicCommentReplyBean.LikeBean, but here they have
             * getters and parcel support instead of setters.
             */
            private int id;
            private int uid;
            private int targetId;
            private int buyId;
            private int type;
            private int status;
            private long createTime;
            private long updateTime;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public int getTargetId() {
                return targetId;
            }

            public int getBuyId() {
                return buyId;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public LikeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes six ints and then two longs. The Parcel constructor reads them back in
                // exactly this order, so any new field must be added at the same position on both
                // sides.
                dest.writeInt(this.id);
                dest.writeInt(this.uid);
                dest.writeInt(this.targetId);
                dest.writeInt(this.buyId);
                dest.writeInt(this.type);
                dest.writeInt(this.status);
                dest.writeLong(this.createTime);
                dest.writeLong(this.updateTime);
            }

            /**
             * Must follow the write order exactly; if the two sides drift apart, values land in
             * the wrong fields, for example targetId would end up in uid.
             */
            protected LikeBean(Parcel in) {
                this.id = in.readInt();
                this.uid = in.readInt();
                this.targetId = in.readInt();
                this.buyId = in.readInt();
                this.type = in.readInt();
                this.status = in.readInt();
                this.createTime = in.readLong();
                this.updateTime = in.readLong();
            }

            /**
             * readParcelable in CommentDTOSBean depends on this field to rebuild the comment's
             * like.
             */
            public static final Parcelable.Creator<LikeBean> CREATOR = new Parcelable.Creator<LikeBean>() {
                @Override
                public LikeBean createFromParcel(Parcel source) {
                    return new LikeBean(source);
                }

                @Override
                public LikeBean[] newArray(int size) {
                    return new LikeBean[size];
                }
            };
        }
    }

    /**
     * A gift sent on the dynamic, with its sender.
     */
    public static class GiftsBean implements Parcelable {

        private long createTime;
        private String url;
        private UserBean user;

        public long getCreateTime() {
            return createTime;
        }

        public String getUrl() {
            return url;
        }

        public UserBean getUser() {
            return user;
        }

        public GiftsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes createTime, then url, then the nested user; the Parcel constructor reads them
            // back in the same order.
            dest.writeLong(this.createTime);
            dest.writeString(this.url);
            // The nested UserBean is written with its class name and may be null.
            dest.writeParcelable(this.user, flags);
        }

        protected GiftsBean(Parcel in) {
            this.createTime = in.readLong();
            this.url = in.readString();
            // Resolves UserBean through its class loader, after the long and the string have been
            // read in the order they were written.
            this.user = in.readParcelable(UserBean.class.getClassLoader());
        }

        /**
         * Rebuilds gifts from a parcel through the protected constructor.
         */
        public static final Parcelable.Creator<GiftsBean> CREATOR = new Parcelable.Creator<GiftsBean>() {
            @Override
            public GiftsBean createFromParcel(Parcel source) {
                return new GiftsBean(source);
            }

            @Override
            public GiftsBean[] newArray(int size) {
                return new GiftsBean[size];
            }
        };
    }

    /**
     * A like of the dynamic, with the user who liked it.
     */
    public static class LikeListBean implements Parcelable {

        private int id;
        private UserBean user;

        public int getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
        }

        public LikeListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id and then the nested UserBean; the constructor below reads them back in
            // that order.
            dest.writeInt(this.id);
            dest.writeParcelable(this.user, flags);
        }

        protected LikeListBean(Parcel in) {
            this.id = in.readInt();
            // Gives a null user when null was written.
            this.user = in.readParcelable(UserBean.class.getClassLoader());
        }

        /**
         * Rebuilds likes from a parcel through the protected constructor.
         */
        public static final Parcelable.Creator<LikeListBean> CREATOR = new Parcelable.Creator<LikeListBean>() {
            @Override
            public LikeListBean createFromParcel(Parcel source) {
                return new LikeListBean(source);
            }

            @Override
            public LikeListBean[] newArray(int size) {
                return new LikeListBean[size];
            }
        };
    }

    /**
     * A user shown in the gift and like lists.
     */
    public static class UserBean implements Parcelable {

        /**
         * Holds only an int and two strings and nests no other Parcelable.
         */
        private int id;
        private String uname;
        private String uimg;

        public int getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getUimg() {
            return uimg;
        }

        public UserBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, uname, uimg must match the Parcel constructor. GiftsBean and
            // LikeListBean rely on it through readParcelable.
            dest.writeInt(this.id);
            dest.writeString(this.uname);
            dest.writeString(this.uimg);
        }

        protected UserBean(Parcel in) {
            this.id = in.readInt();
            this.uname = in.readString();
            this.uimg = in.readString();
        }

        /**
         * readParcelable in GiftsBean and LikeListBean reaches this field through the class loader
         * it is given, and uses it to rebuild the user.
         */
        public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}
