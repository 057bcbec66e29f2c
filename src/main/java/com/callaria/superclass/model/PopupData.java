/*
 * Holds one public mutable int; until it is assigned, allowStatus is 0.
 */
package com.callaria.superclass.model;

/** Whether the sign popup may show (allowStatus 1). */
public class PopupData {
    public int allowStatus;
}
