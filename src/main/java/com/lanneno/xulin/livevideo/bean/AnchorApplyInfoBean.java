package com.lanneno.xulin.livevideo.bean;

import java.util.List;

/**
 * Page of the current user's anchor applications (anchor/page).
 */
public class AnchorApplyInfoBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One application; each URL field may hold several URLs separated by commas.
     */
    public static class RecordsBean {

        private String imgUrl;
        private String videoUrl;
        private String voiceUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }
}
