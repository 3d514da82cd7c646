/*
 * Holds a reason string. No constructor takes it, so it stays null unless code in this package
 * assigns the field.
 */
package com.lanneno.xulin.livevideo.event;

public class ReasonEvent {
    String reason;

    public String getReason() {
        return reason;
    }
}
