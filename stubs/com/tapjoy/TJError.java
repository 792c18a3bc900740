// Stand-in for the Tapjoy request error (SDK not served): a type only; the stand-in never reports one.
package com.tapjoy;

public class TJError {
}
