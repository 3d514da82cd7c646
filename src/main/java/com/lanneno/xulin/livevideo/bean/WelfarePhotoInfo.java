package com.lanneno.xulin.livevideo.bean;

/**
 * A photo of the welfare sample list; callers read no field.
 */
public class WelfarePhotoInfo {

}
