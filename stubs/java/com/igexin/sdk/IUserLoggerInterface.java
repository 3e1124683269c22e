// Stands in for GeTui's IUserLoggerInterface: receives the push SDK's log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String s);
}
