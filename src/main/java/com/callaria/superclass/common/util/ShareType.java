/*
 * A plain enum with no data; compare its constants with == or switch on them.
 */
package com.callaria.superclass.common.util;

/** What a share carries; ShareServiceImpl.handleShareType gives the MIME type it is sent as. */
public enum ShareType {
    TEXT, LINK, IMAGE, FILE
}
