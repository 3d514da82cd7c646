/*
 * Holds one int count, fixed in the constructor and read through getCount.
 */
package com.lanneno.xulin.livevideo.event;

public class CountEvent {
    int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
