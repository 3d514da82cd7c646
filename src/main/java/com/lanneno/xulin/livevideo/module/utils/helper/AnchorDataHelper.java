package com.lanneno.xulin.livevideo.module.utils.helper;

/**
 * Helper held by the anchor details screen for that anchor's data. The screen only creates it;
 * nothing is called on it yet.
 */
public class AnchorDataHelper {
}
