/*
 * A single no-argument callback that callers run through invoke.
 */
package com.daltavik;

public interface ActionCallback {
    void invoke();
}
