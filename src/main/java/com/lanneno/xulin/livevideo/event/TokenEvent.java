/*
 * Holds one token string, fixed in the constructor and read through getToken.
 */
package com.lanneno.xulin.livevideo.event;

public class TokenEvent {
    String token;

    public TokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
