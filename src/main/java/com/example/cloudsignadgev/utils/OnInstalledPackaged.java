/*
 * Callback through which an installer reports a package name and its result code.
 */
package com.example.cloudsignadgev.utils;

public interface OnInstalledPackaged {
    public void packageInstalled(String packageName, int returnCode);
}
