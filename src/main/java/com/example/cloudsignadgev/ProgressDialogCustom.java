package com.example.cloudsignadgev;

/**
 * Progress dialog type of the download tasks; none of them shows it yet.
 */
public class ProgressDialogCustom {
}
