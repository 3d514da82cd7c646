package com.lanneno.xulin.livevideo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A comment on a dynamic with its replies (comment/find/comment).
 */
public class DynamicCommentReplyBean implements Parcelable {

    private int id;
    private int uid;
    private String uname;
    private String uimg;
    private String content;
    private long createTime;
    private int likeNum;
    /**
     * The current user's like of this comment, or null.
     */
    private LikeBean like;
    private List<RepliesBean> replies;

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

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public LikeBean getLike() {
        return like;
    }

    public void setLike(LikeBean like) {
        this.like = like;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }

    public DynamicCommentReplyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeString(this.uname);
        dest.writeString(this.uimg);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.likeNum);
        dest.writeParcelable(this.like, flags);
        dest.writeTypedList(this.replies);
    }

    protected DynamicCommentReplyBean(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.uname = in.readString();
        this.uimg = in.readString();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.likeNum = in.readInt();
        this.like = in.readParcelable(LikeBean.class.getClassLoader());
        this.replies = in.createTypedArrayList(RepliesBean.CREATOR);
    }

    public static final Parcelable.Creator<DynamicCommentReplyBean> CREATOR = new Parcelable.Creator<DynamicCommentReplyBean>() {
        @Override
        public DynamicCommentReplyBean createFromParcel(Parcel source) {
            return new DynamicCommentReplyBean(source);
        }

        @Override
        public DynamicCommentReplyBean[] newArray(int size) {
            return new DynamicCommentReplyBean[size];
        }
    };

    /**
     * A like: who liked (uid) what (targetId, of the given type) owned by whom (buyId).
     */
    public static class LikeBean implements Parcelable {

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

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setBuyId(int buyId) {
            this.buyId = buyId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public LikeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.uid);
            dest.writeInt(this.targetId);
            dest.writeInt(this.buyId);
            dest.writeInt(this.type);
            dest.writeInt(this.status);
            dest.writeLong(this.createTime);
            dest.writeLong(this.updateTime);
        }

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

    /**
     * One reply to the comment.
     */
    public static class RepliesBean implements Parcelable {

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

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public LikeBean getLike() {
            return like;
        }

        public void setLike(LikeBean like) {
            this.like = like;
        }

        public RepliesBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.uid);
            dest.writeString(this.uname);
            dest.writeString(this.uimg);
            dest.writeString(this.content);
            dest.writeLong(this.createTime);
            dest.writeInt(this.likeNum);
            dest.writeParcelable(this.like, flags);
        }

        protected RepliesBean(Parcel in) {
            this.id = in.readInt();
            this.uid = in.readInt();
            this.uname = in.readString();
            this.uimg = in.readString();
            this.content = in.readString();
            this.createTime = in.readLong();
            this.likeNum = in.readInt();
            this.like = in.readParcelable(LikeBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<RepliesBean> CREATOR = new Parcelable.Creator<RepliesBean>() {
            @Override
            public RepliesBean createFromParcel(Parcel source) {
                return new RepliesBean(source);
            }

            @Override
            public RepliesBean[] newArray(int size) {
                return new RepliesBean[size];
            }
        };

        /**
         * The current user's like of a reply.
         */
        public static class LikeBean implements Parcelable {

            private int id;

            public int getId() {
                return id;
            }

            public LikeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
            }

            protected LikeBean(Parcel in) {
                this.id = in.readInt();
            }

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
}
