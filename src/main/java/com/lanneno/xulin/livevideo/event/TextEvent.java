/*
 * Holds a text string. No constructor takes it, so it stays null unless code in this package
 * assigns the field.
 */
package com.lanneno.xulin.livevideo.event;

public class TextEvent {
    String text;

    public String getText() {
        return text;
    }
}
