package com.quatatec.app.bean;

/**
 * An EventBus message: a name and, where a row posts it, the row's position.
 */
public class MessageEvent {

    private String message;
    private int position;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
