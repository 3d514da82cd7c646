/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lanneno.xulin.livevideo.bean;

public class SystemNoticeDynamicBean {

}
