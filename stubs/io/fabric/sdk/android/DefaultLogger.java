// Stand-in for Fabric's default logger (not served by any registry).
package io.fabric.sdk.android;

public class DefaultLogger {
}
