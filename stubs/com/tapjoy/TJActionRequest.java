// Stand-in for the Tapjoy action request (SDK not served): a type only; the stand-in never makes one.
package com.tapjoy;

public interface TJActionRequest {
}
