/*
 * Declares what every crash-report SDK helper provides: type, name and game-event dispatch.
 */
package com.alsalin.sdkbase;

public abstract class AbstractCrashReportFuncImpl {
    public abstract int sdkType();

    public abstract String sdkName();

    public abstract void dispatchGameEvent(String eventType, String extraInfo);
}
