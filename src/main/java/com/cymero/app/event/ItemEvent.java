package com.cymero.app.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * EventBus payload of a WeChat payment result. Not a MessageEvent subclass: EventBus would then
 * deliver it to the MessageEvent subscribers too.
 */
@Data
@AllArgsConstructor
public class ItemEvent {

    /**
     * Lombok generates the constructor and accessors for this single field.
     */
    private String message;

}
