/*
 * Holds one code string given to the constructor and read through getCode.
 */
package com.lanneno.xulin.livevideo.event;

public class CodeEvent {
    String code;

    public CodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
