package com.callaria.superclass.gtpicker.engine.impl;

/** The picker's image loader (Glide); the system picker that forResult opens loads its own thumbnails. */
public class GlideEngine {
}
