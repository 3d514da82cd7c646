/*
 * Holds one name string, fixed in the constructor and read through getName.
 */
package com.lanneno.xulin.livevideo.event;

public class NameEvent {
    String name;

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
