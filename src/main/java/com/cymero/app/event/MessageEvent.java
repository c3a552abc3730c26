package com.cymero.app.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * EventBus payload: a cart refresh key (Constants.eventBusCar/eventBusCar2) or an SMS captcha.
 */
@Data
@AllArgsConstructor
public class MessageEvent {

    private String message;

}
