/*
 * Contract for push SDK helpers: they only receive game events.
 */
package com.alsalin.sdkbase;

public abstract class AbstractPushFuncImpl {
    public abstract void dispatchGameEvent(String eventType, String extraInfo);
}
