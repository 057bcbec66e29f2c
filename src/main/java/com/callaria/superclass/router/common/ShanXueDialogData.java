package com.callaria.superclass.router.common;

/** A flash-learn stage result dialog's data (IStudy2Service.showShanXueDialog). */
public class ShanXueDialogData {
}
