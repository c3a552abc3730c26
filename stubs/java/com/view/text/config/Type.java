/*
 * Stand-in for TagTextView's tag kinds (com.view.text.config.Type, not served by any registry):
 * only text tags are used.
 */
package com.view.text.config;

public enum Type {
    TEXT
}
