package com.callaria.superclass.hybrid;

/** The newer plugins' name for the container contract: the same members as HybridContext. */
public interface HybridHost extends HybridContext {
}
